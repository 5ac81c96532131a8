// Stand-in for the app backend's job search: evaluates the condition and sort strings that search_list_job sends.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Works on job objects as StubServer.jobJson writes them, plus the internal sort keys
 * "_refresh_date", "_mtime" and "_ctime" (milliseconds).
 * Conditions: "salary_from>=20000", "salary_to<=30000", "degree_from=11",
 * "work_year>=3 AND work_year<=5", "distance(longitude,latitude,\"120.1\",\"30.2\")<50&&sort=+distance(...)".
 * Sort: "-refresh_date;-mtime" ('-' descending, '+' or nothing ascending).
 */
final class JobSearch {

    private static final Pattern CLAUSE = Pattern.compile("\\s*(.+?)\\s*(>=|<=|!=|=|>|<)\\s*(.+?)\\s*");
    private static final Pattern DISTANCE = Pattern.compile("distance\\((\\w+),(\\w+),\"?([-0-9.]+)\"?,\"?([-0-9.]+)\"?\\)");
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final String[] CONDITION_KEYS = {"salary_from", "salary_to", "degree_from", "work_year", "distance"};
    private static final double INF = Double.POSITIVE_INFINITY;

    private JobSearch() {
    }

    static boolean matches(JSONObject job, JSONObject q) {
        for (String key : CONDITION_KEYS) {
            String cond = q.getString(key);
            if (!empty(cond) && !condition(job, cond)) {
                return false;
            }
        }
        String company = q.getString("company_name");
        if (!empty(company) && !text(job, "company_name").toLowerCase(Locale.ROOT).contains(company.trim().toLowerCase(Locale.ROOT))) {
            return false;
        }
        String function = q.getString("function");
        if (!empty(function) && !text(job, "function").contains(function) && !text(job, "name").contains(function)) {
            return false;
        }
        String area = q.getString("area");
        if (!empty(area)) {
            String place = text(job, "area").replace("|", "") + text(job, "address");
            for (String part : area.split("\\|")) {
                part = part.trim();
                if (part.isEmpty() || "不限".equals(part)) {
                    continue;
                }
                if (!place.contains(part) && !place.contains(part.replaceAll("(.{2,})[市区县]$", "$1"))) {
                    return false;
                }
            }
        }
        String industry = q.getString("industry");
        if (!empty(industry)) {
            String own = text(job, "industry");
            boolean any = false;
            for (String part : industry.split("\\|")) {
                part = part.trim();
                if ("不限".equals(part) || (!part.isEmpty() && !own.isEmpty() && (own.equals(part) || own.contains(part)))) {
                    any = true;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The sort terms of the distance expression ("&&sort=...") first, then those of "sort". */
    static Comparator<JSONObject> order(JSONObject q) {
        final List<String> terms = new ArrayList<String>();
        String distance = q.getString("distance");
        if (!empty(distance)) {
            for (String part : distance.split("&&")) {
                if (part.trim().startsWith("sort=")) {
                    addTerms(terms, part.trim().substring(5));
                }
            }
        }
        addTerms(terms, q.getString("sort"));
        return new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (String term : terms) {
                    boolean desc = term.startsWith("-");
                    String expr = term.startsWith("-") || term.startsWith("+") ? term.substring(1) : term;
                    double x = number(a, expr);
                    double y = number(b, expr);
                    if (Double.isNaN(x) || Double.isNaN(y)) {
                        int c = Boolean.compare(Double.isNaN(x), Double.isNaN(y));
                        if (c != 0) {
                            return c;
                        }
                        continue;
                    }
                    int c = desc ? Double.compare(y, x) : Double.compare(x, y);
                    if (c != 0) {
                        return c;
                    }
                }
                return Double.compare(number(a, "_ctime"), number(b, "_ctime"));
            }
        };
    }

    private static void addTerms(List<String> terms, String spec) {
        if (empty(spec)) {
            return;
        }
        for (String term : spec.split(";")) {
            if (!term.trim().isEmpty()) {
                terms.add(term.trim());
            }
        }
    }

    /** All clauses joined by "AND" or "&&" must hold; "sort=..." parts are not conditions. */
    static boolean condition(JSONObject job, String cond) {
        for (String clause : cond.split("(?i)\\s+AND\\s+|&&")) {
            if (clause.trim().isEmpty() || clause.trim().startsWith("sort=")) {
                continue;
            }
            Matcher m = CLAUSE.matcher(clause);
            if (!m.matches()) {
                return false;
            }
            String lhs = m.group(1);
            String op = m.group(2);
            String rhs = m.group(3).replace("\"", "");
            double v;
            try {
                v = Double.parseDouble(rhs);
            } catch (NumberFormatException e) {
                boolean same = text(job, lhs).equals(rhs);
                if ("=".equals(op) && same || "!=".equals(op) && !same) {
                    continue;
                }
                return false;
            }
            double[] range = range(job, lhs);
            if (Double.isNaN(range[0]) || !holds(range[0], range[1], op, v)) {
                return false;
            }
        }
        return true;
    }

    /** Whether some value in [lo, hi] satisfies "value op v". */
    private static boolean holds(double lo, double hi, String op, double v) {
        if (">=".equals(op)) {
            return hi >= v;
        } else if (">".equals(op)) {
            return hi > v;
        } else if ("<=".equals(op)) {
            return lo <= v;
        } else if ("<".equals(op)) {
            return lo < v;
        } else if ("=".equals(op)) {
            return lo <= v && v <= hi;
        }
        return !(lo == hi && lo == v);
    }

    /** The values a job field stands for: a work-year text is a range of years, a degree name its code. */
    private static double[] range(JSONObject job, String field) {
        String s = text(job, field).trim();
        if ("work_year".equals(field)) {
            List<Double> n = numbers(s);
            if (s.isEmpty() || s.contains("不限")) {
                return new double[]{0, INF};
            } else if (s.contains("应届")) {
                return new double[]{0, 1};
            } else if (n.isEmpty()) {
                return new double[]{Double.NaN, Double.NaN};
            } else if (s.contains("以下")) {
                return new double[]{0, n.get(0)};
            } else if (s.contains("以上")) {
                return new double[]{n.get(0), INF};
            }
            return new double[]{n.get(0), n.get(n.size() - 1)};
        } else if ("degree_from".equals(field)) {
            String[] names = {"其他", "大专", "本科", "硕士", "博士", "不限"};
            int[][] codes = {{0, 0}, {10, 10}, {11, 11}, {12, 12}, {13, 13}, {0, 13}};
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(s)) {
                    return new double[]{codes[i][0], codes[i][1]};
                }
            }
        } else if ("salary_from".equals(field) && s.isEmpty()) {
            return new double[]{0, 0};
        } else if ("salary_to".equals(field) && s.isEmpty()) {
            return new double[]{INF, INF};
        }
        double d = number(job, field);
        return new double[]{d, d};
    }

    /** A distance expression in kilometres, an internal "_" key, or the first number of the field. */
    static double number(JSONObject job, String expr) {
        Matcher m = DISTANCE.matcher(expr.replace(" ", ""));
        if (m.matches()) {
            try {
                double lon = Double.parseDouble(text(job, m.group(1)));
                double lat = Double.parseDouble(text(job, m.group(2)));
                return km(lat, lon, Double.parseDouble(m.group(4)), Double.parseDouble(m.group(3)));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        if (job.get("_" + expr) instanceof Number) {
            return ((Number) job.get("_" + expr)).doubleValue();
        }
        List<Double> n = numbers(text(job, expr));
        return n.isEmpty() ? Double.NaN : n.get(0);
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<Double> numbers(String s) {
        List<Double> out = new ArrayList<Double>();
        Matcher m = NUMBER.matcher(s);
        while (m.find()) {
            out.add(Double.parseDouble(m.group()));
        }
        return out;
    }

    private static String text(JSONObject job, String key) {
        String s = job.getString(key);
        return s == null ? "" : s;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}

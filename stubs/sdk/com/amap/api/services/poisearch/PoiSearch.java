// Stand-in for AMap POI search: looks the keyword up in PlaceList (name, province, city and district) and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;

        /** An empty city searches every city. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The answer reaches the listener on the main thread after this returns, with code 1000 (even when nothing matches). */
    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final PoiResult result = new PoiResult(query, search(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    /**
     * A place matches when the keyword is part of "province city district name" written without the
     * 省/市 suffixes (so "杭州西湖区" and "西湖" both find 西湖), and it lies in the query's city if one is given.
     */
    private static ArrayList<PoiItem> search(Query query) {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = plain(query.keyword);
        String city = plain(query.city);
        if (keyword.isEmpty()) {
            return found;
        }
        for (String line : PlaceList.PLACES) {
            String[] f = line.split("\\|");
            if (!city.isEmpty() && !plain(f[2]).equals(city)) {
                continue;
            }
            if (plain(f[1] + f[2] + f[3] + f[0]).contains(keyword)) {
                found.add(new PoiItem(new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5])), f[1], f[2], f[3]));
                if (found.size() >= query.pageSize) {
                    break;
                }
            }
        }
        return found;
    }

    private static String plain(String text) {
        return text == null ? "" : text.replace(" ", "").replace("省", "").replace("市", "");
    }
}

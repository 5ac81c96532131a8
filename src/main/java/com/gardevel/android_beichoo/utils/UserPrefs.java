/*
 * Persists user and session data in SharedPreferences. Static methods keep the IM login account
 * and token in their own file. An instance opens a second file in its constructor and offers typed
 * getters and setters, each setter committing at once through one shared editor. getPostBean reads
 * a saved job draft and then blanks several of its fields.
 */
package com.gardevel.android_beichoo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.JobDetail;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class UserPrefs {

    /**
     * Preference file used only by the static login methods, kept apart from the instance file.
     */
    public static final String USER_INFO_PREFS = "user_info";

    public static final String ACCOUNT_KEY = "account";
    public static final String TOKEN_KEY = "token";


    public static void setLoginInfo(LoginInfo loginInfo) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(USER_INFO_PREFS, Context.MODE_PRIVATE);
        // A null account or token is stored as missing, which makes getLoginInfo return null.
        preferences.edit().putString(ACCOUNT_KEY, loginInfo.getAccount()).putString(TOKEN_KEY, loginInfo.getToken()).commit();
    }

    /**
     * Empties the whole login file; the instance preference file is not touched.
     */
    public static void clearLofinInfo()
    {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(USER_INFO_PREFS, Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
    }

    /**
     * Returns null unless both account and token are non-empty, so callers must handle a missing
     * login.
     */
    public static LoginInfo getLoginInfo() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(USER_INFO_PREFS, Context.MODE_PRIVATE);
        String account = preferences.getString(ACCOUNT_KEY, null);
        String token = preferences.getString(TOKEN_KEY, null);
        Log.i("IM_TEST", "getLoginInfo: " + account);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token))
            return null;
        return new LoginInfo(account, token);
    }

    /**
     * Name of the instance preference file; every key field below names an entry in it.
     */
    private String PREFS_NAME = "beichoo_c";
    private String tokenPref = "token";
    private String userIdKey = "user_id";
    private String latitudeKey = "latitude";
    private String longitudeKey = "longitude";
    private String cityKey = "city";
    private String companyNameKey = "company_name";
    private String functionKey = "function";
    private String nameKey = "name";
    private String postNameKey = "post_name";
    private String salaryFromKey = "salary_from";
    private String salaryToKey = "salary_to";
    private String degreeFromKey = "degree_from";
    private String companyEmailKey = "company_email";
    private String workYearKey = "work_year";
    private String addressKey = "address";
    private String infoKey = "info";
    private String firstOpenKey = "first_open";
    private String postLatitudeKey = "post_latitude";
    private String postLongitudeKey = "post_longitude";
    private String areaKey = "area";
    private String recentVisitorKey = "recent_visitor";
    private String phoneKey = "phone";
    private String infoGuideKey = "info_guide";
    private String intentionsKey = "intentions";
    private String resumeIdKey = "resume_id";
    private SharedPreferences prefs;
    /**
     * Created once per instance and reused by every setter and by getPostBean, so all their puts
     * go through this one editor.
     */
    private SharedPreferences.Editor editor;

    private String randomNumberTimeKey = "random_number_time";
    private String randomCompanyNumberKey = "random_companyNumber";
    private String randomJobNumberKey = "random_jobNumber";


    /**
     * Opens the file through the application singleton, so MyApplication must be available before
     * any instance is built.
     */
    public UserPrefs() {
        prefs = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getCOMPANY_EMAIL() {
        return prefs.getString(companyEmailKey, "");
    }

    public void setCOMPANY_EMAIL(String companyEmail) {
        editor.putString(companyEmailKey, companyEmail);
        editor.commit();
    }

    public void setINTENTIONS(int intentions) {
        editor.putInt(intentionsKey, intentions);
        editor.commit();
    }

    public void setRESUME_ID(String id) {
        editor.putString(resumeIdKey, id).commit();
    }

    public String getRESUME_ID() {
        return prefs.getString(resumeIdKey, "");
    }

    public int getINTENTIONS() {
        // Returns 0 when nothing has been stored.
        return prefs.getInt(intentionsKey, 0);
    }

    public void setINFO_GUIDE(boolean infoGuide) {
        editor.putBoolean(infoGuideKey, infoGuide);
        editor.commit();
    }

    public boolean getINFO_GUIDE() {
        // Defaults to true until it is explicitly set to false; getFIRST_OPEN follows the same
        // rule.
        return prefs.getBoolean(infoGuideKey, true);
    }

    public void setRecentVisitor(long l) {
        editor.putLong(recentVisitorKey, l).commit();
    }

    public long getRecentVisitor() {
        return prefs.getLong(recentVisitorKey, 0);

    }

    public void setName(String name) {
        editor.putString(nameKey, name);
        editor.commit();
    }

    public String getName() {
        // Falls back to a placeholder label only when the key is absent. After getPostBean blanks
        // the stored name, this returns the empty string instead of the placeholder.
        return prefs.getString(nameKey, "未知用户");
    }

    public void setToken(String token) {
        editor.putString(tokenPref, token);
        editor.commit();
    }

    public String getToken() {
        return prefs.getString(tokenPref, "");
    }

    public void setUSER_ID(String userId) {
        editor.putString(userIdKey, userId);
        editor.commit();
    }

    public String getUSER_ID() {
        return prefs.getString(userIdKey, "");
    }

    public void setLATITUDE(String latitude) {
        editor.putString(latitudeKey, latitude);
        editor.commit();
    }

    public String getLATITUDE() {
        // Coordinates are kept as strings and fall back to fixed values when they have not been
        // set.
        return prefs.getString(latitudeKey, "29.33321");
    }

    public void setLONGITUDE(String longitude) {
        editor.putString(longitudeKey, longitude);
        editor.commit();
    }

    public String getLONGITUDE() {
        return prefs.getString(longitudeKey, "119.2074");
    }

    public void setCompanyName(String companyName) {
        editor.putString(companyNameKey, companyName);
        editor.commit();
    }

    public String getCompanyName() {
        return prefs.getString(companyNameKey, "");
    }

    /**
     * Writes the job fields only for a non-null job but commits either way. Null getter results
     * remove their keys. Address, area, company email and the post coordinates share keys with
     * their own setters, so saving a job overwrites those values.
     */
    public void setPostBean(JobDetail jobDetail) {
        if (jobDetail != null) {
            editor.putString(functionKey, jobDetail.getFunction());
            editor.putString(postNameKey, jobDetail.getName());
            editor.putString(salaryFromKey, jobDetail.getSalary_from());
            editor.putString(salaryToKey, jobDetail.getSalary_to());
            editor.putString(degreeFromKey, jobDetail.getDegree_from());
            editor.putString(workYearKey, jobDetail.getWork_year());
            editor.putString(addressKey, jobDetail.getAddress());
            editor.putString(infoKey, jobDetail.getInfo());
            editor.putString(areaKey, jobDetail.getArea());
            editor.putString(postLatitudeKey, jobDetail.getLatitude());
            editor.putString(postLongitudeKey, jobDetail.getLongitude());
            editor.putString(companyEmailKey, jobDetail.getCompany_email());
        }
        editor.commit();
    }

    /**
     * Rebuilds a JobDetail from the stored values, using the empty string for any missing key; the
     * company name is not copied into it.
     */
    public JobDetail getPostBean() {
        JobDetail jobDetail = new JobDetail();
        jobDetail.setFunction(prefs.getString(functionKey, ""));
        jobDetail.setName(prefs.getString(postNameKey, ""));
        jobDetail.setSalary_from(prefs.getString(salaryFromKey, ""));
        jobDetail.setSalary_to(prefs.getString(salaryToKey, ""));
        jobDetail.setDegree_from(prefs.getString(degreeFromKey, ""));
        jobDetail.setWork_year(prefs.getString(workYearKey, ""));
        jobDetail.setAddress(prefs.getString(addressKey, ""));
        jobDetail.setInfo(prefs.getString(infoKey, ""));
        jobDetail.setLatitude(prefs.getString(postLatitudeKey, ""));
        jobDetail.setLongitude(prefs.getString(postLongitudeKey, ""));
        jobDetail.setCompany_email(prefs.getString(companyEmailKey, ""));
        jobDetail.setArea(prefs.getString(areaKey, ""));

        // Blanks the company name, the user name and most job fields after reading them, so a
        // second call returns empty values for those. Address, area, coordinates and company email
        // are kept.
        editor.putString(companyNameKey, "");
        editor.putString(functionKey, "");
        editor.putString(postNameKey, "");
        editor.putString(nameKey, "");
        editor.putString(salaryFromKey, "");
        editor.putString(salaryToKey, "");
        editor.putString(degreeFromKey, "");
        editor.putString(workYearKey, "");
        editor.putString(infoKey, "");
        editor.commit();
        return jobDetail;
    }

    public void setLOCATION_CITY(String location) {
        editor.putString(cityKey, location);
        editor.commit();
    }

    public String getLOCATION_CITY() {
        // Defaults to a fixed city name when no location has been stored.
        return prefs.getString(cityKey, "杭州");
    }

    public boolean getFIRST_OPEN() {
        return prefs.getBoolean(firstOpenKey, true);
    }

    public void setFIRST_OPEN(boolean open) {
        editor.putBoolean(firstOpenKey, open);
        editor.commit();
    }

    public String getADDRESS() {
        return prefs.getString(addressKey, "");
    }

    public void setADDRESS(String address) {
        editor.putString(addressKey, address);
        editor.commit();
    }

    public String getPOST_LATITUDE() {
        return prefs.getString(postLatitudeKey, "");
    }

    public void setPOST_LATITUDE(String latitude) {
        editor.putString(postLatitudeKey, latitude);
        editor.commit();
    }

    public String getPOST_LONGITUDE() {
        return prefs.getString(postLongitudeKey, "");
    }

    public void setPOST_LONGITUDE(String longitude) {
        editor.putString(postLongitudeKey, longitude);
        editor.commit();
    }

    public void setAREA(String area) {
        editor.putString(areaKey, area);
        editor.commit();
    }

    public void setPHONE(String phone) {
        editor.putString(phoneKey, phone);
        editor.commit();
    }

    public String getPHONE() {
        return prefs.getString(phoneKey, "");
    }

    public String getRANDOM_NUMBER_TIME() {
        return prefs.getString(randomNumberTimeKey, "");
    }

    public void setRANDOM_NUMBER_TIME(String timeId) {
        editor.putString(randomNumberTimeKey, timeId);
        editor.commit();
    }

    public int getRANDOM_JOBNUMBER() {
        return prefs.getInt(randomJobNumberKey, 0);
    }

    public void setRANDOM_JOBNUMBER(int randomNumber) {
        editor.putInt(randomJobNumberKey, randomNumber);
        editor.commit();
    }

    public int getRANDOM_COMPANYNUMBER() {
        return prefs.getInt(randomCompanyNumberKey, 0);
    }

    public void setRANDOM_COMPANYNUMBER(int randomNumber) {
        editor.putInt(randomCompanyNumberKey, randomNumber);
        editor.commit();
    }

    public void setPortrait(String imgPath) {
        editor.putString("portrait", imgPath);
        editor.commit();
    }

    public String getPortrait() {
        // Unlike most getters here, returns null rather than an empty string when the key is
        // absent; getJob does the same.
        return prefs.getString("portrait", null);
    }

    /**
     * Clears only the instance file; the login data in USER_INFO_PREFS needs clearLofinInfo.
     */
    public void clearSp() {
        editor.clear().commit();
    }

    public void setJob(String s) {
        editor.putString("job", s).commit();
    }

    public String getJob() {
        return prefs.getString("job", null);
    }

    public int getSoftHeight() {
        // The default height is 260.5 times MyApplication.screenDensity, truncated to an int. For
        // example, a density of 2.0 gives 521.
        return prefs.getInt("soft_height", (int) (260.5 * MyApplication.screenDensity));
    }

    public void setSoftHeight(int height) {
        editor.putInt("soft_height", height).commit();
    }
}

package com.gardevel.android_beichoo.config;

public class ApiConfig {
    /**
     * Every endpoint is host plus version, and version keeps both slashes. The system property
     * beichoo.api.host, when set, replaces the given host.
     */
    private String host = System.getProperty("beichoo.api.host", "https://api.recruit.example");
    private String version = "/c/1.0/";

    public static String appId = "11540";

    public ApiConfig() {
    }

    public String getHost() {
        return host;
    }

    public String getVersion() {
        return version;
    }
}

package com.gardevel.android_beichoo.config;

public class ApiConfig {
    /**
     * Every endpoint is host plus version, and version keeps both slashes.
     */
    private String host = "https://api.recruit.example";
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

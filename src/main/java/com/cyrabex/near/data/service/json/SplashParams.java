/*
 * Holds the url and integer display_time of a splash advertisement, each with a getter and setter.
 */
package com.cyrabex.near.data.service.json;

/**
 * 闪屏广告的json
 */
public class SplashParams {

    private String url;
    private int display_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDisplay_time() {
        return display_time;
    }

    public void setDisplay_time(int display_time) {
        this.display_time = display_time;
    }

    @Override
    public String toString() {
        // Prints both fields, for example SplashParams{url='x', display_time=3}.
        return "SplashParams{" +
                "url='" + url + '\'' +
                ", display_time=" + display_time +
                '}';
    }
}

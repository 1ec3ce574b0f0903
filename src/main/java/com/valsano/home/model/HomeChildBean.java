package com.valsano.home.model;

/**
 * A video item of the home feed: the address of the video to play.
 */
public class HomeChildBean {

    private String url;

    public String getUrl() {
        return url;
    }
}

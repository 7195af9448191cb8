/*
 * Holds only the portrait path returned by the upload reply.
 */
package com.fensano.pocketmoneystrategy.bean;

/**
 * AddPortrait.do reply: {"return_code":"1000","portrait":"<path relative to API.HTTP>"}
 */
public class ImageBean {

    private String portrait;

    public String getPortrait() {
        return portrait;
    }
}

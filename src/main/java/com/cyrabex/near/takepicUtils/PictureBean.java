package com.cyrabex.near.takepicUtils;

/**
 * A picture the user took or chose: the path of its file on the device.
 */
public class PictureBean {
    private final String path;

    public PictureBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

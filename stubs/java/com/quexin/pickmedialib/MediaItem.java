package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library: one picked file.
 */
public class MediaItem {
    private final String path;

    MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

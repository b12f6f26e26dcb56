package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker library: what was picked, under the params' request code.
 */
public class PickerMediaResult {
    private final boolean ok;
    private final int requestCode;
    private final List<MediaItem> mediaList;

    PickerMediaResult(boolean ok, int requestCode, List<MediaItem> mediaList) {
        this.ok = ok;
        this.requestCode = requestCode;
        this.mediaList = mediaList;
    }

    public boolean isPicked() {
        return ok && !mediaList.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }
}

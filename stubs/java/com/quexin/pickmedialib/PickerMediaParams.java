package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library: what to pick (an image unless told otherwise), how
 * many, and the code that comes back with the result.
 */
public class PickerMediaParams {
    String type = "image/*";
    int max = 1;
    int requestCode;

    public void image() {
        type = "image/*";
    }

    public void video() {
        type = "video/*";
    }

    public void audio() {
        type = "audio/*";
    }

    public void max(int max) {
        this.max = max;
    }

    public void requestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}

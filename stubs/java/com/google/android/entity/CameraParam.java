/*
 * Stand-in for the camera library's CameraParam (com.google.android.entity), which is not served:
 * only the members the app calls, plus their getters for the stand-in TakePhotoActivity.
 */
package com.google.android.entity;

import java.io.Serializable;

/**
 * What to shoot: the picture's height in pixels, its JPEG quality and the watermark text drawn on
 * it (lines separated by '\n').
 */
public class CameraParam implements Serializable {

    /**
     * Presets of height and quality: Low is 800 px at 40, High 1280 px at 60.
     */
    public enum Quantity {
        Low(800, 40),
        High(1280, 60);

        final int picHight;
        final int picQuality;

        Quantity(int picHight, int picQuality) {
            this.picHight = picHight;
            this.picQuality = picQuality;
        }
    }

    private int picHight;
    private int picQuality;
    private String watermark;

    public CameraParam() {
        this(Quantity.High);
    }

    public CameraParam(Quantity quantity) {
        this.picHight = quantity.picHight;
        this.picQuality = quantity.picQuality;
    }

    public int getPicHight() {
        return picHight;
    }

    public void setPicHight(int picHight) {
        this.picHight = picHight;
    }

    public int getPicQuality() {
        return picQuality;
    }

    public void setPicQuality(int picQuality) {
        this.picQuality = picQuality;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}

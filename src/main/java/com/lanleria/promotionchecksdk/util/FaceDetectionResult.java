package com.lanleria.promotionchecksdk.util;

import java.io.Serializable;

/**
 * The verdict of a face quality check: result is true when every check passed, and hint tells the
 * user what to change (or that the check passed). Travels as a Serializable extra.
 */
public class FaceDetectionResult implements Serializable {

    private boolean result;
    private String hint;

    public FaceDetectionResult(boolean result, String hint) {
        this.result = result;
        this.hint = hint;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}

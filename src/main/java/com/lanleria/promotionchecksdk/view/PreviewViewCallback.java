package com.lanleria.promotionchecksdk.view;

/**
 * Told by PreviewView when a picture has been taken and saved.
 */
public interface PreviewViewCallback {
    /**
     * Called on the main thread with the absolute path of the saved JPEG.
     */
    void TakeImageSaved(String path);
}

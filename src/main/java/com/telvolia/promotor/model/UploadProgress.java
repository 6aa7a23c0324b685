package com.telvolia.promotor.model;

/**
 * One row of the upload-progress list: a picture whose upload failed, with its label and error.
 */
public class UploadProgress {
    private String GUID = "";//图片编号
    private String Text = "";//图片类型描述
    private String Filepath = "";//本地文件路径
    private String Uperror = "";//上传失败原因
    /**
     * Nothing sets it, so every row is shown by the undelivered row type (UndeliveredUploadItemDelegate).
     */
    private boolean Delivery = false;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getFilepath() {
        return Filepath;
    }

    public void setFilepath(String filepath) {
        Filepath = filepath;
    }

    public String getUperror() {
        return Uperror;
    }

    public void setUperror(String uperror) {
        Uperror = uperror;
    }

    public boolean isDelivery() {
        return Delivery;
    }
}

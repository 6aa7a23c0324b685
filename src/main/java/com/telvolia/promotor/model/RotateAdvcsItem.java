/*
 * One banner entry holding a caption, image address, notice number and link address as plain
 * serializable fields.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 轮播广告项
 */
public class RotateAdvcsItem implements Serializable {

    private String Name = ""; //描述
    private String ImageURL = ""; //图片地址
    /**
     * Defaults to 0, and URL to an empty string; this class does not decide which of the two an
     * entry uses.
     */
    private int NoticeID = 0; //公告编号
    private String URL = ""; //广告链接地址

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public int getNoticeID() {
        return NoticeID;
    }

    public void setNoticeID(int noticeID) {
        NoticeID = noticeID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}

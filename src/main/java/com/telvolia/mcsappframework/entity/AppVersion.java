/*
 * Serializable data holder for one published release of an app. It carries an identifying code and
 * name, descriptive text, integer version numbers, a version name, a publish date and remark, and
 * two download URLs. There is no logic; each accessor reads or writes its field directly with no
 * checks.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

public class AppVersion implements Serializable {

    /**
     * Every field starts non-null, so a freshly built object can be read without null checks,
     * though setters may still store null.
     */
    private String AppCode = "";
    private String AppName = "";
    private String AppAbout = "";
    /**
     * Version numbers are plain ints starting at 0, and no comparison between them happens in this
     * class.
     */
    private int CurrentVersion = 0;
    private String VersionName = "";
    private int MiniVersion = 0;
    /**
     * The publish date is kept as text and defaults to "1900-01-01" when none is set; nothing here
     * parses or checks its format.
     */
    private String PublishDate = "1900-01-01";
    private String PublishRemark = "";
    private String AppDownloadURL = "";
    private String AppDownloadURL2 = "";

    public int getMiniVersion() {
        return MiniVersion;
    }

    public void setMiniVersion(int miniVersion) {
        MiniVersion = miniVersion;
    }

    public int getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        CurrentVersion = currentVersion;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppAbout() {
        return AppAbout;
    }

    public void setAppAbout(String appAbout) {
        AppAbout = appAbout;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getPublishRemark() {
        return PublishRemark;
    }

    public void setPublishRemark(String publishRemark) {
        PublishRemark = publishRemark;
    }

    public String getAppDownloadURL() {
        return AppDownloadURL;
    }

    public void setAppDownloadURL(String appDownloadURL) {
        AppDownloadURL = appDownloadURL;
    }

    public String getAppDownloadURL2() {
        return AppDownloadURL2;
    }

    public void setAppDownloadURL2(String appDownloadURL2) {
        AppDownloadURL2 = appDownloadURL2;
    }
}

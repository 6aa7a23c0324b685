/*
 * Serializable record of one file attachment: identifier, name, extension, URI, creation time,
 * size and local path, each exposed through a plain getter and setter.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

public class Attachment implements Serializable {
    /**
     * A fixed version ID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * GUID, CreateTime and FilePath have defaults, while AttName, ExtName and AttUri stay null
     * until set.
     */
    private String GUID = "00000000-0000-0000-0000-000000000000";
    private String AttName;
    private String ExtName;
    private String AttUri;
    /**
     * Defaults to the moment of construction, in epoch milliseconds.
     */
    private long CreateTime = System.currentTimeMillis();
    /**
     * Being an int, the size tops out at 2,147,483,647.
     */
    private int FileSize;
    private String FilePath = "";

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getAttName() {
        return AttName;
    }

    public void setAttName(String attName) {
        AttName = attName;
    }

    public String getExtName() {
        return ExtName;
    }

    public void setExtName(String extName) {
        ExtName = extName;
    }

    public String getAttUri() {
        return AttUri;
    }

    public void setAttUri(String attUri) {
        AttUri = attUri;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }
}

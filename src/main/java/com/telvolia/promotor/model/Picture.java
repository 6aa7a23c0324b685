/*
 * Room entity for a photo record keyed by Guid. It links the photo to a process or a visit through
 * RelateType and RelateID, and tracks its local path and upload state. It also resolves a display
 * address that prefers the local file over the download address.
 */
package com.telvolia.promotor.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.telvolia.promotor.MCApplication;

import java.io.Serializable;

@Entity
public class Picture implements Serializable {

    /**
     * The primary key is non-null and starts as a fixed GUID string, so Room has a key value even
     * before setGuid is called.
     */
    private @PrimaryKey
    @NonNull
    String Guid = "00000000-0000-0000-0000-000000000000";//图片编号
    private String ProcessCode = "";//特收流程编号
    private int RelateType = 0;//关联类型(1-特收流程2-终端拜访)
    private int RelateID = 0;//流程ID/拜访ID
    private String FillName = "";//图片名称描述
    private String FilePath = "";//图片存放路径
    /**
     * Nothing in this class changes this flag or UpError; they hold whatever the caller last set.
     */
    private int IsUpload = 0;//是否已经上传（0=没有1=上传）
    private String Remark = "";//备注
    private String UpError = "";//上传失败原因

    private String VisitGuid = "00000000-0000-0000-0000-000000000000";//拜访GUID

    public String getProcessCode() {
        return ProcessCode;
    }

    public void setProcessCode(String processCode) {
        ProcessCode = processCode;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getRelateType() {
        return RelateType;
    }

    public void setRelateType(int relateType) {
        RelateType = relateType;
    }

    public int getRelateID() {
        return RelateID;
    }

    public void setRelateID(int relateID) {
        RelateID = relateID;
    }

    public String getFillName() {
        return FillName;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUpError() {
        return UpError;
    }

    public void setUpError(String upError) {
        UpError = upError;
    }


    public String getVisitGuid() {
        return VisitGuid;
    }

    public void setVisitGuid(String visitGuid) {
        VisitGuid = visitGuid;
    }

    //无本地路径时用下载地址，否则用本地文件地址
    public String getUILFilePath() {
        // TextUtils.isEmpty is true for both null and "", so either case returns
        // MCApplication.DownLoadUrl followed by the Guid.
        if (TextUtils.isEmpty(FilePath)) {
            return MCApplication.DownLoadUrl + Guid;
        } else {
            return FilePath.contains(MCApplication.DownLoadUrl) ? FilePath : "file:///" + FilePath;
        }
    }
}

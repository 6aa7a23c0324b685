/*
 * Response envelope with a sequence number, return code, message, result string, and encryption
 * and compression flags. Its defaults are code -9999991 with a message saying communication with
 * the server failed, and both flags set to "N". A pack whose fields are never set therefore still
 * reads as a failure.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class WSIResultPack implements Serializable {

    /**
     * 序号
     */
    private int Sequence = 0;
    /**
     * 返回代码
     */
    private int Return = -9999991;
    /**
     * 返回信息
     */
    private String ReturnInfo = "与服务器通信失败";
    /**
     * 结果/返回参数
     */
    private String Result = "";
    /**
     * 加密标志
     */
    private String EncryptFlag = "N";
    /**
     * 压缩标志
     */
    private String CompressFlag = "N";

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public int getReturn() {
        return Return;
    }

    /**
     * The parameter is named iReturn because return is a Java keyword and cannot be used as a
     * name.
     */
    public void setReturn(int iReturn) {
        Return = iReturn;
    }

    public String getReturnInfo() {
        return ReturnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        ReturnInfo = returnInfo;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getEncryptFlag() {
        return EncryptFlag;
    }

    public void setEncryptFlag(String encryptFlag) {
        EncryptFlag = encryptFlag;
    }

    public String getCompressFlag() {
        return CompressFlag;
    }

    public void setCompressFlag(String compressFlag) {
        CompressFlag = compressFlag;
    }
}

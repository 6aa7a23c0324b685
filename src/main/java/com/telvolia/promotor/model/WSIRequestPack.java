/*
 * Request envelope carrying a sequence number, method name, device code, auth key, parameter
 * string and compress flag. Callers fill it through setters and then turn it into JSON with
 * ToJsonString. ToAesJsonString produces an encrypted string by running the same JSON through
 * AESProvider.encrypt.
 */
package com.telvolia.promotor.model;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.encrypt.AESProvider;

import java.io.Serializable;

public class WSIRequestPack implements Serializable
{
    /**
     * 序号
     */
    private int Sequence = 0;
    /**
     * 方法名
     */
    private String Method = "";
    /**
     * 设备代码
     */
    private String DeviceCode = "";
    /**
     * 要使用的用户密钥
     */
    private String AuthKey = "";
    /**
     * 输入参数数组
     */
    private String Params = "";
    /**
     * 压缩标志
     */
    private String CompressFlag = "";

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getParams() {
        return Params;
    }

    public void setParams(String params) {
        Params = params;
    }

    public String ToJsonString()
    {
        // Gson serializes the fields by reflection and uses their names as JSON keys, e.g.
        // {"Sequence":0,"Method":"",...}, so renaming a field changes the wire format; by default
        // it omits null fields, which the "" defaults avoid.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String ToAesJsonString()
    {
        return AESProvider.encrypt(ToJsonString());
    }

    public String getCompressFlag() {
        return CompressFlag;
    }

    public void setCompressFlag(String compressFlag) {
        CompressFlag = compressFlag;
    }
}

/*
 * Holds app and device description strings, all empty except DeviceOS, which starts as "Android".
 * The fields have package access, so code in the same package can read or write them without the
 * accessors. The class does not implement Serializable.
 */
package com.telvolia.promotor.model;

public class ExtParams {
    String AppVersion = "";
    String AppVersionName = "";
    String DeviceModel = "";//手机型号
    String DeviceManufacturer = "";//设备厂商
    String DeviceOS = "Android";//手机平台
    String OSVersion = "";//安卓版本
    String NetworkType = "";//网络类型
    String AppCode = "";


    public String getAppVersionName() {
        return AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Reads the same DeviceModel field as getDeviceModel, so both getters always return the same
     * value.
     */
    public String getDeviceMOdel() {
        return DeviceModel;
    }

    /**
     * Writes DeviceModel just as setDeviceModel does; whichever setter runs last decides the
     * value.
     */
    public void setDeviceMOdel(String deviceMOdel) {
        DeviceModel = deviceMOdel;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        DeviceOS = deviceOS;
    }

    public String getDeviceManufacturer() {
        return DeviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        DeviceManufacturer = deviceManufacturer;
    }
}

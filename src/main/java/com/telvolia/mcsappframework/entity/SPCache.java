package com.telvolia.mcsappframework.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A value stored with the time until which it stays valid. SharePreferenceUtil serialises it
 * through Tools.Base64Object, so the value itself must be Serializable too.
 */
public class SPCache implements Serializable {

    private Object CacheValue;
    private Date UsefulTime;

    public Object getCacheValue() {
        return CacheValue;
    }

    public void setCacheValue(Object cacheValue) {
        CacheValue = cacheValue;
    }

    public Date getUsefulTime() {
        return UsefulTime;
    }

    public void setUsefulTime(Date usefulTime) {
        UsefulTime = usefulTime;
    }
}

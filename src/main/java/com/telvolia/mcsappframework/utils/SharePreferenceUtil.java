/*
 * Process-wide singleton over one private SharedPreferences file. Strings, objects and cache
 * entries are stored as strings encoded by Tools.Base64Object and decoded by Tools.DeBase64Object,
 * while int, long and boolean values are stored directly. Every setter writes through one shared
 * editor and calls commit, so each write completes synchronously before the setter returns. Cache
 * entries wrap a value in SPCache with an expiry time, and getCacheValue compares that time with
 * the current time on each read.
 */
package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.entity.SPCache;

import java.util.Calendar;

/**
 * 推荐使用这个类来存储一些简单的配置项
 * 借此类我们可以将参数基于Base64编码存储和解码
 */
public class SharePreferenceUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile SharePreferenceUtil instance;

    /**
     * Built lazily from BaseApplication's context, so BaseApplication must be able to supply that
     * context before the first call.
     */
    public static SharePreferenceUtil getInstance() {
        if (instance == null) {
            synchronized (SharePreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharePreferenceUtil(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    private static final String PREFERENCESNAME = "MCSPreferences";

    public static final String PREFERENCES_USERNAME = "N";

    public static final String PREFERENCES_PASSWORD = "P";

    public static final String PREFERENCES_ISDOWNAPPING = "ISDownAPPIng";

    public static final String PREFERENCES_ISSHOWUPDATEDIALOG = "IsShowUPdateDialog";

    private SharedPreferences sp;
    /**
     * Created once and reused by every setter, remove and clear. Edits from different callers
     * share it until the next commit.
     */
    private SharedPreferences.Editor editor;

    /*
     * SharedPreferences允许App保存简单地键值数据类型（boolean、float、int、long、String）。
     * getPreferences()：Activity提供的检索特定Activity的偏好设置，这些偏好设置，只有该Activity可用，不能和其他Activity分享。
     * getSharedPreferences()：App使用的Context提供，需要唯一标识符作为第一个参数，这个方法能够使多个具有相同名称的key-value对都具有相同的偏好设置，单个应用程序中具有多个SharePreferences。
     */
    private SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences(PREFERENCESNAME, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    /**
     * 存储String键值对
     */
    public void setStringValue(String key, String value) {
        // Strings go through the same encoding as objects, so they must be read back with
        // getStringValue, not with a raw SharedPreferences getString.
        String strValue = Tools.Base64Object(value);
        editor.putString(key, strValue);
        editor.commit();
    }

    /**
     * 获取String键值对中的参数
     */
    public String getStringValue(String key) {
        // A missing key, a null decode result or a decoded value of "[]" all yield an empty
        // string.
        String str = sp.getString(key, "");
        String en = (String) Tools.DeBase64Object(str);
        if ("[]".equals(en) || en == null) {
            return "";
        } else {
            return en;
        }
    }

    /**
     * 存储int键值对
     */
    public void setIntValue(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取int键值对中的参数
     */
    public int getIntValue(String key) {
        // Without an explicit default, a missing key reads as 1, not 0.
        return sp.getInt(key, 1);
    }

    /**
     * 获取int键值对中的参数
     */
    public int getIntValue(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * 获取object键值对中的参数
     */
    public Object getObjectValue(String key) {
        String str = sp.getString(key, null);
        return Tools.DeBase64Object(str);
    }

    /**
     * 存储object键值对
     */
    public void setObjectValue(String key, Object value) {
        String strValue = Tools.Base64Object(value);
        editor.putString(key, strValue);
        editor.commit();
    }

    /**
     * 存储long键值对
     */
    public void setLongValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取long键值对中的参数
     */
    public long getLongValue(String key) {
        // A missing key reads as 0.
        return sp.getLong(key, 0);
    }

    /**
     * 存储boolean键值对
     */
    public void setBooleanValue(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取boolean键值对中的参数
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void setCacheValue(String key, Object cacheValue, int cacheMinute) {
        SPCache spCache = new SPCache();
        spCache.setCacheValue(cacheValue);
        // The expiry is the current time plus cacheMinute. For example, 30 makes the entry
        // readable for the next 30 minutes.
        spCache.setUsefulTime(DateUtil.addMinute(Calendar.getInstance().getTime(), cacheMinute));
        editor.putString(key, Tools.Base64Object(spCache));
        editor.commit();
    }

    public void setCacheValue(String key, Object cacheValue, String useTime) {
        SPCache spCache = new SPCache();
        spCache.setCacheValue(cacheValue);
        // The expiry comes from DateUtil.parse of the given text, not from an offset.
        spCache.setUsefulTime(DateUtil.parse(useTime));
        editor.putString(key, Tools.Base64Object(spCache));
        editor.commit();
    }

    public Object getCacheValue(String key) {
        SPCache spCache = (SPCache) getObjectValue(key);
        // Returns the value while now is at or before the expiry, and null after it. Expired
        // entries are left in storage, not removed.
        if (spCache != null && Calendar.getInstance().getTime().compareTo(spCache.getUsefulTime()) <= 0) {
            return spCache.getCacheValue();
        } else {
            return null;
        }
    }

    /**
     * 移除指定参数
     */
    public void remove(String key) {
        // Any exception from remove or commit is swallowed, so callers cannot tell whether the
        // removal failed.
        try {
            editor.remove(key);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * 重置所有值
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }
}

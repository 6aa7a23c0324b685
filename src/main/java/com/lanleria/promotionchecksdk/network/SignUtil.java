/*
 * Builds a request signature as the lowercase hex SHA-1 of a canonical text. The text starts with
 * secret=<secret> and adds &key=value for each entry in ascending key order; for a request object
 * the entries are its declared fields whose @JSONField allows both serialization and
 * deserialization. Values are written by runtime type; nested objects become a JSON-like {"k":v}
 * text through getObjectSignString and arrays a [..] text through getArraySignString, both
 * applying the same type rules recursively.
 */
package com.lanleria.promotionchecksdk.network;

import android.util.Log;

import com.lanleria.promotionchecksdk.network.entity.BaseRequest;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;

public final class SignUtil {

    private static final String TAG = "signutil";

    public static <T extends BaseRequest> String makeSign(String secret, T encryptRequest) {
        HashMap<String, Object> keyValues = getStringObjectHashMap(encryptRequest);
        return makeSign(secret, keyValues);
    }

    private static HashMap<String, Object> getStringObjectHashMap(Object request) {
        Class clazz = request.getClass();
        Field[] fields = clazz.getDeclaredFields();
        HashMap<String, Object> keyValues = new HashMap<>();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null && annotation.serialize() && annotation.deserialize()) {
                try {
                    keyValues.put(field.getName(), field.get(request));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return keyValues;
    }

    /**
     * Example: secret "s" with {b=2, a="x"} gives secret=s&a=x&b=2, whose SHA-1 hex is returned.
     * String.compareTo orders by UTF-16 code unit, so uppercase keys sort before lowercase ones.
     */
    public static String makeSign(String secret, HashMap<String, Object> keyValues) {
        StringBuilder builder = new StringBuilder(String.format("secret=%s", secret));
        List<String> keyList = new ArrayList<>(keyValues.keySet());
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        for (String key : keyList) {
            Object value = keyValues.get(key);
            // A null value is written as the literal text null, so a null field still changes the
            // signature.
            if (value == null) {
                builder.append(String.format("&%s=null", key));
                continue;
            }
            Class clazz = value.getClass();

            Log.e(TAG, "makeSign: key: " + key);
            if (clazz == String.class) { // String 类型
                builder.append(String.format("&%s=%s", key, value));
            } else if (clazz.isArray() || clazz.isAssignableFrom(List.class)) { // 数组(List默认为数组处理)
                builder.append(String.format("&%s=%s", key, getArraySignString((Object[]) value)));
            } else if (clazz == Integer.class) { // 整数类型
                // Only Integer takes this branch; a Long or another boxed type falls to the object
                // branch, where it has no @JSONField fields and is written as {}.
                builder.append(String.format("&%s=%d", key, ((Integer) value).intValue()));
            } else if (clazz == Float.class || clazz == Double.class) { // 浮点数类型
                // Float and Double both go through floatValue and %f, six decimals, so 1.5 is
                // written as 1.500000.
                builder.append(String.format("&%s=%f", key, ((Number) value).floatValue()));
            } else if (clazz == Boolean.class) { // 布尔类型
                builder.append(String.format("&%s=%s", key, ((Boolean) value).booleanValue()));
            } else { // 对象类型
                builder.append(String.format("&%s=%s", key, getObjectSignString(getStringObjectHashMap(value))));
            }
        }
        // Returns null if SHA-1 or UTF-8 is unavailable.
        return encryptPassword(builder.toString());

    }

    /**
     * Writes the entries as "key":value pairs sorted by key, with strings quoted; for example
     * {n=1, a="x"} gives {"a":"x","n":1}, and an empty map gives {}.
     */
    private static String getObjectSignString(HashMap<String, Object> keyValues) {
        StringBuilder builder = new StringBuilder();
        List<String> keyList = new ArrayList<>(keyValues.keySet());
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        for (String key : keyList) {
            Object value = keyValues.get(key);
            if (value == null) {
                builder.append(String.format("\"%s\":null,", key));
                continue;
            }
            Class clazz = value.getClass();
            if (clazz == String.class) { // String 类型
                builder.append(String.format("\"%s\":\"%s\",", key, value));
            } else if (clazz.isArray()) { // 数组
                builder.append(String.format("\"%s\":%s,", key, getArraySignString((Object[]) value)));
            } else if (clazz == Integer.class) { // 整数类型
                builder.append(String.format("\"%s\":%d,", key, ((Integer) value).intValue()));
            } else if (clazz == Float.class || clazz == Double.class) { // 浮点数类型
                builder.append(String.format("\"%s\":%f,", key, ((Number) value).floatValue()));
            } else if (clazz == Boolean.class) { // 布尔类型
                builder.append(String.format("\"%s\":%s,", key, ((Boolean) value).booleanValue()));
            } else { // 对象类型
                builder.append(String.format("\"%s\":%s,", key, getObjectSignString(getStringObjectHashMap(value))));
            }
        }
        // Drops the comma after the last pair; the braces are added only afterwards so that this
        // check sees the comma.
        if (builder.length() > 1 && builder.charAt(builder.length() - 1) == ',') {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.insert(0, "{");
        builder.append("}");
        return builder.toString();
    }

    /**
     * Writes the elements in array order, strings quoted; for example ["a", 1] gives ["a",1].
     */
    private static String getArraySignString(Object[] arrays) {
        StringBuilder result = new StringBuilder("[");
        for (Object object : arrays) {
            if (object == null) {
                result.append("null,");
                continue;
            }
            Class clazz = object.getClass();
            if (clazz == String.class) { // String 类型
                result.append(String.format("\"%s\",", object));
            } else if (clazz.isArray()) { // 数组
                result.append(getArraySignString((Object[]) object));
            } else if (clazz == Integer.class) { // 整数类型
                result.append(String.format("%d,", ((Integer) object).intValue()));
            } else if (clazz == Float.class || clazz == Double.class) { // 浮点数类型
                result.append(String.format("%f,", ((Number) object).floatValue()));
            } else if (clazz == Boolean.class) { // 布尔类型
                result.append(String.format("%s,", ((Boolean) object).booleanValue()));
            } else { // 对象类型
                result.append(getStringObjectHashMap(object));
            }
        }
        // Drops the last character unless the array was empty, so ["a",1, becomes ["a",1 and an
        // empty array ends up as [].
        if (result.charAt(result.length() - 1) != '[') {
            result.deleteCharAt(result.length() - 1);
        }
        result.append("]");
        return result.toString();
    }

    /**
     * 密码加密(SHA-1)
     *
     * @param str 密码明文
     * @return 密码密文
     */
    private static String encryptPassword(String str) {
        // Hashes the UTF-8 bytes of the canonical text; SHA-1 yields 20 bytes, so byteToHex
        // returns 40 hex characters.
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            byte[] buffer = str.getBytes("UTF-8");
            md.update(buffer);
            byte[] bytes = md.digest();
            return byteToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            // Formatter writes a negative byte as its unsigned value, so -1 gives ff and 10 gives
            // 0a, always two digits.
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

}

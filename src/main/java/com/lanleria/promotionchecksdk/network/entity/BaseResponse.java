/*
 * Base for parsed replies, holding the shared code and msg fields. extra is excluded from JSON in
 * both directions, and toString writes the runtime object as JSON, subclass fields included.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int code;
    public String msg;

    @JSONField(serialize = false, deserialize = false)
    public Object extra;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

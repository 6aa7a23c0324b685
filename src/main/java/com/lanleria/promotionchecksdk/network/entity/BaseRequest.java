/*
 * Common base for outgoing requests. Each subclass supplies its endpoint through url() and its
 * body through requestJson(), and every url() builds on the baseUrl set through setBaseUrl.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {

    /**
     * Must be called before url(); with a null baseUrl, the subclasses' formatting and
     * concatenation produce a URL starting with the text null.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @JSONField(
            deserialize = false,
            serialize = false
    )
    protected String baseUrl;

    @JSONField(
            deserialize = false,
            serialize = false
    )
    public abstract String requestJson();

    @JSONField(
            deserialize = false,
            serialize = false
    )
    public abstract String url();
}

/*
 * Builds the client-credentials token request. The id and secret are excluded from the JSON body
 * and are formatted into the URL query instead, so requestJson sends neither credential.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BaiduTokenRequest extends BaseRequest {

    public BaiduTokenRequest(String client_id, String client_secret) {
        this.client_id = client_id;
        this.client_secret = client_secret;
    }

    @JSONField(
            serialize = false
    )
    public String client_id;

    @JSONField(
            serialize = false
    )
    public String client_secret;

    @Override
    public String url() {
        // String.format inserts both values into the query as given, with no URL encoding.
        return String.format("%s/oauth/2.0/token?grant_type=client_credentials&client_id=%s&client_secret=%s", baseUrl, client_id, client_secret);
    }

    @Override
    public String requestJson() {
        return JSON.toJSONString(this);
    }
}

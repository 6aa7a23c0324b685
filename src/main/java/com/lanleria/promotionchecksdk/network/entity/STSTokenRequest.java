/*
 * Requests the token whose reply is STSTokenRsponse. The body holds client_id and a signature that
 * SignUtil derives from secretKey and this request, while secretKey itself is excluded from the
 * JSON.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.lanleria.promotionchecksdk.network.SignUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class STSTokenRequest extends BaseRequest {

    @Override
    public String url() {
        return baseUrl + "/sts_token/";
    }

    @JSONField(
            name = "client_id"
    )
    public int client_id;

    @JSONField(
            name = "sign",
            deserialize = false
    )
    public String sign;

    @JSONField(
            deserialize = false,
            serialize = false
    )
    public String secretKey;

    public STSTokenRequest(int client_id, String secretKey) {
        this.client_id = client_id;
        this.secretKey = secretKey;
    }

    @Override
    public String requestJson() {
        // Signing happens here, right before serialization, so the sign field is filled when the
        // body is written.
        sign = SignUtil.makeSign(secretKey, this);
        return JSON.toJSONString(this);
    }
}

/*
 * Asks for the results of earlier detections identified by a list of bids. The body carries
 * client_id, bids and a signature, while secretKey only feeds the signature and never enters the
 * JSON.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.lanleria.promotionchecksdk.network.SignUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetectResultRequest extends BaseRequest {

    @JSONField(deserialize = false)
    public String sign;

    @JSONField
    public int client_id;

    @JSONField
    public List<String> bids;

    @JSONField(
            serialize = false,
            deserialize = false
    )
    public String secretKey;

    public DetectResultRequest(List<String> bids, int client_id, String secretKey) {
        this.bids = bids;
        this.client_id = client_id;
        this.secretKey = secretKey;
    }

    @Override
    public String url() {
        return baseUrl + "/result/getDetectResult";
    }

    @Override
    public String requestJson() {
        // The signature is assigned before serialization so that the body written on the next line
        // includes it.
        sign = SignUtil.makeSign(secretKey, this);
        return JSON.toJSONString(this);
    }
}

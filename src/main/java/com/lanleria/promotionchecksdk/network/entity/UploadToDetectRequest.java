/*
 * Submits a detection job. The body carries client_id, project_id, bid, bu_id, sku_code, the face
 * photo URL, the image URLs, scene_type and both positions, plus a signature. requestJson computes
 * that signature from secretKey just before serialization, and secretKey itself never enters the
 * JSON.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.lanleria.promotionchecksdk.network.SignUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadToDetectRequest extends BaseRequest {

    @Override
    public String url() {
        return baseUrl + "/detect/";
    }

    @JSONField
    public int client_id;

    @JSONField
    public String bid;

    @JSONField
    public int project_id;

    @JSONField
    public String bu_id;

    @JSONField
    public String sku_code;

    @JSONField
    public String face_url;

    @JSONField
    public List<String> image_urls;

    /**
     * The constructor does not set scene_type, so it is sent as 0 unless assigned afterwards.
     */
    @JSONField
    public int scene_type;

    @JSONField
    public String target_position;

    @JSONField
    public String gps_position;


    @JSONField(deserialize = false)
    public String sign;

    @JSONField(
            deserialize = false,
            serialize = false
    )
    public String secretKey;

    /**
     * Parameter order differs from field order: secretKey comes before target_position and
     * gps_position. Callers passing several strings in a row must match this order, or values land
     * in the wrong fields.
     */
    public UploadToDetectRequest(String bid, int client_id, int project_id, String bu_id, String sku_code, String face_url, List<String> image_urls, String secretKey, String target_position, String gps_position) {
        this.bid = bid;
        this.client_id = client_id;
        this.project_id = project_id;
        this.bu_id = bu_id;
        this.sku_code = sku_code;
        this.face_url = face_url;
        this.image_urls = image_urls;
        this.secretKey = secretKey;
        this.target_position = target_position;
        this.gps_position = gps_position;
    }

    @Override
    public String requestJson() {
        sign = SignUtil.makeSign(secretKey, this);
        return JSON.toJSONString(this);
    }
}

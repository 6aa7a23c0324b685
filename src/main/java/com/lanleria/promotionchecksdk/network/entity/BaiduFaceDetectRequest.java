/*
 * Describes the face-detection call. The image goes in the JSON body as Base64 with the requested
 * attributes, while the access token goes in the URL query and is kept out of the body.
 */
package com.lanleria.promotionchecksdk.network.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BaiduFaceDetectRequest extends  BaseRequest{
    @Override
    public String url() {
        return String.format("%s/rest/2.0/face/v3/detect?access_token=%s", baseUrl, token);
    }

    @JSONField
    public String image;

    @JSONField
    public String image_type = "BASE64";

    @JSONField
    public String face_field = "quality,mask,glasses";

    /**
     * Asking for two faces rather than one lets the reply report a second face, which the
     * detection flow uses to reject photos with more than one person.
     */
    @JSONField
    public int max_face_num = 2;

    @JSONField(serialize = false)
    public String token;

    @Override
    public String requestJson() {
        return JSON.toJSONString(this);
    }
}

/*
 * Parsed token reply; the detection flow reads only access_token and places it in the detect
 * request's URL.
 */
package com.lanleria.promotionchecksdk.network.entity;

public class BaiduTokenResponse extends BaseResponse {

    public String refresh_token;
    public int expires_in;
    public String session_key;
    public String access_token;
    public String scope;
    public String session_secret;
}

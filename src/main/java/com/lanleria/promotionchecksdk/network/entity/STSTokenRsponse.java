/*
 * Parsed token reply; the capitalised field names match the reply's JSON keys as written.
 */
package com.lanleria.promotionchecksdk.network.entity;

public class STSTokenRsponse extends BaseResponse {

    public String AccessKeyId;
    public String SecurityToken;
    public int Expiration;
    public String AccessKeySecret;
    public int StatusCode;
}

/*
 * Reply to a detection upload, adding no fields beyond the inherited code and msg.
 */
package com.lanleria.promotionchecksdk.network.entity;

public class UploadToDetectResponse extends BaseResponse {
}

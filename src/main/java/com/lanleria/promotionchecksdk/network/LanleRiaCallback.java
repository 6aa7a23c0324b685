/*
 * Receives the outcome of an asynchronous NetworkManager call, with the original request plus
 * either the parsed response or an ErrorUtil code and message.
 */
package com.lanleria.promotionchecksdk.network;

import com.lanleria.promotionchecksdk.network.entity.BaseRequest;
import com.lanleria.promotionchecksdk.network.entity.BaseResponse;

public interface LanleRiaCallback<R extends BaseRequest, T extends BaseResponse> {
    void onSuccessResponse(R request, T response);

    /**
     * 网络或服务器异常
     */
    void onFailed(R request, int code, String message);
}

/*
 * Maps the SDK's own negative failure codes to the user-facing messages that NetworkManager passes
 * to LanleRiaCallback.onFailed.
 */
package com.lanleria.promotionchecksdk.network;

import java.util.HashMap;

public final class ErrorUtil {
    public static final int NETWORK_ERROR = -9999;
    public static final int SERVER_ERROR = -9998;
    public static final int BID_NOT_EXISTS = -9997;
    public static HashMap<Integer, String> mapMessage = new HashMap<>();

    static {
        mapMessage.put(NETWORK_ERROR, "网络连接异常");
        mapMessage.put(SERVER_ERROR, "服务器异常，请联系管理员");
        mapMessage.put(BID_NOT_EXISTS, "该BID没有对应结果，请稍后重试");
    }
}

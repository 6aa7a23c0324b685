/*
 * Turns a failure from a Retrofit call into a CallException and keeps the original as its cause.
 * handleException maps the exception type to a fixed user message. handleException_NetWorkSwitch
 * instead builds a multi-line log text from the exception itself.
 */
package com.telvolia.mcsappframework.http;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 请求失败的原因。handleException 给用户看的提示；handleException_NetWorkSwitch 用于网络切换页的诊断日志，
 * 带出 HTTP 状态、异常类型与信息、主机。
 */
public class CallException extends Exception {

    public CallException(String message, Throwable cause) {
        super(message, cause);
    }

    public static Throwable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status code goes into the message, e.g. a 502 response shows 502 in the
            // brackets.
            int status = ((HttpException) e).code();
            return new CallException("服务器异常(" + status + ")，请稍后重试", e);
        }
        // SocketTimeoutException, UnknownHostException, ConnectException and SSLException are all
        // IOExceptions, so they must be tested before the generic IOException branch or they would
        // get its message.
        if (e instanceof SocketTimeoutException) {
            return new CallException("连接服务器超时，请检查网络后重试", e);
        }
        if (e instanceof UnknownHostException) {
            return new CallException("无法解析服务器地址，请检查网络或服务器设置", e);
        }
        if (e instanceof ConnectException) {
            return new CallException("无法连接服务器，请检查网络或服务器设置", e);
        }
        if (e instanceof SSLException) {
            return new CallException("与服务器建立安全连接失败", e);
        }
        if (e instanceof IOException) {
            return new CallException("网络异常，请稍后重试", e);
        }
        // Anything that is neither an HttpException nor an IOException lands here, including a
        // null argument.
        return new CallException("服务器返回数据解析失败", e);
    }

    public static Throwable handleException_NetWorkSwitch(Throwable e) {
        StringBuilder sb = new StringBuilder();
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            sb.append("HTTP ").append(he.code()).append(' ').append(he.message());
            // Without a response, only the status line is logged.
            if (he.response() != null) {
                sb.append("\n主机：").append(he.response().raw().request().url().host())
                        .append("\n地址：").append(he.response().raw().request().url());
            }
        } else {
            sb.append(e.getClass().getName());
            if (e.getMessage() != null)
                sb.append("：").append(e.getMessage());
            if (e instanceof UnknownHostException)
                sb.append("\n无法解析主机");
            Throwable cause = e.getCause();
            // The cause != e check skips a throwable that names itself as cause; only one level of
            // cause is reported.
            if (cause != null && cause != e) {
                sb.append("\n原因：").append(cause.getClass().getName());
                if (cause.getMessage() != null)
                    sb.append("：").append(cause.getMessage());
            }
        }
        return new CallException(sb.toString(), e);
    }
}

/*
 * Receives either a decoded result or a failure for a request, keyed by sequence.
 */
package com.telvolia.promotor.http;

public interface IWebServiceCallback<T> {
    public void onSucceed(int sequence, T result, String message, int state);

    public void onFailure(int sequence, int code, String message);
}

/*
 * Retrofit service with one method that POSTs a request envelope as a SOAP 1.2 body to a path
 * relative to the base URL and emits the response envelope.
 */
package com.telvolia.promotor.http;

import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CallApi {
    @Headers("Content-Type: application/soap+xml; charset=utf-8")
    @POST("MCSWSIAPI.asmx")
    Observable<ResponseEnvelope>  Call(@Body RequestEnvelope requestEnvelope);
}

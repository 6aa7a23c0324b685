/*
 * Caches one Retrofit per base URL, so switching server builds a new Retrofit only the first time
 * each URL is seen. All of them share one lazily built OkHttpClient. Callers get an implementation
 * of a service interface through createService.
 */
package com.telvolia.mcsappframework.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 按服务器地址创建 Retrofit 服务：SOAP 信封经 Simple XML 转换，结果为 RxJava2 Observable。
 * 应用运行中可切换服务器，所以每个 baseUrl 一个实例，共用同一个 OkHttpClient。
 */
public class CallManager {

    /**
     * Guarded by getInstance's class lock. Entries are never removed, so each base URL used stays
     * cached for the life of the process.
     */
    private static final Map<String, CallManager> INSTANCES = new HashMap<>();
    private static OkHttpClient client;

    private final Retrofit retrofit;

    private CallManager(String baseUrl) {
        // Retrofit.Builder.baseUrl rejects a malformed URL with IllegalArgumentException;
        // getInstance then caches nothing. The non-strict converter ignores XML elements that have
        // no mapped field.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized CallManager getInstance(String baseUrl) {
        CallManager manager = INSTANCES.get(baseUrl);
        if (manager == null) {
            manager = new CallManager(baseUrl);
            INSTANCES.put(baseUrl, manager);
        }
        return manager;
    }

    /**
     * 所有服务器共用的 OkHttpClient（连接池与线程池只建一次）；图片以 Base64 放在请求体内，写超时放宽
     */
    private static synchronized OkHttpClient getClient() {
        // The timeouts are fixed at first use and shared by every server's Retrofit.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}

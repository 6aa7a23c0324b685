/*
 * Builds every web service request as a SOAP envelope and sends it through a shared singleton.
 * Each sendRequest overload fills in defaults (no encryption, main-thread delivery) and ends in
 * the six-argument form. That form packs the method, the cached AuthKey, the sequence and the
 * params into a WSIRequestPack and serializes it as JSON inside a RequestModel. It then posts the
 * envelope through CallApi on the io scheduler and parses the reply's result string back into a
 * WSIResultPack for the observer. The sendRequest_NetWorkSwitch family repeats this pipeline and
 * differs only in how transport errors are converted.
 */
package com.telvolia.promotor.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.http.CallException;
import com.telvolia.mcsappframework.http.CallManager;
import com.telvolia.mcsappframework.http.request.RequestBody;
import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.request.RequestModel;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;
import com.telvolia.mcsappframework.utils.GzipTool;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.model.WSIRequestPack;
import com.telvolia.promotor.model.WSIResultPack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>这个类用于请求的发送</p>
 * <p/>
 * 所有请求都返回{@link com.telvolia.promotor.model.WSIResultPack} ，根据具体的请求，设定解析的追对象
 *
 */

public class HttpRequestImpl {
    private static final String TAG = "HttpThread";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpRequestImpl httpRequest = null;
    /**
     * Rebuilt from CallManager on every send and read only right after, so it carries no state
     * between requests.
     */
    private CallApi callApi;
    /**
     * Used for both success and error when no observer is given. The error consumer is needed
     * because RxJava routes unhandled errors to its global error handler.
     */
    private static final Consumer<Object> NO_OP = new Consumer<Object>() {
        @Override
        public void accept(Object o) {
        }
    };

    /**
     * The unlocked null check skips synchronization once the instance exists. The second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static HttpRequestImpl getInstance() {
        if (httpRequest == null) {
            synchronized (HttpRequestImpl.class) {
                if (httpRequest == null) {
                    // 创建实例
                    httpRequest = new HttpRequestImpl();
                }
            }
        }

        return httpRequest;
    }

    /**
     * 请求数据
     *
     * @param observer 解析数据的订阅者
     * @param sequence 请求类型的唯一标识{@link APIWEBSERVICE}
     * @param params   请求的参数体
     */
    public synchronized void sendRequest(Observer<WSIResultPack> observer, int sequence, String method, String params) {
        // Same as the encrypt variant, with encrypt set to false.
        sendRequest(observer, sequence, method, params, false);
    }

    /**
     * 请求数据
     *
     * @param observer 解析数据的订阅者
     * @param sequence 请求类型的唯一标识{@link APIWEBSERVICE}
     * @param params   请求的参数体
     * @param encrypt  请求的参数体是否加密
     */
    public synchronized void sendRequest(Observer<WSIResultPack> observer, int sequence, String method, String params, boolean encrypt) {
        // Results are delivered on the Android main thread unless a scheduler is passed.
        sendRequest(observer, sequence, method, params, encrypt, AndroidSchedulers.mainThread());
    }

    /**
     * 请求数据
     *
     * @param observer  解析数据的订阅者
     * @param sequence  请求类型的唯一标识{@link APIWEBSERVICE}
     * @param params    请求的参数体
     * @param encrypt   请求的参数体是否加密
     * @param scheduler 指定的订阅线程
     */
    public synchronized void sendRequest(Observer<WSIResultPack> observer, int sequence, String method, String params, boolean encrypt, Scheduler scheduler) {

        //请求体
        WSIRequestPack requestModel = new WSIRequestPack();
        requestModel.setMethod(method);
        // AuthKey is read from the preference cache on every call, so a newly cached key is used
        // on the next request. The cast fails if a non-String value is stored under that key.
        requestModel.setAuthKey((String) SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        requestModel.setDeviceCode("");
        requestModel.setSequence(sequence);
        // Length is counted in chars, and params must not be null because length() is called on
        // it. A 3000-char string is passed through GzipTool, marked with CompressFlag Y, then
        // AES-encrypted even when encrypt was false. A 2047-char string with encrypt false is sent
        // as is, without CompressFlag.
        if(params.length() >=2048)
        {
            requestModel.setCompressFlag("Y");
            params = GzipTool.encryptGZIP(params);
            encrypt=true;
        }
        requestModel.setParams(encrypt ? AESProvider.encrypt(params) : params);

        RequestEnvelope requestEnvelope = new RequestEnvelope();
        RequestBody requestBody = new RequestBody();
        RequestModel req = new RequestModel();
        req.NameSpace = "http://ns.example/DataInterface/";
        //转成Json
        req.RequestPackJson = new Gson().toJson(requestModel);
        requestBody.Call = req;
        requestEnvelope.body = requestBody;
        callApi = CallManager.getInstance(APIWEBSERVICE.REMOTE_MCSWSIAPI).createService(CallApi.class);

        // subscribeOn runs the HTTP call on the io scheduler. This synchronized method therefore
        // returns, releasing the lock, before any response arrives.
        Observable<WSIResultPack> result = callApi.Call(requestEnvelope)
                .subscribeOn(Schedulers.io())
                //异常返回，包含了错误返回和连接不通畅
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseEnvelope>>() {
                    @Override
                    public ObservableSource<? extends ResponseEnvelope> apply(Throwable throwable) throws Exception {
                        return Observable.error(CallException.handleException(throwable));
                    }
                })
                .map(new Function<ResponseEnvelope, WSIResultPack>() {
                    @Override
                    public WSIResultPack apply(ResponseEnvelope s) {
                        // Reads body.CallResponse.result, a JSON string, and parses it with Gson.
                        // A null body or CallResponse throws a NullPointerException that reaches
                        // the observer's onError.
                        return (WSIResultPack) new Gson().
                                fromJson(s.body.CallResponse.result, new TypeToken<WSIResultPack>() {
                                }.getType());
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(scheduler);
        // A null observer still starts the request, but its result and errors are discarded.
        if(observer!=null)
            result.subscribe(observer);
        else
            result.subscribe(NO_OP, NO_OP);
    }

    /**
     * 同sendRequest，异常由handleException_NetWorkSwitch处理
     * **/
    public synchronized void sendRequest_NetWorkSwitch(Observer<WSIResultPack> observer, int sequence, String method, String params) {
        sendRequest_NetWorkSwitch(observer, sequence, method, params, false);
    }

    /**
     * 同sendRequest，异常由handleException_NetWorkSwitch处理
     * **/
    public synchronized void sendRequest_NetWorkSwitch(Observer<WSIResultPack> observer, int sequence, String method, String params, boolean encrypt) {
        sendRequest_NetWorkSwitch(observer, sequence, method, params, encrypt, AndroidSchedulers.mainThread());
    }

    /**
     * 同sendRequest，异常由handleException_NetWorkSwitch处理
     * **/
    public synchronized void sendRequest_NetWorkSwitch(Observer<WSIResultPack> observer, int sequence, String method, String params, boolean encrypt, Scheduler scheduler) {

        //请求体
        WSIRequestPack requestModel = new WSIRequestPack();
        requestModel.setMethod(method);
        requestModel.setAuthKey((String) SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        requestModel.setDeviceCode("");
        requestModel.setSequence(sequence);
        // Same 2048-char rule as sendRequest: long params are passed through GzipTool, flagged and
        // always encrypted.
        if(params.length() >=2048)
        {
            requestModel.setCompressFlag("Y");
            params = GzipTool.encryptGZIP(params);
            encrypt=true;
        }
        requestModel.setParams(encrypt ? AESProvider.encrypt(params) : params);

        RequestEnvelope requestEnvelope = new RequestEnvelope();
        RequestBody requestBody = new RequestBody();
        RequestModel req = new RequestModel();
        req.NameSpace = "http://ns.example/DataInterface/";
        //转成Json
        req.RequestPackJson = new Gson().toJson(requestModel);
        requestBody.Call = req;
        requestEnvelope.body = requestBody;
        callApi = CallManager.getInstance(APIWEBSERVICE.REMOTE_MCSWSIAPI).createService(CallApi.class);

        Observable<WSIResultPack> result = callApi.Call(requestEnvelope)
                .subscribeOn(Schedulers.io())
                //异常返回，包含了错误返回和连接不通畅
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseEnvelope>>() {
                    @Override
                    public ObservableSource<? extends ResponseEnvelope> apply(Throwable throwable) throws Exception {
                        // The only difference from sendRequest: transport errors are converted by
                        // handleException_NetWorkSwitch instead.
                        return Observable.error(CallException.handleException_NetWorkSwitch(throwable));
                    }
                })
                .map(new Function<ResponseEnvelope, WSIResultPack>() {
                    @Override
                    public WSIResultPack apply(ResponseEnvelope s) {
                        return (WSIResultPack) new Gson().
                                fromJson(s.body.CallResponse.result, new TypeToken<WSIResultPack>() {
                                }.getType());
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(scheduler);
        if(observer!=null)
            result.subscribe(observer);
        else
            result.subscribe(NO_OP, NO_OP);
    }
}

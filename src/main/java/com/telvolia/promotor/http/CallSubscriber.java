/*
 * Turns each WSIResultPack into one call on an IWebServiceCallback. Offline devices and stream
 * errors fail with MCode.ABNORMITYCODE and -1, and other negative return codes pass to onFailure.
 * Successful results are decrypted and decompressed as their flags say, then handed on either as
 * text or parsed by Gson into the Type given to the constructor.
 */
package com.telvolia.promotor.http;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.utils.GzipTool;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.common.MCode;
import com.telvolia.promotor.model.WSIResultPack;
import com.telvolia.promotor.ui.activity.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CallSubscriber<T> implements Observer<WSIResultPack> {
    Type type;
    IWebServiceCallback callback;
    private Disposable disposable;
    public CallSubscriber(Type type, IWebServiceCallback<Type> callback)
    {
        this.type=type;
        this.callback=callback;
    }
    @Override
    public void onSubscribe(Disposable d) {
        // Stored before the connectivity check so the onComplete call just below has something to
        // dispose.
        disposable=d;
        if(!Tools.isConnected(BaseApplication.getContext())) {
            callback.onFailure(MCode.ABNORMITYCODE, -1, "当前网络不可用，请检查网络情况");
            onComplete();
        }
    }

    @Override
    public void onNext(WSIResultPack t) {
        try {
            // A return of -100 opens LoginActivity in a new task and returns without calling the
            // callback, so the caller gets neither success nor failure.
            if (t.getReturn() == -100) {
                MessageTools.showShortToast("长时间未操作，请重新登录！");
                Intent loginIntent = new Intent(BaseApplication.getContext(), LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getContext().startActivity(loginIntent);
                return;
            }
            if (t.getReturn() < 0) {
                callback.onFailure(t.getSequence(), t.getReturn(), t.getReturnInfo());
                return;
            }
            String result = t.getResult();
            // The encrypt flag must be exactly Y, while the compress flag ignores case. Decryption
            // runs before decompression, so with both flags Y the text is AES-decrypted first and
            // then passed through GzipTool.
            if ("Y".equals(t.getEncryptFlag())) {
                result = AESProvider.decrypt(result);
            }
            if ("Y".equalsIgnoreCase(t.getCompressFlag())) {
                result = GzipTool.decryptGZIP(result);
            }
            // If decoding yields an empty string, the undecoded result is used instead.
            if (TextUtils.isEmpty(result)) {
                result = t.getResult();
            }
            // Raw text is passed only when the constructor got the String type. Any other Type
            // goes through Gson, and a parse failure lands in the catch below.
            if (new TypeToken<String>() {
            }.getType() == type) {
                callback.onSucceed(t.getSequence(), result, t.getReturnInfo(), t.getReturn());
            } else {
                callback.onSucceed(t.getSequence(), new Gson().fromJson(result, type), t.getReturnInfo(), t.getReturn());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("Exception 请求失败",String.valueOf(ex.getLocalizedMessage()));
            callback.onFailure(0, 0, "请求失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(MCode.ABNORMITYCODE, -1, e.getMessage());
        onComplete();
    }

    @Override
    public void onComplete() {
        if(!disposable.isDisposed()) disposable.dispose();
    }
}

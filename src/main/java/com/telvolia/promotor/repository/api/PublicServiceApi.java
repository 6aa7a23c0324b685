/*
 * Wraps a few shared service calls, such as server time, rotating adverts and generic picture
 * upload, behind one lazily created instance. Each call builds a JSON body from an ArrayMap, or
 * passes an empty body when it has no parameters. The HttpRequestImpl singleton sends it, and the
 * reply reaches the caller through the callback wrapped in a CallSubscriber.
 */
package com.telvolia.promotor.repository.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.promotor.http.CallSubscriber;
import com.telvolia.promotor.http.HttpRequestImpl;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.RotateAdv;

public class PublicServiceApi {

	private static PublicServiceApi INSTANCE = null;
	private PublicServiceApi() {

	}
	/**
	 * Uses the same double-checked creation as the other API classes, so only the first calls
	 * while INSTANCE is null take the class lock.
	 */
	public static PublicServiceApi getInstance() {
		if (INSTANCE == null) {
			synchronized (PublicServiceApi.class) {
				if (INSTANCE == null) {
					INSTANCE = new PublicServiceApi();
				}
			}
		}
		return INSTANCE;
	}

	/**
	 * Sends no parameter map. Unlike the other calls in this class, the service name has no dotted
	 * prefix.
	 */
	public void GetServerNowTime(int requestCode, IWebServiceCallback callback) {
		HttpRequestImpl.getInstance().sendRequest(
				new CallSubscriber(new TypeToken<String>(){}.getType(), callback),
				requestCode, "GetServerNowTime","");
	}
	public void GetRotateAdvList(int requestCode, String advPageCode, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("AdvPageCode", advPageCode);
		// The reply type is a single RotateAdv object, not a list, and the call passes true to
		// sendRequest.
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<RotateAdv>(){}.getType(), callback), requestCode, "PublicService.GetRotateAdvList", new Gson().toJson(arrayMap),true);
	}

	/**
	 * relateID and relateType say which record the picture is attached to. guid is sent as PicGUID
	 * and base64Str as PicData, both unchanged.
	 */
	public void UploadPicture(int requestCode, int relateID, int relateType, String guid, String name, String base64Str, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("RelateID", relateID);
		arrayMap.put("RelateType", relateType);
		arrayMap.put("PicGUID", guid);
		arrayMap.put("PicName", name);
		arrayMap.put("PicData", base64Str);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "PublicService.UploadPicture",
				new Gson().toJson(arrayMap), true);
	}

}

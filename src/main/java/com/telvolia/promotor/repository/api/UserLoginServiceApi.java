/*
 * Wraps login, version, attendance and picture-upload calls behind one lazily created shared
 * instance. Each method maps its arguments onto the server's key names in an ArrayMap, serializes
 * the map with Gson and sends it through HttpRequestImpl with a service method name. Together with
 * the callback, the CallSubscriber receives the reflected reply type. For example, GetCurrentUser
 * expects a UserInfo and GetNewMsg a Map of strings. Every method returns void, and no state is
 * kept beyond the singleton.
 */
package com.telvolia.promotor.repository.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.promotor.http.CallSubscriber;
import com.telvolia.promotor.http.HttpRequestImpl;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.AppModule;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.UserInfo;

import java.util.List;
import java.util.Map;

public class UserLoginServiceApi {

	private static UserLoginServiceApi INSTANCE = null;
	private UserLoginServiceApi() {

	}
	/**
	 * Created on first use under the class lock. The second null check inside the lock stops two
	 * racing threads from each making an instance.
	 */
	public static UserLoginServiceApi getInstance() {
		if (INSTANCE == null) {
			synchronized (UserLoginServiceApi.class) {
				if (INSTANCE == null) {
					INSTANCE = new UserLoginServiceApi();
				}
			}
		}
		return INSTANCE;
	}


	/**
	 * 获取APP动态菜单
	 */
	public void GetActivityModuleList(int requestCode, int parentID, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		// parentID is sent under the Menu key. Role is fixed at 2 on every call.
		arrayMap.put("Menu", parentID);
		arrayMap.put("Role", 2);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<List<AppModule>>() {
				}.getType(), callback), requestCode, "AppModuleIF.GetActivityModuleListJson",
				new Gson().toJson(arrayMap));
	}


	/**
	 * 获取最新软件版本信息
	 * 获取指定应用程序的当前可用的最新版本信息。
	 */
	public void GetLastVersionInfo(int requestCode, String packCode, String deviceModel, IWebServiceCallback callback) {
		// The packCode argument is sent under the AppCode key.
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("AppCode", packCode);
		arrayMap.put("DeviceModel", deviceModel);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<AppVersion>() {
				}.getType(), callback), requestCode, "AppUpdateService.GetLastVersionInfo",
				new Gson().toJson(arrayMap));
	}
	/**
	 * 获取附件下载地址
	 * 依据附件Guid获取指定附件的下载地址
	 */
	public void GetAttachmentDownloadURL(int requestCode, String attachmentGUID, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		// The GUID goes under the Guid key, and the reply type is a plain String.
		arrayMap.put("Guid", attachmentGUID);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "GetAttachmentDownloadURL",
				new Gson().toJson(arrayMap));
	}
	/**
	 * 申请数据加密密钥
	 * 客户端向服务器申请数据传输加密密钥；
	 */
	public void ApplyAESEncryptKey(int requestCode, String deviceCode, String modulus, String exponent, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("DeviceCode", deviceCode);
		arrayMap.put("Modulus", modulus);
		arrayMap.put("Exponent", exponent);
		// Only the caller's modulus and exponent strings are forwarded. RSAKeySize is always 2048.
		arrayMap.put("RSAKeySize", 2048);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "UserLogin.ApplyAESEncryptKey",
				new Gson().toJson(arrayMap));
	}

	/**
	 *  用户登录验证
	 */
	public void Login(int requestCode, String userName, String password, String deviceCode, String extParams, IWebServiceCallback callback) {
		// The four strings are copied unchanged into the body, and the reply type is String.
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("UserName", userName);
		arrayMap.put("Password", password);
		arrayMap.put("DeviceCode", deviceCode);
		arrayMap.put("ExtParams", extParams);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "UserLogin.Login",
				new Gson().toJson(arrayMap));
	}

	/**
	 * 获取当前用户信息
	 */
	public void GetCurrentUser(int requestCode,  IWebServiceCallback callback) {
		// Takes no parameters, so the body is an empty string rather than a serialized map.
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<UserInfo>() {
				}.getType(), callback), requestCode, "UserLogin.GetCurrentUser",
				"");
	}
	/**
	 * 获取新的消息
	 */
	public void GetNewMsg(int requestCode,  IWebServiceCallback callback) {
		// The reply type is a Map from String to String, not a model class.
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<Map<String,String>>() {
				}.getType(), callback), requestCode, "UserLogin.GetNewMsg",
				"");
	}

	/**
	 * 获取考勤记录
	 */
	public void GetInspectAttendanceListBySchedule(int requestCode, String beginDate, String endDate, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		// This service uses BeginTime and EndTime keys, not the BeginDate and EndDate keys used by
		// the inspection queries. The date strings are sent as given.
		arrayMap.put("BeginTime", beginDate);
		arrayMap.put("EndTime", endDate);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<List<InspectAttendance>>() {
				}.getType(), callback), requestCode, "UserLogin.GetInspectAttendanceListBySchedule", new Gson().toJson(arrayMap),true);
	}

	/**
	 * 获取考勤记录
	 */
	public void GetInspectAttendanceListBySchedule(int requestCode,int inspectSchedule,  IWebServiceCallback callback) {
		// Overloads the date-range version and calls the same service method. It sends only
		// InspectSchedule, so the body has no time keys.
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("InspectSchedule", inspectSchedule);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<List<InspectAttendance>>() {
				}.getType(), callback), requestCode, "UserLogin.GetInspectAttendanceListBySchedule", new Gson().toJson(arrayMap),true);
	}

	/**
	 * 上传考勤记录
	 */
	public void InspectAttendanceADDJson(int requestCode,InspectAttendance attendance,IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		// The attendance is first turned into a JSON string, which the outer toJson escapes.
		// AttendanceJson therefore arrives as quoted text, not as a nested object.
		arrayMap.put("AttendanceJson",new Gson().toJson(attendance));
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "UserLogin.InspectAttendanceADDJson",
				new Gson().toJson(arrayMap),true);

	}
	/**
	 * The packageID argument is sent as PicGUID and base64 as PicData. The order of the put calls
	 * does not set the JSON key order, because ArrayMap sorts keys by hash.
	 */
	public void UploadAttendancePicture(int requestCode, int attendanceID, String picName, String description, String base64, String packageID, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("AttendanceID", attendanceID);
		arrayMap.put("PicGUID", packageID);
		arrayMap.put("PicName", picName);
		arrayMap.put("PicData", base64);
		arrayMap.put("Description", description);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "UserLogin.UploadAttendancePicture",
				new Gson().toJson(arrayMap),true);

	}

	public void UploadFaceRegisterPicture(int requestCode, int staffID, String picGUID, String picNameSuffix, String description, String base64, IWebServiceCallback callback) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("PicGUID", picGUID);
		//图片名称以"AI识别注册照片"开头
		arrayMap.put("PicName", "AI识别注册照片" + picNameSuffix);
		arrayMap.put("PicData", base64);
		// staffID is sent under the Staff key, which is the only link between the photo and a
		// person.
		arrayMap.put("Staff", staffID);
		arrayMap.put("Description", description);
		HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
				}.getType(), callback), requestCode, "UserLogin.UploadFaceRegisterPicture",
				new Gson().toJson(arrayMap),true);
	}

}

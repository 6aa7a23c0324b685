/*
 * Wraps remote inspection-service calls, plus app-update and login calls, behind one lazily
 * created shared instance. Each method puts its arguments into an ArrayMap under fixed server key
 * names and serializes the map to a JSON object string with a new Gson. It then passes that
 * string, a dotted service method name and a CallSubscriber to the HttpRequestImpl singleton. The
 * CallSubscriber carries the caller's callback and the reflected reply type, so every method
 * returns void and results come back only through IWebServiceCallback. Apart from the singleton
 * itself, nothing is stored between calls.
 */
package com.telvolia.promotor.repository.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.promotor.http.CallSubscriber;
import com.telvolia.promotor.http.HttpRequestImpl;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PBMServiceApi {

   /**
    * Stays null until the first getInstance call, which sets it once; after that every call reuses
    * the same object.
    */
   private static PBMServiceApi INSTANCE = null;
   /**
    * Private, so getInstance is the only way other classes can obtain an instance.
    */
   private PBMServiceApi() {

    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, stops two threads that both saw null from each constructing an object.
     */
    public static PBMServiceApi getInstance() {
        if (INSTANCE == null) {
            synchronized (PBMServiceApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PBMServiceApi();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The date strings go into the body exactly as given, with no parsing or validation, so
     * callers must already use the format the server expects. A second overload takes an int task
     * and sends a Task key to the same service method.
     */
    public  void GetInspectTaskScheduleByPromotor(int requestCode,String beginDate,String endDate, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("BeginDate", beginDate);
        arrayMap.put("EndDate", endDate);
        // The anonymous TypeToken subclass keeps the full generic type List<InspectTaskSchedule>.
        // A plain class literal would lose the element type to erasure.
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<List<InspectTaskSchedule>>() {
                }.getType(), callback), requestCode, "PBMService.GetInspectTaskScheduleByPromotor",
              new Gson().toJson(arrayMap));

    }

    public  void GetInspectTaskByID(int requestCode,int task, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("Task", task);
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<InspectTask>() {
              }.getType(), callback), requestCode,
              "PBMService.GetInspectTaskByID", new Gson().toJson(arrayMap));
    }

    /**
     * Sends the same date pair as the schedule query, plus Classify 0 and State 2. Those two are
     * hard-coded into every request and callers cannot change them.
     */
    public  void GetInspectTaskListsByPromtor(int requestCode,String beginDate,String endDate, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("BeginDate", beginDate);
        arrayMap.put("EndDate", endDate);
        arrayMap.put("Classify", 0);
        arrayMap.put("State", 2);
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<List<InspectTask>>() {
              }.getType(), callback), requestCode, "PBMService.GetInspectTaskListsByPromtor",
              new Gson().toJson(arrayMap));
    }

    /**
     * Overloads the date-range version by parameter types only. It calls the same service method
     * but sends only Task and no dates.
     */
    public  void GetInspectTaskScheduleByPromotor(int requestCode,int task, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("Task", task);
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<List<InspectTaskSchedule>>() {
              }.getType(), callback), requestCode, "PBMService.GetInspectTaskScheduleByPromotor",
              new Gson().toJson(arrayMap));

    }

    /**
     * From here most methods pass an extra true to sendRequest, which the earlier ones leave out.
     * The ID key carries the id argument unchanged.
     */
    public void GetInspectTemplate(int requestCode, int id, IWebServiceCallback callback){
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("ID", id);
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<InspectTemplate>() {
              }.getType(), callback), requestCode, "PBMService.GetInspectTemplate",
              new Gson().toJson(arrayMap),true);
    }

    public void InspectResultGetByInspectSchedule(int requestCode,int inspectSchedule,int template,IWebServiceCallback callback)
    {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("InspectSchedule", inspectSchedule);
        arrayMap.put("Template", template);
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<List<InspectResult>>() {
              }.getType(), callback), requestCode, "PBMService.InspectResultGetByInspectSchedule",
              new Gson().toJson(arrayMap),true);
    }

    public void InspectResultSubmit(int requestCode,InspectResult inspectResult,IWebServiceCallback callback)
    {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The result is turned into a JSON string first and stored as a string value. The outer
        // toJson then escapes it, so the server receives Result as quoted text rather than as a
        // nested object.
        arrayMap.put("Result", new Gson().toJson(inspectResult));
        HttpRequestImpl.getInstance().sendRequest(
              new CallSubscriber(new TypeToken<String>() {
              }.getType(), callback), requestCode, "PBMService.InspectResultSubmit",
              new Gson().toJson(arrayMap),true);
    }
    /**
     * All six values are copied into the body unchanged. picData must already be the string form
     * of the picture, because no encoding happens here.
     */
    public void UploadVisitWorkPicture(int requestCode,
                                       int visitWorkID,
                                       String processCode,
                                       String picName,
                                       String description,
                                       String picData,
                                       String picGUID,IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("VisitWorkID", visitWorkID);
        arrayMap.put("ProcessCode", processCode);
        arrayMap.put("PicName", picName);
        arrayMap.put("Description", description);
        arrayMap.put("PicData", picData);
        arrayMap.put("PicGUID", picGUID);
        HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
                }.getType(), callback), requestCode, "PBMService.UploadVisitWorkPicture",
                new Gson().toJson(arrayMap), true);
    }

    /**
     * ArrayMap keeps its keys ordered by hash, so the order of the put calls below has no effect
     * on the key order in the JSON.
     */
    public void UploadInspectPicture(int requestCode,
                                     int resultID,
                                     String picName,
                                     String description,
                                     String picData,
                                     String picGUID,IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("PicGUID", picGUID);
        arrayMap.put("ResultID", resultID);
        arrayMap.put("PicName", picName);
        arrayMap.put("PicData", picData);
        arrayMap.put("Description", description);
        // This is the only call in the class that passes an explicit RxJava scheduler. It uses
        // Schedulers.io(), whose thread pool grows for blocking work.
        HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<String>() {
                }.getType(), callback), requestCode, "PBMService.UploadInspectPicture",
                new Gson().toJson(arrayMap), true, Schedulers.io());
    }

    /**
     * The id argument is sent under the InspectSchedule key. The reply type is a single
     * InspectTaskSchedule, not a list.
     */
    public void GetInspectScheduleByID(int requestCode,int id,IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("InspectSchedule", id);
        HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<InspectTaskSchedule>(){}.getType(), callback), requestCode, "PBMService.GetInspectScheduleByID", new Gson().toJson(arrayMap),true);
    }

    /**
     * Builds the same body and service name as UserLoginServiceApi.GetLastVersionInfo, but routes
     * it through sendRequest_NetWorkSwitch instead of sendRequest.
     */
    public void GetLastVersionInfo_NetWorkSwitch(int requestCode, String packCode, String deviceModel, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("AppCode", packCode);
        arrayMap.put("DeviceModel", deviceModel);
        HttpRequestImpl.getInstance().sendRequest_NetWorkSwitch(new CallSubscriber(new TypeToken<AppVersion>() {
                }.getType(), callback), requestCode, "AppUpdateService.GetLastVersionInfo",
                new Gson().toJson(arrayMap));
    }

    /**
     * Only the caller's modulus and exponent strings are forwarded; no key material is produced
     * here. RSAKeySize is always sent as 2048, whatever those strings contain.
     */
    public void ApplyAESEncryptKey_NetWorkSwitch(int requestCode, String deviceCode, String modulus, String exponent, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("DeviceCode", deviceCode);
        arrayMap.put("Modulus", modulus);
        arrayMap.put("Exponent", exponent);
        arrayMap.put("RSAKeySize", 2048);
        HttpRequestImpl.getInstance().sendRequest_NetWorkSwitch(new CallSubscriber(new TypeToken<String>() {
                }.getType(), callback), requestCode, "UserLogin.ApplyAESEncryptKey",
                new Gson().toJson(arrayMap));
    }

    /**
     * Mirrors UserLoginServiceApi.Login field for field. userName, password, deviceCode and
     * extParams are copied unchanged into the body, and the call goes through
     * sendRequest_NetWorkSwitch.
     */
    public void Login_NetWorkSwitch(int requestCode, String userName, String password, String deviceCode, String extParams, IWebServiceCallback callback) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("UserName", userName);
        arrayMap.put("Password", password);
        arrayMap.put("DeviceCode", deviceCode);
        arrayMap.put("ExtParams", extParams);
        HttpRequestImpl.getInstance().sendRequest_NetWorkSwitch(new CallSubscriber(new TypeToken<String>() {
                }.getType(), callback), requestCode, "UserLogin.Login", new Gson().toJson(arrayMap));
    }

}

/*
 * Holds the state for an attendance check-in or check-out screen: the current location, the chosen
 * client site, the attendance record being built, the AI photo-check results and the pictures to
 * upload. initMap registers this object with MapsImpl, and the first usable fix is stored and
 * framed on the map. setSelectClient then picks the nearest client for ReMai schedules.
 * InspectAttendanceADDJson either starts a new Attendance or completes the existing one, attaches
 * pictures and hands the record to InspectTaskAttendanceADDManager together with the
 * attendanceADDID holder. The upload methods read their relate ID from that holder, so they belong
 * after submission; each LiveData is created lazily by its getter.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.common.MapsImpl;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.AttendanceAICheck;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.PromotionResult;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.InspectTaskAttendanceADDManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LonLatListener so that MapsImpl can deliver location fixes to onLocationChanged once
 * initMap has passed this object in.
 */
public class InspectAttendanceADDVM extends MyAndroidViewModel implements MapsImpl.LonLatListener {

    private MutableLiveData<InspectAttendance> inspectAttendance;
    private MutableLiveData<InspectTaskSchedule>   inspectTaskSchedule;
    private MutableLiveData<Boolean> uploadFacePic;
    private MutableLiveData<List<Picture>> attendancePicList;
    private MutableLiveData<Integer> attendanceADDID;

    private MutableLiveData<PromotionResult> promotionResult;
    private MutableLiveData<Boolean> isComplate;

    /**
     * Public, but it stays null until getAiPicIsUpload runs, so read it through the getter.
     */
    public  MutableLiveData<Boolean> aiPicIsUpload;
    /**
     * The AI-checked photo. Its GUID becomes the attendance ImageGUID for MINI schedules, and it
     * is always the first attachment added on submit, so it must be set before
     * InspectAttendanceADDJson runs.
     */
    private Picture aiPic;
    public  MutableLiveData<String> attendancePicUploadGuid;

    private MutableLiveData<Boolean> showAIDialog;
    private MutableLiveData<Boolean> showAttendanceDialog;

    private UserInfo userInfo;
    /**
     * Starts empty and is copied into the attendance on submit; getRemark replaces it with the
     * stored remark whenever an attendance already exists.
     */
    private String remark = "";
    /**
     * Stays true until a first fix has been handled, so only that fix hides the dialog and moves
     * the camera.
     */
    private boolean isFirst = true;


    private AMap aMap;
    private MutableLiveData<AMapLocation> location;
    /**
     * The application context, kept instead of an activity context so the ViewModel can outlive
     * the screen; it is passed to MapsImpl.initMap.
     */
    private Context context;

    public InspectAttendanceADDVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();

    }
    public MutableLiveData<Boolean> getAiPicIsUpload() {
        if(aiPicIsUpload ==null){
            aiPicIsUpload = new MutableLiveData<>();
        }
        return aiPicIsUpload;
    }
    public MutableLiveData<String> getAttendancePicUploadGuid() {
        if(attendancePicUploadGuid ==null){
            attendancePicUploadGuid = new MutableLiveData<>();
        }
        return attendancePicUploadGuid;
    }
    public MutableLiveData<Boolean> getShowAIDialog() {
        if(showAIDialog ==null){
            showAIDialog = new MutableLiveData<>();
        }
        return showAIDialog;
    }
    public MutableLiveData<Boolean> getShowAttendanceDialog() {
        if(showAttendanceDialog ==null){
            showAttendanceDialog = new MutableLiveData<>();
        }
        return showAttendanceDialog;
    }

    public MutableLiveData<Boolean> getIsComplate() {

        if (isComplate == null) {
            isComplate = new MutableLiveData<>();
        }
        return isComplate;
    }

    public MutableLiveData<PromotionResult> getPromotionResult() {
        if (promotionResult == null) {
            promotionResult = new MutableLiveData<>();
        }

        return promotionResult;
    }

    public void setAiPic(Picture aiPic) {
        this.aiPic =aiPic;
    }

    public Picture getAiPic() {
        return aiPic;
    }

    public MutableLiveData<Boolean> getUploadFacePic() {
        if(uploadFacePic ==null){
            uploadFacePic = new MutableLiveData<>();
        }
        return uploadFacePic;
    }

    /**
     * Seeded with an empty list so the submit and upload loops can iterate without a null check.
     */
    public MutableLiveData<List<Picture>> getAttendancePicList() {
        if(attendancePicList ==null){
            attendancePicList = new MutableLiveData<>();
            attendancePicList.setValue(new ArrayList<Picture>());
        }
        return attendancePicList;
    }

    public MutableLiveData<Integer> getAttendanceADDID() {
        if(attendanceADDID ==null){
            attendanceADDID = new MutableLiveData<>();
        }
        return attendanceADDID;
    }
    /**
     * Read once from util under the key "ui" and cached; the staff ID used for check-in and for
     * the face upload comes from here.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = (UserInfo) util.getObjectValue("ui");
        }
        return userInfo;
    }


    /**
     * In the check-out case the stored attendance remark overwrites the local field on every call,
     * so a value given to setRemark is replaced on the next get while an attendance exists.
     */
    public String getRemark() {
        if(getInspectAttendance().getValue().getAttendance()!=null){
            remark = getInspectAttendance().getValue().getAttendance().getRemark();
        }

        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MutableLiveData<AMapLocation> getLocation() {
        if (location == null) {
            location = new MutableLiveData<>();
        }
        return location;
    }


    /**
     * Seeded with an empty InspectAttendance so getValue() is non-null; a null getAttendance() on
     * it is what marks a check-in rather than a check-out.
     */
    public MutableLiveData<InspectAttendance>  getInspectAttendance() {

        if (inspectAttendance == null) {
            inspectAttendance = new MutableLiveData<>();
            inspectAttendance.setValue(new InspectAttendance());
        }
        return inspectAttendance;
    }
    public MutableLiveData<InspectTaskSchedule>  getInspectTaskSchedule() {

        if (inspectTaskSchedule == null) {
            inspectTaskSchedule = new MutableLiveData<>();
        }
        return inspectTaskSchedule;
    }

    /**
     * Shows the loading dialog, which the first location callback hides, then registers this
     * object as MapsImpl's location listener.
     */
    public void  initMap(AMap map){
        getShowDialog().setValue(true);
        aMap=map;
        MapsImpl.getInstance().initMap(aMap,context,this);
    }

    /**
     * Straight-line distance in metres from the selected client to the current fix, written into
     * element 0. Both the schedule's selected client and the location must already be set.
     */
    public float[] distance(){
        float[] distance = new float[1];
        AMapLocation.distanceBetween(getInspectTaskSchedule().getValue().getSelectClient().getLatitude(),getInspectTaskSchedule().getValue().getSelectClient().getLongitude(),
                getLocation().getValue().getLatitude(),getLocation().getValue().getLongitude(),distance);
        return distance;
    }
    /**
     * Runs only during the first-fix phase. A fix is stored only when the map exists and both
     * coordinates are positive. A zero coordinate shows a toast and returns with isFirst still
     * true, so the next fix retries. A fix with nonzero but negative coordinates falls through
     * both branches and ends the phase without being stored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (isFirst) {
            getShowDialog().setValue(false);
            if (aMap != null && aMapLocation != null && aMapLocation.getLongitude() > 0
                    && aMapLocation.getLatitude() > 0) {
                getLocation().setValue(aMapLocation);
               aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

                // Reads the field directly, so the schedule must already have been posted to
                // getInspectTaskSchedule before the first fix arrives.
                if(inspectTaskSchedule.getValue().getLongitude()==0||inspectTaskSchedule.getValue().getLatitude()==0){
                    // 任务无坐标时保持首次定位状态
                    return;
                }else {

                    // Fits both the user's position and the task position on screen with 240 px
                    // padding; this replaces the plain centring done just above.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
                    builder.include(new LatLng(inspectTaskSchedule.getValue().getLatitude(),inspectTaskSchedule.getValue().getLongitude()));
                    LatLngBounds bounds = builder.build();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 240));
                }
            } else if(aMapLocation.getLatitude()==0||aMapLocation.getLongitude()==0){
                MessageTools.showLongToast("当前位置获取获取失败，请检查是否开启定位权限后退出重试！");
                return;
            }
                isFirst = false;
        }
    }


     /**
      * Only ReMai schedules are changed; any other schedule is left untouched and nothing is
      * posted. It needs a stored fix with nonzero coordinates and at least one client, otherwise
      * it toasts and returns.
      */
     public void setSelectClient(InspectTaskSchedule inspectTaskSchedule) {
         if (inspectTaskSchedule.isReMai()) {
             if (getLocation().getValue() == null || getLocation().getValue().getLatitude() == 0 || getLocation().getValue().getLongitude() == 0) {
                 MessageTools.showLongToast("当前位置获取获取失败，请检查是否开启定位权限后退出重试！");
                 return;
             }
             if (inspectTaskSchedule.getClients() == null || inspectTaskSchedule.getClients().size() == 0) {
                 MessageTools.showLongToast("暂无活动场地！");
                 return;
             }
             for (TaskClientDetail item : inspectTaskSchedule.getClients()) {
                 // A client without coordinates gets distance 0, and 0 is then treated as
                 // "unknown" by both filters below. A client measured at exactly 0 m is excluded
                 // the same way.
                 if (item.getLatitude() == 0 || item.getLongitude() == 0) {
                     item.setDistance(0);
                     continue;
                 }
                 float[] distance = new float[1];
                 AMapLocation.distanceBetween(item.getLatitude(), item.getLongitude(), getLocation().getValue().getLatitude(),
                         getLocation().getValue().getLongitude(), distance);
                 item.setDistance(distance[0]);
             }
             // The two lists split at 500 m. Both tiers pick their minimum, so the result is the
             // nearest client with a nonzero distance. For clients at 300 m, 800 m and one without
             // coordinates, the 300 m client wins.
             List<TaskClientDetail> detailFiftyList = new ArrayList<>();
             List<TaskClientDetail> detailNormalList = new ArrayList<>();
             for (TaskClientDetail item : inspectTaskSchedule.getClients()) {
                 if (item.getDistance() != 0 && item.getDistance() <= 500) {
                     detailFiftyList.add(item);
                 }
                 if (item.getDistance() != 0 && item.getDistance() > 500) {
                     detailNormalList.add(item);
                 }

             }
             TaskClientDetail taskClientDetail = null;
             if (detailFiftyList.size() > 0) {
                 taskClientDetail = detailFiftyList.get(0);
                 double temp = detailFiftyList.get(0).getDistance();
                 for (TaskClientDetail item : detailFiftyList) {
                     // The strict comparison keeps the earliest client when two distances tie.
                     if (temp > item.getDistance()) {
                         taskClientDetail = item;
                         temp = item.getDistance();
                     }
                 }
             } else if (detailNormalList.size() > 0) {
                 taskClientDetail = detailNormalList.get(0);
                 double temp = detailNormalList.get(0).getDistance();
                 for (TaskClientDetail item : detailNormalList) {
                     if (temp > item.getDistance()) {
                         taskClientDetail = item;
                         temp = item.getDistance();
                     }
                 }
             }

             if (taskClientDetail != null) {
                 inspectTaskSchedule.setSelectClient(taskClientDetail);
                 getInspectTaskSchedule().setValue(inspectTaskSchedule);
             } else {
                 // Reached only when no client has a nonzero distance; the first client in the
                 // list is used.
                 inspectTaskSchedule.setSelectClient(inspectTaskSchedule.getClients().get(0));
                 getInspectTaskSchedule().setValue(inspectTaskSchedule);
             }
         }
     }

    /**
     * Needs a stored location value with nonzero coordinates. It completes the existing attendance
     * as a check-out unless the schedule is both MINI and ListSign. In every other case it builds
     * a new check-in Attendance. MINI plus ListSign always creates a new record, even when one
     * already exists.
     */
    public void InspectAttendanceADDJson() {
        if(getLocation().getValue().getLatitude()==0||getLocation().getValue().getLongitude()==0){
            MessageTools.showLongToast("当前位置获取获取失败，请检查是否开启定位权限后退出重试！");
            return;
        }
        // The schedule times carry a 'T' between date and time; it is replaced with a space so
        // they parse in the same FORMAT_YMDHMS pattern as CurrentDate.
        String CurrentDate = DateUtil.getCurDateStr(DateUtil.FORMAT_YMDHMS);
        if (getInspectAttendance().getValue().getAttendance()!=null&&(!getInspectTaskSchedule().getValue().isMINI() || !getInspectTaskSchedule().getValue().isListSign())) {

            // When comparing now against the off time gives a negative result, the state becomes 4
            // and is named early leave. If the stored name already contains "late", the name
            // becomes the combined "late + early leave".
            if (DateUtil.timeCompare(CurrentDate, getInspectTaskSchedule().getValue().getOffTime().replace("T", " "), DateUtil.FORMAT_YMDHMS) < 0) {
                getInspectAttendance().getValue().setAttendanceState(4);
                if (getInspectAttendance().getValue().getAttendanceStateName().contains("迟到")) {
                    getInspectAttendance().getValue().setAttendanceStateName("迟到 + 早退");

                } else {
                    getInspectAttendance().getValue().setAttendanceStateName("早退");

                }
            }
            // Check-out writes only the end time and end coordinates; the begin fields set at
            // check-in stay as they were.
            getInspectAttendance().getValue().getAttendance().setClassify(1);
            getInspectAttendance().getValue().getAttendance().setRemark(remark);
            getInspectAttendance().getValue().getAttendance().setEndTime(CurrentDate);
            getInspectAttendance().getValue().getAttendance().setEndWorkLatitude(getLocation().getValue().getLatitude());
            getInspectAttendance().getValue().getAttendance().setEndWorkLongitude(getLocation().getValue().getLongitude());
            if (getInspectTaskSchedule().getValue().isMINI() ) {
                getInspectAttendance().getValue().getAttendance().setClient(getInspectTaskSchedule().getValue().getSelectClient().getClient());
                if(getAiPic()!=null){
                    getInspectAttendance().getValue().getAttendance().setImageGUID(getAiPic().getGuid());
                }
            }else if(getInspectTaskSchedule().getValue().isReMai()){
                getInspectAttendance().getValue().getAttendance().setClient(getInspectTaskSchedule().getValue().getSelectClient().getClient());
                getInspectAttendance().getValue().getAttendance().setClientName(getInspectTaskSchedule().getValue().getSelectClient().getClientName());
                getInspectAttendance().getValue().getAttendance().setClassify(1);
            }
            // The AI check list is rebuilt from scratch on each submit, so repeated calls do not
            // duplicate entries. ReMai schedules record check types 1, 2 and 5; all others record
            // types 1 through 5.
            if (getPromotionResult().getValue() != null) {
                getInspectAttendance().getValue().setAttendanceAICheck(new ArrayList<>());

                if (getInspectTaskSchedule().getValue().isReMai()) {
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(1, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(2, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(5, getPromotionResult().getValue()));

                }else{
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(1, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(2, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(3, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(4, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(5, getPromotionResult().getValue()));
                }



            }
        }else {
            // A check-in starts as state 1, normal. It becomes state 2, late, when comparing the
            // on time against now gives a negative result.
            getInspectAttendance().getValue().setAttendanceState(1);
            getInspectAttendance().getValue().setAttendanceStateName("正常打卡");
            if (DateUtil.timeCompare(getInspectTaskSchedule().getValue().getOnTime().replace("T", " "), CurrentDate, DateUtil.FORMAT_YMDHMS) < 0) {
                getInspectAttendance().getValue().setAttendanceState(2);
                getInspectAttendance().getValue().setAttendanceStateName("迟到");
            }
            Attendance attendance = new Attendance();
            attendance.setLatitude(getLocation().getValue().getLatitude());
            attendance.setLongitude(getLocation().getValue().getLongitude());
            attendance.setAddress(getLocation().getValue().getAddress());
            attendance.setStaff(getUserInfo().getStaffID());
            attendance.setBeginTime(CurrentDate);
            attendance.setInspectSchedule(getInspectTaskSchedule().getValue().getID());
            if (getInspectTaskSchedule().getValue().isMINI() ) {
                attendance.setClient(getInspectTaskSchedule().getValue().getSelectClient().getClient());
                // ListSign MINI check-ins use classify 100 and force ID 0; every other path uses
                // classify 1.
                attendance.setClassify((getInspectTaskSchedule().getValue().isListSign()) ? 100 : 1);
                if(getInspectTaskSchedule().getValue().isListSign()){
                    attendance.setID(0);
                }
                if(getAiPic()!=null){
                    attendance.setImageGUID(getAiPic().getGuid());
                }

            }else if(getInspectTaskSchedule().getValue().isReMai()){
                attendance.setClient(getInspectTaskSchedule().getValue().getSelectClient().getClient());
                attendance.setClientName(getInspectTaskSchedule().getValue().getSelectClient().getClientName());
                attendance.setClassify(1);
            }else {
                // A schedule that is neither MINI nor ReMai uses its own client instead of a
                // selected client.
                attendance.setClient(getInspectTaskSchedule().getValue().getClient());
                attendance.setClassify(1);
            }
            attendance.setRemark(remark);
            attendance.setInspectScheduleOnTime(getInspectTaskSchedule().getValue().getOnTime());
            attendance.setInspectScheduleOffTime(getInspectTaskSchedule().getValue().getOffTime());
            getInspectAttendance().getValue().setAttendance(attendance);

            if (getPromotionResult().getValue() != null) {
                getInspectAttendance().getValue().setAttendanceAICheck(new ArrayList<>());

                if (getInspectTaskSchedule().getValue().isReMai()) {
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(1, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(2, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(5, getPromotionResult().getValue()));

                }else{
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(1, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(2, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(3, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(4, getPromotionResult().getValue()));
                    getInspectAttendance().getValue().getAttendanceAICheck().add(getAttendanceAICheck(5, getPromotionResult().getValue()));
                }

            }

        }

         // The AI picture is always the first attachment, followed by each queued attendance
         // picture in list order. aiPic must be non-null at this point.
         Attachment  attachment = new Attachment();
        attachment.setGUID(aiPic.getGuid());
        attachment.setFilePath(aiPic.getFilePath());
        attachment.setAttName(aiPic.getFillName());
        getInspectAttendance().getValue().getAttendance().getAtts().add(attachment);

        for (Picture itemPicture : getAttendancePicList().getValue()) {
             attachment = new Attachment();
            attachment.setGUID(itemPicture.getGuid());
            attachment.setFilePath(itemPicture.getFilePath());
            attachment.setAttName(itemPicture.getFillName());
            getInspectAttendance().getValue().getAttendance().getAtts().add(attachment);
        }

        // The manager receives the loading-dialog holder, the completed record and the
        // attendanceADDID holder; the later uploads read their relate ID from that holder.
        InspectTaskAttendanceADDManager.getInstance().InspectAttendanceADDJson(getShowDialog(), getInspectAttendance().getValue(),getAttendanceADDID());
     }

    /**
     * Maps a check type to one PromotionResult flag: 1 face, 2 hold_sku, 3 uniform_logo, 4
     * background, 5 is_recap. The flag is stored as text, so true becomes "true". Any other type
     * leaves the result unset. The cheat flag ("Y" or "N") and the business ID are the same on
     * every entry.
     */
    private AttendanceAICheck getAttendanceAICheck(int type, PromotionResult promotionResult) {
        AttendanceAICheck attendanceAICheck = new AttendanceAICheck();
        attendanceAICheck.setClassify(1);
        switch (type) {
            case 1:
                attendanceAICheck.setCheckResult(String.valueOf(promotionResult.isFace()));
                break;
            case 2:
                attendanceAICheck.setCheckResult(String.valueOf(promotionResult.isHold_sku()));
                break;
            case 3:
                attendanceAICheck.setCheckResult(String.valueOf(promotionResult.isUniform_logo()));
                break;
            case 4:
                attendanceAICheck.setCheckResult(String.valueOf(promotionResult.isBackground()));
                break;
            case 5:
                attendanceAICheck.setCheckResult(String.valueOf(promotionResult.getIs_recap()));
                break;
        }
        attendanceAICheck.setCheat((promotionResult.isCheat()) ? "Y" : "N");
        attendanceAICheck.setCheckClassify(type);
        attendanceAICheck.setBusinessID(promotionResult.getBid());
        return attendanceAICheck;
    }
    /**
     * Stamps each queued picture with the current attendanceADDID value and returns the same list
     * object held by the LiveData.
     */
    public List<Picture> getUploadAttendancePicture() {

        for (Picture item : getAttendancePicList().getValue()) {
            item.setRelateID(getAttendanceADDID().getValue());
        }

        return getAttendancePicList().getValue();
    }

    /**
     * Sends the face picture's file content, converted by Tools.filetoString, along with the staff
     * ID, GUID, name and remark; the outcome is reported through uploadFacePic.
     */
    public void UploadFaceRegisterPicture(Picture picture) {

        InspectTaskAttendanceADDManager.getInstance().UploadFaceRegisterPicture(getShowDialog(), getUserInfo().getStaffID(),
                picture.getGuid(), picture.getFillName(), picture.getRemark(), Tools.filetoString(picture.getFilePath()), getUploadFacePic());


    }

    /**
     * Uses the attendanceADDID value as the relate ID, so it belongs after submission has filled
     * that holder.
     */
    public void UploadAIPicture() {
        aiPic.setRelateID(getAttendanceADDID().getValue());

        InspectTaskAttendanceADDManager.getInstance().UploadPicture(getShowAIDialog(), aiPic, getAiPicIsUpload());
    }

    /**
     * Uploads at most one picture per call, and completion is signalled only when the list is
     * empty. With a list [A, B]: an empty argument uploads A; passing A's GUID deletes A and
     * uploads B; passing B's GUID empties the list and sets isComplate to true.
     */
    public void UploadAttendancePicture(String removePicUUID) {
        /** 删除指定图片后，上传列表中的第一张*/
        if (!TextUtils.isEmpty(removePicUUID)) {
            for (Picture item : getAttendancePicList().getValue()) {
                if (item.getGuid().equals(removePicUUID)) {
                    PictureUtils.deletePicture(item);
                    getAttendancePicList().getValue().remove(item);
                    // Stops right after removing, because continuing a for-each over a list just
                    // modified would throw ConcurrentModificationException.
                    break;
                }
            }

        }
        // An empty list, including one that was empty from the start, signals completion without
        // any upload.
        if (getAttendancePicList().getValue().size() > 0) {
            getAttendancePicList().getValue().get(0).setRelateID(getAttendanceADDID().getValue());
            InspectTaskAttendanceADDManager.getInstance().UploadAttendancePicture(getShowAttendanceDialog(), getAttendancePicList().getValue().get(0), getAttendancePicUploadGuid());

        } else {
            getIsComplate().setValue(true);
        }


    }


}

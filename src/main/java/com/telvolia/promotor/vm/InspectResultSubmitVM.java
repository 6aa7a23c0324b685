/*
 * Holds the state of one inspection result form and turns it into a submission. The selected task,
 * schedule and template and the logged-in user sit in lazily created LiveData, and the template's
 * items carry what the user fills in. result2temp copies a saved result into the template items,
 * and temp2result copies template input back into the result held by the selected dictionary
 * entry. InspectResultSubmit validates the template items, builds an InspectResult from them and
 * hands it to InspectResultSubmitManager with submitID as the result target. UploadInspectPicture
 * then sends each picture with that submit ID.
 */
package com.telvolia.promotor.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.executor.MCSRunnable;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.InspectResultSubmitManager;

import java.util.ArrayList;
import java.util.List;

/**
 *@Project: promotor
 *@Description:    提交巡检任务结果的ViewModel
 */
public class InspectResultSubmitVM extends MyViewModel {

    private MutableLiveData<UserInfo> userInfo;
    private MutableLiveData<InspectTaskSchedule> inspectTaskSchedule;
    private MutableLiveData<InspectResult>inspectResult;
    private MutableLiveData<Integer>submitID;
    private MutableLiveData<List<Picture>> pictureList;
    private MutableLiveData<List<DicDataItem>> dicDataItemList;
    private MutableLiveData<String> uploadGuid;
    /**
     * GUIDs of the pictures sent by the last UploadInspectPicture() call. That method clears and
     * refills whichever list is currently set here, including one passed to setLocalPicGuid().
     */
    private List<String> localPicGuid = new ArrayList<>();
    /**
     * A previously saved result that the caller sets before calling result2temp(), which reads its
     * ID and its detail items.
     */
    private InspectResult templateResult;
    private MutableLiveData<InspectTemplate> inspectTemplate;


    /**
     * 上传到服务器的任务结果ID
     * @return
     */
    public MutableLiveData<Integer> getSubmitID() {
        if (submitID == null){
            submitID = new MutableLiveData<>();
        }
        return submitID;
    }

    public void setTemplateResult(InspectResult result){
        templateResult = result;
    }

    public InspectResult getTemplateResult(){
        return templateResult;
    }

    /**
     * 组装的结果提交json
     * @return
     */
    public MutableLiveData<InspectResult> getInspectResult() {
        // Seeded with an empty InspectResult, so getValue() is never null once this getter has
        // run. InspectResultSubmit() fills and reuses this same object.
        if (inspectResult == null){
            inspectResult = new MutableLiveData<>();
            inspectResult.setValue(new InspectResult());
        }
        return inspectResult;
    }

    /**
     * 从任务列表获取到的任务值
     * @return
     */
    public MutableLiveData<InspectTaskSchedule> getInspectTaskSchedule() {
        if (inspectTaskSchedule == null){
            inspectTaskSchedule = new MutableLiveData<>();
        }
        return inspectTaskSchedule;
    }


    /**
     * 登录的用户信息
     * @return
     */
    public MutableLiveData<UserInfo> getUserInfo() {
        if(userInfo == null){
            userInfo = new MutableLiveData<>();
            // Loaded once, on first access, from the object util holds under "ui".
            // LoginVM.ClearData writes the user under that key.
            userInfo.setValue((UserInfo) util.getObjectValue("ui"));
        }
        return userInfo;
    }

    private int questionHeight = 0;

    private int mCurrentPosition = 0;

    /**
     * Index into the dictionary item list that temp2result() edits. It must be within that list's
     * bounds when temp2result() runs.
     */
    private int position = 0;

    /**
     * 请求到的数据字典值
     * @return
     */
    public MutableLiveData<List<DicDataItem>> getDicDataItemList() {
        if (dicDataItemList == null){
            dicDataItemList = new MutableLiveData<>();
        }
        return dicDataItemList;
    }

    public MutableLiveData<String> getUploadGuid() {
        if (uploadGuid == null){
            uploadGuid = new MutableLiveData<>();
        }
        return uploadGuid;
    }

    public List<String> getLocalPicGuid() {
        return localPicGuid;
    }

    public void setLocalPicGuid(List<String> localPicGuid) {
        this.localPicGuid = localPicGuid;
    }

    /**
     * QuestionLayout 添加视图时 列表的位置
     * @return
     */
    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public int getQuestionHeight() {
        return questionHeight;
    }

    public void setQuestionHeight(int questionHeight) {
        this.questionHeight = questionHeight;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MutableLiveData<List<Picture>> getPictureList() {
        if (pictureList == null){
            pictureList = new MutableLiveData<>();
            // Starts as an empty list, so UploadInspectPicture() can iterate before any picture is
            // added.
            pictureList.setValue(new ArrayList<>());
        }
        return pictureList;
    }


    /**
     * 获取的任务模板
     * @return
     */
    public MutableLiveData<InspectTemplate> getInspectTemplate() {
        if (inspectTemplate == null){
            inspectTemplate = new MutableLiveData<>();
        }
        return inspectTemplate;
    }


    private MutableLiveData<InspectTask> inspectTask;


    public MutableLiveData<InspectTask> getInspectTask() {
        if (inspectTask == null){
            inspectTask = new MutableLiveData<>();
        }
        return inspectTask;
    }

    public void delete() {

        MCSExecutorService.getInstance().execute(new MCSRunnable() {
            @Override
            protected void doBackground() {

            }

            @Override
            protected void completeOnMain() {

            }

        });
    }

    /**
     * 模板数据转结果数据  同步数据的 FillName 、FillValue、Remark
     */
    public void temp2result(){
        // For each template item, scans the result items of the dictionary entry at getPosition()
        // and copies the user's input onto every entry whose InspectItem equals the template
        // item's item ID. The template value and the dictionary list must both be set first.
        for (InspectTemplate_Item item: getInspectTemplate().getValue().getItems()){
            for (int i = 0; i < getDicDataItemList().getValue().get(getPosition()).getResult().getItems().size(); i++){
                if (getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).getInspectItem() == item.getItem().getID()){
                    if (getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).getFillMode() != 9){
                        getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).setFillName(item.getFillName());
                        getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).setFillValue(item.getFillValue());
                    }else {
                        getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).setFillName(item.getFillName());
                        getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).setFillValue(item.getFillValue());
                    }
                    // Remark is copied only in this direction; result2temp() does not carry it
                    // back.
                    getDicDataItemList().getValue().get(getPosition()).getResult().getItems().get(i).setRemark(item.getRemark());
                }
            }
        }
    }


    /**
     * 任务结果数据 转 模板数据  同步 FillName 、FillValue
     */
    public void result2temp(){
        // The saved result's ID is reused, so the next submit sends that ID. templateResult must
        // be set before this call, or this line throws.
        getInspectResult().getValue().setID(templateResult.getID());
        for (InspectTemplate_Item item : getInspectTemplate().getValue().getItems()){
            // Every matching detail overwrites the item. If two details share one item ID, the
            // later one in templateResult's list wins.
            for (InspectResult_Detail detail : templateResult.getItems()){
                if (item.getItem().getID() == detail.getInspectItem()){
                    item.setFillName(detail.getFillName());
                    item.setFillValue(detail.getFillValue());
                }
            }
        }
    }

    /**
     * 根据 获取巡检任务的模板ID          PromotorTemplate
     */
    public void GetInspectTemplate(){
        // Needs getInspectTask() to hold a task, whose PromotorTemplate names the template to
        // fetch. The result lands in getInspectTemplate().
        InspectResultSubmitManager.getInstance().GetInspectTemplate(getShowDialog(),getInspectTask().getValue().getPromotorTemplate(),getInspectTemplate());
    }

    /**
     * 提交巡检任务结果
     */
    public void InspectResultSubmit(){
        // Stays true only while every item's FillValue is empty. Any non-empty value, even
        // whitespace, sets it to false, because this check does not trim.
        boolean isNameEmpty = true;
        for (InspectTemplate_Item item : getInspectTemplate().getValue().getItems()){
            // A must-fill item (IsMustFill == 1) whose value trims to empty stops the submit with
            // a toast before anything is built. FillValue must not be null here, since trim() is
            // called on it.
            if (item.getIsMustFill() == 1 && TextUtils.isEmpty(item.getFillValue().trim())){
                MessageTools.showLongToast("\u8bf7\u586b\u5199\u5fc5\u586b\u9879\uff01");
                return;
            }
            if (!TextUtils.isEmpty(item.getFillValue()))
                isNameEmpty = false;
        }
        // Example: two optional items with values "" and "" reach this point with the flag true,
        // and nothing is sent. With "" and " " the flag is false and the submit goes on.
        if (isNameEmpty){
            MessageTools.showLongToast("\u5f53\u524d\u65e0\u586b\u5199\u5185\u5bb9\uff0c\u4fdd\u5b58\u65e0\u6548\uff01");
            return;
        }

        // Header fields come from the task, schedule, logged-in user and template, so all four
        // LiveData values must be set before this call. The insert time is the current time in
        // FORMAT_YMDHMS.
        getInspectResult().getValue().setInspectTask(getInspectTask().getValue().getID());
        getInspectResult().getValue().setClient(getInspectTaskSchedule().getValue().getClient());
        getInspectResult().getValue().setPromotor(getUserInfo().getValue().getStaffID());
        getInspectResult().getValue().setInsertStaff(getUserInfo().getValue().getStaffID());
        getInspectResult().getValue().setInsertTime(DateUtil.getCurDateStr(DateUtil.FORMAT_YMDHMS));
        getInspectResult().getValue().setInspectTemplate(getInspectTemplate().getValue().getID());
        getInspectResult().getValue().setInspectSchedule(getInspectTaskSchedule().getValue().getID());
        // Clearing first keeps a repeated submit from appending a second copy of every detail to
        // the same result object.
        getInspectResult().getValue().getItems().clear();
        // Builds one detail per template item, in template order, with the fill name and value
        // trimmed.
        for (InspectTemplate_Item item : getInspectTemplate().getValue().getItems()){
            InspectResult_Detail detail = new InspectResult_Detail();
            detail.setInspectItemName(item.getItem().getName());
            detail.setFillName(item.getFillName().trim());
            detail.setFillValue(item.getFillValue().trim());
            detail.setInspectItem(item.getItem().getID());
            detail.setFillMode(item.getItem().getFillMode());
            getInspectResult().getValue().getItems().add(detail);
        }
        // submitID is handed over as the result target, and UploadInspectPicture() later reads its
        // value.
        InspectResultSubmitManager.getInstance().InspectResultSubmit(getShowDialog(), getInspectResult().getValue(), getSubmitID());
    }


    /**
     * 上传图片
     */
    public void UploadInspectPicture(){
        // Only pictures whose file content string is non-empty are recorded and uploaded; the rest
        // are skipped without notice.
        getLocalPicGuid().clear();
        for (Picture picture : getPictureList().getValue()){
            if (!TextUtils.isEmpty(Tools.filetoString(picture.getFilePath()))){
                getLocalPicGuid().add(picture.getGuid());
                //先提交图片
                UploadInspectPicture(picture);
            }
        }
    }

    /**
     * 上传图片
     * @param picture
     */
    private void UploadInspectPicture(Picture picture){
        // Tools.filetoString runs on the path twice, once for the check and once for the payload.
        // The upload carries the current submitID value, and getUploadGuid() is passed as the
        // result target.
        if (!TextUtils.isEmpty(Tools.filetoString(picture.getFilePath()))){
            InspectResultSubmitManager.getInstance().UploadInspectPicture(getShowDialog(),getSubmitID().getValue(),picture.getFillName(),picture.getRemark(),Tools.filetoString(picture.getFilePath()),picture.getGuid(),getUploadGuid());
        }
    }



}

/*
 * Uploads locally saved pictures that the Room database lists as pending, one at a time, and
 * reports progress as strings through the callback given to the constructor. onStart loads the
 * pending pictures into picsList, keyed by GUID, and sends the first one. The class is its own
 * request callback: each onSucceed or onFailure removes the picture its request ID maps to and
 * sends the next, so only one upload is in flight at a time. guids maps each request's sequence
 * number back to its picture's GUID. When picsList empties, both maps are cleared and "上传完毕" is
 * reported.
 */
package com.telvolia.promotor.repository;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.common.MCode;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.repository.api.PublicServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;
import com.telvolia.promotor.room.AppDatabase;

import java.io.File;
import java.util.List;

//图片异步上传管理器
//全手动调用
public class UploadManager implements IWebServiceCallback {

    //计数用
    private int sequence;
    //图片列表
    private ArrayMap<String, Picture> picsList;
    //异步ID列表
    private SparseArray<String> guids;
    //回调
    private UniversalInterface<Void, String> messageCallBack;

    /**
     * sequence starts at 0 and is incremented before each request, so the first request ID is 1.
     */
    public UploadManager(UniversalInterface<Void, String> messageCallBack) {
        picsList = new ArrayMap<>();
        guids = new SparseArray<>();
        sequence = 0;
        this.messageCallBack = messageCallBack;
    }

    /**
     * If nothing is pending, complete() is true at once and the caller still receives "上传完毕".
     */
    public synchronized void onStart() {
        upLoadPicture();
        if (complete())
            onDestory();
    }

    private void upLoadPicture() {
        //预处理
        List<Picture> temp = AppDatabase.getInstance().pictureDao().findUpLoadPicture();
        for (Picture picture : temp) {
            String srcFile = picture.getFilePath();
            if (srcFile.startsWith("file:///"))
                srcFile = srcFile.replace("file:///", "");
            else
                srcFile = picture.getFilePath();
            File file = new File(srcFile);
            // A row whose file no longer exists is deleted from the database and never queued.
            if (!file.exists()) {
                AppDatabase.getInstance().pictureDao().delete(picture);
                continue;
            }
            picture.setFilePath(srcFile);
            // Keyed by GUID, so a picture already in the queue keeps its existing entry and is not
            // sent twice.
            if (picsList.get(picture.getGuid()) == null)
                picsList.put(picture.getGuid(), picture);
        }

        if (picsList.size() == 0)
            return;

        doUpPic();
    }

    private void doUpPic() {
        // ArrayMap orders entries by key hash, so index 0 is the picture whose GUID hashes lowest,
        // not the first one read from the database.
        Picture picture = picsList.valueAt(0);
        sequence++;

        // Only relate types 115 and 210 send a request; 115 goes to the attendance upload and 210
        // to the general upload, which also receives the type.
        switch (picture.getRelateType()) {
            case 115: {
                //考勤
                UserLoginServiceApi.getInstance().UploadAttendancePicture(
                        sequence,
                        picture.getRelateID(),
                        picture.getFillName(),
                        picture.getRemark(),
                        Tools.filetoString(picture.getFilePath()),
                        picture.getGuid(),
                        this);
                break;
            }
            case 210: {
                PublicServiceApi.getInstance().UploadPicture(
                        sequence,
                        picture.getRelateID(),
                        picture.getRelateType(),
                        picture.getGuid(),
                        picture.getFillName(),
                        Tools.filetoString(picture.getFilePath()),
                        this);
                break;
            }
        }
        // The GUID is recorded under the request ID after the call is made, so the callback must
        // arrive after this line for onSucceed or onFailure to find it.
        guids.append(sequence, picture.getGuid());
    }

    //是否轮询完毕
    private boolean complete() {
        return picsList.size() == 0;
    }

    public ArrayMap<String, Picture> getPicsList() {
        return picsList;
    }

    @Override
    public void onSucceed(int requestID, Object result, String message, int timeStamp) {
        //成功
        messageCallBack.todo("success");
        // "success" has already been reported; a request ID with no recorded GUID, for example
        // after clear(), is otherwise ignored.
        if (guids == null || guids.get(requestID) == null)
            return;
        String guid = guids.get(requestID);
        if (picsList != null && picsList.get(guid) != null) {
            //上传成功后删除本地图片
            PictureUtils.deletePicture(picsList.get(guid));
            // Removing the entry before doUpPic makes the next valueAt(0) return a different
            // picture.
            picsList.remove(guid);
            if (picsList.size() > 0) {
                doUpPic();
            }
        }
        if (complete())
            onDestory();
    }

    @Override
    public void onFailure(int requestID, int timeStamp, String message) {
        // On timeStamp 0, -200 or -100, or a transport error (request ID MCode.ABNORMITYCODE, which
        // maps to no picture), the whole queue is dropped and "网络连接失败" is reported. The pictures
        // are not updated in the database.
        messageCallBack.todo("failure");
        //发送失败
        if ((timeStamp == 0) || (timeStamp == -200)||(timeStamp == -100)||(requestID == MCode.ABNORMITYCODE)) {
            //网络链接错误
            clear();
            // This path returns before complete() is checked, so "上传完毕" is not reported after a
            // network failure.
            messageCallBack.todo("网络连接失败");
            return;
        }
        if (guids == null || guids.get(requestID) == null)
            return;
        String guid = guids.get(requestID);
        if (picsList != null && picsList.get(guid) != null) {
            // A failed picture is saved with upload state 9 and the server message, then dropped
            // from the queue so the remaining pictures still go out.
            picsList.get(guid).setIsUpload(9);
            picsList.get(guid).setUpError(message);
            AppDatabase.getInstance().pictureDao().update(picsList.get(guid));
            picsList.remove(guid);
            if (picsList.size() > 0) {
                doUpPic();
            }
        }
        if (complete())
            onDestory();
    }

    /**
     * Clears the maps before reporting, so a new onStart from the callback begins with an empty
     * queue.
     */
    private void onDestory() {
        clear();
        messageCallBack.todo("上传完毕");
    }

    /**
     * sequence is not reset, so request IDs keep rising across runs and an old ID cannot match a
     * new entry in guids.
     */
    private void clear() {
        picsList.clear();
        guids.clear();
    }

}

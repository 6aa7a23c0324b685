/*
 * Checks a face photo on disk against a remote face-detection service. Each call first fetches an
 * access token, then JPEG-encodes the image, sends it as Base64 and grades the first listed face.
 * Checks run in a fixed order and only the first failure sets the hint, so a face that is both
 * turned and dim gets only the face-the-camera hint. Passing every check sets the result to true.
 * Both network calls block until they finish, and any exception is rethrown rather than returned
 * as a result.
 */
package com.lanleria.promotionchecksdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lanleria.promotionchecksdk.network.NetworkManager;
import com.lanleria.promotionchecksdk.network.entity.BaiduFaceDetectRequest;
import com.lanleria.promotionchecksdk.network.entity.BaiduFaceDetectResponse;
import com.lanleria.promotionchecksdk.network.entity.BaiduTokenRequest;
import com.lanleria.promotionchecksdk.network.entity.BaiduTokenResponse;

import java.io.ByteArrayOutputStream;

public class BaiduFaceDetectionAPI implements  IFaceDetect {

    private NetworkManager baiduAPI = NetworkManager.initWithNoTimeout("https://aip.baidubce.com");

    @Override
    public FaceDetectionResult detectFace(String path) throws Exception {

        // Starts as a failure with no hint; every path except full success leaves the result
        // false.
        FaceDetectionResult result = new FaceDetectionResult(false, null);
        BaiduTokenRequest request = new BaiduTokenRequest("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY");
        try {
            BaiduTokenResponse response = baiduAPI.GetSync(request, BaiduTokenResponse.class);
            //base 64 bitmap
            Bitmap baseImage = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baseImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            String img = Base64.encodeToString(b, Base64.DEFAULT);

            BaiduFaceDetectRequest dRequest = new BaiduFaceDetectRequest();
            dRequest.token = response.access_token;
            dRequest.image = img;

            BaiduFaceDetectResponse faceDetectResponse = baiduAPI.PostSync(dRequest, BaiduFaceDetectResponse.class);
            // A null result object is taken to mean that no face was found.
            if (faceDetectResponse.result == null) {
                result.setHint("照片中没有人脸");
            } else if (faceDetectResponse.result.face_num > 1) {
                result.setHint("请单独进行拍摄");
            } else {
                BaiduFaceDetectResponse.FaceResult fresult = faceDetectResponse.result.face_list.get(0);
                // Worked example: a yaw of -25 has a magnitude of 25, which reaches the limit of
                // 20 and asks the user to face the camera.
                if (Math.abs(fresult.angle.pitch) >= 20 || Math.abs(fresult.angle.yaw) >= 20 || Math.abs(fresult.angle.roll) >= 20) {
                    result.setHint("请正视摄像头");
                } else if (fresult.quality.illumination <= 40) {
                    result.setHint("请在明亮环境下拍摄");
                } else if (fresult.quality.blur >= .7) {
                    result.setHint("请保持图片清晰");
                } else if (fresult.mask.type == 1) {
                    result.setHint("请不要带口罩");
                } else if (fresult.quality.occlusion.left_eye > .6) {
                    result.setHint("请不要遮挡左眼");
                } else if (fresult.quality.occlusion.right_eye > .6) {
                    result.setHint("请不要遮挡右眼");
                } else if (fresult.quality.occlusion.nose > .7) {
                    result.setHint("请不要遮挡鼻子");
                } else if (fresult.quality.occlusion.mouse > .7) {
                    result.setHint("请不要遮挡嘴巴");
                }else if (fresult.quality.occlusion.left_cheek > .8) {
                    result.setHint("请不要遮挡左脸颊");
                }else if (fresult.quality.occlusion.right_cheek > .8) {
                    result.setHint("请不要遮挡右脸颊");
                } else if (fresult.quality.occlusion.chin_contour > .6) {
                    result.setHint("请不要遮挡下巴");
                } else if (fresult.quality.completeness == 0) {
                    result.setHint("请保持在画面中");
                } else {
                    result.setHint("图片质量检测通过");
                    result.setResult(true);
                }
            }
            return result;
        } catch (Exception e) {
            result.setHint("服务内部错误，请联系管理员");
            e.printStackTrace();
            throw e;
        }
    }
}

/*
 * Parsed reply to the detection-result query. data holds one entry per bid, each with a status and
 * a PromotionResult. Its boolean checks and text hints describe which checks passed and why others
 * failed.
 */
package com.lanleria.promotionchecksdk.network.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DetectResultResponse extends BaseResponse {

    public ArrayList<DetectionResult> data;

    public static class DetectionResult implements Serializable {
        public String bid;
        public int status;
        public PromotionResult result;
    }

    public static class PromotionResult implements Serializable{
        public boolean pass;

        //是否人证一致
        public boolean face;

        //是否重拍
        public int is_recap;

        //是否通过背景检测
        public boolean background;

        //是否通过磨机检测
        public boolean hold_sku;

        //是否通过统一logo检测
        public boolean uniform_logo;

        //背景不一致的提示
        public String background_hint;

        //磨机提示
        public String hold_sku_hint;

        //统一logo提示
        public String uniform_logo_hint;

        //店员是否作弊检测
        public boolean cheat;

        //店员作弊提示
        public String cheat_hint;

        //结果总倾向
        public String hint;

        //bid 标识
        public String bid;
    }
}

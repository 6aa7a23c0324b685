/*
 * Shows the outcome of a promotion photo check. It decodes the photo named by the "photoPath"
 * extra into the preview and reads a serialized PromotionResult from the "result" extra. It marks
 * background, held goods, uniform and face each with a qualified or unqualified image and its hint
 * text. Cheat and recap notices appear only when the result flags them, and scene type 3 hides the
 * background/uniform row and the cheat notice. The screen ends with RESULT_REDO or RESULT_FINISH;
 * if the overall pass flag is false, finishing first asks for confirmation in a dialog whose
 * callback does the finish.
 */
package com.lanleria.promotionchecksdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.promotionchecksdk.R;
import com.lanleria.promotionchecksdk.network.entity.DetectResultResponse;
import com.lanleria.promotionchecksdk.util.DialogUtil;

public class CheckResultActivity extends Activity {

    /**
     * Codes returned through setResult for the caller to compare against; a back press returns the
     * platform's RESULT_CANCELED (0), which matches neither of these.
     */
    public static final int RESULT_REDO = 1;
    public static final int RESULT_FINISH = 2;

    private static final String TAG = "CheckResultActivity";

    private ImageView ivPreview, ivBackground, ivUniform, ivHoldSku, ivFace;
    private TextView tvBackground, tvUniform, tvHoldSKU, tvFace, tvCheat, tvRecap;

    private LinearLayout llBgUniform;

    /**
     * Filled in onCreate from the "result" extra and read again by the finish button. The extra
     * must be present, because onCreate reads its fields straight away.
     */
    private DetectResultResponse.PromotionResult promotionResult;

    /**
     * Assigned only when finish is tapped on a result that did not pass, so the dialog callback
     * can dismiss the dialog it belongs to.
     */
    private Dialog dialogConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);

        UiModeManager mUiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        mUiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        // Views have to be bound before the steps below set images and text on them.
        initViews();

        // decodeFile returns null when the path is missing or can't be decoded, and the preview is
        // then left without an image.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("photoPath"));
        ivPreview.setImageBitmap(bitmap);

        promotionResult = (DetectResultResponse.PromotionResult) getIntent().getSerializableExtra("result");

        //背景
        ivBackground.setImageDrawable(promotionResult.background ?
                getResources().getDrawable(R.mipmap.bg_qualified) :// 合格
                getResources().getDrawable(R.mipmap.bg_unqualified)// 不合格
        );

        //是否托持商品
        ivHoldSku.setImageDrawable(promotionResult.hold_sku ?
                getResources().getDrawable(R.mipmap.bg_qualified) :// 合格
                getResources().getDrawable(R.mipmap.bg_unqualified)// 不合格
        );

        //制服是否穿戴统一
        ivUniform.setImageDrawable(promotionResult.uniform_logo ?
                getResources().getDrawable(R.mipmap.bg_qualified) :// 合格
                getResources().getDrawable(R.mipmap.bg_unqualified)// 不合格
        );

        // 人脸结果
        ivFace.setImageDrawable(promotionResult.face ?
                getResources().getDrawable(R.mipmap.bg_qualified) :// 合格
                getResources().getDrawable(R.mipmap.bg_unqualified)// 不合格
        );

        // Hint texts are filled whether each item passed or not; the face row uses the result's
        // general hint field.
        tvBackground.setText(promotionResult.background_hint);
        tvUniform.setText(promotionResult.uniform_logo_hint);
        tvHoldSKU.setText(promotionResult.hold_sku_hint);
        tvFace.setText(promotionResult.hint);

        //作弊检测
        // 要展示
        if (promotionResult.cheat){
            // Visibility is only ever raised here, so when cheat is false the notice keeps the
            // visibility the layout gives it.
            tvCheat.setVisibility(View.VISIBLE);
            tvCheat.setText(promotionResult.cheat_hint);
        }

        //补拍1,正常0
        if (promotionResult.is_recap == 1){
            // Only the value 1 (retake) shows the recap notice; 0 or any other value leaves it as
            // laid out.
            tvRecap.setVisibility(View.VISIBLE);
        }

        //闭店场景 =3
        int scene_type = getIntent().getIntExtra("scene_type", 0);
        // This runs after the cheat block, so in scene 3 the cheat notice is hidden even when
        // cheat is set. A missing extra defaults to 0 and hides nothing.
        if (scene_type == 3){
            llBgUniform.setVisibility(View.GONE);
            tvCheat.setVisibility(View.GONE);
        }


    }

    /**
     * Returns RESULT_REDO with no data; starting the retake is left to the caller.
     */
    private View.OnClickListener btnRedoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(RESULT_REDO);
            finish();
        }
    };

    private View.OnClickListener btnFinishClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a passed result finishes at once. Otherwise a confirm dialog sized 300 by 150
            // (1/2f * 300 = 150) asks whether to continue, and the decision moves to
            // dialogCallback.
            if (promotionResult.pass) {
                setResult(RESULT_FINISH);
                finish();
            } else {
                // 提示用户继续打卡或者重拍
                dialogConfirm = DialogUtil.showConfirmDialog(
                        CheckResultActivity.this,
                        null,
                        null,
                        "照片检查存在不合格项目\n是否继续打卡。",
                        "取消",
                        "确定",
                        300,
                        (int)(1/2f * 300),
                        dialogCallback);
            }

        }
    };

    /**
     * Cancel only closes the dialog and keeps this screen open; OK finishes with RESULT_FINISH
     * just as a passed result would.
     */
    DialogUtil.IConfirmDialogCallback dialogCallback = new DialogUtil.IConfirmDialogCallback() {
        @Override
        public void onCancel() {
            dialogConfirm.dismiss();
        }

        @Override
        public void onOk() {
            dialogConfirm.dismiss();

            setResult(RESULT_FINISH);
            finish();
        }
    };

    /**
     * Binds every view used by onCreate and wires the two buttons; it is called before any field
     * is filled in.
     */
    private void initViews() {
        ivPreview = findViewById(R.id.iv_preview);
        ivBackground = findViewById(R.id.iv_background);
        ivUniform = findViewById(R.id.iv_uniform);
        ivHoldSku = findViewById(R.id.iv_hold_sku);
        ivFace = findViewById(R.id.iv_face);

        tvBackground = findViewById(R.id.tv_background);
        tvUniform = findViewById(R.id.tv_uniform);
        tvHoldSKU = findViewById(R.id.tv_hold_sku);
        tvFace = findViewById(R.id.tv_face);
        tvCheat = findViewById(R.id.tvCheat);
        tvRecap = findViewById(R.id.tv_recap);

        llBgUniform = findViewById(R.id.ll_bg_uniform);

        findViewById(R.id.btn_redo).setOnClickListener(btnRedoClick);
        findViewById(R.id.btn_finish).setOnClickListener(btnFinishClick);
    }
}

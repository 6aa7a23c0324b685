/*
 * Shows the face quality check outcome passed in the "result" extra. When the check passed it
 * shows the success panel and the finish button; otherwise it shows the failure panel, the check's
 * hint and the redo button. Each button finishes with its own result code, which the opening
 * activity uses to either return the photo or reopen its shutter.
 */
package com.lanleria.promotionchecksdk.activity;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanleria.promotionchecksdk.R;
import com.lanleria.promotionchecksdk.util.FaceDetectionResult;

public class RegisterResultActivity extends Activity {

    /**
     * Values the opening activity compares against; they are the same numbers PreviewActivity
     * uses, so callers tell the two apart by request code.
     */
    public static final int RESULT_REDO = 1;
    public static final int RESULT_FINISH = 2;

    private Button btnRedo, btnFinish;

    private LinearLayout llSucceeded, llFailed;
    private TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_result);

        btnRedo = (Button)findViewById(R.id.btn_redo);
        btnFinish = (Button)findViewById(R.id.btn_finish);

        llSucceeded = (LinearLayout)findViewById(R.id.ll_succeeded);
        llFailed = (LinearLayout)findViewById(R.id.ll_failed);

        tvHint = findViewById(R.id.tv_hint);

        btnRedo.setOnClickListener(btnRedoClick);
        btnFinish.setOnClickListener(btnFinishClick);

        UiModeManager mUiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        mUiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        Intent intent = getIntent();
        // The extra must be present, since toggleResult reads it straight away.
        FaceDetectionResult result = (FaceDetectionResult) intent.getSerializableExtra("result");
        // 显示质检结果
        toggleResult(result);
    }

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
            setResult(RESULT_FINISH);
            finish();
        }
    };


    /**
     * Exactly one panel and one button end up visible, so a passing result can only finish and a
     * failing one can only redo. The hint text is set only on failure.
     */
    private void toggleResult(FaceDetectionResult result) {
        if (result.isResult()) {
            llSucceeded.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.VISIBLE);

            llFailed.setVisibility(View.GONE);
            btnRedo.setVisibility(View.GONE);
        } else {
            llSucceeded.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);

            llFailed.setVisibility(View.VISIBLE);
            btnRedo.setVisibility(View.VISIBLE);

            tvHint.setText(result.getHint());
        }
    }
}

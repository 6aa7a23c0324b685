/*
 * Shows the photo just taken, named by the "photoPath" extra, so the user can retake it or accept
 * it, returning RESULT_REDO or RESULT_FINISH. The back key is swallowed, so the caller only ever
 * gets one of these two codes.
 */
package com.lanleria.promotionchecksdk.activity;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanleria.promotionchecksdk.R;

public class PreviewActivity extends Activity {

    /**
     * The caller reads 1 as a retake and 2 as accepted; its own constants must keep these values.
     */
    public static final int RESULT_REDO = 1;
    public static final int RESULT_FINISH = 2;

    private ImageView ivPreview;

    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);


        ivPreview = findViewById(R.id.iv_preview);
        findViewById(R.id.btn_redo).setOnClickListener(btnRedoClick);
        findViewById(R.id.btn_finish).setOnClickListener(btnFinishClick);

        UiModeManager mUiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        mUiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);

        photoPath = getIntent().getStringExtra("photoPath");
        // If the file can't be decoded, decodeFile yields null and the preview stays empty, but
        // both buttons still work.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        ivPreview.setImageBitmap(bitmap);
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
     * Leaving out the super call keeps the activity open, so the default cancel result never
     * reaches the caller from here.
     */
    @Override
    public void onBackPressed() {
        // back key is ignored on this screen
    }

}

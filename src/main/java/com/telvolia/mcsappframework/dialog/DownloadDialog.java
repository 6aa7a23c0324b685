/*
 * Shows a dialog that cannot be dismissed by back or outside taps and downloads one file from a
 * URL into the app's external Downloads directory through the DownManager singleton, then hands
 * the finished File to the complete callback. onCreate binds the views and wires the cancel and
 * confirm buttons, then starts the first download. Each call to download registers a fresh
 * callback whose methods update the progress text, dismiss the dialog, or switch the confirm
 * button into retry mode. The confirm button's label and retryCount are the state shared between
 * the click handler and the error callback.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.http.download.DownLoadCallBack;
import com.telvolia.mcsappframework.http.download.DownManager;
import com.telvolia.mcsappframework.utils.UniversalInterface;

import java.io.File;

public class DownloadDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_msg;
    private Button bt_confirm;
    private ProgressBar progressBar;
    private String url, fileName;
    /**
     * Called with the downloaded file from onResponse, after the dialog has been dismissed if it
     * was showing.
     */
    private UniversalInterface<Void, File> complete;
    /**
     * Failures seen so far; reset in onCreate and shown in the error text from the second failure
     * on.
     */
    private int retryCount;
    private String title;

    public DownloadDialog(Context context, String url, String fileName, UniversalInterface<Void, File> complete) {
        this(context, url, fileName, "软件升级中", complete);
    }

    public DownloadDialog(Context context, String url, String fileName, String title, UniversalInterface<Void, File> complete) {
        super(context, R.style.Appupdatedialog);
        this.url = url;
        this.fileName = fileName;
        this.title = title;
        this.complete = complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Back and outside taps cannot close it, so it goes away only through the cancel button, a
        // finished or cancelled download, or the background button's hide().
        setCancelable(false);
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        bt_confirm = findViewById(R.id.bt_confirm);
        progressBar = findViewById(R.id.progress);
        bt_confirm.setText("后台下载");
        tv_title.setText(title);
        retryCount = 0;

        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer is cancelled in the manager by its URL before the dialog closes, so
                // closing does not leave the download running.
                DownManager.getInstance().cancel(url);
                dismiss();
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button's label carries the state: onCreate and a retry set the
                // background label, and onError switches it to the retry label.
                if ("后台下载".equals(bt_confirm.getText().toString())) {
                    hide();
                } else {
                    bt_confirm.setText("后台下载");
                    download();
                }
            }
        });
        //开始执行下载
        download();
    }

    private void download() {
        // The file is saved under the app-specific external Downloads directory as fileName; a
        // retry calls this again with the same url and target.
        DownManager.getInstance().download(url, getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                fileName, new DownLoadCallBack() {
                    @Override
                    public void inProgress(int progress, long total) {
                        // Progress is a percentage: 42 shows the downloaded label with 42% and
                        // sets the bar to 42. Updates are dropped while the dialog is not showing.
                        if (isShowing() && tv_msg != null) {
                            tv_msg.setText("已下载" + progress + "%");
                            progressBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void onResponse(File file) {
                        if (isShowing())
                            dismiss();
                        complete.todo(file);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The count is read before it is incremented: the first failure shows the
                        // plain failure label, the second adds (1), the third (2), each followed
                        // by the exception message on a new line.
                        tv_msg.setText((retryCount == 0 ? "下载失败" : "下载失败(" + retryCount + ")") + "\n" +
                                ex.getMessage());
                        // With this label, the next confirm click takes the retry branch instead
                        // of hiding the dialog.
                        bt_confirm.setText("重试");
                        retryCount++;
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                    }
                });
    }
}

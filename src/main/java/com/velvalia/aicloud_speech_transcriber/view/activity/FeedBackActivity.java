package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.common.util.PermissionCallback;
import app.ui.base.BaseActivity;
import app.ui.callback.FeedBackCallback;
import app.ui.callback.FeedbackPresenter;
import app.ui.callback.FeedbackTextWatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** 留言反馈：内容和联系方式提交到后端的 feedback */
public final class FeedBackActivity extends BaseActivity {
    /**
     * Length limit, read by the text watcher through getMaxLen.
     */
    public final int maxLen = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.feedback));
        ((EditText) findViewById(R.id.et_feedback)).addTextChangedListener(new FeedbackTextWatcher(this));
        // Submit starts disabled. The text watcher is what enables it.
        findViewById(R.id.btn_submit).setEnabled(false);
        findViewById(R.id.btn_submit).setOnClickListener(new FeedbackPresenter(this));
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
    }

    public static int getMaxLen(FeedBackActivity a) {
        return a.maxLen;
    }

    public final void submitFeedback(FeedBackActivity a, String content, String contact, PermissionCallback callback) {
        // server_url is joined without a separator, so it must end with "/". For example, "base/"
        // gives "base/feedback".
        Request request = new Request.Builder().url(getString(R.string.server_url) + "feedback")
                .post(new FormBody.Builder().add("content", content).add("contact", contact).build()).build();
        // enqueue is asynchronous and OkHttp calls back on a worker thread, so FeedBackCallback
        // has to move any UI work to the main thread.
        new OkHttpClient().newCall(request).enqueue(new FeedBackCallback(a, callback));
    }
}

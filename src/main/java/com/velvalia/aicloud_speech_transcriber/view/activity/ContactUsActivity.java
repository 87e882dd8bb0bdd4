/*
 * Shows a contact page with five text fields: an official account, a QQ contact, a QQ group, a
 * mailbox and a website. Long-pressing any of them is handled by a ContactCopyListener, which gets
 * both this activity and the pressed view.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import app.ui.callback.ContactCopyListener;
import app.ui.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

/**
 * @des 联系我们
 */
public final class ContactUsActivity extends BaseActivity {
    /**
     * Each call builds a separate listener that holds this activity and the given view, so every
     * field has its own handler.
     */
    private final void addLongClickListener(TextView textView) {
        textView.setOnLongClickListener(new ContactCopyListener(this, textView));
    }

    /**
     * This screen binds no view model and loads no data, so this hook and initData do nothing.
     */
    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.contact_us));
        addLongClickListener((TextView) findViewById(R.id.tv_official_wechat_account));
        addLongClickListener((TextView) findViewById(R.id.tv_qq_servant));
        addLongClickListener((TextView) findViewById(R.id.tv_qq_group));
        addLongClickListener((TextView) findViewById(R.id.tv_mailbox));
        addLongClickListener((TextView) findViewById(R.id.tv_website_address));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contact_us);
    }
}

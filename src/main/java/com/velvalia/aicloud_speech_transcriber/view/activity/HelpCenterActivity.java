package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvalia.aicloud_speech_transcriber.R;

/** 帮助中心：后端的帮助网页，用 WebviewActivity 打开 */
public final class HelpCenterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen only passes through: it opens the help page in WebviewActivity and finishes
        // at once, so Back never returns here.
        startActivity(new Intent(this, WebviewActivity.class).putExtra("title", getString(R.string.help_center))
                .putExtra("url", getString(R.string.server_url) + getString(R.string.help_center_url)));
        finish();
    }
}

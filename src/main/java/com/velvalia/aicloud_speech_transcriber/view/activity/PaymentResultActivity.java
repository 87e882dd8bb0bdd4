package com.velvalia.aicloud_speech_transcriber.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// Payment-result screen (J6, payment area): only what its callers so far use, the class itself.
public final class PaymentResultActivity extends AppCompatActivity {
}

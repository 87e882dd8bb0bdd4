/*
 * Opens the storage management help page in WebviewActivity, passing a fixed title and a URL as
 * intent extras.
 */
package app.storage;

import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;

import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final StorageManagementActivity activity;

    public HelpClickListener(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, WebviewActivity.class);
        intent.putExtra("title", "空间管理帮助");
        // The URL is the server_url resource followed directly by space_manage_help_url, with no
        // separator added, so the two strings must join into a valid address.
        intent.putExtra("url", this.activity.getString(R.string.server_url) + this.activity.getString(R.string.space_manage_help_url));
        this.activity.startActivity(intent);
    }
}

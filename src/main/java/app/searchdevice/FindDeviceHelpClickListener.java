/*
 * Opens the help page on finding the device in WebviewActivity when tapped on the search screen,
 * with the title taken from a string resource.
 */
package app.searchdevice;

import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;
import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import com.velvalia.aicloud_speech_transcriber.R;

public final class FindDeviceHelpClickListener implements View.OnClickListener {

    public FindDeviceHelpClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("title", activity.getString(R.string.how_to_find_my_device));
        // The url extra joins the server base string and the guide path string with plain
        // concatenation and no separator added, so base "X" and path "Y" give "XY".
        intent.putExtra("url", activity.getString(R.string.server_url) + activity.getString(R.string.find_my_device_guide_url));
        activity.startActivity(intent);
    }
}

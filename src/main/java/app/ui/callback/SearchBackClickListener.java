/*
 * Back-button click handler for the order search screen that simply finishes the activity and
 * ignores the clicked view.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

public final class SearchBackClickListener implements View.OnClickListener {
  public final MySyleRioSearchActivity activity;

  public SearchBackClickListener(MySyleRioSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    this.activity.finish();
  }
}

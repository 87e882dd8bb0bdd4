/*
 * Logs a fixed message under the password screen's tag when the captcha dialog is cancelled. No
 * other state changes, so a cancel leaves the screen as it was.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;

import org.jetbrains.annotations.Nullable;

import common.util.Logger;

public final class ModifyPwdCancelListener implements DialogInterface.OnCancelListener {
   public final ModifyOrForgetPwdActivity activity;

   @Override
   public void onCancel(@Nullable DialogInterface dialog) {
      Object[] logArgs = new Object[]{ModifyOrForgetPwdActivity.getTag(this.activity), "用戶可能按了返回键，关闭验证码未验证成功"};
      Logger.log(logArgs);
   }

   public ModifyPwdCancelListener(ModifyOrForgetPwdActivity activity) {
      this.activity = activity;
   }
}

/*
 * Android input helpers that check whether this app's own input method is enabled and whether it
 * is the system default, show or hide the soft keyboard, and copy text to the clipboard with a
 * toast. isDefaultInputMethod builds on isInputMethodEnabled, so a default that is not also listed
 * as enabled reports false.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.R;

import app.common.util.ToastUtils;

import java.util.List;

/**
 * 输入法工具类
 */
public class InputMethodUtil {

    /**
     * 本应用输入法是否为默认输入法
     *
     * @return true本应用为默认输入法
     */
    public static boolean isDefaultInputMethod(Context context) {
        boolean inputMethodEnabled = isInputMethodEnabled(context);
        if (inputMethodEnabled) {
            // The setting holds the default input method as a flattened component name, the
            // package then "/" then the class, so index 0 of the split is its package.
            String defId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            String defPackageName = defId.split("/")[0];
            if (defPackageName != null) {
                return defPackageName.equals(context.getPackageName());
            }
        }
        return false;
    }

    /**
     * 本应用输入法是否已启用
     *
     * @return true已启用
     */
    public static boolean isInputMethodEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            List<InputMethodInfo> enabledImes = imm.getEnabledInputMethodList();
            if (enabledImes != null) {
                for (int i = 0; i < enabledImes.size(); i++) {
                    InputMethodInfo ime = enabledImes.get(i);
                    String packageName = ime.getPackageName();
                    // Matching uses endsWith, so any enabled input method whose package name ends
                    // with this app's package name counts, not only an equal one.
                    if (packageName != null && packageName.endsWith(context.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取焦点并显示键盘
     */
    public static void showKeyboard(EditText editText, Context cxt) {
        // Focus comes first because showSoftInput expects the currently focused view;
        // SHOW_IMPLICIT marks the request as not user-initiated.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     *
     * @param activity 当前Activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取窗口的DecorView
        View decorView = activity.getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        if (null != decorView) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    //复制文本到剪切板
    public static void copyToClipboard(Context context, String text){
        ClipboardManager clipManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipManager != null){
            // The success toast shows before the clip is actually set.
            ToastUtils.showShort(context, R.string.copy_success);

            String label;

            int textLength = text.length();
            // The clip label is at most the first six characters, so "hello world" gives "hello "
            // and shorter text is its own label.
            if (textLength <= 6){
                label = text.substring(0,textLength);
            }else{
                label = text.substring(0,6);
            }

            ClipData clipData = ClipData.newPlainText(label,text);
            clipManager.setPrimaryClip(clipData);
        }else{
            ToastUtils.showShort(context, R.string.copy_failed);
        }
    }
}

/*
 * Ties a ClearableEditText's clear icon to focus and validates the field when it loses focus.
 * Gaining focus shows the icon only when there is text. Losing focus hides the icon and, if the
 * field has a validator, reports the current text as valid or invalid.
 */
package app.payment.dialog;

import android.text.TextUtils;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

/**
 * 清空输入框显示/隐藏监听器
 */
public class ClearableEditTextFocusListener implements View.OnFocusChangeListener {
    public final ClearableEditText editText;

    public ClearableEditTextFocusListener(ClearableEditText editText) {
        this.editText = editText;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.showClearIcon();
            }
        } else {
            editText.hideClearIcon();
            // Without a validator, losing focus only hides the icon.
            if (ClearableEditText.getValidator(editText) != null) {
                if (ClearableEditText.getValidator(editText).validate(editText, editText.getText().toString())) {
                    ClearableEditText.getValidator(editText).onValid(editText);
                } else {
                    ClearableEditText.getValidator(editText).onInvalid(editText);
                }
            }
        }
    }
}

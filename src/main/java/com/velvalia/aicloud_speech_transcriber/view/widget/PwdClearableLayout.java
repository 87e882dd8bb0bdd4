package com.velvalia.aicloud_speech_transcriber.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvalia.aicloud_speech_transcriber.R;

import app.payment.dialog.PasswordFocusListener;

/**
 * 密码输入框：清空按钮和显示/隐藏密码开关
 */
public class PwdClearableLayout extends LinearLayout implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final EditText editText;
    private final ImageView clearView;
    private final CheckBox pwdToggle;

    public PwdClearableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setId(R.id.et_pwd);
        editText.setHint(R.string.input_pwd_hint);
        // The field starts with the password hidden. TYPE_CLASS_TEXT is needed because a variation
        // flag has no effect without a class.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden until the field has focus and holds text.
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(this);
        addView(clearView);
        pwdToggle = new CheckBox(context);
        pwdToggle.setOnCheckedChangeListener(this);
        addView(pwdToggle);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getPwd() {
        return editText.getText().toString();
    }

    public static CheckBox getPwdToggle(PwdClearableLayout layout) {
        return layout.pwdToggle;
    }

    public static void onFocusGainedWithPwd(PwdClearableLayout layout) {
        layout.clearView.setVisibility(VISIBLE);
    }

    public static void onFocusLost(PwdClearableLayout layout) {
        layout.clearView.setVisibility(GONE);
    }

    public static void onPwdToggleReset(PwdClearableLayout layout) {
        // Switches the field back to hidden text by calling the handler directly. The checkbox's
        // own checked state is left as it is.
        layout.onCheckedChanged(layout.pwdToggle, false);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Changing the input type moves the caret, so it is put back at the end to let typing
        // continue where it stopped.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(editText.length());
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shown only while the field has focus and is not empty.
        clearView.setVisibility(editText.hasFocus() && !TextUtils.isEmpty(s) ? VISIBLE : GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

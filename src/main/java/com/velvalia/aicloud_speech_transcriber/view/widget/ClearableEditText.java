package com.velvalia.aicloud_speech_transcriber.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.payment.dialog.ClearableEditTextFocusListener;

/**
 * 带清空按钮的输入框：有焦点且有内容时右侧显示清空图标，点击清空
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clearIcon;
    private Validator validator;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The bounds are half the intrinsic size. setCompoundDrawables uses these bounds as given,
        // so the icon is drawn at half size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        setOnFocusChangeListener(new ClearableEditTextFocusListener(this));
    }

    public static Validator getValidator(ClearableEditText editText) {
        return editText.validator;
    }

    public void showClearIcon() {
        Drawable[] d = getCompoundDrawables();
        // Only the right drawable is replaced. The left, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], clearIcon, d[3]);
    }

    public void hideClearIcon() {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts as a tap on the icon only on release, only while the icon is shown, and only
        // inside the icon's width left of the right padding. For example, with width 600, right
        // padding 20 and an icon 40 wide, x must be at least 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            // Consuming the event keeps the tap from also moving the caret.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The icon shows only with focus and some text. Focus changes themselves are handled by
        // the focus listener set in the constructor.
        if (hasFocus() && !TextUtils.isEmpty(s)) {
            showClearIcon();
        } else {
            hideClearIcon();
        }
    }

    public interface Validator {
        boolean validate(ClearableEditText editText, String text);

        void onValid(ClearableEditText editText);

        void onInvalid(ClearableEditText editText);
    }
}

package com.velvalia.aicloud_speech_transcriber.view.widget.addressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** 底部弹出的地址选择对话框，内容为 AddressSelector */
public final class BottomDialog extends Dialog {
    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        // Must come before setContentView, because Dialog throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            // Set after setContentView: the dialog spans the full width, takes its content's
            // height and sits at the screen's bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setOnDialogCloseListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setOnSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSize(float textSize) {
        selector.setTextSize(textSize);
    }

    /**
     * The value is passed to the selector unchanged.
     */
    public void setIndicatorColor(int colorRes) {
        selector.setIndicatorColor(colorRes);
    }

    public void setSelectedTextColor(int colorRes) {
        selector.setSelectedTextColor(colorRes);
    }

    public void setNormalTextColor(int colorRes) {
        selector.setNormalTextColor(colorRes);
    }
}

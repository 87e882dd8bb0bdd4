/*
 * Makes the EditText focusable, focuses it, then asks the InputMethodManager to show the keyboard,
 * since showSoftInput acts on the focused view.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * description：用于键盘显示
 */

public class SoftInputUtil {
    public static void showKeyboard(Activity activity,EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,0);
    }
}

/*
 * Shows an AddressPickerView as a bottom panel that spans the full screen width and is 512 dp
 * tall. Each constructor runs setupWindow, which creates the picker view, so pickerView is set
 * once construction finishes, and every setter below simply forwards to it. showAddressPicker
 * builds the dialog with the bottom_dialog style, attaches the selection listener and shows the
 * dialog at once. newInstance does the same with a null listener.
 */
package app.ui.addresspicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velvalia.aicloud_speech_transcriber.R;

import app.common.util.DensityUtil;

public class AddressPickerDialog extends Dialog {

    /**
     * Created in setupWindow during construction; every configuration method on the dialog
     * delegates to this view.
     */
    public AddressPickerView pickerView;

    public AddressPickerDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setupWindow(context);
    }

    public AddressPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupWindow(context);
    }

    public AddressPickerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow(context);
    }

    public static AddressPickerDialog newInstance(Context context) {
        // Passes a null listener, so the dialog appears with no selection callback until
        // setOnAddressSelectListener is called.
        return showAddressPicker(context, null);
    }

    /**
     * Each name is passed together with its index, in the order province, city, district, town.
     */
    public void setDefaultAddress(String currentProvinceName, int selectedProvinceIndex, String currentCityName, int selectedCityIndex, String currentDistrictName, int selectedDistrictIndex, String currentTownName, int selectedTownIndex) {
        pickerView.setDefaultAddress(currentProvinceName, selectedProvinceIndex, currentCityName, selectedCityIndex, currentDistrictName, selectedDistrictIndex, currentTownName, selectedTownIndex);
    }


    public static AddressPickerDialog showAddressPicker(Context context, AddressSelectListener addressSelectListener) {
        AddressPickerDialog dialog = new AddressPickerDialog(context, R.style.bottom_dialog);
        // The listener is attached before show, so it is in place before the user can pick
        // anything.
        dialog.pickerView.setOnAddressSelectListener(addressSelectListener);
        dialog.show();

        return dialog;
    }

    /**
     * Runs after super in each constructor, because getWindow needs the Dialog to be built and the
     * content view must exist before the window attributes are changed.
     */
    private void setupWindow(Context context) {
        pickerView = new AddressPickerView(context);
        setContentView(pickerView.getView());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 512 dp is converted to pixels, so the panel's physical height stays the same across
        // screen densities.
        params.height = DensityUtil.dp2px(512f);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectListener(AddressSelectListener listener) {
        pickerView.setOnAddressSelectListener(listener);
    }

    public void setSelectedProvince(int currentProvinceIndex) {
        pickerView.setSelectedProvince(currentProvinceIndex);
    }

    public void setSelectedCity(int selectedCityIndex) {
        pickerView.setSelectedCity(selectedCityIndex);
    }

    public void setCallback(AddressPickerView.Callback callback) {
        pickerView.setCallback(callback);
    }

    public void setListener(AddressPickerView.Listener listener) {
        pickerView.setListener(listener);
    }

    public void setTextSize(float textSize) {
        pickerView.setTextSize(textSize);
    }

    public void setBackgroundColor(int color) {
        pickerView.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        pickerView.setTextColor(color);
    }

    public void setText(String text) {
        pickerView.setText(text);
    }
}

/*
 * Receives the outcome of a province/city/district picker for an EditRecordActivity. Cancelling
 * only logs. Selecting logs whichever levels are present, then gives the city id to the activity
 * and asks it to refresh its location display, so the new id is in place before that refresh runs.
 */
package app.ui.callback;

import android.util.Log;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.mtlangselector.Interface.OnCityItemClickListener;
import com.velvalia.mtlangselector.bean.CityBean;
import com.velvalia.mtlangselector.bean.DistrictBean;
import com.velvalia.mtlangselector.bean.ProvinceBean;

import org.jetbrains.annotations.Nullable;

public final class CityPickerListener extends OnCityItemClickListener {
    public CityPickerListener(EditRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.d(EditRecordActivity.getTag(this.activity), "onCancel: 已取消");
    }

    @Override
    public void onSelected(@Nullable ProvinceBean province, @Nullable CityBean city, @Nullable DistrictBean district) {
        StringBuilder builder = new StringBuilder();
        builder.append("选择的结果：\n");
        // Each level may be null, so only the levels supplied add a line of name and id to the log
        // text.
        if (province != null) {
            builder.append(province.getName().toString() + " " + province.getId() + "\n");
        }

        if (city != null) {
            builder.append(city.getName().toString() + " " + city.getId() + "\n");
        }

        if (district != null) {
            builder.append(district.getName().toString() + " " + district.getId() + "\n");
        }

        Log.d(EditRecordActivity.getTag(this.activity), "onSelected: " + builder.toString());
        // With no city chosen, the city id becomes null; the province or district id is not used
        // in its place.
        EditRecordActivity.setCityId(this.activity, city != null ? city.getId() : null);
        EditRecordActivity.refreshLocation(this.activity);
    }

    public final EditRecordActivity activity;
}

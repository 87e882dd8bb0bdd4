package com.velvalia.aicloud_speech_transcriber.view.widget.addressselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.City;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 省、市两级地址选择视图；地区数据在 res/raw/regions.txt（每行 “省:市,市,…”） */
public final class AddressSelector {
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        /**
         * Only two levels exist here, so the county and street positions are always -1.
         */
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private final Context context;
    private final View view;
    private final TextView title;
    private final ListView list;
    private final List<String> provinces = new ArrayList<>();
    private final List<String[]> cities = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    /**
     * -1 means nothing has been chosen yet at that level.
     */
    private int provincePosition = -1, cityPosition = -1;
    private float textSize = 14f;
    /**
     * These hold colour resource ids, not colours. They are resolved in getView. Both default to
     * black, so the chosen row looks the same as the others until a colour is set.
     */
    private int selectedColor = android.R.color.black, normalColor = android.R.color.black;
    private OnAddressSelectedListener addressListener;
    private OnDialogCloseListener closeListener;
    private onSelectorAreaPositionListener positionListener;

    public AddressSelector(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);
        title = view.findViewById(R.id.tv_bottom_dialog_title);
        list = view.findViewById(R.id.lv_bottom_dialog_content);
        // Each line reads "province:city,city". For example, "A:B,C" gives province "A" with
        // cities B and C. Lines with no colon, or with the colon first, are skipped. "A:" gives
        // one empty city name.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.regions), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int i = line.indexOf(':');
                if (i > 0) {
                    provinces.add(line.substring(0, i));
                    cities.add(line.substring(i + 1).split(","));
                }
            }
        } catch (IOException e) {
            // A missing or unreadable regions file makes the constructor fail.
            throw new IllegalStateException(e);
        }
        // The adapter is backed by the shown list, so show() changes the rows in place.
        list.setAdapter(new ArrayAdapter<String>(context, R.layout.bottom_dialog_item, R.id.tv_item_content, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                TextView tv = item.findViewById(R.id.tv_item_content);
                tv.setTextSize(textSize);
                // With no tag on the title the list shows provinces and highlights
                // provincePosition. Otherwise it shows cities and highlights cityPosition.
                tv.setTextColor(context.getResources().getColor(position == (title.getTag() == null ? provincePosition : cityPosition) ? selectedColor : normalColor));
                return item;
            }
        });
        list.setOnItemClickListener((parent, v, position, id) -> onItemClick(position));
        title.setOnClickListener(v -> showProvinces());
        view.findViewById(R.id.btn_bottom_dialog_close).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        showProvinces();
    }

    private void showProvinces() {
        // A null tag marks the province level. Tapping the title comes back here.
        title.setTag(null);
        title.setText(R.string.please_select);
        show(provinces);
    }

    private void show(List<String> items) {
        shown.clear();
        shown.addAll(items);
        ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
    }

    private void onItemClick(int position) {
        if (title.getTag() == null) {
            // Picking a different province clears the city choice. Picking the same one keeps it,
            // so the earlier city stays highlighted.
            if (position != provincePosition) {
                cityPosition = -1;
            }
            provincePosition = position;
            // A non-null tag switches the list to the city level.
            title.setTag(position);
            title.setText(provinces.get(position));
            show(Arrays.asList(cities.get(position)));
            return;
        }
        cityPosition = position;
        Province province = new Province();
        // The ids are list positions, not region codes.
        province.id = provincePosition;
        province.name = provinces.get(provincePosition);
        City city = new City();
        city.id = position;
        // At this point shown holds the cities of the chosen province.
        city.name = shown.get(position);
        if (addressListener != null) {
            addressListener.onAddressSelected(province, city);
        }
        if (positionListener != null) {
            positionListener.selectorAreaPosition(provincePosition, cityPosition, -1, -1);
        }
    }

    public View getView() {
        return view;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // The title changes size at once. The rows pick up the new size the next time they are
        // drawn.
        title.setTextSize(textSize);
    }

    public void setIndicatorColor(int colorRes) {
        title.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setSelectedTextColor(int colorRes) {
        selectedColor = colorRes;
    }

    public void setNormalTextColor(int colorRes) {
        normalColor = colorRes;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }
}

package com.velvalia.aicloud_speech_transcriber.view.widget.addressselector;

import com.velvalia.aicloud_speech_transcriber.model.data.model.address.City;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.Province;

/** 地址选定（省、市） */
public interface OnAddressSelectedListener {
    /**
     * Receives the province and city the user chose.
     */
    void onAddressSelected(Province province, City city);
}

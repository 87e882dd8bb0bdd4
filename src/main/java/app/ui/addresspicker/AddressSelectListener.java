/*
 * Callback that receives the province and city chosen in the address picker.
 */
package app.ui.addresspicker;

import com.velvalia.aicloud_speech_transcriber.model.data.model.address.City;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.Province;

public interface AddressSelectListener {

    void onAddressSelected(Province province, City cites);
}

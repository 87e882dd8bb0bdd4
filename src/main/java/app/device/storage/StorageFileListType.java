/*
 * Gson type token that keeps the generic List of BleFile type for reading the cached file list.
 */
package app.device.storage;

import com.google.gson.reflect.TypeToken;
import com.torsatec.penblesdk.entity.BleFile;

import java.util.List;

public final class StorageFileListType extends TypeToken<List<? extends BleFile>> {
}

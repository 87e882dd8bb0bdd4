/*
 * Declares the Gson type token that carries the ArrayList<BleFile> type.
 */
package unnamed;

import com.torsatec.penblesdk.entity.BleFile;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class BleFileListTypeToken extends TypeToken<ArrayList<BleFile>> {
}

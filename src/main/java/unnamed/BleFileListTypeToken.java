package unnamed;

import com.torsatec.penblesdk.entity.BleFile;

import java.util.ArrayList;

/**
 * The subclass fixes ArrayList<BleFile> as the generic argument, which stays readable through
 * reflection.
 */
public final class BleFileListTypeToken extends f.e.e.c.a_2<ArrayList<BleFile>> {
}

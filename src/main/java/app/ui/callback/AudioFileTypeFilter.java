package app.ui.callback;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;

// Keeps items for which i() holds or whose f() is an m.a.a.e.a_2
public final class AudioFileTypeFilter extends m.a.a.c.a_2 {
    @Override
    @NotNull
    public ArrayList<m.a.a.b.c_2> a(@NotNull ArrayList<m.a.a.b.c_2> listData) {
        Intrinsics.checkParameterIsNotNull(listData, "listData");
        Collection<m.a.a.b.c_2> filtered = new ArrayList<>();
        for (m.a.a.b.c_2 item : listData) {
            if (item.i() || item.f() instanceof m.a.a.e.a_2) {
                filtered.add(item);
            }
        }
        return new ArrayList<>(filtered);
    }
}

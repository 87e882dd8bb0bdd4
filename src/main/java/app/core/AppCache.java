package app.core;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \f2\u00020\u0001:\u0003\f\r\u000eB\u0005\u00a2\u0006\u0002\u0010\u0002R6\u0010\u0003\u001a\u001e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004j\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006`\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u000f", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/AppCache;", "", "()V", "dataMap", "Ljava/util/HashMap;", "", "Lcom/velvalia/aicloud_speech_transcriber/utils/AppCache$TransData;", "Lkotlin/collections/HashMap;", "getDataMap", "()Ljava/util/HashMap;", "setDataMap", "(Ljava/util/HashMap;)V", "Companion", "SingletonHolder", "TransData", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class AppCache {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public HashMap<String, TransData> dataMap = new HashMap<>();

    @NotNull
    public final HashMap<String, TransData> getDataMap() {
        return this.dataMap;
    }

    public final void setDataMap(@NotNull HashMap<String, TransData> hashMap) {
        this.dataMap = hashMap;
    }

    public static final class TransData {
        public Object data;

        public TransData(@NotNull Object obj) {
            this.data = obj;
        }

        // Returns the data as the given type, or null when it is not an instance of it.
        @Nullable
        public final <T> T cast(@NotNull Class<T> cls) {
            return cls.isInstance(this.data) ? cls.cast(this.data) : null;
        }
    }

    private static final class SingletonHolder {
        @NotNull
        public static final AppCache appCache = new AppCache();
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        public SingletonHolder() {
        }

        @NotNull
        public final AppCache getAppCache() {
            return appCache;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AppCache getInstance() {
            return SingletonHolder.INSTANCE.getAppCache();
        }
    }
}

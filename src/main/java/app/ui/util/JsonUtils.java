package app.ui.util;

import com.google.gson.Gson;

/** One shared Gson for reading stored JSON. */
public final class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        // A null string yields null; malformed JSON throws JsonSyntaxException.
        return gson.fromJson(json, clazz);
    }
}

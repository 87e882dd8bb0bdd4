package com.velvalia.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置串 "key=value,key=value" 的读写。
 */
public class ParamProcessor {
    /**
     * Insertion order is kept, so output lists keys as added; re-adding a key keeps its place.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public void parseStringConfig(String config) {
        if (config == null) return;
        for (String item : config.split(",")) {
            int i = item.indexOf('=');
            // Splits at the first '=': "a=b=c" gives key a, value "b=c"; items with no '=' or a
            // leading '=' are dropped.
            if (i > 0) params.put(item.substring(0, i).trim(), item.substring(i + 1).trim());
        }
    }

    public String getStringConfig() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append(',');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}

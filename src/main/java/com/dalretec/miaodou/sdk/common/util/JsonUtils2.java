package com.dalretec.miaodou.sdk.common.util;

import com.google.gson.Gson;

/**
 * Turns the SDK's records into JSON.
 */
public class JsonUtils2 {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

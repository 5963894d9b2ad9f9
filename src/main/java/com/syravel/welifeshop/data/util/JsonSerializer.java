/*
 * Wraps Gson to turn objects into JSON and back. Serialization builds a fresh Gson with HTML
 * escaping turned off, so characters such as < and & are written as they are. Deserialization logs
 * malformed JSON and returns null instead of throwing.
 */
package com.syravel.welifeshop.data.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import moon.android.util.logging.Logger;

public class JsonSerializer {

    private final String LOG_TAG = "JsonSerializer";

    public JsonSerializer() {
    }

    public <T> String serialize(T object) {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        Type type = new TypeToken<T>() {
        }.getType();
        return gson.toJson(object, type);
    }

    /**
     * Takes the Type from the caller, so a generic object such as a List of models is written with
     * that full type.
     */
    public <T> String serialize(T object, Type type) {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        return gson.toJson(object, type);
    }

    public <T> T deserialize(String string, Type type) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(string, type);
        } catch (JsonSyntaxException jse) {
            Logger.warn(LOG_TAG, "deserialize JsonSyntaxException:"
                    + jse.toString());
        }
        return null;
    }

}

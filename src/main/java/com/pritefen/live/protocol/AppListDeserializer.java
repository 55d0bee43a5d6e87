/*
 * Gson adapter that reads a JSON element as a String, falling back to an empty string when the
 * element is not a primitive.
 */
package com.pritefen.live.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class AppListDeserializer implements JsonDeserializer<String> {

    /**
     * Not part of the JsonDeserializer interface; it maps null to an empty JSON string and any
     * other value to a primitive of itself.
     */
    public JsonElement serialize(
            String src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null)
            return new JsonPrimitive("");
        else
            return new JsonPrimitive(src.toString());
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        String str = "";
        // Any failure, such as an object or array element, is swallowed and leaves str at its
        // empty default.
        try {
            str = json.getAsJsonPrimitive().getAsString();
            System.out.println("-----str-----" + str);
        }catch (Exception e) {

        }
        return str;
    }
}

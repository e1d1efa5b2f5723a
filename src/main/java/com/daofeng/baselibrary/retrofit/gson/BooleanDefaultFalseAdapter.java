/*
 * Gson adapter that turns loosely typed boolean fields into a non-null Boolean.
 */
package com.daofeng.baselibrary.retrofit.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a boolean from true/false, a number (non-zero is true) or a string ("true" or a non-zero
 * number); null and "" become false.
 */
public class BooleanDefaultFalseAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        // nextString also reads number tokens, so 1 and the string 1 both reach the checks below.
        String value = in.nextString();
        if (value.isEmpty() || value.equalsIgnoreCase("false")) {
            return false;
        }
        // For example, 1 or 2.5 gives true and 0 gives false; a string such as yes makes
        // parseDouble throw NumberFormatException.
        return value.equalsIgnoreCase("true") || Double.parseDouble(value) != 0;
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // Writes the value as a plain JSON boolean.
        out.value(value);
    }
}

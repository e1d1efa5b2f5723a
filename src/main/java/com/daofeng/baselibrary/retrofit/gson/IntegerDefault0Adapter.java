/*
 * Gson adapter that lets an int field arrive as a number, a numeric string, null or an empty
 * string.
 */
package com.daofeng.baselibrary.retrofit.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads an int from a number or a numeric string; null and "" become 0.
 */
public class IntegerDefault0Adapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        if (token == JsonToken.STRING) {
            String value = in.nextString();
            // For example, 12 gives 12; 1.5, or a value beyond int range, throws
            // NumberFormatException.
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        }
        // nextInt accepts 3.0 as 3 but throws for 3.5.
        return in.nextInt();
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }
}

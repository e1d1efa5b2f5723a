/*
 * Gson adapter that lets a long field arrive as a number, a numeric string, null or an empty
 * string.
 */
package com.daofeng.baselibrary.retrofit.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a long from a number or a numeric string; null and "" become 0.
 */
public class LongDefault0Adapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0L;
        }
        if (token == JsonToken.STRING) {
            String value = in.nextString();
            // For example, 12 gives 12; 1.5, or a value beyond long range, throws
            // NumberFormatException.
            return value.isEmpty() ? 0L : Long.parseLong(value);
        }
        // nextLong accepts 3.0 as 3 but throws for 3.5.
        return in.nextLong();
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }
}

/*
 * Gson adapter that lets a double field arrive as a number, a numeric string, null or an empty
 * string.
 */
package com.daofeng.baselibrary.retrofit.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a double from a number or a numeric string; null and "" become 0.
 */
public class DoubleDefault0Adapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0.0;
        }
        if (token == JsonToken.STRING) {
            String value = in.nextString();
            // For example, 3.5 gives 3.5; a non-numeric string throws NumberFormatException.
            return value.isEmpty() ? 0.0 : Double.parseDouble(value);
        }
        // Any other token, such as a boolean, makes nextDouble throw.
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }
}

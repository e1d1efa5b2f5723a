/*
 * Converter factory that turns each reply body into the method's declared type through a Gson
 * adapter.
 */
package com.daofeng.baselibrary.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads JSON replies with the given Gson. Requests send their parameters
 * in the query string, so no request body converter is offered.
 */
public class IGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private IGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static IGsonConverterFactory create(Gson gson) {
        return new IGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once, when Retrofit builds the converter for a return type, then reused for
        // every reply.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // Reads straight from the body's character stream; the finally closes the body
                // even when parsing throws, so the connection is released.
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                body.close();
            }
        };
    }
}

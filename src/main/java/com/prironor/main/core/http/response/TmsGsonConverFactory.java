package com.prironor.main.core.http.response;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies with Gson. A body that is not JSON fails with a JsonParseException
 * (JsonSyntaxException or JsonIOException) and an empty body with an EOFException, which
 * ExceptionHandle reports as a parse error and a no-content error.
 */
public final class TmsGsonConverFactory extends Converter.Factory {

    private final Gson gson;

    private TmsGsonConverFactory(Gson gson) {
        this.gson = gson;
    }

    public static TmsGsonConverFactory create() {
        return new TmsGsonConverFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                String body = value.string();
                JsonReader reader = gson.newJsonReader(new StringReader(body));
                T result = adapter.read(reader);
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } catch (MalformedJsonException e) {
                // e.g. an HTML error page: report it as a parse error, not as a network failure
                throw new JsonSyntaxException(e);
            } finally {
                value.close();
            }
        }
    }
}

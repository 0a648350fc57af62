/*
 * Exception carrying a server error code and message, serialized and deserialized by a
 * hand-written Gson adapter attached through @JsonAdapter. The reader accepts fields in any order,
 * skips unknown ones and treats JSON null as absent. The writer emits exactly the two fields.
 */
package com.prironor.main.core.http.exception;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Error body of an HTTP 406/502/503 answer, read with Gson: {"code": "...", "message": "..."}.
 * The adapter reads just those two fields, so Gson never reflects on Throwable's own fields.
 */
@JsonAdapter(ApiException.Adapter.class)
public class ApiException extends RuntimeException {

    private final String code;
    /**
     * getMessage is overridden to return this field, because the constructor never passes a
     * message to RuntimeException.
     */
    private final String message;

    public ApiException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    static class Adapter extends TypeAdapter<ApiException> {

        @Override
        public void write(JsonWriter out, ApiException value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject().name("code").value(value.code).name("message").value(value.message).endObject();
        }

        @Override
        public ApiException read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String code = null;
            String message = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if ("code".equals(name)) {
                    // nextString also accepts a JSON number and returns it as text, so a numeric
                    // code such as 406 reads as "406"; an object or array here throws.
                    code = in.nextString();
                } else if ("message".equals(name)) {
                    message = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            // Missing fields stay null, so an empty object {} gives an exception whose code and
            // message are both null.
            return new ApiException(code, message);
        }
    }
}

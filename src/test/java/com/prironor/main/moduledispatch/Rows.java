/*
 * Helpers for the dispatch tests. They lay out a RecyclerView so that one adapter position has a
 * bound row, and they read a TextView's text by id. They also fetch what the test server holds by
 * POSTing to a path and taking the "rows" array from its JSON answer; record then picks one entry
 * by a field's value.
 */
package com.prironor.main.moduledispatch;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** The rows of a list as laid out on the screen, their texts, and the records the stand-in keeps. */
final class Rows {

    private Rows() {
    }

    static View row(RecyclerView recycler, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. Laying out into a 400 by 4000 area binds every
        // row that fits. findViewHolderForAdapterPosition returns null for a position that was not
        // laid out, so reading its itemView would then throw.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The records the stand-in holds under a collection (or answers for a read path). */
    static JsonArray stored(TmsServer server, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            // No request body is written. The answer must be a JSON object holding a "rows" array.
            c.setRequestMethod("POST");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("rows");
            }
        } catch (IOException e) {
            // Wrapping the exception as unchecked spares callers from declaring IOException.
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject record(JsonArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            // A linear scan that returns the first match. Every record it passes must hold the
            // key; otherwise get(key) is null and getAsString throws.
            if (value.equals(rows.get(i).getAsJsonObject().get(key).getAsString())) return rows.get(i).getAsJsonObject();
        }
        throw new AssertionError("no record with " + key + " " + value);
    }
}

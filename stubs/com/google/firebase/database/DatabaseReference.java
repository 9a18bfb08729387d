// Replacement for the Firebase Realtime Database's DatabaseReference: a "/"-separated path into the in-process
// JSON tree; objects are mapped with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> segments = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public DatabaseReference child(String name) {
        // Takes any name; Firebase throws DatabaseException on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, String.join("/", segments) + "/" + name);
    }

    public void setValue(Object value) {
        synchronized (database) {
            JsonObject parent = database.root;
            for (String segment : segments.subList(0, segments.size() - 1)) {
                JsonElement next = parent.get(segment);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(segment, next);
                }
                parent = next.getAsJsonObject();
            }
            String last = segments.get(segments.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.add(last, new Gson().toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value;
        synchronized (database) {
            value = database.root;
            for (String segment : segments) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(segment) : null;
            }
            value = value == null ? null : value.deepCopy();
        }
        // Runs the listener at once on the caller's thread; Firebase calls back later on the main
        // thread.
        listener.onDataChange(new DataSnapshot(value));
    }
}

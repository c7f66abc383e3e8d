// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the in-process tree of
// FirebaseDatabase; values are stored as JSON through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value at this path in place of what was there; an object's fields become children. */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject parent = database.root;
            String[] segments = segments();
            for (int i = 0; i < segments.length - 1; i++) {
                JsonElement next = parent.get(segments[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(segments[i], next);
                }
                parent = next.getAsJsonObject();
            }
            parent.add(segments[segments.length - 1], new Gson().toJsonTree(value));
        }
    }

    /** Hands the listener a snapshot of the value now at this path. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value;
        synchronized (database) {
            value = database.root;
            for (String segment : segments()) {
                value = value.isJsonObject() ? value.getAsJsonObject().get(segment) : null;
                if (value == null) {
                    break;
                }
            }
            value = value == null ? null : value.deepCopy();
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    private String[] segments() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}

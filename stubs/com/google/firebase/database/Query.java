// Stand-in for the hosted Realtime Database (see FirebaseDatabase): a place in the in-memory tree.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    /** Slash-separated, with a slash at each end: "/" is the root, "/user/" its child. */
    final String path;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** Hears the current data now, and again after every write under or above this place. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listeners.add(new AbstractMap.SimpleEntry<>(this, listener));
        listener.onDataChange(snapshot());
        return listener;
    }

    /** Hears no more. */
    public void removeEventListener(ValueEventListener listener) {
        db.listeners.removeIf(entry -> entry.getValue() == listener);
    }

    DataSnapshot snapshot() {
        Object node = db.root;
        for (String name : path.substring(1).split("/")) {
            if (!name.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
            }
        }
        String[] names = path.split("/");
        return new DataSnapshot(names.length == 0 ? null : names[names.length - 1], node);
    }
}

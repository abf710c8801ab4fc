// Stand-in for the hosted Realtime Database, which can't be had here: one in-memory tree for the
// whole app, with no server, no persistence and no sign-in. Listeners are called at once.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Each node is a Map of child name to node, or a leaf value. */
    final Map<String, Object> root = new LinkedHashMap<>();
    /** Each listener with the place it hears. */
    final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "/");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Tells each listener whose path lies on the same branch as the written one. */
    void changed(String path) {
        for (int i = 0; i < listeners.size(); i++) {
            Query query = listeners.get(i).getKey();
            if (query.path.startsWith(path) || path.startsWith(query.path)) {
                listeners.get(i).getValue().onDataChange(query.snapshot());
            }
        }
    }
}

// Stand-in for the hosted Realtime Database (see FirebaseDatabase): reads and writes the
// in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path + pathString.replaceAll("^/+|/+$", "") + "/");
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child("-" + UUID.randomUUID());
    }

    public String getKey() {
        return snapshot().getKey();
    }

    /** Stores a String, number or boolean as it is, and any other object as a map of its fields. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = db.root;
        String[] names = path.substring(1).split("/");
        for (int i = 0; i < names.length - 1; i++) {
            Object next = node.get(names[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(names[i], next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(names[names.length - 1], toNode(value));
        db.changed(path);
    }

    private static Object toNode(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.get(value) != null) {
                    fields.put(field.getName(), toNode(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }
}

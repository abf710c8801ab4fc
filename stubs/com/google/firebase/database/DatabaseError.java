// Stand-in for the hosted Realtime Database (see FirebaseDatabase), whose in-memory tree never
// cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
}

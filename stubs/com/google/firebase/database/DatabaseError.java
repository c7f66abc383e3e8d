// Stand-in for Firebase Realtime Database's DatabaseError: a failed read and its message. The
// in-process database never fails, so it makes none.
package com.google.firebase.database;

public class DatabaseError {
    String message;

    public String getMessage() {
        return message;
    }
}

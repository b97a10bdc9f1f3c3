/*
 * Stand-in for Firebase Instance ID (firebase-iid). The only served build of it is based on
 * AndroidX and needs Firebase's servers. This keeps the two members the app calls: a token made on
 * the device, the same for the whole run.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}

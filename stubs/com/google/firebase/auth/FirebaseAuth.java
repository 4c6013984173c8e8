/*
 * Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (com.google.firebase:firebase-auth, not
 * served by the registry here): one auth object per Firebase app, holding the signed-in user in memory;
 * signOut clears it. No network.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final String appName;
    /**
     * Nothing here ever signs a user in, so getCurrentUser always gives null. The library restores
     * a user who signed in earlier.
     */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(String appName) {
        this.appName = appName;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance(app.getName());
    }

    private static FirebaseAuth getInstance(String appName) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(appName);
            if (auth == null) {
                auth = new FirebaseAuth(appName);
                INSTANCES.put(appName, auth);
            }
            return auth;
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}

/*
 * Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (com.google.firebase:firebase-auth, not
 * served by the registry here): the signed-in user that FirebaseAuth holds.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {

    /**
     * Only getUid is declared, whereas the library's FirebaseUser has many more members.
     */
    public abstract String getUid();
}

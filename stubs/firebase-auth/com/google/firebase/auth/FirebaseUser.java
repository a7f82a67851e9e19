// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served by the registry): the
// signed-in user handed to a login listener; nothing signs in through Firebase here.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}

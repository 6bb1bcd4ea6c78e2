// Stands in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by Maven Central):
// the app only takes the shared instance (a Koin single); signing in goes through the project's own repository.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

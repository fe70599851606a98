// Stand-in for Firebase's Kotlin entry object com.google.firebase.ktx.Firebase (firebase-common-ktx, not served):
// the receiver of the `Firebase.remoteConfig` and `Firebase.analytics` extensions.
package com.google.firebase.ktx

object Firebase

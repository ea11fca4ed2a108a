// Stand-in for the placement SDK's legacy core object graph (absent from the tree): it only
// records what the legacy init was given.
package com.raltetia.roktsdk.internal.di.singleton

import android.app.Application

/** The legacy init's application, tag id and app version. */
internal class ApplicationComponent(
    val application: Application,
    val roktTagId: String,
    val appVersion: String,
)

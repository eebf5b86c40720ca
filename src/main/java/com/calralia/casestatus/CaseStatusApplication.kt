/*
 * At process start, plants Timber's debug tree, initialises Firebase and registers a MemoryWatcher
 * for component callbacks.
 */
package com.calralia.casestatus

import android.app.Application
import com.google.firebase.FirebaseApp
import timber.log.Timber

class CaseStatusApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        registerComponentCallbacks(MemoryWatcher())
    }
}

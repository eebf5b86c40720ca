/*
 * Implements ComponentCallbacks2 with empty handlers, so configuration, low-memory and trim-memory
 * callbacks do nothing.
 */
package com.calralia.casestatus

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class MemoryWatcher : ComponentCallbacks2 {
    override fun onConfigurationChanged(configuration: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }
}

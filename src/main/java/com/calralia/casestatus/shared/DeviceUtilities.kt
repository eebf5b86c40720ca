package com.calralia.casestatus.shared

import android.content.Context
import android.os.Build
import com.calralia.casestatus.BuildConfig
import com.calralia.casestatus.models.Person

/**
 * Device details that go with a person's record when it is patched.
 */
object DeviceUtilities {

    /** Fills the device fields of [person] in place. */
    fun updateDeviceData(context: Context, person: Person) {
        person.devicePlatform = "android"
        person.deviceModel = listOfNotNull(Build.MANUFACTURER, Build.MODEL).joinToString(" ").trim()
        person.osVersion = Build.VERSION.RELEASE
        person.appVersion = appVersion(context)
    }

    private fun appVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
        } catch (exception: Exception) {
            BuildConfig.VERSION_NAME
        }
    }
}

package com.calralia.casestatus.shared.iconProvider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's launcher icon. The manifest declares launcher activity-aliases of the sign-in screen:
 * [DEFAULT_ALIAS] (enabled) and one per firm with an icon of its own (disabled), named as the
 * values of [firmIdLookup]. Exactly one of them is enabled at a time.
 */
object AppIconManager {

    /** The alias with the standard icon. */
    const val DEFAULT_ALIAS = "DefaultAlias"

    /** Firm id → the name of the firm's launcher alias (the part after the package name). */
    @JvmStatic
    val firmIdLookup: Map<String, String> = mapOf(
        "1" to "FirmBetaAlias"
    )

    /** The firm alias whose icon is in use, or null for the standard icon. */
    @JvmStatic
    fun getCurrentAlias(context: Context): String? =
        firmIdLookup.values.firstOrNull {
            context.packageManager.getComponentEnabledSetting(component(context, it)) ==
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }

    /** Shows [alias]'s icon in the launcher, or the standard icon when [alias] is null. */
    @JvmStatic
    fun setIcon(context: Context, alias: String?) {
        val enabled = alias ?: DEFAULT_ALIAS
        (firmIdLookup.values + DEFAULT_ALIAS).distinct().forEach {
            context.packageManager.setComponentEnabledSetting(
                component(context, it),
                if (it == enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private fun component(context: Context, alias: String) =
        ComponentName(context.packageName, "${context.packageName}.$alias")
}

package com.calralia.casestatus.environment

import android.content.Context
import com.calralia.casestatus.BuildConfig

/**
 * The server the app talks to: production (BuildConfig.API_URL) or staging. The choice is kept
 * in the device preferences, which survive logout. The JVM system property
 * `casestatus.api_url`, when set, overrides both (it points the app at the local stub server).
 */
class Environment private constructor() {
    private var name = PRODUCTION

    /** Reads the saved choice. */
    fun load(context: Context): Environment {
        name = preferences(context).getString(KEY_ENVIRONMENT, PRODUCTION) ?: PRODUCTION
        return this
    }

    /** PRODUCTION or STAGING, as saved on this device. */
    fun getEnvironmentName(context: Context): String = load(context).name

    /** Saves PRODUCTION or STAGING as the current choice. */
    fun setEnvironment(context: Context, name: String) {
        require(name == PRODUCTION || name == STAGING) { "Unknown environment $name" }
        preferences(context).edit().putString(KEY_ENVIRONMENT, name).apply()
        this.name = name
    }

    /** The base URL in use, without a trailing slash. */
    fun getApiUrl(): String {
        val override = System.getProperty(API_URL_PROPERTY)
        return when {
            !override.isNullOrBlank() -> override.trimEnd('/')
            name == STAGING -> STAGING_URL
            else -> BuildConfig.API_URL
        }
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val PRODUCTION = "production"
        const val STAGING = "staging"
        const val STAGING_URL = "https://staging.portal.example"
        const val API_URL_PROPERTY = "casestatus.api_url"
        private const val DEVICE_PREFERENCES = "CASE_STATUS_DEVICE"
        private const val KEY_ENVIRONMENT = "ENVIRONMENT"

        private val environment = Environment()

        @JvmStatic
        fun getInstance(): Environment = environment
    }
}

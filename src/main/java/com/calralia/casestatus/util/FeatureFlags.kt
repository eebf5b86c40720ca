package com.calralia.casestatus.util

/**
 * Switches for features that can be turned off. All are on.
 */
object FeatureFlags {

    /** Language selection after sign-in and in the attorney profile. */
    fun isTranslationLanguageSelectionEnabled(): Boolean = true

    /** Audio recording requests in messages. */
    fun isAudioLogEnabled(): Boolean = true

    /** Combined audio-or-video recording requests in messages. */
    fun isAudioVideoLogEnabled(): Boolean = true

    /** Video recording requests in messages. */
    fun isVideoLogEnabled(): Boolean = true

    /** The video of the current status on the status tab. */
    fun isStatusTabEmbeddedVideosEnabled(): Boolean = true
}

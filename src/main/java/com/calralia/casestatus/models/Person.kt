package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A client, attorney or paralegal. The device fields are filled in by DeviceUtilities before the
 * person is patched.
 */
abstract class Person : BaseResource() {
    @JsonProperty("first_name")
    var firstName: String? = null

    @JsonProperty("last_name")
    var lastName: String? = null

    @JsonProperty("profile_picture")
    var profilePicture: ProfilePicture? = null

    /** Language tag, e.g. "es". */
    @JsonProperty("user_language")
    var userLanguage: String? = null

    @JsonProperty("device_platform")
    var devicePlatform: String? = null

    @JsonProperty("device_model")
    var deviceModel: String? = null

    @JsonProperty("os_version")
    var osVersion: String? = null

    @JsonProperty("app_version")
    var appVersion: String? = null
}

/*
 * Maps the JSON:API "user_permissions" resource: one nullable flag saying whether app access is
 * granted.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("user_permissions")
class UserPermissions : BaseResource() {
    @JsonProperty("has_app_access")
    var hasAppAccess: Boolean? = null
}

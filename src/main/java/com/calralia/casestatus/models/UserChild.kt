package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * One role of the signed-in user at one firm: the client, attorney or paralegal record it stands
 * for (childId and type).
 */
@Type("user_children")
class UserChild : BaseResource() {
    @JsonProperty("child_id")
    var childId: String? = null

    /** "client", "attorney" or "paralegal". */
    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("case_count")
    var caseCount: Int? = null

    @Relationship("firm")
    var firm: Firm? = null

    @Relationship("user")
    var user: User? = null

    @Relationship("user_permissions")
    var userPermissions: UserPermissions? = null
}

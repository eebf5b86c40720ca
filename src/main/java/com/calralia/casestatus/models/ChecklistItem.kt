/*
 * A case to-do item, with a due date, an optional completion date, a checked flag and its
 * assignees.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime

@Type("checklist_items")
class ChecklistItem : BaseResource() {
    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("due_date")
    var dueDate: ZonedDateTime? = null

    /** Null while the item is open. */
    @JsonProperty("completed_date")
    var completedDate: ZonedDateTime? = null

    @JsonProperty("is_checked")
    var isChecked: Boolean = false

    /**
     * Defaults to an empty list rather than null when no assignees are set.
     */
    @Relationship("assignees")
    var assignees: List<Assignee> = listOf()
}

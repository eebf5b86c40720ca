/*
 * Holds a case read from the JSON:API "cases" resource. Its attributes come from JSON properties,
 * and its firm, type, status, attorneys, paralegals and clients come from relationships. The
 * document list sets a case on its adapter and looks up message senders in its clients, attorneys
 * and paralegals.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime

@Type("cases")
class Case : BaseResource() {
    /** The case number the firm shows, e.g. "PI-2024-0101". */
    @JsonProperty("readable_id")
    var readableId: String? = null

    @JsonProperty("description")
    var description: String? = null

    /** Null until the firm activates the case for the client. */
    @JsonProperty("activated_date")
    var activatedDate: ZonedDateTime? = null

    @JsonProperty("updated_at")
    var updatedAt: ZonedDateTime? = null

    /**
     * Defaults to false when the attribute is absent, unlike the nullable flags in this class.
     */
    @JsonProperty("is_closed")
    var isClosed: Boolean = false

    @JsonProperty("closed_title")
    var closedTitle: String? = null

    @JsonProperty("closed_description")
    var closedDescription: String? = null

    @JsonProperty("is_on_hold")
    var isOnHold: Boolean = false

    @JsonProperty("on_hold_explanation")
    var onHoldExplanation: String? = null

    /** Read both as a property and as isInboundMessagingDisabled(). */
    @JsonProperty("inbound_messaging_disabled")
    @get:JvmName("inboundMessagingDisabled")
    var isInboundMessagingDisabled: Boolean? = null

    /**
     * Returns the same value as the property, whose getter is renamed for Java callers. The
     * document list passes null as false.
     */
    fun isInboundMessagingDisabled(): Boolean? = isInboundMessagingDisabled

    @JsonProperty("treatment_log")
    var treatmentLog: Boolean? = null

    @JsonProperty("case_settings")
    var caseSettings: CaseSettings? = null

    @Relationship("firm")
    var firm: Firm? = null

    @Relationship("case_type")
    var caseType: CaseType? = null

    @Relationship("case_status")
    var caseStatus: CaseStatus? = null

    @Relationship("primary_attorney")
    var primaryAttorney: Attorney? = null

    /**
     * May be null, in which case the document list finds no attorney sender.
     */
    @Relationship("attorneys")
    var attorneys: List<Attorney>? = null

    @Relationship("paralegals")
    var paralegals: List<Paralegal>? = null

    @Relationship("clients")
    var clients: List<Client>? = null
}

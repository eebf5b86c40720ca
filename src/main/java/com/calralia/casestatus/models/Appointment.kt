package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime

@Type("appointments")
open class Appointment : BaseResource() {
    /** "medical", "meeting" or "virtual". */
    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("appointment_date")
    var appointmentDate: ZonedDateTime? = null

    @JsonProperty("office_name")
    var officeName: String? = null

    /** The street address; for a virtual appointment, its URL. */
    @JsonProperty("address")
    var address: String? = null

    @JsonProperty("provider_name")
    var providerName: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("appointment_title")
    var appointmentTitle: String? = null

    @JsonProperty("appointment_attendees")
    var appointmentAttendees: String? = null

    @Relationship("treatment_type")
    var treatmentType: TreatmentType? = null

    @Relationship("case")
    var case: Case? = null

    /** The office name of a medical visit, else the title. Read both as title and getTitle(). */
    val title: String?
        @JvmName("title") get() = officeName ?: appointmentTitle

    fun getTitle(): String? = title

    /** Read both as isMedical and isMedical(). */
    val isMedical: Boolean
        @JvmName("medical") get() = type.equals("medical", ignoreCase = true)

    fun isMedical(): Boolean = isMedical
}

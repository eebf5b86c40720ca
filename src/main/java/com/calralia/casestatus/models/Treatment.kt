package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime

/** A logged visit to a medical provider, with how the client felt. */
@Type("treatments")
class Treatment : Appointment() {
    @JsonProperty("treatment_date")
    var treatmentDate: ZonedDateTime? = null

    @JsonProperty("treatment_notes")
    var treatmentNotes: String? = null

    /** 1 (worst) to 5 (best). */
    @JsonProperty("feeling_rating")
    var feelingRating: Int? = null
}

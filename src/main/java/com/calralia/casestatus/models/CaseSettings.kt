package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty

/** Per-case options, part of the case's attributes. Null labels mean the default wording. */
class CaseSettings {
    @JsonProperty("medical_provider_list_visible")
    var medicalProviderListVisible: Boolean? = null

    @JsonProperty("treatment_log")
    var treatmentLog: Boolean? = null

    @JsonProperty("appointment_label_singular")
    var appointmentLabelSingular: String? = null

    @JsonProperty("appointment_label_plural")
    var appointmentLabelPlural: String? = null
}

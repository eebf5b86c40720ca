package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime

/** A medical provider who treats the client of a case, and when the treatment began and ended. */
@Type("providers")
class Provider : BaseResource() {
    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("office_name")
    var officeName: String? = null

    @JsonProperty("start_date")
    var startDate: ZonedDateTime? = null

    /** Null while the treatment goes on. */
    @JsonProperty("end_date")
    var endDate: ZonedDateTime? = null
}

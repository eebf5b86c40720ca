/*
 * A client person, linked by relationships to a firm and to cases.
 */
package com.calralia.casestatus.models

import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("clients")
class Client : Person() {
    @Relationship("firm")
    var firm: Firm? = null

    @Relationship("cases")
    var cases: List<Case>? = null
}

/*
 * A paralegal staff member; it adds no fields to Staff.
 */
package com.calralia.casestatus.models

import com.github.jasminb.jsonapi.annotations.Type

@Type("paralegals")
class Paralegal : Staff()

package com.calralia.casestatus.networking

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Reads the server's ISO-8601 date-times ("2024-05-01T10:00:00Z", "2024-05-01T10:00:00-05:00").
 * A bare date ("2024-05-01") is taken as the start of that day in the device's zone.
 */
class DateTimeDeserializer : StdDeserializer<ZonedDateTime>(ZonedDateTime::class.java) {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): ZonedDateTime? {
        val text = parser.valueAsString?.trim()
        if (text.isNullOrEmpty()) {
            return null
        }
        return try {
            ZonedDateTime.parse(text)
        } catch (e: DateTimeParseException) {
            LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault())
        }
    }
}

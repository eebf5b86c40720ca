// Stand-in for the firm's Case Status server (not part of the app): the treatment-log routes of the stub server (appointments, treatments, treatment types, providers).
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Routes, under /api/v1, asked by StubServer after it has checked the bearer token. Records are
 * kept as in seed.json ("appointments", "treatments", "treatment_types", "providers"); members
 * "case" and "treatment_type" hold ids. Replies always include the treatment type.
 * - GET cases/{id}/appointments?page[number]=1&page[size]=20: the case's appointments, upcoming ones
 *   first (soonest first), then past ones (latest first), then undated ones.
 * - GET cases/{id}/treatments: the case's treatments, latest first.
 * - GET cases/{id}/providers?page[number]=1&page[size]=20: the case's medical providers by name.
 * - GET treatment_types: all of them, by name.
 * - POST appointments|treatments: stores the sent attributes and relationships under a new id
 *   (a sent id is not kept); the `case` relationship must name a stored case.
 * - PATCH appointments|treatments/{id}: stores the sent attributes and relationships.
 */
internal object TreatmentRoutes {
    private const val DEFAULT_PAGE_SIZE = 20
    private val mapper = ObjectMapper()

    /** The relationships of appointments and treatments (their types are in StubServer's RELATIONSHIPS). */
    private val RELATIONSHIPS = setOf("case", "treatment_type")

    /** The answer when the request is one of these routes, otherwise null. */
    fun route(
        method: String,
        path: List<String>,
        query: Map<String, String>,
        body: JsonNode,
        table: (String) -> MutableMap<String, ObjectNode>,
        document: (type: String, records: List<ObjectNode>, include: String?, many: Boolean) -> ByteArray
    ): Reply? {
        /** A JSON:API document of the records (a list when [many]) with their treatment types included. */
        fun answer(type: String, records: List<ObjectNode>, many: Boolean, status: Int = 200) =
            Reply(status, document(type, records, "treatment_type", many))
        val forCase = path.size == 3 && path[0] == "cases" && method == "GET" &&
            path[2] in setOf("appointments", "treatments", "providers")
        return when {
            forCase -> {
                table("cases")[path[1]] ?: return error(404, "Not found", "No cases with id ${path[1]}.")
                val records = table(path[2]).values.filter { it.path("case").asText() == path[1] }
                when (path[2]) {
                    "appointments" -> answer(path[2], page(appointmentOrder(records), query), true)
                    "treatments" -> answer(path[2], records.sortedByDescending { date(it, "treatment_date") }, true)
                    else -> answer(path[2], page(records.sortedBy { it.path("name").asText("") }, query), true)
                }
            }
            method == "GET" && path == listOf("treatment_types") ->
                answer("treatment_types", table("treatment_types").values.sortedBy { it.path("name").asText("") }, true)
            method == "POST" && path.size == 1 && path[0] in setOf("appointments", "treatments") ->
                create(path[0], body.path("data"), table)?.let { answer(path[0], listOf(it), false, 201) }
                    ?: error(422, "Invalid case", "The ${path[0].removeSuffix("s")} needs a case.")
            method == "PATCH" && path.size == 2 && path[0] in setOf("appointments", "treatments") -> {
                val record = table(path[0])[path[1]] ?: return error(404, "Not found", "No ${path[0]} with id ${path[1]}.")
                store(record, body.path("data"))
                answer(path[0], listOf(record), false)
            }
            else -> null
        }
    }

    /** The stored record, or null when it names no stored case. */
    private fun create(type: String, data: JsonNode, table: (String) -> MutableMap<String, ObjectNode>): ObjectNode? {
        val records = table(type)
        val prefix = if (type == "appointments") "ap" else "t"
        val id = generateSequence(records.size + 1) { it + 1 }.map { "$prefix$it" }.first { it !in records }
        val record = mapper.createObjectNode().put("id", id).put("created_at", now())
        store(record, data)
        if (table("cases")[record.path("case").asText()] == null) {
            return null
        }
        records[id] = record
        return record
    }

    /** Takes the sent attributes (but not the id) and the sent relationships into the record. */
    private fun store(record: ObjectNode, data: JsonNode) {
        data.path("attributes").fields().forEach { (key, value) ->
            if (key != "id" && key !in RELATIONSHIPS) record.set<JsonNode>(key, value)
        }
        RELATIONSHIPS.forEach { name ->
            val linkage = data.path("relationships").path(name)
            if (linkage.has("data")) record.set<JsonNode>(name, linkage.path("data").path("id").takeIf { it.isTextual } ?: NullNode.instance)
        }
    }

    private fun appointmentOrder(records: List<ObjectNode>): List<ObjectNode> {
        val now = OffsetDateTime.now()
        val (dated, undated) = records.partition { date(it, "appointment_date") != null }
        val (upcoming, past) = dated.partition { !date(it, "appointment_date")!!.isBefore(now) }
        return upcoming.sortedBy { date(it, "appointment_date") } + past.sortedByDescending { date(it, "appointment_date") } + undated
    }

    private fun page(records: List<ObjectNode>, query: Map<String, String>): List<ObjectNode> {
        val page = query["page[number]"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = query["page[size]"]?.toIntOrNull()?.coerceIn(1, 100) ?: DEFAULT_PAGE_SIZE
        return records.drop((page - 1) * size).take(size)
    }

    private fun date(record: ObjectNode, member: String): OffsetDateTime? = try {
        record.path(member).textValue()?.let { OffsetDateTime.parse(it) }
    } catch (e: Exception) {
        null
    }

    private fun now(): String =
        OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

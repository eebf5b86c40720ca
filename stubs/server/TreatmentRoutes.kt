// Stand-in for the firm's Case Status server (not part of the app): the treatment-log routes of the stub server (appointments, treatments, treatment types, providers).
package stubs.server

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
 * "case" and "treatment_type" hold ids. Answers always include the treatment type.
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
    class Answer(val status: Int, val body: ByteArray)

    private const val DEFAULT_PAGE_SIZE = 20
    private val mapper = ObjectMapper()

    /** Which members of a record are relationships, and the type they point at. */
    private val RELATIONSHIPS = mapOf(
        "appointments" to mapOf("case" to "cases", "treatment_type" to "treatment_types"),
        "treatments" to mapOf("case" to "cases", "treatment_type" to "treatment_types"),
        "providers" to mapOf("case" to "cases"),
        "treatment_types" to emptyMap()
    )

    /** The answer when the request is one of these routes, otherwise null. */
    fun route(
        method: String,
        path: List<String>,
        query: Map<String, String>,
        body: JsonNode,
        table: (String) -> MutableMap<String, ObjectNode>
    ): Answer? {
        val forCase = path.size == 3 && path[0] == "cases" && method == "GET" &&
            path[2] in setOf("appointments", "treatments", "providers")
        return when {
            forCase -> {
                table("cases")[path[1]] ?: return error(404, "Not found", "No cases with id ${path[1]}.")
                val records = table(path[2]).values.filter { it.path("case").asText() == path[1] }
                when (path[2]) {
                    "appointments" -> document(path[2], page(appointmentOrder(records), query), table, true)
                    "treatments" -> document(path[2], records.sortedByDescending { date(it, "treatment_date") }, table, true)
                    else -> document(path[2], page(records.sortedBy { it.path("name").asText("") }, query), table, true)
                }
            }
            method == "GET" && path == listOf("treatment_types") ->
                document("treatment_types", table("treatment_types").values.sortedBy { it.path("name").asText("") }, table, true)
            method == "POST" && path.size == 1 && path[0] in setOf("appointments", "treatments") ->
                create(path[0], body.path("data"), table)
            method == "PATCH" && path.size == 2 && path[0] in setOf("appointments", "treatments") -> {
                val record = table(path[0])[path[1]] ?: return error(404, "Not found", "No ${path[0]} with id ${path[1]}.")
                store(path[0], record, body.path("data"))
                document(path[0], listOf(record), table, false)
            }
            else -> null
        }
    }

    private fun create(type: String, data: JsonNode, table: (String) -> MutableMap<String, ObjectNode>): Answer {
        val records = table(type)
        val prefix = if (type == "appointments") "ap" else "t"
        val id = generateSequence(records.size + 1) { it + 1 }.map { "$prefix$it" }.first { it !in records }
        val record = mapper.createObjectNode().put("id", id).put("created_at", now())
        store(type, record, data)
        if (table("cases")[record.path("case").asText()] == null) {
            return error(422, "Invalid case", "The ${type.removeSuffix("s")} needs a case.")
        }
        records[id] = record
        return document(type, listOf(record), table, false, 201)
    }

    /** Takes the sent attributes (but not the id) and the sent relationships into the record. */
    private fun store(type: String, record: ObjectNode, data: JsonNode) {
        data.path("attributes").fields().forEach { (key, value) ->
            if (key != "id" && key !in RELATIONSHIPS[type].orEmpty()) record.set<JsonNode>(key, value)
        }
        RELATIONSHIPS[type].orEmpty().keys.forEach { name ->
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

    /** A JSON:API document of the records (a list when [many]) with their treatment types included. */
    private fun document(
        type: String,
        records: List<ObjectNode>,
        table: (String) -> MutableMap<String, ObjectNode>,
        many: Boolean,
        status: Int = 200
    ): Answer {
        val included = LinkedHashMap<String, JsonNode>()
        val data = records.map { record ->
            record.path("treatment_type").textValue()?.let { typeId ->
                table("treatment_types")[typeId]?.let { included.putIfAbsent(typeId, resource("treatment_types", it)) }
            }
            resource(type, record)
        }
        val doc = mapper.createObjectNode()
        doc.set<JsonNode>("data", if (many) mapper.createArrayNode().addAll(data) else data.first())
        doc.set<JsonNode>("included", mapper.createArrayNode().addAll(included.values))
        return Answer(status, mapper.writeValueAsBytes(doc))
    }

    private fun resource(type: String, record: ObjectNode): ObjectNode {
        val relationshipTypes = RELATIONSHIPS[type].orEmpty()
        val resource = mapper.createObjectNode().put("type", type).put("id", record.path("id").asText())
        val attributes = resource.putObject("attributes")
        val relationships = resource.putObject("relationships")
        record.fields().forEach { (key, value) ->
            val relatedType = relationshipTypes[key]
            when {
                key == "id" -> Unit
                relatedType == null -> attributes.set<JsonNode>(key, value)
                value.isTextual -> relationships.putObject(key).set<JsonNode>("data",
                    mapper.createObjectNode().put("type", relatedType).put("id", value.asText()))
                else -> relationships.putObject(key).set<JsonNode>("data", NullNode.instance)
            }
        }
        return resource
    }

    private fun date(record: ObjectNode, member: String): OffsetDateTime? = try {
        record.path(member).textValue()?.let { OffsetDateTime.parse(it) }
    } catch (e: Exception) {
        null
    }

    private fun now(): String =
        OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun error(status: Int, title: String, detail: String) = Answer(
        status, mapper.writeValueAsBytes(mapOf("errors" to listOf(mapOf("status" to "$status", "title" to title, "detail" to detail))))
    )
}

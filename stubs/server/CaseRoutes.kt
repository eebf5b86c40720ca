// Stand-in for the firm's Case Status server (not part of the app): the case routes of the stub server (staff case lists, case status, checklist).
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Routes, under /api/v1, asked by StubServer after it has checked the bearer token (records as in
 * seed.json; `?include=` works as on StubServer's GET routes):
 * - GET attorneys|paralegals/{id}/cases?search=text: the cases that list the staff member under
 *   "attorneys" or "paralegals"; a non-blank text keeps those whose readable id, description,
 *   type name or client names contain it (any case). Each such query is kept in "case_list_queries"
 *   (staff type and id, search text as sent).
 * - GET cases/{id}/checklist_items: the case's items ("checklist_items" whose "case" is the id).
 * - PATCH cases/{id}: takes the sent `case_status` relationship, which must be a status of the
 *   case's type, and sets updated_at; nothing else is changed.
 * - PATCH checklist_items/{id}: takes `is_checked`; a checked item gets completed_date = now
 *   (unless it has one), an unchecked one loses it.
 * GET cases/{id} itself is StubServer's generic route.
 */
internal object CaseRoutes {
    private val mapper = ObjectMapper()
    private val STAFF = setOf("attorneys", "paralegals")

    /** The answer when the request is one of these routes, otherwise null. */
    fun route(
        method: String,
        path: List<String>,
        query: Map<String, String>,
        body: JsonNode,
        table: (String) -> MutableMap<String, ObjectNode>,
        document: (type: String, records: List<ObjectNode>, include: String?, many: Boolean) -> ByteArray
    ): Reply? {
        val include = query["include"]
        return when {
            method == "GET" && path.size == 3 && path[0] in STAFF && path[2] == "cases" -> {
                table(path[0])[path[1]] ?: return error(404, "Not found", "No ${path[0]} with id ${path[1]}.")
                val log = table("case_list_queries")
                log["${log.size + 1}"] = mapper.createObjectNode().put("id", "${log.size + 1}")
                    .put("staff", "${path[0]}/${path[1]}").put("search", query["search"].orEmpty())
                val search = query["search"].orEmpty().trim().lowercase()
                val cases = table("cases").values.filter { path[1] in ids(it.path(path[0])) }
                    .filter { search.isEmpty() || searchText(it, table).contains(search) }
                Reply(200, document("cases", cases, include, true))
            }
            method == "GET" && path.size == 3 && path[0] == "cases" && path[2] == "checklist_items" -> {
                table("cases")[path[1]] ?: return error(404, "Not found", "No cases with id ${path[1]}.")
                val items = table("checklist_items").values.filter { it.path("case").asText() == path[1] }
                Reply(200, document("checklist_items", items, include, true))
            }
            method == "PATCH" && path.size == 2 && path[0] == "cases" -> {
                val case = table("cases")[path[1]] ?: return error(404, "Not found", "No cases with id ${path[1]}.")
                val statusId = body.path("data").path("relationships").path("case_status").path("data").path("id").asText("")
                val statuses = table("case_types")[case.path("case_type").asText()]?.path("case_statuses")?.let { ids(it) }
                if (statusId !in statuses.orEmpty()) {
                    return error(422, "Invalid status", "This stage does not belong to the case's type.")
                }
                case.put("case_status", statusId).put("updated_at", now())
                Reply(200, document("cases", listOf(case), include, false))
            }
            method == "PATCH" && path.size == 2 && path[0] == "checklist_items" -> {
                val item = table("checklist_items")[path[1]]
                    ?: return error(404, "Not found", "No checklist_items with id ${path[1]}.")
                val checked = body.path("data").path("attributes").path("is_checked")
                if (checked.isBoolean) {
                    item.put("is_checked", checked.booleanValue())
                    when {
                        !checked.booleanValue() -> item.putNull("completed_date")
                        item.path("completed_date").isMissingNode || item.path("completed_date").isNull -> item.put("completed_date", now())
                    }
                }
                Reply(200, document("checklist_items", listOf(item), include, false))
            }
            else -> null
        }
    }

    /** What a search looks in: readable id, description, type name and client names, lower case. */
    private fun searchText(case: ObjectNode, table: (String) -> MutableMap<String, ObjectNode>): String {
        val typeName = table("case_types")[case.path("case_type").asText()]?.path("name")?.asText("")
        val clients = ids(case.path("clients")).mapNotNull { table("clients")[it] }
            .map { "${it.path("first_name").asText("")} ${it.path("last_name").asText("")}" }
        return (listOf(case.path("readable_id").asText(""), case.path("description").asText(""), typeName.orEmpty()) + clients)
            .joinToString(" ").lowercase()
    }

    private fun ids(value: JsonNode): List<String> = when {
        value.isArray -> value.map { it.asText() }
        value.isNull || value.isMissingNode -> emptyList()
        else -> listOf(value.asText())
    }

    private fun now(): String =
        OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

// Stand-in for the firm's Case Status server (not part of the app): the client case-screen routes of the stub server (checklist translations, satisfaction scores).
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Routes, under /api/v1, asked by StubServer after it has checked the bearer token; both answer
 * plain JSON. The case itself, its type, stages and checklist are CaseRoutes' and StubServer's.
 * - POST checklist_items/{id}/translations {language}: answers {translated_content}. Nothing is
 *   really translated: the text comes back marked with the language, e.g. "[es] Sign the form".
 * - POST cases/{id}/nps_scores {score}: a client of the case scores it, "0" to "10"; stored in
 *   "nps_scores" (case, client, score, created_at). Replies with {message}.
 */
internal object ClientCaseRoutes {
    private val mapper = ObjectMapper()

    /** The answer when the request is one of these routes, otherwise null. */
    fun route(
        method: String,
        path: List<String>,
        body: JsonNode,
        userId: String,
        table: (String) -> MutableMap<String, ObjectNode>
    ): Reply? = when {
        method == "POST" && path.size == 3 && path[0] == "checklist_items" && path[2] == "translations" ->
            translate(path[1], body, table)
        method == "POST" && path.size == 3 && path[0] == "cases" && path[2] == "nps_scores" -> score(path[1], body, userId, table)
        else -> null
    }

    private fun translate(itemId: String, body: JsonNode, table: (String) -> MutableMap<String, ObjectNode>): Reply {
        val item = table("checklist_items")[itemId] ?: return error(404, "Not found", "No checklist_items with id $itemId.", JSON)
        val language = body.path("language").asText("en").ifEmpty { "en" }
        val translated = "[$language] ${item.path("content").asText("")}"
        return Reply(200, mapper.writeValueAsBytes(mapOf("translated_content" to translated)), JSON)
    }

    private fun score(caseId: String, body: JsonNode, userId: String, table: (String) -> MutableMap<String, ObjectNode>): Reply {
        val case = table("cases")[caseId] ?: return error(404, "Not found", "No cases with id $caseId.", JSON)
        val clientIds = table("user_children").values
            .filter { it.path("user").asText() == userId && it.path("type").asText() == "client" }
            .map { it.path("child_id").asText() }
        val client = case.path("clients").map { it.asText() }.firstOrNull { it in clientIds }
            ?: return error(403, "Forbidden", "This is not your case.", JSON)
        val score = body.path("score").asText("").toIntOrNull()
        if (score == null || score !in 0..10) {
            return error(422, "Invalid score", "The score must be a number from 0 to 10.", JSON)
        }
        val scores = table("nps_scores")
        val id = "${scores.size + 1}"
        scores[id] = mapper.createObjectNode().put("id", id).put("case", caseId).put("client", client).put("score", score)
            .put("created_at", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        return Reply(201, mapper.writeValueAsBytes(mapOf("message" to "Thank you for your feedback.")), JSON)
    }
}

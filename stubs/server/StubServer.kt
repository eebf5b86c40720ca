// Stand-in for the firm's Case Status server (not part of the app): a small JSON:API server on 127.0.0.1 that serves the routes ApiManager calls from stubs/server/seed.json, keeping all state in memory.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import javax.imageio.ImageIO

/**
 * Records are kept as in the seed file: flat objects whose relationship members (named in
 * [RELATIONSHIPS]) hold an id or a list of ids. Routes, under /api/v1:
 * - POST verifications {phone_number}: "texts" a random 6-digit code (printed, and kept for [lastCode]).
 * - POST sessions {phone_number, code}: answers {token, message}.
 * - every other route needs `Authorization: Bearer <token>`:
 *   GET user_children (the signed-in user's), GET {type}/{id}, PATCH clients|attorneys|paralegals/{id}
 *   (stores the sent attributes), POST firms/{id}/client_waiting. `?include=a,b.c` adds related records.
 * GET /static/{name}.png serves a plain logo picture. "{server}" in any answer becomes [url].
 */
class StubServer private constructor(seed: JsonNode, port: Int) {
    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    private val store = LinkedHashMap<String, LinkedHashMap<String, ObjectNode>>()
    private val codes = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String
        get() = "http://127.0.0.1:${http.address.port}"

    init {
        seed.fields().forEach { (type, records) ->
            records.forEach { table(type)[it.path("id").asText()] = it.deepCopy() as ObjectNode }
        }
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
    }

    fun stop() = http.stop(0)

    /** The last code "texted" to this number (E.164), until it is used to sign in. */
    @Synchronized
    fun lastCode(phoneNumber: String): String? = codes[phoneNumber]

    /** The stored records of a type, e.g. "clients" (patched fields included). */
    @Synchronized
    fun records(type: String): List<ObjectNode> = table(type).values.toList()

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            error(500, "Server error", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val fullPath = exchange.requestURI.path
        if (method == "GET" && fullPath.startsWith("/static/")) {
            return picture()
        }
        MessageRoutes.route(exchange, url, tokens, ::table)?.let { return it }
        val path = fullPath.removePrefix("/api/v1/").trim('/').split('/')
        val body = exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }.let { mapper.readTree(it) }
        when {
            method == "POST" && path == listOf("verifications") -> return requestCode(body.path("phone_number").asText())
            method == "POST" && path == listOf("sessions") -> return login(body.path("phone_number").asText(), body.path("code").asText())
        }
        val userId = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: return error(401, "Unauthorized", "Please sign in again.")
        val include = query(exchange)["include"]
        CaseRoutes.route(method, path, query(exchange), body, ::table) { type, records, inc, many -> document(type, records, inc, many).body }
            ?.let { return it }
        TreatmentRoutes.route(method, path, query(exchange), body, ::table) { type, records, inc, many -> document(type, records, inc, many).body }
            ?.let { return it }
        ClientCaseRoutes.route(method, path, body, userId, ::table)?.let { return it }
        return when {
            method == "GET" && path == listOf("user_children") ->
                document("user_children", table("user_children").values.filter { it.path("user").asText() == userId }, include, true)
            method == "POST" && path.size == 3 && path[0] == "firms" && path[2] == "client_waiting" -> clientWaiting(userId, path[1])
            path.size == 2 && method == "GET" -> table(path[0])[path[1]]?.let { document(path[0], listOf(it), include) }
                ?: error(404, "Not found", "No ${path[0]} with id ${path[1]}.")
            path.size == 2 && method == "PATCH" && path[0] in PATCHABLE -> patch(path[0], path[1], body.path("data"))
            else -> error(404, "Not found", "No route for $method $fullPath.")
        }
    }

    private fun requestCode(phoneNumber: String): Reply {
        if (table("users").values.none { it.path("phone_number").asText() == phoneNumber }) {
            return error(404, "Unknown phone number", "No account was found for this phone number.")
        }
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phoneNumber] = code
        println("[stub server] Verification code for $phoneNumber: $code")
        return message(200, "A verification code was sent to $phoneNumber.")
    }

    private fun login(phoneNumber: String, code: String): Reply {
        val user = table("users").values.firstOrNull { it.path("phone_number").asText() == phoneNumber }
        if (user == null || code.isEmpty() || codes[phoneNumber] != code) {
            return error(401, "Invalid code", "The code you entered is not correct.")
        }
        codes.remove(phoneNumber)
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = user.path("id").asText()
        return Reply(200, mapper.writeValueAsBytes(mapOf("token" to token, "message" to "Signed in.")), JSON)
    }

    private fun patch(type: String, id: String, data: JsonNode): Reply {
        val record = table(type)[id] ?: return error(404, "Not found", "No $type with id $id.")
        data.path("attributes").fields().forEach { (key, value) ->
            if (key != "id" && key !in RELATIONSHIPS[type].orEmpty()) record.set<JsonNode>(key, value)
        }
        return document(type, listOf(record), null)
    }

    private fun clientWaiting(userId: String, firmId: String): Reply {
        val firm = table("firms")[firmId] ?: return error(404, "Not found", "No firm with id $firmId.")
        val child = table("user_children").values.firstOrNull {
            it.path("user").asText() == userId && it.path("firm").asText() == firmId && it.path("type").asText() == "client"
        } ?: return error(403, "Forbidden", "You are not a client of this firm.")
        val waitings = table("client_waitings")
        val id = "${waitings.size + 1}"
        waitings[id] = mapper.createObjectNode().put("id", id).put("client", child.path("child_id").asText()).put("firm", firmId)
        return message(201, "Your request was sent to ${firm.path("name").asText()}.")
    }

    /** A JSON:API document of the records (a list when [many]), with the included paths. */
    private fun document(type: String, records: List<ObjectNode>, include: String?, many: Boolean = false): Reply {
        val doc = mapper.createObjectNode()
        doc.set<JsonNode>("data", if (many) mapper.createArrayNode().addAll(records.map { resource(type, it) }) else resource(type, records.first()))
        val included = LinkedHashMap<String, JsonNode>()
        include?.split(',')?.forEach { addIncluded(type, records, it.split('.'), included) }
        records.forEach { included.remove("$type/${it.path("id").asText()}") }
        doc.set<JsonNode>("included", mapper.createArrayNode().addAll(included.values))
        return Reply(200, mapper.writeValueAsString(doc).replace("{server}", url).toByteArray())
    }

    private fun addIncluded(type: String, records: List<ObjectNode>, path: List<String>, into: MutableMap<String, JsonNode>) {
        val relatedType = path.firstOrNull()?.let { RELATIONSHIPS[type]?.get(it) } ?: return
        val related = records.flatMap { ids(it.path(path[0])) }.mapNotNull { table(relatedType)[it] }
        related.forEach { into.putIfAbsent("$relatedType/${it.path("id").asText()}", resource(relatedType, it)) }
        addIncluded(relatedType, related, path.drop(1), into)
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
                value.isArray -> relationships.putObject(key).set<JsonNode>("data", mapper.createArrayNode().addAll(ids(value).map { identifier(relatedType, it) }))
                else -> relationships.putObject(key).set<JsonNode>("data", ids(value).firstOrNull()?.let { identifier(relatedType, it) } ?: NullNode.instance)
            }
        }
        return resource
    }

    private fun identifier(type: String, id: String) = mapper.createObjectNode().put("type", type).put("id", id)

    private fun ids(value: JsonNode): List<String> = when {
        value.isArray -> value.map { it.asText() }
        value.isNull || value.isMissingNode -> emptyList()
        else -> listOf(value.asText())
    }

    private fun table(type: String) = store.getOrPut(type) { LinkedHashMap() }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun message(status: Int, text: String) = Reply(status, mapper.writeValueAsBytes(mapOf("message" to text)), JSON)

    private fun picture(): Reply {
        val image = BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x1F6FB2); fillRect(0, 0, 240, 80); dispose() }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    companion object {
        private const val SEED = "stubs/server/seed.json"

        /** Which members of a record are relationships, and the type they point at. */
        private val RELATIONSHIPS = mapOf(
            "user_children" to mapOf("firm" to "firms", "user" to "users", "user_permissions" to "user_permissions"),
            "clients" to mapOf("firm" to "firms", "cases" to "cases"),
            "attorneys" to mapOf("firm" to "firms"),
            "paralegals" to mapOf("firm" to "firms"),
            "cases" to mapOf("firm" to "firms", "clients" to "clients", "attorneys" to "attorneys",
                "paralegals" to "paralegals", "primary_attorney" to "attorneys",
                "case_type" to "case_types", "case_status" to "case_statuses"),
            "case_types" to mapOf("case_statuses" to "case_statuses"),
            "checklist_items" to mapOf("case" to "cases", "assignees" to "assignees"),
            "appointments" to mapOf("case" to "cases", "treatment_type" to "treatment_types"),
            "treatments" to mapOf("case" to "cases", "treatment_type" to "treatment_types"),
            "providers" to mapOf("case" to "cases"),
        )

        private val PATCHABLE = setOf("clients", "attorneys", "paralegals")

        /** Starts on 127.0.0.1 (port 0 = any free port) with the seed file, or the classpath copy. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seedPath: String = SEED): StubServer {
            val file = File(seedPath)
            val text = if (file.exists()) file.readText()
            else StubServer::class.java.getResourceAsStream("/$SEED")?.use { it.readBytes().decodeToString() }
                ?: throw IllegalStateException("Seed data not found: $seedPath")
            return StubServer(ObjectMapper().readTree(text), port)
        }
    }
}

/** Starts the stub server for a person: `[port]`, default 8080. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("[stub server] Listening at ${server.url} (seed: stubs/server/seed.json). Codes appear here.")
}

internal const val JSON_API = "application/vnd.api+json"
internal const val JSON = "application/json"

/** An answer of the stub server or one of its route objects. */
internal class Reply(val status: Int, val body: ByteArray, val contentType: String = JSON_API)

/** A JSON:API error answer. */
internal fun error(status: Int, title: String, detail: String, contentType: String = JSON_API) = Reply(status,
    ObjectMapper().writeValueAsBytes(mapOf("errors" to listOf(mapOf("status" to "$status", "title" to title, "detail" to detail)))), contentType)

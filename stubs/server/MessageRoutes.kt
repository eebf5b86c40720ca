// Stand-in for the firm's Case Status server (not part of the app): the message and file routes of the stub server.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Routes, under /api/v1 and with the bearer token (StubServer keeps the records; this works on its
 * "messages", "files", "cases" and "user_children" tables, all kept as in seed.json):
 * - GET cases/{id}/messages?page[number]=1&page[size]=20[&search=text][&filter[has_file]=true]:
 *   the case's messages newest first, with the `sender` ("senders", user_id = the client, attorney or
 *   paralegal id) and `file` ("files": url, content_type, file_name, file_extension) in `included`.
 * - POST cases/{id}/messages, multipart: part `content` (text) and parts `files[]`; the first file
 *   goes with the text, each further file makes a message of its own. Replies with the (first) message.
 * - POST messages/{id}/translations {language}: answers {translated_content}. Nothing is really
 *   translated: the text comes back marked with the language, e.g. "[es] Hello".
 * Without a token: GET /files/{id}/{name} serves a stored file (seeded files get generated content).
 */
internal object MessageRoutes {
    private const val DEFAULT_PAGE_SIZE = 20
    private val mapper = ObjectMapper()

    /** The answer when the request is one of these routes, otherwise null (the body is then left unread). */
    fun route(
        exchange: HttpExchange,
        serverUrl: String,
        tokens: Map<String, String>,
        table: (String) -> MutableMap<String, ObjectNode>
    ): Reply? {
        val method = exchange.requestMethod
        val fullPath = exchange.requestURI.path
        if (method == "GET" && fullPath.startsWith("/files/")) {
            return file(table, fullPath.removePrefix("/files/").substringBefore('/'))
        }
        val path = fullPath.removePrefix("/api/v1/").trim('/').split('/')
        val isMessages = path.size == 3 && path[0] == "cases" && path[2] == "messages" && (method == "GET" || method == "POST")
        val isTranslation = path.size == 3 && path[0] == "messages" && path[2] == "translations" && method == "POST"
        if (!isMessages && !isTranslation) return null

        val userId = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: return error(401, "Unauthorized", "Please sign in again.")
        if (isTranslation) {
            val message = table("messages")[path[1]] ?: return error(404, "Not found", "No message with id ${path[1]}.")
            if (member(table, userId, message.path("case").asText()) == null) return error(403, "Forbidden", "This is not your case.")
            val language = readJson(exchange).path("language").asText("en").ifEmpty { "en" }
            val translated = "[$language] ${message.path("content").asText("")}"
            return Reply(200, mapper.writeValueAsBytes(mapOf("translated_content" to translated)), JSON)
        }

        val caseId = path[1]
        val case = table("cases")[caseId] ?: return error(404, "Not found", "No case with id $caseId.")
        val sender = member(table, userId, caseId) ?: return error(403, "Forbidden", "This is not your case.")
        return if (method == "GET") {
            list(exchange, table, caseId, serverUrl)
        } else {
            if (case.path("inbound_messaging_disabled").asBoolean(false)) {
                return error(403, "Messaging disabled", "Your law firm has turned off messages for this case.")
            }
            post(exchange, table, caseId, sender, serverUrl)
        }
    }

    /** The user's role (child id and type) in the case, or null when the user has none. */
    private fun member(table: (String) -> MutableMap<String, ObjectNode>, userId: String, caseId: String): Pair<String, String>? {
        val case = table("cases")[caseId] ?: return null
        return table("user_children").values.filter { it.path("user").asText() == userId }.firstNotNullOfOrNull { child ->
            val childId = child.path("child_id").asText()
            val type = child.path("type").asText()
            val members = case.path(type + "s")
            if (members.any { it.asText() == childId }) childId to type else null
        }
    }

    private fun list(exchange: HttpExchange, table: (String) -> MutableMap<String, ObjectNode>, caseId: String, serverUrl: String): Reply {
        val query = query(exchange)
        val page = query["page[number]"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = query["page[size]"]?.toIntOrNull()?.coerceIn(1, 100) ?: DEFAULT_PAGE_SIZE
        val search = query["search"]?.lowercase()?.ifBlank { null }
        val filesOnly = query["filter[has_file]"] == "true"
        val files = table("files")

        val matching = table("messages").values
            .filter { it.path("case").asText() == caseId }
            .filter { !filesOnly || files.containsKey(it.path("file").asText()) }
            .filter { message ->
                search == null || message.path("content").asText("").lowercase().contains(search) ||
                    files[message.path("file").asText()]?.path("file_name")?.asText("")?.lowercase()?.contains(search) == true
            }
            .sortedByDescending { sentAt(it) }
        val pageRecords = matching.drop((page - 1) * size).take(size)

        val doc = document(table, pageRecords, true)
        val base = "$serverUrl/api/v1/cases/$caseId/messages?page[size]=$size"
        doc.putObject("links").apply {
            put("self", "$base&page[number]=$page")
            if (page * size < matching.size) put("next", "$base&page[number]=${page + 1}")
        }
        doc.putObject("meta").put("total", matching.size).put("page", page).put("page_size", size)
        return Reply(200, mapper.writeValueAsString(doc).replace("{server}", serverUrl).toByteArray(), JSON_API)
    }

    private fun post(
        exchange: HttpExchange,
        table: (String) -> MutableMap<String, ObjectNode>,
        caseId: String,
        sender: Pair<String, String>,
        serverUrl: String
    ): Reply {
        val parts = multipart(exchange)
        val content = parts.firstOrNull { it.name == "content" }?.bytes?.decodeToString() ?: ""
        val uploads = parts.filter { it.fileName != null }
        if (content.isBlank() && uploads.isEmpty()) return error(422, "Empty message", "Write a message or attach a file.")

        val messages = table("messages")
        val files = table("files")
        val person = table(sender.second + "s")[sender.first]
        val name = listOfNotNull(person?.path("first_name")?.asText(), person?.path("last_name")?.asText()).joinToString(" ")
        val now = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val created = (if (uploads.isEmpty()) listOf<Part?>(null) else uploads).mapIndexed { index, upload ->
            val fileId = upload?.let { storeFile(files, it) }
            val id = nextId("m", messages)
            val record = mapper.createObjectNode()
                .put("id", id).put("case", caseId).put("content", if (index == 0) content else "")
                .put("type", "message").put("sender", sender.first).put("sender_type", sender.second)
                .put("sender_name", name).put("sentAt", now).put("created_at", now)
            record.put("file", fileId)
            messages[id] = record
            record
        }
        val doc = document(table, listOf(created.first()), false)
        return Reply(201, mapper.writeValueAsString(doc).replace("{server}", serverUrl).toByteArray(), JSON_API)
    }

    private fun storeFile(files: MutableMap<String, ObjectNode>, upload: Part): String {
        val id = nextId("f", files)
        val name = upload.fileName!!.substringAfterLast('/').ifEmpty { "file" }
        val extension = name.substringAfterLast('.', "").lowercase()
        files[id] = mapper.createObjectNode()
            .put("id", id)
            .put("url", "{server}/files/$id/$name")
            .put("content_type", upload.contentType ?: "application/octet-stream")
            .put("file_name", name)
            .put("file_extension", extension)
            .put("stored_content", Base64.getEncoder().encodeToString(upload.bytes))
        return id
    }

    /** A JSON:API document of the messages, with their senders and files in `included`. */
    private fun document(table: (String) -> MutableMap<String, ObjectNode>, records: List<ObjectNode>, many: Boolean): ObjectNode {
        val files = table("files")
        val included = LinkedHashMap<String, JsonNode>()
        val data = records.map { record ->
            val resource = mapper.createObjectNode().put("type", "messages").put("id", record.path("id").asText())
            val attributes = resource.putObject("attributes")
            record.fields().forEach { (key, value) ->
                if (key !in setOf("id", "case", "sender", "file")) attributes.set<JsonNode>(key, value)
            }
            val relationships = resource.putObject("relationships")
            val senderId = "${record.path("sender_type").asText()}-${record.path("sender").asText()}"
            relationships.putObject("sender").set<JsonNode>("data", identifier("senders", senderId))
            included.putIfAbsent("senders/$senderId", identifier("senders", senderId).also {
                it.putObject("attributes").put("user_id", record.path("sender").asText())
            })
            val file = files[record.path("file").asText()]
            if (file != null) {
                val fileId = file.path("id").asText()
                relationships.putObject("file").set<JsonNode>("data", identifier("files", fileId))
                included.putIfAbsent("files/$fileId", identifier("files", fileId).also { resourceNode ->
                    val fileAttributes = resourceNode.putObject("attributes")
                    listOf("url", "content_type", "file_name", "file_extension").forEach { fileAttributes.set<JsonNode>(it, file.path(it)) }
                })
            } else {
                relationships.putObject("file").set<JsonNode>("data", NullNode.instance)
            }
            resource
        }
        val doc = mapper.createObjectNode()
        doc.set<JsonNode>("data", if (many) mapper.createArrayNode().addAll(data) else data.first())
        doc.set<JsonNode>("included", mapper.createArrayNode().addAll(included.values))
        return doc
    }

    private fun nextId(prefix: String, records: Map<String, ObjectNode>): String =
        generateSequence(records.size + 1) { it + 1 }.map { "$prefix$it" }.first { it !in records }

    private fun identifier(type: String, id: String) = mapper.createObjectNode().put("type", type).put("id", id)

    private fun sentAt(record: ObjectNode): OffsetDateTime = try {
        OffsetDateTime.parse(record.path("sentAt").asText())
    } catch (e: Exception) {
        OffsetDateTime.MIN
    }

    /** A stored file: uploaded bytes, or content made up for a seeded file of that type. */
    private fun file(table: (String) -> MutableMap<String, ObjectNode>, id: String): Reply {
        val record = table("files")[id] ?: return error(404, "Not found", "No file with id $id.")
        val type = record.path("content_type").asText("application/octet-stream")
        val stored = record.path("stored_content").textValue()
        val bytes = when {
            stored != null -> Base64.getDecoder().decode(stored)
            type == "application/pdf" -> pdf(record.path("file_name").asText("Document"))
            type.startsWith("image/") -> picture(if (type == "image/png") "png" else "jpg")
            else -> "Document ${record.path("file_name").asText()}".toByteArray()
        }
        return Reply(200, bytes, type)
    }

    private fun picture(format: String): ByteArray {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x4A8F5C); fillRect(0, 0, 320, 240); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** A one-page PDF showing [title]. */
    private fun pdf(title: String): ByteArray {
        val text = title.replace(Regex("[()\\\\]"), "")
        val stream = "BT /F1 24 Tf 72 700 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            val offset = out.length
            out.append("${index + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private class Part(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    /** The parts of a multipart/form-data body (read as ISO-8859-1, so bytes pass through unchanged). */
    private fun multipart(exchange: HttpExchange): List<Part> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: return emptyList()
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        return body.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd).lines().map { it.trim() }.filter { it.isNotEmpty() }
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            fun parameter(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            Part(parameter("name"), parameter("filename")?.let { String(it.toByteArray(Charsets.ISO_8859_1)) }, type,
                content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun readJson(exchange: HttpExchange): JsonNode =
        exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }.let { mapper.readTree(it) }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

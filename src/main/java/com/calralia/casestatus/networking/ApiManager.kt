package com.calralia.casestatus.networking

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.environment.Environment
import com.calralia.casestatus.messages.model.Attachment
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Assignee
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.CaseStatus
import com.calralia.casestatus.models.CaseType
import com.calralia.casestatus.models.ChecklistItem
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.Paralegal
import com.calralia.casestatus.models.Person
import com.calralia.casestatus.models.Provider
import com.calralia.casestatus.models.Sender
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.models.TreatmentType
import com.calralia.casestatus.models.User
import com.calralia.casestatus.models.UserChild
import com.calralia.casestatus.models.UserPermissions
import com.calralia.casestatus.networking.callbacks.MessageCallback
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.File
import java.net.URLConnection
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Talks JSON:API to `<Environment api url>/api/v1/`, sending the stored token as a bearer token.
 * Every callback runs on the main thread. A failure reports the server's first error (detail,
 * else title), or a generic text.
 */
class ApiManager private constructor() {
    @Volatile
    private var context: Context? = null
    private var baseUrl: String? = null
    private var service: ApiService? = null

    private val mapper = ObjectMapper().apply {
        // Fields only: relationships are left to the converter, computed members are not sent,
        // and unset (null) attributes are not sent in a PATCH.
        setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
        setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
        setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE)
        setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
        setAnnotationIntrospector(object : JacksonAnnotationIntrospector() {
            override fun hasIgnoreMarker(m: AnnotatedMember): Boolean =
                m.hasAnnotation(Relationship::class.java) || super.hasIgnoreMarker(m)
        })
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        registerModule(SimpleModule()
            .addDeserializer(ZonedDateTime::class.java, DateTimeDeserializer())
            .addSerializer(ZonedDateTime::class.java, object : StdSerializer<ZonedDateTime>(ZonedDateTime::class.java) {
                override fun serialize(value: ZonedDateTime, gen: JsonGenerator, provider: SerializerProvider) =
                    gen.writeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }))
    }

    private val converter = ResourceConverter(
        mapper, Attachment::class.java, Message::class.java, Appointment::class.java,
        Assignee::class.java, Attorney::class.java, Case::class.java, CaseStatus::class.java,
        CaseType::class.java, ChecklistItem::class.java, Client::class.java, Firm::class.java,
        Paralegal::class.java, Sender::class.java, Treatment::class.java, TreatmentType::class.java,
        User::class.java, UserChild::class.java, UserPermissions::class.java, Provider::class.java
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = context?.let { TokenManager.getManager().getAuthToken(it) }
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }
        .build()

    /** Asks the server to text a sign-in code to the number (E.164, e.g. "+15555550101"). */
    fun requestVerification(phoneE164: String, callback: MessageCallback) {
        val body = json(mapOf("phone_number" to phoneE164))
        enqueueMessage(api().requestVerification(body), callback)
    }

    /** Checks the texted code; on success stores the session token. */
    fun login(context: Context, phoneE164: String, code: String, callback: MessageCallback) {
        val body = json(mapOf("phone_number" to phoneE164, "code" to code))
        enqueueMessage(api().login(body), callback) { reply ->
            TokenManager.getManager().setAuthToken(context, reply.path("token").textValue())
        }
    }

    /** The signed-in user's roles at firms, with firm, user and permissions. */
    fun getUserChildren(callback: ResourceCallback<List<UserChild>>) =
        enqueue(api().getUserChildren(), callback)

    /** The client with its firm and cases. */
    fun getClient(id: String, callback: ResourceCallback<Client>) = enqueue(api().getClient(id), callback)

    /** Saves the client's set attributes (device data, language). */
    fun patchClient(client: Client, callback: ResourceCallback<Client>) =
        enqueue(api().patchClient(client.id ?: "", client), callback)

    /** A client whose cases are not active yet asks the firm for access. */
    fun postClientWaiting(firmId: String, callback: MessageCallback) =
        enqueueMessage(api().postClientWaiting(firmId), callback)

    fun getFirm(id: String, callback: ResourceCallback<Firm>) = enqueue(api().getFirm(id), callback)

    fun getAttorney(id: String, callback: ResourceCallback<Attorney>) = enqueue(api().getAttorney(id), callback)

    fun patchAttorney(attorney: Attorney, callback: ResourceCallback<Attorney>) =
        enqueue(api().patchAttorney(attorney.id ?: "", attorney), callback)

    fun getParalegal(id: String, callback: ResourceCallback<Paralegal>) = enqueue(api().getParalegal(id), callback)

    fun patchParalegal(paralegal: Paralegal, callback: ResourceCallback<Paralegal>) =
        enqueue(api().patchParalegal(paralegal.id ?: "", paralegal), callback)

    /** The attorney's cases, with clients, type and status; [query] filters them ("" = all). */
    fun getAttorneyCases(id: String, query: String, callback: ResourceCallback<List<Case>>) =
        enqueue(api().getAttorneyCases(id, query), callback)

    /** The paralegal's cases, as [getAttorneyCases]. */
    fun getParalegalCases(id: String, query: String, callback: ResourceCallback<List<Case>>) =
        enqueue(api().getParalegalCases(id, query), callback)

    /** The case with its firm, type and statuses, current status and people. */
    fun getCase(id: String, callback: ResourceCallback<Case>) = enqueue(api().getCase(id), callback)

    /** Saves the case's status; answers the case as [getCase] does. */
    fun patchCase(case: Case, callback: ResourceCallback<Case>) =
        enqueue(api().patchCase(case.id ?: "", case), callback)

    /** The case's checklist items with their assignees. */
    fun getChecklistItems(caseId: String, callback: ResourceCallback<List<ChecklistItem>>) =
        enqueue(api().getChecklistItems(caseId), callback)

    /** Saves the item's checked state; a checked item gets its completion date on the server. */
    fun patchChecklistItem(item: ChecklistItem, callback: ResourceCallback<ChecklistItem>) =
        enqueue(api().patchChecklistItem(item.id ?: "", item), callback)

    /** Saves the language (a tag such as "es") of the client, attorney or paralegal with this id. */
    fun patchLanguage(id: String, userType: String?, language: String, callback: ResourceCallback<Person>) {
        when (userType?.lowercase()) {
            "client" -> patchClient(Client().also { it.id = id; it.userLanguage = language }, callback)
            "attorney" -> patchAttorney(Attorney().also { it.id = id; it.userLanguage = language }, callback)
            "paralegal" -> patchParalegal(Paralegal().also { it.id = id; it.userLanguage = language }, callback)
            else -> mainHandler.post { callback.onFailure(GENERIC_ERROR) }
        }
    }

    /**
     * One page (from 1) of the case's messages, newest first, with sender and file; only those
     * with a file when [filesOnly], only those containing [search] when set.
     */
    fun getMessages(caseId: String, page: Int, pageSize: Int, search: String?, filesOnly: Boolean,
                    callback: ResourceCallback<List<Message>>) =
        enqueue(api().getMessages(caseId, page, pageSize, search, if (filesOnly) true else null), callback)

    /** Posts the message's text with its files (multipart) to the case; answers the stored message. */
    fun postMessage(caseId: String, message: Message, files: List<File>, callback: ResourceCallback<Message>) {
        val content = (message.content ?: "").toRequestBody("text/plain".toMediaType())
        val parts = files.map { file ->
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            MultipartBody.Part.createFormData("files[]", file.name, file.asRequestBody(type.toMediaType()))
        }
        enqueue(api().postMessage(caseId, content, parts), callback)
    }

    /** The message's text translated into the language (a tag such as "es"). */
    fun translateMessage(id: String, language: String, callback: ResourceCallback<String>) {
        enqueue(api().translateMessage(id, json(mapOf("language" to language))), object : ResourceCallback<ResponseBody> {
            override fun onSuccess(resourceObject: ResponseBody) {
                val translation = readTree(resourceObject.string()).path("translated_content").textValue()
                if (translation != null) callback.onSuccess(translation) else callback.onFailure(GENERIC_ERROR)
            }

            override fun onFailure(errorMessage: String) = callback.onFailure(errorMessage)
        })
    }

    /** The checklist item's content translated into the language (a tag such as "es"). */
    fun translateChecklistItem(id: String, language: String, callback: ResourceCallback<String>) {
        enqueue(api().translateChecklistItem(id, json(mapOf("language" to language))), object : ResourceCallback<ResponseBody> {
            override fun onSuccess(resourceObject: ResponseBody) {
                val translation = readTree(resourceObject.string()).path("translated_content").textValue()
                if (translation != null) callback.onSuccess(translation) else callback.onFailure(GENERIC_ERROR)
            }

            override fun onFailure(errorMessage: String) = callback.onFailure(errorMessage)
        })
    }

    /** Posts the client's satisfaction score for the case, "0" (not likely to recommend) to "10". */
    fun postNpsScore(caseId: String, score: String, callback: MessageCallback) =
        enqueueMessage(api().postNpsScore(caseId, json(mapOf("score" to score))), callback)

    /**
     * One page (from 1) of the case's appointments with their treatment type: upcoming ones first,
     * soonest first, then past ones, latest first.
     */
    fun getAppointments(caseId: String, page: Int, pageSize: Int, callback: ResourceCallback<List<Appointment>>) =
        enqueue(api().getAppointments(caseId, page, pageSize), callback)

    /** Stores a new appointment for its case; answers the stored appointment. */
    fun postAppointment(appointment: Appointment, callback: ResourceCallback<Appointment>) =
        enqueue(api().postAppointment(appointment), callback)

    /** Saves the appointment's set attributes; answers the stored appointment. */
    fun patchAppointment(appointment: Appointment, callback: ResourceCallback<Appointment>) =
        enqueue(api().patchAppointment(appointment.id ?: "", appointment), callback)

    /** The case's logged treatments with their treatment type. */
    fun getTreatments(caseId: String, callback: ResourceCallback<List<Treatment>>) =
        enqueue(api().getTreatments(caseId), callback)

    /** Stores a new treatment for its case; answers the stored treatment (with its new id). */
    fun postTreatment(treatment: Treatment, callback: ResourceCallback<Treatment>) =
        enqueue(api().postTreatment(treatment), callback)

    /** Saves the treatment's set attributes; answers the stored treatment. */
    fun patchTreatment(treatment: Treatment, callback: ResourceCallback<Treatment>) =
        enqueue(api().patchTreatment(treatment.id ?: "", treatment), callback)

    /** The kinds of medical provider, e.g. "Chiropractor". */
    fun getTreatmentTypes(callback: ResourceCallback<List<TreatmentType>>) =
        enqueue(api().getTreatmentTypes(), callback)

    /** One page (from 1) of the case's medical providers. */
    fun getProviders(caseId: String, page: Int, pageSize: Int, callback: ResourceCallback<List<Provider>>) =
        enqueue(api().getProviders(caseId, page, pageSize), callback)

    /** The service for the current base URL; rebuilt when the environment has changed. */
    @Synchronized
    private fun api(): ApiService {
        val url = Environment.getInstance().getApiUrl() + "/api/v1/"
        service?.takeIf { url == baseUrl }?.let { return it }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(JSONAPIConverterFactory(converter))
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(ApiService::class.java)
            .also { service = it; baseUrl = url }
    }

    private fun <T> enqueue(call: Call<T>, callback: ResourceCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback.onSuccess(body)
                } else {
                    callback.onFailure(errorMessage(response.errorBody()?.string()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Timber.e(t, "Request failed: %s", call.request().url)
                callback.onFailure(GENERIC_ERROR)
            }
        })
    }

    /** For routes answering `{"message": "..."}`; onReply sees the whole answer first. */
    private fun enqueueMessage(call: Call<ResponseBody>, callback: MessageCallback, onReply: (JsonNode) -> Unit = {}) {
        enqueue(call, object : ResourceCallback<ResponseBody> {
            override fun onSuccess(resourceObject: ResponseBody) {
                val reply = readTree(resourceObject.string())
                onReply(reply)
                callback.onSuccess(reply.path("message").asText(""))
            }

            override fun onFailure(errorMessage: String) = callback.onFailure(errorMessage)
        })
    }

    private fun errorMessage(body: String?): String {
        val error = readTree(body).path("errors").path(0)
        return error.path("detail").textValue() ?: error.path("title").textValue() ?: GENERIC_ERROR
    }

    private fun readTree(text: String?): JsonNode =
        try {
            mapper.readTree(text ?: "")
        } catch (e: Exception) {
            null
        } ?: mapper.createObjectNode()

    private fun json(fields: Map<String, String>): RequestBody =
        mapper.writeValueAsString(fields).toRequestBody("application/json".toMediaType())

    companion object {
        const val GENERIC_ERROR = "Something went wrong. Please try again."

        private val manager = ApiManager()

        @JvmStatic
        fun getManager(context: Context): ApiManager {
            manager.context = context.applicationContext
            Environment.getInstance().load(context)
            return manager
        }
    }
}

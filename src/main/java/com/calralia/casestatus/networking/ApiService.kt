/*
 * Declares the Retrofit routes that ApiManager builds with a JSONAPIConverterFactory. Typed Call
 * results and bodies are read and written as JSON:API documents. Routes answering ResponseBody
 * hand back raw JSON, which ApiManager parses itself with readTree. Each include query asks the
 * server to embed related resources, so the converter can fill the models' @Relationship fields.
 * Every {id} comes from the matching @Path argument.
 */
package com.calralia.casestatus.networking

import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.ChecklistItem
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.Paralegal
import com.calralia.casestatus.models.Provider
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.models.TreatmentType
import com.calralia.casestatus.models.UserChild
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The server's routes, relative to `<api url>/api/v1/`. */
internal interface ApiService {
    /**
     * The body is plain JSON built by ApiManager.json, not a JSON:API document. ApiManager reads
     * only the reply's "message".
     */
    @POST("verifications")
    fun requestVerification(@Body body: RequestBody): Call<ResponseBody>

    /**
     * On success, ApiManager also reads "token" from this raw reply and stores it before calling
     * back.
     */
    @POST("sessions")
    fun login(@Body body: RequestBody): Call<ResponseBody>

    /**
     * This route takes no id. The server can only tell whose roles to answer from the bearer token
     * the interceptor adds.
     */
    @GET("user_children?include=firm,user,user_permissions")
    fun getUserChildren(): Call<List<UserChild>>

    @GET("clients/{id}?include=firm,cases")
    fun getClient(@Path("id") id: String): Call<Client>

    /**
     * The body is the Client written by the mapper with nulls left out, so only the attributes
     * that were set are sent.
     */
    @PATCH("clients/{id}")
    fun patchClient(@Path("id") id: String, @Body client: Client): Call<Client>

    /**
     * This POST has no body. The firm id in the path is the whole request.
     */
    @POST("firms/{id}/client_waiting")
    fun postClientWaiting(@Path("id") firmId: String): Call<ResponseBody>

    @GET("firms/{id}")
    fun getFirm(@Path("id") id: String): Call<Firm>

    @GET("attorneys/{id}?include=firm")
    fun getAttorney(@Path("id") id: String): Call<Attorney>

    @PATCH("attorneys/{id}")
    fun patchAttorney(@Path("id") id: String, @Body attorney: Attorney): Call<Attorney>

    @GET("paralegals/{id}")
    fun getParalegal(@Path("id") id: String): Call<Paralegal>

    @PATCH("paralegals/{id}")
    fun patchParalegal(@Path("id") id: String, @Body paralegal: Paralegal): Call<Paralegal>

    /**
     * The query is a non-null String, so "search" is always sent, even when empty ("search=").
     */
    @GET("attorneys/{id}/cases?include=clients,case_type,case_status")
    fun getAttorneyCases(@Path("id") id: String, @Query("search") query: String): Call<List<Case>>

    @GET("paralegals/{id}/cases?include=clients,case_type,case_status")
    fun getParalegalCases(@Path("id") id: String, @Query("search") query: String): Call<List<Case>>

    @GET("cases/{id}?include=firm,case_type.case_statuses,case_status,clients,attorneys,paralegals,primary_attorney")
    fun getCase(@Path("id") id: String): Call<Case>

    /**
     * It carries the same include list as getCase, so the answer can replace the case fetched
     * there.
     */
    @PATCH("cases/{id}?include=firm,case_type.case_statuses,case_status,clients,attorneys,paralegals,primary_attorney")
    fun patchCase(@Path("id") id: String, @Body case: Case): Call<Case>

    @GET("cases/{id}/checklist_items?include=assignees")
    fun getChecklistItems(@Path("id") caseId: String): Call<List<ChecklistItem>>

    @PATCH("checklist_items/{id}?include=assignees")
    fun patchChecklistItem(@Path("id") id: String, @Body item: ChecklistItem): Call<ChecklistItem>

    /**
     * Retrofit leaves out a query parameter whose value is null. ApiManager passes null rather
     * than false for hasFile, so the filter is sent only as true, and a null search drops out.
     */
    @GET("cases/{id}/messages?include=sender,file")
    fun getMessages(
        @Path("id") caseId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("search") search: String?,
        @Query("filter[has_file]") hasFile: Boolean?
    ): Call<List<Message>>

    /**
     * Content goes as a text/plain part. Each file part already carries its own name ("files[]")
     * and type. An empty list sends the text alone.
     */
    @Multipart
    @POST("cases/{id}/messages?include=sender,file")
    fun postMessage(
        @Path("id") caseId: String,
        @Part("content") content: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<Message>

    /**
     * The answer is raw JSON. ApiManager takes "translated_content" and reports failure when that
     * field is missing.
     */
    @POST("messages/{id}/translations")
    fun translateMessage(@Path("id") id: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("checklist_items/{id}/translations")
    fun translateChecklistItem(@Path("id") id: String, @Body body: RequestBody): Call<ResponseBody>

    /**
     * The score is sent as a JSON string, for example {"score":"9"}, not as a number.
     */
    @POST("cases/{id}/nps_scores")
    fun postNpsScore(@Path("id") caseId: String, @Body body: RequestBody): Call<ResponseBody>

    @GET("cases/{id}/appointments?include=treatment_type")
    fun getAppointments(
        @Path("id") caseId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int
    ): Call<List<Appointment>>

    /**
     * A new appointment has no id yet, so the path has none. The stored appointment comes back
     * with its treatment type.
     */
    @POST("appointments?include=treatment_type")
    fun postAppointment(@Body appointment: Appointment): Call<Appointment>

    @PATCH("appointments/{id}?include=treatment_type")
    fun patchAppointment(@Path("id") id: String, @Body appointment: Appointment): Call<Appointment>

    @GET("cases/{id}/treatments?include=treatment_type")
    fun getTreatments(@Path("id") caseId: String): Call<List<Treatment>>

    @POST("treatments?include=treatment_type")
    fun postTreatment(@Body treatment: Treatment): Call<Treatment>

    @PATCH("treatments/{id}?include=treatment_type")
    fun patchTreatment(@Path("id") id: String, @Body treatment: Treatment): Call<Treatment>

    /**
     * This list is neither paged nor tied to a case.
     */
    @GET("treatment_types")
    fun getTreatmentTypes(): Call<List<TreatmentType>>

    /**
     * Unlike the other paged routes, this one includes no related resources.
     */
    @GET("cases/{id}/providers")
    fun getProviders(
        @Path("id") caseId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int
    ): Call<List<Provider>>
}

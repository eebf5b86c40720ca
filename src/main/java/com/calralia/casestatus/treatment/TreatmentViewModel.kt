package com.calralia.casestatus.treatment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Provider
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.models.TreatmentType
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.ServerPagingSource
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel
import kotlinx.coroutines.flow.Flow
import java.util.Locale

/**
 * The treatment log of the case shown by the host activity (scoped to it, shared by the treatment
 * screens): the case's appointments (paged), treatments and the treatment types, the treatment
 * being logged, and the firm's locale for dates.
 */
class TreatmentViewModel(application: Application) : BaseViewModel(application) {

    /** The kinds an attorney can pick for an appointment. */
    val appointmentTypes = arrayOf(capitalizeString(MEDICAL), capitalizeString(MEETING), capitalizeString(VIRTUAL))

    /** The firm's locale for dates and times. Readable as `locale` and `getLocale()`/`setLocale()`. */
    @get:JvmName("localeValue")
    @set:JvmName("localeValueSet")
    var locale: Locale = Locale.US

    fun getLocale(): Locale = locale

    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    /** Whether the signed-in user is firm staff (attorney or paralegal). Readable as property and call. */
    @get:JvmName("isAttorneyValue")
    val isAttorney: Boolean
        get() = TokenManager.getManager().getUserType(getApplication())?.lowercase() in STAFF_TYPES

    fun isAttorney(): Boolean = isAttorney

    private val _appointments = MutableLiveData<List<Appointment>>()
    val appointments: LiveData<List<Appointment>> = _appointments

    private val _treatments = MutableLiveData<List<Treatment>>()
    val treatments: LiveData<List<Treatment>> = _treatments

    private val _treatmentTypes = MutableLiveData<List<TreatmentType>>()
    val treatmentTypes: LiveData<List<TreatmentType>> = _treatmentTypes

    /** The id of the treatment last logged, once the server has stored it. */
    private val _createdTreatmentId = MutableLiveData<String?>()
    val createdTreatmentId: LiveData<String?> = _createdTreatmentId

    /** The treatment being logged: filled by step 1, completed and posted by step 2. */
    var newTreatment: Treatment? = null

    /** True when no further page of appointments remains. Readable as property and call. */
    @get:JvmName("allApptsFetchedValue")
    var allApptsFetched = false
        private set

    fun getAllApptsFetched(): Boolean = allApptsFetched

    private var appointmentPage = 0
    private var appointmentCaseId: String? = null

    /** Counts appointment requests, so that an answer overtaken by a newer request is dropped. */
    private var appointmentRequest = 0
    private var isLoadingAppointments = false

    /** "medical" becomes "Medical". */
    fun capitalizeString(text: String): String = text.replaceFirstChar { it.titlecase(Locale.US) }

    /** Loads the first page of the case's appointments, replacing those loaded before. */
    fun fetchAppointments(caseId: String) {
        loadAppointments(caseId, 1)
    }

    /** Appends the next page of the case's appointments, unless all are loaded or a page is on its way. */
    fun fetchNextPageOfAppointments(caseId: String) {
        if (caseId != appointmentCaseId) return fetchAppointments(caseId)
        if (allApptsFetched || isLoadingAppointments) return
        loadAppointments(caseId, appointmentPage + 1)
    }

    private fun loadAppointments(caseId: String, page: Int) {
        val request = ++appointmentRequest
        isLoadingAppointments = true
        api().getAppointments(caseId, page, PAGE_SIZE, object : ResourceCallback<List<Appointment>> {
            override fun onSuccess(resourceObject: List<Appointment>) {
                if (request != appointmentRequest) return
                isLoadingAppointments = false
                val loaded = if (page == 1 || caseId != appointmentCaseId) emptyList() else _appointments.value.orEmpty()
                appointmentCaseId = caseId
                appointmentPage = page
                allApptsFetched = resourceObject.size < PAGE_SIZE
                _appointments.value = loaded + resourceObject
            }

            override fun onFailure(errorMessage: String) {
                if (request != appointmentRequest) return
                isLoadingAppointments = false
                showMessage(errorMessage)
            }
        })
    }

    fun fetchTreatments(caseId: String) {
        api().getTreatments(caseId, object : ResourceCallback<List<Treatment>> {
            override fun onSuccess(resourceObject: List<Treatment>) {
                _treatments.value = resourceObject
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    fun fetchTreatmentTypes() {
        api().getTreatmentTypes(object : ResourceCallback<List<TreatmentType>> {
            override fun onSuccess(resourceObject: List<TreatmentType>) {
                _treatmentTypes.value = resourceObject
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    /** A loaded appointment. */
    fun getAppointment(id: String): Appointment? = _appointments.value?.firstOrNull { it.id == id }

    /** A loaded treatment. */
    fun getTreatment(id: String): Treatment? = _treatments.value?.firstOrNull { it.id == id }

    /** Stores the new appointment, then reloads the case's appointments. */
    fun postAppointment(appointment: Appointment) {
        api().postAppointment(appointment, appointmentSaved(appointment))
    }

    /** Saves the appointment's changes, then reloads the case's appointments. */
    fun patchAppointment(appointment: Appointment) {
        api().patchAppointment(appointment, appointmentSaved(appointment))
    }

    private fun appointmentSaved(appointment: Appointment) = object : ResourceCallback<Appointment> {
        override fun onSuccess(resourceObject: Appointment) {
            (appointment.case?.id ?: appointmentCaseId)?.let { fetchAppointments(it) }
        }

        override fun onFailure(errorMessage: String) = showMessage(errorMessage)
    }

    /**
     * Stores the treatment as a new one (the server gives it its id, kept in [createdTreatmentId]),
     * reloads the case's treatments and then runs [onSaved].
     */
    fun postTreatment(treatment: Treatment, onSaved: () -> Unit) {
        _createdTreatmentId.value = null
        api().postTreatment(treatment, object : ResourceCallback<Treatment> {
            override fun onSuccess(resourceObject: Treatment) {
                _createdTreatmentId.value = resourceObject.id
                newTreatment = null
                treatment.case?.id?.let { fetchTreatments(it) }
                onSaved()
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    /** Saves the treatment's changes, then reloads the case's treatments. */
    fun patchTreatment(treatment: Treatment) {
        api().patchTreatment(treatment, object : ResourceCallback<Treatment> {
            override fun onSuccess(resourceObject: Treatment) {
                (treatment.case?.id ?: resourceObject.case?.id)?.let { fetchTreatments(it) }
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    private var providerCaseId: String? = null
    private var providerFlow: Flow<PagingData<Provider>>? = null

    /** The case's medical providers, paged. */
    fun providers(caseId: String): Flow<PagingData<Provider>> {
        providerFlow?.takeIf { caseId == providerCaseId }?.let { return it }
        return Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            ServerPagingSource<Provider>(PAGE_SIZE) { page, callback -> api().getProviders(caseId, page, PAGE_SIZE, callback) }
        }.flow.cachedIn(viewModelScope).also {
            providerFlow = it
            providerCaseId = caseId
        }
    }

    private fun api() = ApiManager.getManager(getApplication())


    companion object {
        const val PAGE_SIZE = 20
        const val MEDICAL = "medical"
        const val MEETING = "meeting"
        const val VIRTUAL = "virtual"
        private val STAFF_TYPES = setOf("attorney", "paralegal")
    }
}

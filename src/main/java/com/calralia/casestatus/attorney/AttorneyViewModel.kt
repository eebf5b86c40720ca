/*
 * Serves the attorney screens from one activity-scoped instance: staff holds the signed-in
 * attorney or paralegal, and cases holds the result of the latest case search. All four staff
 * calls share one callback factory, so a patch's answer replaces the displayed staff just as a
 * fetch does. Case fetches pick the attorney or paralegal endpoint from the stored user type and
 * use casesQuery to discard answers to superseded searches.
 */
package com.calralia.casestatus.attorney

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Paralegal
import com.calralia.casestatus.models.Staff
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel

/**
 * The signed-in attorney or paralegal ([staff]) and their cases ([cases], filtered by the last
 * search query).
 */
class AttorneyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Changed only by successful get and patch answers; failures are only logged, so the previous
     * staff stays.
     */
    private val _staff = MutableLiveData<Staff?>()
    val staff: LiveData<Staff?> = _staff

    private val _cases = MutableLiveData<List<Case>>()
    val cases: LiveData<List<Case>> = _cases

    /** True while cases are being fetched. */
    private val _loadingCases = MutableLiveData(false)
    /**
     * Cleared by both success and failure of the current query, but stale answers leave it as is.
     */
    val loadingCases: LiveData<Boolean> = _loadingCases

    /** The query of the latest case fetch; answers to older queries are dropped. */
    private var casesQuery: String? = null

    /**
     * Fetch and patch answers go through the same staffCallback, so each one overwrites _staff.
     */
    fun fetchAttorney(userId: String) = api().getAttorney(userId, staffCallback())

    fun fetchParalegal(userId: String) = api().getParalegal(userId, staffCallback())

    fun patchAttorney(attorney: Attorney) = api().patchAttorney(attorney, staffCallback())

    fun patchParalegal(paralegal: Paralegal) = api().patchParalegal(paralegal, staffCallback())

    /** Loads the signed-in staff member's cases matching [query] ("" = all). */
    fun fetchCases(query: String) {
        val context = getApplication<Application>()
        // Without a stored user id a message is shown and no request is sent, so casesQuery and
        // the loading flag stay unchanged.
        val userId = TokenManager.getManager().getUserId(context) ?: return showMessage("User id not found")
        // Matches the activity's test: the type is compared ignoring case, and anything other than
        // paralegal uses the attorney endpoint.
        val isParalegal = "paralegal".equals(TokenManager.getManager().getUserType(context), ignoreCase = true)
        val callback = object : ResourceCallback<List<Case>> {
            override fun onSuccess(resourceObject: List<Case>) {
                // Drops stale answers: searching "smi" then "smith" sets casesQuery to "smith", so
                // a late "smi" answer is ignored; two identical queries both pass.
                if (query != casesQuery) return
                _loadingCases.value = false
                _cases.value = resourceObject
            }

            override fun onFailure(errorMessage: String) {
                if (query != casesQuery) return
                _loadingCases.value = false
                showMessage(errorMessage)
            }
        }
        // Set before the request so that even a callback answering at once compares against this
        // query.
        casesQuery = query
        _loadingCases.value = true
        if (isParalegal) {
            api().getParalegalCases(userId, query, callback)
        } else {
            api().getAttorneyCases(userId, query, callback)
        }
    }

    /**
     * Generic in T so the same factory serves Attorney and Paralegal calls and publishes either as
     * Staff.
     */
    private fun <T : Staff> staffCallback() = object : ResourceCallback<T> {
        override fun onSuccess(resourceObject: T) {
            _staff.value = resourceObject
        }

        override fun onFailure(errorMessage: String) = logError(errorMessage)
    }

    /**
     * Looked up on each call from the application context, so no manager reference is held in the
     * view model.
     */
    private fun api() = ApiManager.getManager(getApplication())
}

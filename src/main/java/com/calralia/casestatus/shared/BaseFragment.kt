package com.calralia.casestatus.shared

import android.content.Context
import androidx.fragment.app.Fragment
import com.calralia.casestatus.models.Case
import timber.log.Timber

/**
 * Base of the app's fragments. The host activity, when it implements [BaseFragmentListener], is
 * told which action bar to show.
 */
open class BaseFragment : Fragment() {

    /**
     * The host activity as listener, or null when it does not implement the interface. Readable
     * both as `baseFragmentListener` and as `getBaseFragmentListener()`.
     */
    @get:JvmName("baseFragmentListenerValue")
    var baseFragmentListener: BaseFragmentListener? = null
        private set

    fun getBaseFragmentListener(): BaseFragmentListener? = baseFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseFragmentListener = context as? BaseFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        baseFragmentListener = null
    }

    // Usage tracking. No analytics service is configured, so events go to the log.

    fun trackAddedTreatmentLog(case: Case?) {
        Timber.i("Added treatment log, case %s", case?.id)
    }

    fun trackViewedAppointment(case: Case?) {
        Timber.i("Viewed appointment, case %s", case?.id)
    }

    fun trackAddedAppointment(case: Case?) {
        Timber.i("Added appointment, case %s", case?.id)
    }

    interface BaseFragmentListener {
        fun onUpdateActionBar(isSimple: Boolean, title: String)
    }
}

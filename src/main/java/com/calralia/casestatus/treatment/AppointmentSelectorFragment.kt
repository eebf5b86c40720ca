/*
 * Offers a choice between booking an appointment for the same treatment or a different one, then
 * opens the appointment form. On start it observes the activity-scoped CaseViewModel. Whenever the
 * case changes and a view exists, it sets the action bar title and description from the case's
 * appointment labels. The "same" button forwards the treatment_id argument, and the "different"
 * button navigates without arguments.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentAppointmentSelectorBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setTextNounType

class AppointmentSelectorFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every use is a safe call, so nothing runs
     * while it is null.
     */
    private var binding: FragmentAppointmentSelectorBinding? = null
    private lateinit var caseViewModel: CaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppointmentSelectorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The ViewModel comes from the activity, so other fragments of that activity share it;
        // with no activity nothing is observed.
        activity?.let { activity ->
            caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]

            // Updates follow the view lifecycle and are skipped when no view exists.
            caseViewModel.case.observe(viewLifecycleOwner) { c ->
                view?.let {
                    configureActionBar(c)
                    updateViews(c)
                }
            }
        }

        binding?.appointmentSelectorButtonSame?.setOnClickListener {
            // If arguments are missing or hold no treatment_id string, the click does nothing.
            arguments?.let { arguments ->
                arguments.getString("treatment_id")?.let { treatmentId ->
                    val bundle = bundleOf("treatment_id" to treatmentId)
                    findNavController().navigate(
                        R.id.action_appointment_selector_fragment_to_appointment_form_fragment,
                        bundle
                    )
                }
            }
        }

        binding?.appointmentSelectorButtonDifferent?.setOnClickListener {
            // No bundle is passed, so the form receives no treatment_id.
            findNavController().navigate(
                R.id.action_appointment_selector_fragment_to_appointment_form_fragment
            )
        }

        view?.let {
            brandViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Configures the action bar title for a new appointment.
     */
    private fun configureActionBar(c: Case) {
        // Uses the new-appointment string pair and the plural label, which is null when
        // caseSettings is null.
        val title = setTextNounType(
            R.string.appointment_title_new,
            R.string.appointment_title_new_format,
            c.caseSettings?.appointmentLabelPlural
        )

        baseFragmentListener?.onUpdateActionBar(true, title)
    }

    private fun updateViews(c: Case) {
        binding?.appointmentSelectorTextDescription?.let {
            // The singular label is used here, unlike the plural one in the title.
            it.setTextNounType(R.string.appointment_selector_description, R.string.appointment_selector_description_format, c.caseSettings?.appointmentLabelSingular)
        }

    }

    private fun brandViews() {
        val primaryColor = Branding.getInstance().primaryColor

        binding?.appointmentSelectorButtonSame?.setTextColor(primaryColor)
        binding?.appointmentSelectorButtonDifferent?.setTextColor(primaryColor)
    }

}

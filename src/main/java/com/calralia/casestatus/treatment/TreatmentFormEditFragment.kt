/*
 * Edits an existing treatment: it reads the treatment id from the navigation arguments, loads that
 * treatment from the activity-scoped TreatmentViewModel into the form, and sends the edited values
 * back through patchTreatment before navigating to the treatment list. Text watchers and the five
 * feeling options all run checkRequiredFields, which enables the save button only when office
 * name, provider type and a feeling rating are all present. setupViews must run before
 * updateViews, so that filling the fields also triggers those checks. The binding, selectedRating
 * and the inherited zonedDateTime are the state shared between filling the form and building the
 * patch.
 */
package com.calralia.casestatus.treatment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FormDateTimeBinding
import com.calralia.casestatus.databinding.FragmentTreatmentFormEditBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.calralia.casestatus.util.setTextNounType
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Argument key holding the id of the treatment to edit; if it is absent, the form is not prefilled
 * and submitTreatment sends a null id.
 */
private const val ARG_TREATMENT_ID = "treatment_id"

class TreatmentFormEditFragment : DateTimeFragment() {
    /**
     * Copied into the patched Treatment so that the edit refers to the treatment that was loaded.
     */
    private var treatmentId: String? = null
    /**
     * Holds 1 to 5 once a feeling option is applied; while it is null, checkRequiredFields keeps
     * the save button disabled.
     */
    private var selectedRating: Int? = null
    /**
     * Both view models are assigned only when the fragment has an activity, and they are scoped to
     * that activity, so other fragments in it share the same instances and loaded data.
     */
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel
    /**
     * Nullable so that every access after onDestroyView does nothing instead of touching a released
     * view hierarchy.
     */
    private var binding: FragmentTreatmentFormEditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentFormEditBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    // Runs once per view, so observers and text watchers are added once and a return from the
    // background keeps the user's unsaved edits.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { fragmentActivity ->
            viewModel = ViewModelProvider(fragmentActivity).get(TreatmentViewModel::class.java)
            caseViewModel = ViewModelProvider(fragmentActivity).get(CaseViewModel::class.java)
            // LiveData delivers to a view lifecycle owner only once it is started, which comes
            // after onViewCreated; so this adapter with the real type names replaces the empty one
            // that setupViews installs below, not the other way round.
            viewModel.treatmentTypes.observe(viewLifecycleOwner) { treatmentTypes ->
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_menu,
                    treatmentTypes.map { it.name }
                )
                binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.setAdapter(
                    adapter
                )
            }

            binding?.let {
                setupViews(it.treatmentFormEditDateTime)
            }

            // Get treatment id from nav args
            val treatmentIdParam = arguments?.getString(ARG_TREATMENT_ID)
            // Prefilling happens after setupViews, so each setText in updateViews fires a text
            // watcher. The extra checkRequiredFields call covers the case where no field text
            // changes.
            treatmentIdParam?.let { treatmentId ->
                this.treatmentId = treatmentId
                val treatment = viewModel.getTreatment(treatmentId)
                treatment?.let {
                    updateViews(it)
                    checkRequiredFields()
                }
            }
            // Each new case value renews the title hint and rebinds the save button, so the
            // button's click action always uses the latest case settings.
            caseViewModel.case.observe(viewLifecycleOwner) { case ->
                this.view?.let {
                    updateLabelViews(case)
                }
            }
        }
        // This runs after checkRequiredFields and keeps the grey of a disabled button.
        view?.let {
            brandViews()
        }
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_title_edit))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the fragment holds no released views
        // and later callbacks reach only nulls.
        binding = null
    }

    private fun updateLabelViews(case: Case) {
        // The hint is built from the case's singular appointment label, and the string resources
        // are passed along for use when the case gives no label.
        binding?.treatmentFormEditProvider?.formAppointmentInputTitle?.hint = setTextNounType(
            this,
            R.string.form_appointment_placeholder_title,
            R.string.form_appointment_placeholder_title_format,
            case.caseSettings?.appointmentLabelSingular
        )
        binding?.treatmentFormEditButton?.let {
            setButtonEnabledStateAndOnClickAction(
                it,
                case.isInboundMessagingDisabled ?: false,
                case.firm?.caseLabelSingular
            ) {
                // The treatment is patched and the fragment navigates away in the same click, so
                // nothing here waits for or shows the result of patchTreatment.
                submitTreatment()
                findNavController().navigate(R.id.action_treatment_form_edit_fragment_to_treatment_list_fragment)
            }
        }
    }

    override fun setupViews(binding: FormDateTimeBinding) {
        super.setupViews(binding)
        // Starts with an empty list, which stays until the treatment types observer sets an
        // adapter holding the type names.
        this.binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown_menu,
                emptyArray<String>()
            )
        )
        // With no key listener the provider type cannot be typed in, so its text comes only from a
        // dropdown choice or from updateViews; that keeps it matchable by name in submitTreatment.
        this.binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.keyListener =
            null
        this.binding?.treatmentFormEditProvider?.formAppointmentTextOfficeName?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    checkRequiredFields()
                }
            }
        )
        // Address and provider name are not required, but their watchers still rerun the check;
        // the result depends only on office name, provider type and rating.
        this.binding?.treatmentFormEditProvider?.formAppointmentTextAddress?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    checkRequiredFields()
                }
            }
        )
        this.binding?.treatmentFormEditProvider?.formAppointmentTextProviderName?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    checkRequiredFields()
                }
            }
        )
        this.binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    checkRequiredFields()
                }
            }
        )
        // Hide the URL and attendees views
        this.binding?.treatmentFormEditProvider?.formAppointmentInputUrl?.visibility = View.GONE
        this.binding?.treatmentFormEditProvider?.formAppointmentInputAttendees?.visibility = View.GONE
        // Every option passes its fixed rating, 1 to 5, which getTextViewForFeelingRating maps
        // back to the same view when a saved treatment is shown.
        context?.let { context ->
            this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling1?.setOnClickListener { view ->
                onFeelingOptionClicked(
                    context,
                    view as TextView,
                    1
                )
            }
            this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling2?.setOnClickListener { view ->
                onFeelingOptionClicked(
                    context,
                    view as TextView,
                    2
                )
            }
            this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling3?.setOnClickListener { view ->
                onFeelingOptionClicked(
                    context,
                    view as TextView,
                    3
                )
            }
            this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling4?.setOnClickListener { view ->
                onFeelingOptionClicked(
                    context,
                    view as TextView,
                    4
                )
            }
            this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling5?.setOnClickListener { view ->
                onFeelingOptionClicked(
                    context,
                    view as TextView,
                    5
                )
            }
        }
        // Notes are optional; this watcher only reruns the check.
        this.binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitTextNotes?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    checkRequiredFields()
                }
            }
        )
    }

    /**
     * Fills the form from a loaded treatment, so that an unchanged submit sends the loaded values
     * back.
     */
    private fun updateViews(treatment: Treatment) {
        treatment.treatmentDate?.let { treatmentDate ->
            zonedDateTime = ZonedDateTime.ofInstant(
                treatmentDate.toInstant(),
                ZoneId.systemDefault()
            )
            binding?.treatmentFormEditDateTime?.let { updateDateTimeViews(it, treatmentDate) }
        }
        binding?.treatmentFormEditProvider?.formAppointmentTextOfficeName?.setText(treatment.title)
        binding?.treatmentFormEditProvider?.formAppointmentTextAddress?.setText(treatment.address)
        binding?.treatmentFormEditProvider?.formAppointmentTextProviderName?.setText(treatment.providerName)
        binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.setText(treatment.treatmentType?.name)
        binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitTextNotes?.setText(treatment.treatmentNotes)
        // A saved rating outside 1 to 5 finds no view, so it is not applied: selectedRating stays
        // null and the save button stays disabled until the user picks an option.
        context?.let { context ->
            treatment.feelingRating?.let { feelingRating ->
                getTextViewForFeelingRating(feelingRating)?.let {
                    onFeelingOptionClicked(
                        context,
                        it,
                        feelingRating
                    )
                }
            }
        }
    }

    /**
     * The shared TreatmentHelper applies the visual selection to the visit views, while the
     * fragment records the rating; e.g. tapping option 3 sets selectedRating to 3 and reruns the
     * required-field check.
     */
    private fun onFeelingOptionClicked(context: Context, textView: TextView, feelingRating: Int) {
        binding?.treatmentFormEditTreatmentVisit?.let {
            TreatmentHelper.getInstance().onFeelingOptionClicked(
                context, it,
                textView,
                feelingRating
            )
        }
        selectedRating = feelingRating
        checkRequiredFields()
    }

    /**
     * Builds a new Treatment from the current form state instead of changing the loaded object, so
     * each field sent is read from the views or from fragment state at submit time.
     */
    private fun submitTreatment() {
        val treatment = Treatment()
        treatment.id = treatmentId
        treatment.treatmentDate = zonedDateTime
        treatment.officeName =
            binding?.treatmentFormEditProvider?.formAppointmentTextOfficeName?.text.toString()
        treatment.address =
            binding?.treatmentFormEditProvider?.formAppointmentTextAddress?.text.toString()
        treatment.providerName =
            binding?.treatmentFormEditProvider?.formAppointmentTextProviderName?.text.toString()
        val providerType =
            binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.text.toString()
        // The provider type is resolved by name against the loaded types, taking the first match;
        // if no type has that name or the types are not loaded yet, treatmentType is null.
        treatment.treatmentType = viewModel.treatmentTypes.value?.find {it.name == providerType}
        activity?.let { fragmentActivity ->
            treatment.case = ViewModelProvider(fragmentActivity).get(CaseViewModel::class.java).case.value
        }
        treatment.treatmentNotes =
            binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitTextNotes?.text.toString()
        treatment.feelingRating = selectedRating
        viewModel.patchTreatment(treatment)
    }

    /**
     * Reverses the rating-to-option mapping set up in setupViews; any value other than 1 to 5
     * gives null.
     */
    private fun getTextViewForFeelingRating(feelingRating: Int): TextView? {
        return when (feelingRating) {
            1 -> binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling1
            2 -> binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling2
            3 -> binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling3
            4 -> binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling4
            5 -> binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitFeeling5
            else -> null
        }
    }

    /**
     * Blank text counts as empty: office name "   ", provider type "Physio" and rating 2 leave the
     * button disabled until a non-blank office name is entered.
     */
    private fun checkRequiredFields() {
        val isOfficeNameFilled =
            !binding?.treatmentFormEditProvider?.formAppointmentTextOfficeName?.text.isNullOrBlank()
        val isProviderTypeFilled =
            !binding?.treatmentFormEditProvider?.formAppointmentTextProviderType?.text.isNullOrBlank()
        val isFeelingFilled = selectedRating != null
        val buttonEnabled = isOfficeNameFilled && isProviderTypeFilled && isFeelingFilled
        enableButton(buttonEnabled)
    }

    /**
     * Needs an activity to resolve colors; without one, neither the enabled state nor the colors
     * change.
     */
    private fun enableButton(isEnabled: Boolean) {
        activity?.let {
            binding?.treatmentFormEditButton?.isEnabled = isEnabled
            // Change text color to white or grey
            // based on being enabled or disabled
            binding?.treatmentFormEditButton?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (isEnabled) R.color.white else R.color.greyLight
                )
            )
            // Enabled buttons take the brand's primary color and disabled ones a fixed light grey,
            // so the state is visible apart from the text color.
            binding?.treatmentFormEditButton?.setBackgroundColor(
                if (isEnabled) Branding.getInstance().primaryColor else ContextCompat.getColor(
                    it, R.color.greyVeryLight
                )
            )
        }
    }

    /**
     * Update views based on Branding colors
     */
    private fun brandViews() {
        val color = Branding.getInstance().primaryColor
        // Recolors only an enabled button, so a button that checkRequiredFields has disabled keeps
        // its grey background.
        if (binding?.treatmentFormEditButton?.isEnabled == true) binding?.treatmentFormEditButton?.setBackgroundColor(color)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormEditProvider?.formAppointmentTextOfficeName)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormEditProvider?.formAppointmentTextAddress)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormEditProvider?.formAppointmentTextProviderName)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormEditProvider?.formAppointmentTextProviderType)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormEditTreatmentVisit?.formTreatmentVisitTextNotes)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormEditProvider?.formAppointmentInputOfficeName)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormEditProvider?.formAppointmentInputAddress)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormEditProvider?.formAppointmentInputProviderName)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormEditProvider?.formAppointmentInputProviderType)
        context?.let {
            // The calendar button gets a fixed mid grey instead of the brand color.
            Branding.getInstance().setButtonDrawableColor(
                binding?.treatmentFormEditDateTime?.formDateTimeCalendar, ContextCompat.getColor(
                    it, R.color.greyMid
                )
            )
        }
    }
}

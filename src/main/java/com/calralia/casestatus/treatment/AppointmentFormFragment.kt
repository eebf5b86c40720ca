/*
 * Shows a form for creating or editing one appointment of type medical, meeting or virtual, and
 * sends it through TreatmentViewModel. onViewCreated binds the activity-scoped view models,
 * refills both dropdowns whenever treatment types arrive, calls setupViews to add watchers and the
 * submit action, then prefills from an appointment or treatment named in the arguments. The
 * selected type text drives the rest. It picks which inputs hideAppointmentFields and
 * showAppointmentFields leave visible, which fields checkRequiredFields reads to enable the submit
 * button, and which prepare method copies field text into a fresh Appointment on submit.
 * appointmentId is the shared state that switches between patch and post and between the edit and
 * new titles.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FormDateTimeBinding
import com.calralia.casestatus.databinding.FragmentAppointmentFormBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setTextNounType
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Extends DateTimeFragment, which supplies zonedDateTime, updateDateTimeViews and the base
 * date/time setup; the overridden setupViews runs that base setup before attaching this form's own
 * listeners.
 */
class AppointmentFormFragment : DateTimeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access below goes through ?. and
     * does nothing outside that window.
     */
    private var binding: FragmentAppointmentFormBinding? = null
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel
    /**
     * Set only when an appointment_id argument was given; while non-null, submit patches instead
     * of posting and the action bar shows the edit title.
     */
    private var appointmentId: String? = null
    /**
     * The case's singular appointment label, copied in the case observer and read by
     * showAppointmentFields for the title hint.
     */
    private var appointmentLabelSingular: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared in onDestroyView, so every later access goes through ?. and
        // silently does nothing once it is null.
        binding = FragmentAppointmentFormBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    // Runs once per view, so observers and text watchers are added once and a return from the
    // background keeps the user's unsaved edits.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All wiring, including setupViews and prefill, runs only while the fragment is attached
        // to an activity.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(TreatmentViewModel::class.java)
            // Must be assigned before the treatmentTypes observer fires, because
            // filterAppointmentTypes reads caseViewModel.
            caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)

            // Fires with the current list and again on each change. Each time it replaces both
            // dropdown adapters, discarding the empty placeholders that setupViews installed.
            viewModel.treatmentTypes.observe(viewLifecycleOwner) {
                val adapterProviderType =
                    ArrayAdapter(requireContext(), R.layout.item_dropdown_menu,
                        it.map { type -> type.name }
                    )
                binding?.appointmentForm?.formAppointmentTextProviderType?.setAdapter(adapterProviderType)

                val adapterAppointmentType = ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown_menu,
                    filterAppointmentTypes()
                )
                binding?.appointmentFormTextAppointmentType?.setAdapter(adapterAppointmentType)
            }

            // setupViews calls viewModel.isAttorney, so it must come after viewModel is assigned
            // above. It is skipped if the date/time include is absent.
            binding?.appointmentFormDateTime?.let { setupViews(it) }

            // appointment_id takes priority: when both ids are present the treatment branch is
            // never reached.
            val appointmentId = arguments?.getString("appointment_id")
            val treatmentId = arguments?.getString("treatment_id")
            if (appointmentId != null) {
                this.appointmentId = appointmentId
                // If the lookup returns null, nothing is prefilled and the button keeps the state
                // the initial check in setupViews gave it.
                val appointment = viewModel.getAppointment(appointmentId)
                if (appointment != null) {
                    updateViews(appointment)
                    // Re-evaluated once the type text, date and fields are all set, because the
                    // type field has no text watcher of its own.
                    checkRequiredFields()
                }

            } else if (treatmentId != null) {
                val treatment = viewModel.getTreatment(treatmentId)
                if (treatment != null) {
                    // Prefills from a treatment without setting appointmentId, so submit posts a
                    // new appointment.
                    updateViews(treatment)
                    checkRequiredFields()
                }

            }


            // appointmentLabelSingular is only filled here. Title hints set by showAppointmentFields
            // before this first fires use whatever appointmentLabelSingular held then.
            caseViewModel.case.observe(viewLifecycleOwner) {
                if (this.view != null) {
                    // Runs on every case emission, so the title and hints follow changes to the
                    // case's label settings.
                    configureActionBar(it)
                    updateLabelViews(it)

                    appointmentLabelSingular =
                        caseViewModel.case.value?.caseSettings?.appointmentLabelSingular
                }
            }
        }

        if (view != null) {
            brandViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called once per view from onViewCreated. It installs dropdown placeholders, per-field
     * watchers and the submit action, then sets the starting layout for the user's role.
     */
    override fun setupViews(binding: FormDateTimeBinding) {
        super.setupViews(binding)

        // An empty adapter lets both dropdowns work before treatmentTypes delivers; the observer
        // later swaps in the real lists.
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            R.layout.item_dropdown_menu,
            arrayOf<String>()
        )
        this.binding?.appointmentFormTextAppointmentType?.setAdapter(adapter)
        // With no key listener the field cannot be typed into, so its text can only come from the
        // list. This keeps it to the strings that the type matches below compare against.
        this.binding?.appointmentFormTextAppointmentType?.keyListener = null
        this.binding?.appointmentForm?.formAppointmentTextProviderType?.setAdapter(adapter)
        this.binding?.appointmentForm?.formAppointmentTextProviderType?.keyListener = null

        // Every text field re-runs checkRequiredFields after each edit, including fields hidden
        // for the current type. The check reads only the selected type's fields, so edits to
        // hidden fields never change the result.
        this.binding?.appointmentForm?.formAppointmentTextTitle
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextOfficeName
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextAddress
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextProviderName
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        // Choosing an item from the provider type dropdown also changes its text, so this watcher
        // catches list selections as well as edits.
        this.binding?.appointmentForm?.formAppointmentTextProviderType
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextUrl
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextAttendees
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        this.binding?.appointmentForm?.formAppointmentTextDescription
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    checkRequiredFields()
                }
            })

        // Navigates to the list right after submitAppointment returns; nothing here waits for or
        // checks the outcome of the post or patch.
        this.binding?.appointmentFormSubmitButton?.setOnClickListener {
            submitAppointment()
            findNavController().navigate(R.id.action_appointment_form_fragment_to_appointment_list_fragment)
        }

        // Initial check. With all fields empty, every branch of checkRequiredFields returns false,
        // so the button starts disabled.
        checkRequiredFields()
        // All type-specific inputs start hidden; the branch below reveals the ones for the
        // starting type.
        hideAppointmentFields()

        // Only attorneys may choose the appointment type; everyone else is fixed to the medical
        // layout.
        if (viewModel.isAttorney()) {
            this.binding?.appointmentFormInputAppointmentType?.visibility = View.VISIBLE
            this.binding?.appointmentFormTextAppointmentType?.setOnItemClickListener { parent, view, position, id ->
                parent?.getItemAtPosition(position)?.let {
                    hideAppointmentFields()
                    showAppointmentFields(it as String)
                    checkRequiredFields()
                }
            }

        } else {
            this.binding?.appointmentFormInputAppointmentType?.visibility = View.GONE
            // The type chooser is gone and its text stays empty, so submitAppointment's else
            // branch saves these appointments as medical.
            showAppointmentFields("medical")
        }
    }

    /**
     * Edit mode uses the case's singular label and new mode the plural. setTextNounType receives
     * both a plain and a format string resource together with that label.
     */
    private fun configureActionBar(c: Case) {
        val title = if (appointmentId != null) {
            setTextNounType(this,
                R.string.appointment_title_edit,
                R.string.appointment_title_edit_format,
                c.caseSettings?.appointmentLabelSingular)
        } else {
            setTextNounType(this,
                R.string.appointment_title_new,
                R.string.appointment_title_new_format,
                c.caseSettings?.appointmentLabelPlural)
        }

        baseFragmentListener?.onUpdateActionBar(true, title)
    }

    /**
     * Sets the type chooser's hint from the case's singular label, refreshed on each case
     * emission.
     */
    private fun updateLabelViews(c: Case) {
        binding?.appointmentFormInputAppointmentType?.hint = setTextNounType(this,
            R.string.form_appointment_placeholder_appointment_type,
            R.string.form_appointment_placeholder_appointment_type_format,
            c.caseSettings?.appointmentLabelSingular)
    }

    /**
     * Fills the form from an existing record in this order: type text, date, the fields for that
     * type, and finally the visibility of those fields.
     */
    private fun updateViews(appointment: Appointment) {
        // A null type is passed on as an empty string.
        val appointmentType = viewModel.capitalizeString(appointment.type ?: "")
        // A record with an id hides the type chooser, so an existing appointment keeps its type. A
        // record without an id, such as a treatment prefill, leaves it visible.
        if (!appointment.id.isNullOrBlank()) {
            binding?.appointmentFormInputAppointmentType?.visibility = View.GONE
        }
        binding?.appointmentFormTextAppointmentType?.setText(appointmentType)

        val date = appointment.appointmentDate
        if (date != null) {
            // Stored in the inherited zonedDateTime, converted to the device's default zone, so
            // submitting without touching the picker sends this same moment back.
            zonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())

            binding?.appointmentFormDateTime?.let { binding ->
                updateDateTimeViews(binding, date)
            }
        }

        // Reads back the text just set and lowercases it, so a type shown as Meeting still reaches
        // updateViewsMeeting. Anything not meeting or virtual, including an empty type, fills the
        // medical fields.
        when (binding?.appointmentFormTextAppointmentType?.text.toString().lowercase()) {
            "meeting" -> updateViewsMeeting(appointment)
            "virtual" -> updateViewsVirtual(appointment)
            else -> updateViewsMedical(appointment)
        }

        // Only reveals views; setupViews has already hidden all of them, so no field of another
        // type stays visible.
        showAppointmentFields(appointmentType)
    }

    /**
     * The provider type is shown by its name; prepareAppointmentMedical later maps this name back
     * to a treatment type object.
     */
    private fun updateViewsMedical(appointment: Appointment) {
        binding?.appointmentForm?.formAppointmentTextOfficeName?.setText(appointment.officeName)
        binding?.appointmentForm?.formAppointmentTextAddress?.setText(appointment.address)
        binding?.appointmentForm?.formAppointmentTextProviderName?.setText(appointment.providerName)
        binding?.appointmentForm?.formAppointmentTextProviderType?.setText(
            appointment.treatmentType?.name
        )
        binding?.appointmentForm?.formAppointmentTextDescription?.setText(appointment.description)
    }

    private fun updateViewsMeeting(appointment: Appointment) {
        binding?.appointmentForm?.formAppointmentTextTitle?.setText(appointment.appointmentTitle)
        binding?.appointmentForm?.formAppointmentTextAddress?.setText(appointment.address)
        binding?.appointmentForm?.formAppointmentTextAttendees?.setText(
            appointment.appointmentAttendees
        )
        binding?.appointmentForm?.formAppointmentTextDescription?.setText(appointment.description)
    }

    /**
     * The virtual layout shows the URL field, but the value lives in address.
     * prepareAppointmentVirtual writes it back there, so meeting and virtual share that property.
     */
    private fun updateViewsVirtual(appointment: Appointment) {
        binding?.appointmentForm?.formAppointmentTextTitle?.setText(appointment.appointmentTitle)
        binding?.appointmentForm?.formAppointmentTextUrl?.setText(appointment.address)
        binding?.appointmentForm?.formAppointmentTextAttendees?.setText(
            appointment.appointmentAttendees
        )
        binding?.appointmentForm?.formAppointmentTextDescription?.setText(appointment.description)
    }

    /**
     * Builds a new Appointment from the form on every submit rather than changing a stored one, so
     * only the selected type's fields are set. The id is added only in edit mode.
     */
    private fun submitAppointment(){
        val appointment = Appointment()

        activity?.let {
            // Same activity scope as the caseViewModel field, so this resolves the same view model
            // instance.
            val caseViewModel = ViewModelProvider(it).get(CaseViewModel::class.java)
            appointment.case = caseViewModel.case.value
        }

        // Whatever the date/time sub-form last stored, which is the prefilled date when the user
        // never touched the picker.
        appointment.appointmentDate = zonedDateTime

        // Same dispatch as updateViews. Any other text, including the empty text non-attorneys
        // have, saves as medical.
        when (binding?.appointmentFormTextAppointmentType?.text?.toString()?.lowercase()) {
            "meeting" -> prepareAppointmentMeeting(appointment)
            "virtual" -> prepareAppointmentVirtual(appointment)
            else -> prepareAppointmentMedical(appointment)
        }

        // A non-null appointmentId means this form was opened for an existing appointment, so that
        // record is patched; otherwise a new one is posted.
        if (appointmentId != null) {
            appointment.id = appointmentId
            viewModel.patchAppointment(appointment)

        } else {
            viewModel.postAppointment(appointment)
        }
    }

    private fun prepareAppointmentMedical(appointment: Appointment) {
        appointment.type = "medical"
        appointment.officeName = binding?.appointmentForm?.formAppointmentTextOfficeName?.text.toString()
        appointment.address = binding?.appointmentForm?.formAppointmentTextAddress?.text.toString()
        appointment.providerName = binding?.appointmentForm?.formAppointmentTextProviderName?.text.toString()
        // Matches the chosen provider type text against the loaded treatment types by exact name.
        // If nothing matches, or the list has not arrived, treatmentType becomes null.
        appointment.treatmentType =
            viewModel.treatmentTypes.value?.firstOrNull {
                it.name == binding?.appointmentForm?.formAppointmentTextProviderType?.text.toString()
            }
        appointment.description = binding?.appointmentForm?.formAppointmentTextDescription?.text.toString()
    }

    private fun prepareAppointmentMeeting(appointment: Appointment) {
        appointment.type = "meeting"
        appointment.appointmentTitle = binding?.appointmentForm?.formAppointmentTextTitle?.text.toString()
        appointment.address = binding?.appointmentForm?.formAppointmentTextAddress?.text.toString()
        appointment.appointmentAttendees = binding?.appointmentForm?.formAppointmentTextAttendees?.text.toString()
        appointment.description = binding?.appointmentForm?.formAppointmentTextDescription?.text.toString()
    }

    private fun prepareAppointmentVirtual(appointment: Appointment) {
        appointment.type = "virtual"
        appointment.appointmentTitle = binding?.appointmentForm?.formAppointmentTextTitle?.text.toString()
        appointment.address = binding?.appointmentForm?.formAppointmentTextUrl?.text.toString()
        appointment.appointmentAttendees = binding?.appointmentForm?.formAppointmentTextAttendees?.text.toString()
        appointment.description = binding?.appointmentForm?.formAppointmentTextDescription?.text.toString()
    }

    /**
     * Makes one type's inputs visible and never hides any, so callers hide first; an unmatched
     * type shows nothing. Meeting and virtual also set the title hint from
     * appointmentLabelSingular as it stands at call time.
     */
    private fun showAppointmentFields(appointmentType: String) {
        when (appointmentType.lowercase()) {
            "medical" -> {
                // Only the medical layout shows the provider subtitle above its provider fields.
                binding?.appointmentForm?.formAppointmentSubtitleProvider?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputOfficeName?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputAddress?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputProviderName?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputProviderType?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputDescription?.visibility = View.VISIBLE
            }
            "meeting" -> {
                binding?.appointmentForm?.formAppointmentInputTitle?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputAddress?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputAttendees?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputDescription?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputTitle?.hint =
                    setTextNounType(this,
                        R.string.form_appointment_placeholder_title,
                        R.string.form_appointment_placeholder_title_format,
                        appointmentLabelSingular)

            }
            "virtual" -> {
                binding?.appointmentForm?.formAppointmentInputTitle?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputUrl?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputAttendees?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputDescription?.visibility = View.VISIBLE
                binding?.appointmentForm?.formAppointmentInputTitle?.hint =
                    setTextNounType(this,
                        R.string.form_appointment_placeholder_title,
                        R.string.form_appointment_placeholder_title_format,
                        appointmentLabelSingular)
            }
        }
    }

    /**
     * Hides the union of all three layouts, description included even though every type uses it,
     * so showAppointmentFields must reveal it again each time.
     */
    private fun hideAppointmentFields() {
        binding?.appointmentForm?.formAppointmentInputTitle?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentSubtitleProvider?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputOfficeName?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputAddress?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputProviderName?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputProviderType?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputUrl?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputAttendees?.visibility = View.GONE
        binding?.appointmentForm?.formAppointmentInputDescription?.visibility = View.GONE
    }

    /**
     * Decides from the current type and field text whether submit is allowed, and applies the
     * result through enableButton.
     */
    private fun checkRequiredFields() {
        var enabled = false

        if (viewModel.isAttorney()) {
            // Example: type text Virtual lowercases to virtual and needs title, URL, attendees and
            // description all non-blank. A description of only spaces counts as blank and disables
            // the button. An empty or unknown type gives false.
            enabled = when (binding?.appointmentFormTextAppointmentType?.text.toString().lowercase()) {
                "medical" -> checkRequiredFieldsForMedical()
                "meeting" -> checkRequiredFieldsForMeeting()
                "virtual" -> checkRequiredFieldsForVirtual()
                else  -> false
            }
        } else {
            // Non-attorneys are always checked against the medical rule, whatever the type text
            // holds.
            enabled = checkRequiredFieldsForMedical()
        }

        enableButton(enabled)
    }

    private fun checkRequiredFieldsForMedical(): Boolean {
        // All five medical fields need at least one non-whitespace character. A null binding makes
        // the text null, which counts as blank and yields false.
        return !binding?.appointmentForm?.formAppointmentTextOfficeName?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextAddress?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextProviderName?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextProviderType?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextDescription?.text.isNullOrBlank()
    }

    private fun checkRequiredFieldsForMeeting(): Boolean {
        // Address here is the same field the medical layout uses, so text typed under one type
        // carries over after switching.
        return !binding?.appointmentForm?.formAppointmentTextTitle?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextAddress?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextAttendees?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextDescription?.text.isNullOrBlank()
    }

    private fun checkRequiredFieldsForVirtual(): Boolean {
        // Identical to the meeting rule except that the URL field replaces address.
        return !binding?.appointmentForm?.formAppointmentTextTitle?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextUrl?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextAttendees?.text.isNullOrBlank() &&
                !binding?.appointmentForm?.formAppointmentTextDescription?.text.isNullOrBlank()
    }

    /**
     * Needs an attached activity for color lookup; when detached the button is left as it was.
     * Enabled means white text on the branding primary color; disabled means greyLight text on
     * greyVeryLight.
     */
    private fun enableButton(isEnabled: Boolean) {
        activity?.let {
            binding?.appointmentFormSubmitButton?.isEnabled = isEnabled
            binding?.appointmentFormSubmitButton?.setTextColor(ContextCompat.getColor(
                it, if (isEnabled) R.color.white else R.color.greyLight))
            binding?.appointmentFormSubmitButton?.setBackgroundColor(
                if (isEnabled) Branding.getInstance().primaryColor else ContextCompat.getColor(
                    it, R.color.greyVeryLight))
        }
    }

    /**
     * Applies Branding colors to the four medical inputs and the calendar button only; title, URL,
     * attendees and description keep their layout colors.
     */
    private fun brandViews() {
        Branding.getInstance().setEditTextColor(binding?.appointmentForm?.formAppointmentTextOfficeName)
        Branding.getInstance().setEditTextColor(binding?.appointmentForm?.formAppointmentTextAddress)
        Branding.getInstance().setEditTextColor(binding?.appointmentForm?.formAppointmentTextProviderName)
        Branding.getInstance().setEditTextColor(binding?.appointmentForm?.formAppointmentTextProviderType)
        Branding.getInstance().setTextInputLayoutColor(binding?.appointmentForm?.formAppointmentInputOfficeName)
        Branding.getInstance().setTextInputLayoutColor(binding?.appointmentForm?.formAppointmentInputAddress)
        Branding.getInstance().setTextInputLayoutColor(binding?.appointmentForm?.formAppointmentInputProviderName)
        Branding.getInstance().setTextInputLayoutColor(binding?.appointmentForm?.formAppointmentInputProviderType)
        // The calendar button tint needs a context to resolve the grey color, so it is skipped
        // when detached.
        context?.let {
            Branding.getInstance().setButtonDrawableColor(binding?.appointmentFormDateTime?.formDateTimeCalendar,
                ContextCompat.getColor(it, R.color.greyMid))
        }
    }

    /**
     * Feeds the appointment type dropdown. It returns the full list when the case allows
     * treatment, and otherwise drops entries equal to capitalizeString of medical. The filter
     * therefore removes something only if the list holds types in that same capitalized form.
     */
    private fun filterAppointmentTypes(): List<String> {
        return if (caseViewModel.isTreatmentAvailable()) {
            viewModel.appointmentTypes.toList()
        } else {
            viewModel.appointmentTypes.filter { it != viewModel.capitalizeString("medical") }
        }
    }
}

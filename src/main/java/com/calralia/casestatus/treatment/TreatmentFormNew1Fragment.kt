/*
 * Runs the first step of a two-step new-treatment form. It takes a date and time plus provider
 * details, sometimes pre-filled from an appointment, copies them into the activity-scoped
 * TreatmentViewModel's newTreatment and then navigates to step two. Text watchers on four provider
 * fields call checkRequiredFields, which turns the form button on only while office name and
 * provider type are non-blank. The binding lives from onCreateView to onDestroyView, and every use
 * goes through safe calls, so callbacks that arrive outside that span do nothing. DateTimeFragment
 * supplies zonedDateTime and the shared date-time view setup.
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
import com.calralia.casestatus.databinding.FragmentTreatmentFormNew1Binding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.shared.Branding
import java.time.ZoneId
import java.time.ZonedDateTime

class TreatmentFormNew1Fragment : DateTimeFragment() {

    /**
     * Assigned in onViewCreated only when an activity is attached; the button click and
     * updateTreatment read it without a check, so they rely on that assignment having happened.
     */
    private lateinit var viewModel : TreatmentViewModel
    /**
     * Nullable so onDestroyView can drop the view hierarchy while the fragment itself stays alive
     * on the back stack.
     */
    private var binding : FragmentTreatmentFormNew1Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTreatmentFormNew1Binding.inflate(inflater, container, false)

        // Fields are copied into newTreatment before navigating, so step two reads this step's
        // values from the shared view model.
        binding?.treatmentFormNew1Button?.setOnClickListener {
            updateTreatment()
            findNavController().navigate(R.id.action_treatment_form_new1_fragment_to_treatment_form_new2_fragment)
        }

        return binding?.root
    }

    // Runs once per view, so observers and text watchers are added once and a return from the
    // background keeps the user's unsaved edits.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        activity?.let {

            // Scoped to the activity rather than the fragment, so any fragment asking the same
            // activity gets this instance and its newTreatment.
            viewModel = ViewModelProvider(it)[TreatmentViewModel::class.java]

            // Each emission swaps in a new adapter of type names only; updateTreatment maps the
            // chosen name back to a type object.
            viewModel.treatmentTypes.observe(viewLifecycleOwner) { treatmentTypes ->
                val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, treatmentTypes.map { treatmentType -> treatmentType.name })
                binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.setAdapter(adapter)
            }

            // Calls this class's override, which adds the text watchers and sets the initial
            // button state.
            binding?.treatmentFormNew1DateTime?.let { dateTimeBinding -> setupViews(dateTimeBinding) }

            // Pre-filling happens only when the argument is present and getAppointment returns an
            // appointment. The new treatment then takes the appointment id as its own id. The
            // argument is taken once, so coming back from step two keeps the user's edits and
            // step two's data.
            arguments?.getString("appointment_id")?.let { appointmentId ->
                viewModel.getAppointment(appointmentId)?.let { appointment ->
                    viewModel.newTreatment = Treatment()
                    viewModel.newTreatment?.id = appointmentId
                    updateViews(appointment)
                }
                arguments?.remove("appointment_id")
            }

        }

        if (view != null) {
            brandViews()
        }

        // If no listener is attached, the action bar title is left unchanged.
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_title_new))

    }

    override fun onDestroyView() {

        super.onDestroyView()

        binding = null

    }

    /**
     * Calls super first so the date-time views are set up before this fragment adjusts the
     * provider section.
     */
    override fun setupViews(binding: FormDateTimeBinding) {

        super.setupViews(binding)

        // An empty placeholder until the treatmentTypes observer supplies the real names.
        val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown_menu, arrayOf<String>())
        this.binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.setAdapter(adapter)
        // Without a key listener the field cannot be typed into, so provider type comes only from
        // a dropdown choice or from setText.
        this.binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.keyListener = null

        this.binding?.treatmentFormNew1Provider?.formAppointmentTextOfficeName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkRequiredFields() }
        })

        this.binding?.treatmentFormNew1Provider?.formAppointmentTextAddress?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkRequiredFields() }
        })

        this.binding?.treatmentFormNew1Provider?.formAppointmentTextProviderName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkRequiredFields() }
        })

        this.binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { checkRequiredFields() }
        })

        // Title, URL and attendee inputs of the shared provider layout are not used by this form.
        this.binding?.treatmentFormNew1Provider?.formAppointmentInputTitle?.visibility = View.GONE
        this.binding?.treatmentFormNew1Provider?.formAppointmentInputUrl?.visibility = View.GONE
        this.binding?.treatmentFormNew1Provider?.formAppointmentInputAttendees?.visibility = View.GONE

        // Sets the button's starting state; on an empty form both required fields are blank, so it
        // starts disabled.
        checkRequiredFields()

    }

    /**
     * Each setText call fires the matching text watcher, so pre-filling also re-evaluates the
     * required fields.
     */
    private fun updateViews(appointment : Appointment) {

        appointment.appointmentDate?.let {
            // The date is moved into the device's default zone and stored in zonedDateTime, which
            // updateTreatment later copies into the treatment.
            zonedDateTime = ZonedDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
            binding?.treatmentFormNew1DateTime?.let { dateTime -> updateDateTimeViews(dateTime, it) }
        }

        binding?.treatmentFormNew1Provider?.formAppointmentTextOfficeName?.setText(appointment.title)
        binding?.treatmentFormNew1Provider?.formAppointmentTextAddress?.setText(appointment.address)
        binding?.treatmentFormNew1Provider?.formAppointmentTextProviderName?.setText(appointment.providerName)
        binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.setText(appointment.treatmentType?.name)
        binding?.treatmentFormNew1Provider?.formAppointmentTextDescription?.setText(appointment.description)

    }


    /**
     * Creates newTreatment only if missing, so an id set during pre-filling survives; the other
     * fields are overwritten from the views on each click.
     */
    private fun updateTreatment() {

        if (viewModel.newTreatment == null) {
            viewModel.newTreatment = Treatment()
        }

        viewModel.newTreatment?.treatmentDate = zonedDateTime
        viewModel.newTreatment?.officeName = binding?.treatmentFormNew1Provider?.formAppointmentTextOfficeName?.text.toString()
        viewModel.newTreatment?.address = binding?.treatmentFormNew1Provider?.formAppointmentTextAddress?.text.toString()
        viewModel.newTreatment?.providerName = binding?.treatmentFormNew1Provider?.formAppointmentTextProviderName?.text.toString()
        viewModel.newTreatment?.description = binding?.treatmentFormNew1Provider?.formAppointmentTextDescription?.text.toString()

        viewModel.newTreatment?.let {
            // The type is looked up again on each click; if the list has not loaded yet,
            // treatmentType becomes null.
            val treatmentTypes = viewModel.treatmentTypes.value
            val providerType = binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.text.toString()
            // Exact name match returning the first hit: with types named Dental and Eye, the text
            // "Eye" picks the second, while "eye" matches nothing and gives null.
            it.treatmentType = treatmentTypes?.firstOrNull { type -> type.name == providerType}
        }

    }

    private fun checkRequiredFields() {
        // Blank counts as empty: a field holding only spaces leaves the button disabled.
        val isOfficeFilled = !binding?.treatmentFormNew1Provider?.formAppointmentTextOfficeName?.text.isNullOrBlank()
        val isTypeFilled = !binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType?.text.isNullOrBlank()
        enableButton(isOfficeFilled && isTypeFilled)
    }

    private fun enableButton(enable : Boolean) {

        // With no activity the colors cannot be resolved, so the button is left as it was.
        val fragmentActivity = activity ?: return

        binding?.treatmentFormNew1Button?.isEnabled = enable
        // Enabled text takes the brand primary color; disabled text uses the light grey resource.
        binding?.treatmentFormNew1Button?.setTextColor(if (enable) Branding.getInstance().primaryColor else ContextCompat.getColor(fragmentActivity, R.color.greyLight))
        binding?.treatmentFormNew1Button?.setBackgroundColor(ContextCompat.getColor(fragmentActivity, if (enable) R.color.white else R.color.greyVeryLight))

    }

    /**
     * Applies brand colors to the button text, the four provider text fields and their input
     * layouts, and the calendar button.
     */
    private fun brandViews() {

        // A disabled button keeps the grey that enableButton gave it.
        Branding.getInstance().primaryColor.let {
            if (binding?.treatmentFormNew1Button?.isEnabled == true) binding?.treatmentFormNew1Button?.setTextColor(it)
        }

        Branding.getInstance().setEditTextColor(binding?.treatmentFormNew1Provider?.formAppointmentTextOfficeName)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormNew1Provider?.formAppointmentTextAddress)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormNew1Provider?.formAppointmentTextProviderName)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormNew1Provider?.formAppointmentTextProviderType)

        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormNew1Provider?.formAppointmentInputOfficeName)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormNew1Provider?.formAppointmentInputAddress)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormNew1Provider?.formAppointmentInputProviderName)
        Branding.getInstance().setTextInputLayoutColor(binding?.treatmentFormNew1Provider?.formAppointmentInputProviderType)

        // The calendar button drawable is tinted mid grey only while a context is available.
        context?.let { fragmentContext ->
            Branding.getInstance().setButtonDrawableColor(binding?.treatmentFormNew1DateTime?.formDateTimeCalendar, ContextCompat.getColor(fragmentContext, R.color.greyMid))
        }

    }

}

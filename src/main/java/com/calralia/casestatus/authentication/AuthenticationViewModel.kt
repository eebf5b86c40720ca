/*
 * Holds the state of a phone-number sign-in flow: the digits typed on a keypad, the one-time code,
 * and two three-state flags that screens observe. Keypad methods edit the two strings. requestCode
 * saves the country prefix and asks the server for a code, and reRequestCode and
 * verifyConfirmationCode reuse that prefix, so requestCode must run first. Each network call
 * builds an E.164 number from the prefix plus the digits, and its callback posts a status and
 * shows a message. After sign-in, fetchClient loads the client and then its firm, whose custom
 * branding is applied to the shared Branding instance.
 */
package com.calralia.casestatus.authentication

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.MessageCallback
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel
import com.calralia.casestatus.shared.Branding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class AuthenticationViewModel(application: Application): BaseViewModel(application) {

    val phoneNumber = MutableLiveData("")
    val confirmationCode = MutableLiveData("")
    /**
     * null means no request is pending or answered yet; true or false reports the outcome of the
     * last code request, which observers use to stop progress indicators.
     */
    val otpRequestStatus = MutableLiveData<Boolean?>(null)
    val verificationStatus = MutableLiveData<Boolean?>(null)
    val client = MutableLiveData<Client>()
    /**
     * Set only by requestCode with the prefix as passed in, and prepended to the typed digits by
     * getFullPhoneNumber.
     */
    private var countryCode: String? = null

    private fun getFullPhoneNumber(): String {
        return this.countryCode + this.phoneNumber.value
    }

    fun appendToPhoneNumber(digit: String) {
        val phone = this.phoneNumber.value
        // Caps the input at 15 characters, and a null value counts as length 0. postValue delivers
        // the change later on the main thread rather than at once.
        if (phone?.count() ?: 0 < 15) {
            this.phoneNumber.postValue(phone + digit)
        }
    }

    fun appendToConfirmationCode(digit: String) {
        val code = this.confirmationCode.value
        if (code?.count() ?: 0 < 15) {
            this.confirmationCode.postValue(code + digit)
        }
    }

    fun backspacePhoneNumber() {
        var phone = this.phoneNumber.value
        if (phone?.isNotEmpty() == true) {
            // Drops the last character; an empty or null value is left unchanged.
            phone = phone.substring(0, phone.length - 1)
            this.phoneNumber.postValue(phone)
        }
    }

    fun backspaceConfirmationCode() {
        var code = this.confirmationCode.value
        if (code?.isNotEmpty() == true) {
            code = code.substring(0, code.length - 1)
            this.confirmationCode.postValue(code)
        }
    }

    fun requestCode(countryCode: String) {
        try {
            this.countryCode = countryCode
            // Cleared synchronously so observers see the pending state before the asynchronous
            // result arrives.
            this.otpRequestStatus.value = null
            // Because the prefix starts with a plus, its country code wins, and the US region
            // applies only when no prefix is present; for example "+1" and "5551234567" format to
            // "+15551234567". Input that cannot be parsed lands in the catch below.
            val phoneNumber = PhoneNumberUtil.getInstance().parse(getFullPhoneNumber(), "US")
            val phoneE164 = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            val apiManager = ApiManager.getManager(getApplication())
            apiManager.requestVerification(phoneE164, object : MessageCallback {
                override fun onSuccess(message: String) {
                    // Clears any previously typed code so entry of the new one starts empty.
                    confirmationCode.value = ""
                    showMessage(message)
                    otpRequestStatus.postValue(true)
                }

                override fun onFailure(errorMessage: String) {
                    showMessage(errorMessage)
                    otpRequestStatus.postValue(false)
                }
            })
        } catch (e: NumberParseException) {
            showMessage("The phone number you entered is not in the correct format.")
            this.otpRequestStatus.postValue(false)
        }
    }

    fun reRequestCode() {
        try {
            // Same flow as requestCode, but it keeps the stored prefix and leaves the typed code
            // as it is.
            this.otpRequestStatus.value = null
            val phoneNumber = PhoneNumberUtil.getInstance().parse(getFullPhoneNumber(), "US")
            val phoneE164 = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            val apiManager = ApiManager.getManager(getApplication())
            apiManager.requestVerification(phoneE164, object : MessageCallback {
                override fun onSuccess(message: String) {
                    // Shows a fixed message instead of the server's.
                    showMessage("Code resent successfully!")
                    otpRequestStatus.postValue(true)
                }

                override fun onFailure(errorMessage: String) {
                    showMessage(errorMessage)
                    otpRequestStatus.postValue(false)
                }
            })
        } catch (e: NumberParseException) {
            showMessage("The phone number you entered is not in the correct format.")
            this.otpRequestStatus.postValue(false)
        }
    }

    fun verifyConfirmationCode() {
        try {
            // Uses the prefix stored by the last requestCode call.
            val phoneNumber = PhoneNumberUtil.getInstance().parse(getFullPhoneNumber(), "US")
            val phoneE164 = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            val apiManager = ApiManager.getManager(getApplication())
            // A null code is sent as an empty string.
            apiManager.login(getApplication(), phoneE164, this.confirmationCode.value ?: "", object : MessageCallback {
                override fun onFailure(errorMessage: String) {
                    // The server's error text is replaced by a fixed message.
                    showMessage("The code you entered is not correct. Please try again.")
                    verificationStatus.postValue(false)
                }

                override fun onSuccess(message: String) {
                    verificationStatus.postValue(true)
                }
            })
        } catch (e: NumberParseException) {
            showMessage("The phone number you entered is not in the correct format.")
            this.verificationStatus.postValue(false)
        }
    }

    fun fetchClient(id: String) {
        val apiManager = ApiManager.getManager(getApplication())
        apiManager.getClient(id, object : ResourceCallback<Client> {
            override fun onSuccess(resourceObject: Client) {
                client.postValue(resourceObject)
                // The client is published before the firm is requested; if there is no firm id, no
                // firm request is made.
                resourceObject.firm?.id?.let { fetchFirm(it) }
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
            }
        })
    }

    private fun fetchFirm(firmId: String) {
        val apiManager = ApiManager.getManager(getApplication())
        apiManager.getFirm(firmId, object : ResourceCallback<Firm> {
            override fun onSuccess(resourceObject: Firm) {
                // Firms without custom branding leave Branding untouched.
                resourceObject.customBranding?.let { Branding.getInstance().configureBranding(it) }
            }

            override fun onFailure(errorMessage: String) {
                // Failures are only logged, with no LiveData change for observers.
                logError(errorMessage)
            }
        })
    }
}

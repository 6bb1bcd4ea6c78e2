/*
 * Starts a payment with the selected payment app and turns the outcome into checkout state changes
 * and events. It builds the request from the user's name, email, locale, a stored messaging token
 * and a phone number formatted with the country code, then calls the payment service. On success
 * the order id is kept in the saved-state handle. Web redirects prefer a Custom Tabs browser and
 * otherwise fall back. App redirects call showPaymentError with the validating text or show an
 * error toast. On failure the error code picks a recovery path, and an order id saved by an
 * earlier success lets connection errors still reach validation.
 */
package app.checkout.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.ui.toast.Toast
import errors.ErrorCode
import gateway.InitiatePaymentRequest
import gateway.InitiatePaymentResult
import paymentapp.PaymentStatus
import app.result.Outcome
import storage.PreferencesStorage
import java.util.ArrayList
import java.util.Locale

internal suspend fun CheckoutViewModel.initiatePayment() {
    // paymentApp must be set before this runs; the !! throws if it is null.
    val paymentAppId = paymentApp!!
    val user = state.user
    val countryCodeWithPlus = state.countryCodeWithPlus
    val paymentDependencies = paymentDependencies
    val initiatePaymentRequest: InitiatePaymentRequest = user.run {
        val userPhoneNumber = user.phoneNumber
        // The number is formatted only when both the number and the country code are non-blank;
        // for example, a blank country code sends null even when a number exists.
        val phoneNumber = if (!userPhoneNumber.isNullOrBlank() && !countryCodeWithPlus.isNullOrBlank()) {
            paymentDependencies.phoneNumberHelper.formatNumber(
                userPhoneNumber,
                countryCodeWithPlus)
        } else {
            null
        }
        // A missing user locale falls back to the device's default locale.
        val userLocale = user.locale ?: Locale.getDefault()
        // The cast throws unless paymentProvider implements PreferencesStorage; an absent key
        // returns the given default, so the request always gets a one-element list.
        val messagingToken = (paymentDependencies.paymentProvider as PreferencesStorage)
            .preferences.getString("KEY_MESSAGING_TOKEN", "")!!
            .let { listOf(it) }
        // The last two arguments are positional, so they must stay in the constructor's order
        // after phoneNumber.
        InitiatePaymentRequest(
            name = user.name,
            emailId = user.emailAddress,
            phoneNumber = phoneNumber,
            userLocale,
            messagingToken
        )
    }
    val redirectBehaviour = redirectBehaviour
    val hi = paymentService.initiatePayment(
        paymentAppId, initiatePaymentRequest,
        redirectBehaviour
    )
    when (hi) {
        is Outcome.Success -> {
            // This cast throws if the success value is not an InitiatePaymentResult.
            val initiatePaymentResult = hi.value as InitiatePaymentResult
            troggler.debug("Initiated Payment Result: $initiatePaymentResult")
            val orderId = initiatePaymentResult.orderId
            // A later call that fails with a connection error reads this id back so it can show
            // validation instead of the Error stage.
            savedStateHandle.set("KEY_ORDER_ID", orderId)
            when (initiatePaymentResult.redirectType) {
                InitiatePaymentResult.RedirectType.Web -> {
                    val url = initiatePaymentResult.url
                    if (url != null) {
                        // The list starts empty, so after the block below it holds at most the one
                        // default handler package.
                        var packages: List<String> = emptyList()
                        val packageManager = contextProvider.context.packageManager
                        // Finds the activity that would handle a plain http link; with no match,
                        // no Custom Tabs lookup happens.
                        val defaultViewHandler = packageManager.resolveActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                            0
                        )
                        if (defaultViewHandler != null) {
                            val packageName = defaultViewHandler.activityInfo.packageName
                            val candidates = ArrayList<String>(1)
                            candidates.add(packageName)
                            candidates.addAll(packages)
                            packages = candidates
                        }
                        // Web payments open in Custom Tabs when a browser offers the service
                        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
                        var customTabsPackage: String? = null
                        // The first candidate exposing the Custom Tabs service wins; with no
                        // candidates the loop body never runs.
                        for (candidate in packages) {
                            serviceIntent.setPackage(candidate)
                            if (packageManager.resolveService(serviceIntent, 0) != null) {
                                customTabsPackage = candidate
                                break
                            }
                        }
                        // On API 30 and above, package visibility rules can hide such services, so
                        // the warning points to a manifest queries element.
                        if (customTabsPackage == null && Build.VERSION.SDK_INT >= 30) {
                            Log.w(
                                "CustomTabsClient",
                                "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName."
                            )
                        }
                        // Having no Custom Tabs provider means a fallback payment; the flag is
                        // both saved in preferences and sent with the event.
                        val isFallbackPayment = customTabsPackage == null
                        val editor = (paymentProvider as PreferencesStorage).preferences.edit()
                        editor.putBoolean("KEY_IS_FALLBACK_PAYMENT", isFallbackPayment)
                        // apply() writes asynchronously, so the flag may not be on disk yet when
                        // the event is handled.
                        editor.apply()
                        sendEvent(
                            StartWebPayment(
                                url,
                                isFallbackPayment)
                        )
                    } else {
                        // A web redirect without a URL is treated as an order-features error and
                        // shows a generic toast.
                        updateState { copy(type = CheckoutState.Type.OrderFeaturesError) }
                        sendEvent(
                            ShowToast(
                                Toast(
                                    resources.getString(
                                        R.string.
                                        something_went_wrong))))
                    }
                }
                InitiatePaymentResult.RedirectType.App -> {
                    val orderId = initiatePaymentResult.orderId
                    // READY and PROCESSING go to validation; the remaining statuses are logged and
                    // end as an order-features error with a toast.
                    when (initiatePaymentResult.paymentStatus) {
                        PaymentStatus.READY,
                        PaymentStatus.PROCESSING -> {
                            showPaymentError(
                                7,
                                R.string.
                                validating_your_payment,
                                orderId)
                        }
                        PaymentStatus.CANCELLED,
                        PaymentStatus.INITIATED,
                        PaymentStatus.UNKNOWN -> {
                            troggler.warning(
                                "Invalid response from initiating payment." +
                                    " Redirect type:App is not supporting this payment status",
                                "paymentStatus" to initiatePaymentResult.paymentStatus
                            )
                            updateState { copy(type = CheckoutState.Type.OrderFeaturesError) }
                            sendEvent(
                                ShowToast(
                                    Toast(
                                        resources.getString(
                                            R.string.
                                            something_went_wrong))
                                )
                            )
                        }
                    }
                }
                // AppCustom always goes to validation, whatever the payment status is.
                InitiatePaymentResult.RedirectType.AppCustom -> showPaymentError(
                    7,
                    R.string.
                    validating_your_payment,
                    initiatePaymentResult.orderId)
            }
        }
        is Outcome.Failure -> {
            val error = hi.error
            troggler.error("Initiate Payment Failed", error)
            val message = error.value
            // With no error code, the user sees a generic toast and the type becomes OrderError,
            // while the stage stays unchanged.
            if (message == null) {
                sendEvent(
                    ShowToast(
                        Toast(
                            resources.getString(
                                R.string.
                                something_went_wrong))))
                updateState { copy(type = CheckoutState.Type.OrderError) }
            } else {
                when (message) {
                    // Once these branches run, execution still continues to the Error stage update
                    // below.
                    ErrorCode.PAYMENT_APP_NOT_INSTALLED -> launchMain {
                        handlePaymentAppNotInstalled()
                    }
                    ErrorCode.INVALID_ORDER_STATUS_FOR_REFUND ->
                        collectOnMain(orderStatusRepository.checkOrderStatus())
                    ErrorCode.ASYNC_CLIENT_GENERATED_ERROR, ErrorCode.CLIENT_NOT_CONNECTED -> {
                        // Reads the id saved by an earlier successful initiation; when it is
                        // present, the early return skips the Error stage.
                        val orderId = savedStateHandle.get<String?>("KEY_ORDER_ID")
                        if (orderId != null) {
                            return showPaymentError(
                                7,
                                R.string.
                                validating_your_payment,
                                orderId
                            )
                        }
                    }
                    else -> {}
                }
                // Every non-null error code that did not return early ends in the Error stage
                // carrying that code.
                updateState {
                    copy(stage = CheckoutState.Stage.Error(message))
                }
            }
        }
    }
}

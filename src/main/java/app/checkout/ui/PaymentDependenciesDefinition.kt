package app.checkout.ui

import android.content.Context
import android.content.res.Resources
import app.logging.ErrorLogger
import data.AllergyRepository
import preferences.AppPreferences
import resource.ResourceProvider

/** The DI definition's form: the resource provider formats phone numbers, the preferences hold the messaging token. */
fun PaymentDependencies(
    resources: Resources,
    resourceProvider: ResourceProvider,
    appPreferences: AppPreferences,
    errorLogger: ErrorLogger,
    allergyRepository: AllergyRepository,
    context: Context,
): PaymentDependencies = PaymentDependencies(resources, resourceProvider, appPreferences)

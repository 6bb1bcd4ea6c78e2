/*
 * Resolves every listed string id through the application's Resources. For each one it checks that
 * the id is a string and that its text is non-blank with no '%' left after formatting. It then
 * parses public.xml with a regex into a map from id to (type, name). For each numeric id and the
 * font id, getIdentifier must return the same id from that pinned name. Finally it loads the font
 * and parses the map style raw resource as JSON, so a failure in either fails the test.
 */
package se.lordatra.bstl

import android.content.res.Resources
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import app.R as AppR
import app.checkout.ui.R as CheckoutR
import auth.signin.R as SignInR
import com.lordatra.bstl.R as CoreR
import feedback.R as FeedbackR
import maps.compose.places.R as MapsR

/** Every string the code reads (numeric ids it writes and R.string names), the fallback font and the map style resolve. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    // the string ids written as numbers in the code (pinned in res/values/public.xml)
    private val numericIds = listOf(
        0x7f110022, 0x7f110024, 0x7f110027, 0x7f11002d, 0x7f11002f, 0x7f110031, 0x7f110032, 0x7f110038,
        0x7f110039, 0x7f11003a, 0x7f11003b, 0x7f11003f, 0x7f110041, 0x7f110043, 0x7f110046, 0x7f11004c,
        0x7f11004f, 0x7f110060, 0x7f110063, 0x7f110068, 0x7f11006a, 0x7f110083, 0x7f1100a9, 0x7f1100aa,
        0x7f1100bb, 0x7f1100c4, 0x7f1100c5, 0x7f1100c6, 0x7f1100c9, 0x7f1100d3, 0x7f1100e5, 0x7f1100e6,
        0x7f1100ea, 0x7f1100ee, 0x7f1100ef, 0x7f110100, 0x7f110103, 0x7f110109, 0x7f11010a, 0x7f11016b,
        0x7f11016c, 0x7f11016e, 0x7f11016f, 0x7f110172, 0x7f110174, 0x7f110179, 0x7f11017a, 0x7f110180,
        0x7f110184, 0x7f11018e, 0x7f110191, 0x7f110196, 0x7f1101dd, 0x7f1101df, 0x7f1101e0, 0x7f1101e3,
        0x7f1101e7, 0x7f1101e8, 0x7f1101ed, 0x7f110203, 0x7f110206, 0x7f110212, 0x7f110213, 0x7f110214,
        0x7f110216, 0x7f110217, 0x7f11021a, 0x7f11021b, 0x7f11021e, 0x7f11021f, 0x7f110222, 0x7f11023c,
        0x7f110241, 0x7f110244, 0x7f110246,
    )

    // the R.string names the code reads, through the R class each caller uses
    private val namedIds = listOf(
        R.string.allergen_info_message, R.string.allergen_info_title, R.string.app_name, R.string.appbar_back,
        R.string.bstl__version_dialog_message, R.string.bstl__version_dialog_negative_button,
        R.string.bstl__version_dialog_positive_button, R.string.bstl__version_dialog_title, R.string.button_add_article,
        R.string.button_delete_article, R.string.button_update_article, R.string.close, R.string.d_pay_cancel_message,
        R.string.d_pay_cancel_title, R.string.error, R.string.error_add_article, R.string.error_conflicting_hours,
        R.string.error_connection, R.string.error_remove_article, R.string.error_try_reloading,
        R.string.error_updating_cart, R.string.generic_close, R.string.generic_error, R.string.generic_ok,
        R.string.generic_something_went_wrong_try_again_later, R.string.generic_try_again,
        R.string.location_unavailable_description, R.string.notification_channel_user_messages,
        AppR.string.account_delete_account_dialog_apply, AppR.string.account_delete_account_dialog_desc,
        AppR.string.account_delete_account_dialog_error, AppR.string.account_delete_account_dialog_title,
        AppR.string.error_generic_message, AppR.string.general_cancel,
        AppR.string.receipt_receipt_receipt_preparationTime_errors_tipFailure,
        AppR.string.receipt_receipt_selection_locked_text,
        CheckoutR.string.checkout_cart_order_now, CheckoutR.string.checkout_error_invalid_amount,
        CheckoutR.string.checkout_error_missing_delivery_instructions, CheckoutR.string.checkout_error_missing_place,
        CheckoutR.string.checkout_ready_at_time, CheckoutR.string.error_message_connection, CheckoutR.string.other,
        CheckoutR.string.reward_note_description, CheckoutR.string.something_went_wrong, CheckoutR.string.title_checkout,
        CheckoutR.string.today, CheckoutR.string.tomorrow, CheckoutR.string.validating_your_payment,
        SignInR.string.failed_to_resolve_deep_link, SignInR.string.google_sign_in_error,
        SignInR.string.no_google_account_retry, SignInR.string.no_internet, SignInR.string.the_link_invalid,
        SignInR.string.the_link_invalid_please_try_again,
        CoreR.string.error_bad_request, CoreR.string.error_change_required, CoreR.string.error_client,
        CoreR.string.error_network, CoreR.string.error_no_entity, CoreR.string.error_permissions,
        CoreR.string.error_phone_call_failed, CoreR.string.error_phone_line_busy, CoreR.string.error_server,
        CoreR.string.error_server_maintenance, CoreR.string.error_service_unavailable, CoreR.string.error_timeout,
        CoreR.string.error_unauthorized, CoreR.string.unknown_error, CoreR.string.validation_error,
        FeedbackR.string.feedback_empty_error, FeedbackR.string.feedback_sending_error,
        FeedbackR.string.topic_is_empty_error,
        MapsR.string.maps_unavailable_explanation, MapsR.string.unavailable_on_device,
    )

    @Test
    fun everyStringTheCodeReadsHasATextAndTheFontAndMapStyleLoad() {
        val resources: Resources = RuntimeEnvironment.getApplication().resources
        // format arguments where the code passes them; texts without any ignore them
        for (id in numericIds + namedIds) {
            // getResourceTypeName throws Resources.NotFoundException for an unknown id, so an id
            // that does not resolve fails here first.
            assertEquals("string", resources.getResourceTypeName(id))
            // The placeholders receive "A" and "B", and a text without placeholders comes back
            // unchanged. A text that needs a third argument makes String.format throw.
            val text = resources.getString(id, "A", "B")
            // The entry name serves as the failure message, so a failing assertion names the
            // resource. Formatting turns "%%" into "%", so any text that shows a literal percent
            // sign also fails this check.
            assertTrue(resources.getResourceEntryName(id), text.isNotBlank() && !text.contains('%'))
        }
        // This count and the one for named ids below tie the lists to a fixed size, so an added or
        // dropped entry fails the test.
        assertEquals(75, numericIds.size)
        // each numeric id is the resource res/values/public.xml pins it to
        val pinned = Regex("""type="(\w+)" name="(\w+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).map { it.destructured }
            .associate { (type, name, id) -> id.toInt(16) to (type to name) }
        // public.xml is read by a path relative to the working directory, so the test must run
        // from the module directory. The regex needs the attributes in the order type, name, id.
        // For example, id="0x7f110022" is parsed as hex into 0x7f110022.
        for (id in numericIds + 2131230722) {
            // getValue throws NoSuchElementException when public.xml has no matching entry for the
            // id.
            val (type, name) = pinned.getValue(id)
            // getIdentifier returns 0 when the name and type are not found, so a missing resource
            // fails the assertion just like a differing id.
            assertEquals(name, id, resources.getIdentifier(name, type, "se.lordatra.bstl"))
        }
        // Comparing the set's size to 75 catches two names from different R classes that resolve
        // to the same id.
        assertEquals(75, namedIds.toSet().size)
        // FontJsonAdapter's fallback font
        assertNotNull(resources.getFont(2131230722))
        // The use block closes the stream after the whole raw resource has been read and decoded
        // as UTF-8.
        val style = resources.openRawResource(MapsR.raw.map_style).use { it.readBytes().toString(Charsets.UTF_8) }
        // The JSONArray constructor throws JSONException unless the text is a JSON array. That
        // exception is this test's only check on the map style.
        JSONArray(style)
    }
}

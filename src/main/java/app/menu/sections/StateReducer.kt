/*
 * Single function object whose `kind` selects one of 29 numbered cases plus a fallback, most of
 * them copying a screen state with one or two fields changed. Kind 0 acts on MenuSectionsState, 1
 * to 10 on OrderDetailsState, 13 to 15 on OrdersState, 17 to 23 on PaymentScreenState and 24 to 25
 * on ScreenState; the rest build keys or return constants. The argument is cast to the type the
 * kind expects, so passing a different state type throws ClassCastException.
 */
package app.menu.sections

import app.account.EmailState
import app.loading.LoadingState
import app.orders.OrdersCell
import app.orders.OrdersState
import app.orders.details.OrderDetailsState
import app.payment.PaymentMethod
import app.payment.PaymentScreenState
import app.placedetails.ScreenState

class StateReducer(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Input and result are both untyped, so callers such as MenuSectionsViewModel.updateState cast
     * the result back to the state type they expect.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as MenuSectionsState
                // Clears the dialog; StateUpdateAction applies this before starting a cart sync.
                return p1.copy(dialog = null)
            }

            1 -> {
                p1 as OrderDetailsState
                return p1.copy(showDialog = true)
            }

            2 -> {
                p1 as OrderDetailsState
                return p1.copy(showConfirmation = true)
            }

            3 -> {
                p1 as OrderDetailsState
                return p1.copy(message = null)
            }

            4 -> {
                p1 as OrderDetailsState
                return p1.copy(isLoading = true, error = null)
            }

            5 -> {
                p1 as OrderDetailsState
                return p1.copy(message = null)
            }

            6 -> {
                p1 as OrderDetailsState
                // A null order stays null; otherwise only the order's seen flag is set to true.
                return p1.copy(order = p1.order?.copy(isSeen = true))
            }

            7 -> {
                p1 as OrderDetailsState
                return p1.copy(showDialog = false)
            }

            8 -> {
                p1 as OrderDetailsState
                return p1.copy(isRefreshing = true)
            }

            9 -> {
                p1 as OrderDetailsState
                return p1.copy(isRefreshing = false)
            }

            10 -> {
                p1 as OrderDetailsState
                return p1.copy(isRefreshing = false)
            }

            11 -> {
                p1 as OrdersCell
                // Key made by appending the type's enum name to the id, for example id "7" with a
                // type named PENDING gives "7PENDING".
                return p1.id + p1.type.name
            }

            12 -> {
                p1 as OrdersCell
                return p1.id + p1.type.name
            }

            13 -> {
                p1 as OrdersState
                return p1.copy(isLoading = false, error = null)
            }

            14 -> {
                p1 as OrdersState
                return p1.copy(error = null)
            }

            15 -> {
                p1 as OrdersState
                return p1.copy(isLoading = true, isRefreshing = false)
            }

            16 -> {
                // Ignores its input and returns false.
                return false
            }

            17 -> {
                p1 as PaymentScreenState
                return p1.copy(dialog = null)
            }

            18 -> {
                p1 as PaymentScreenState
                return p1.copy(dialog = null)
            }

            19 -> {
                p1 as PaymentScreenState
                return p1.copy(dialog = null)
            }

            20 -> {
                p1 as PaymentScreenState
                return p1.copy(isProcessing = true)
            }

            21 -> {
                p1 as PaymentScreenState
                return p1.copy(isLoading = true, error = null)
            }

            22 -> {
                p1 as PaymentScreenState
                return p1.copy(dialog = null)
            }

            23 -> {
                p1 as PaymentScreenState
                return p1.copy(isCompleted = true)
            }

            24 -> {
                p1 as ScreenState
                return p1.copy(isRefreshing = true)
            }

            25 -> {
                p1 as ScreenState
                return p1.copy(isLoading = true, error = null)
            }

            26 -> {
                // Ignores its input and returns Unit.
                return Unit
            }

            27 -> {
                p1 as PaymentMethod
                // Maps a payment method to its id.
                return p1.id
            }

            28 -> {
                p1 as EmailState
                // Builds a new EmailState that keeps the email and passes true as the second
                // argument.
                return EmailState(p1.email, true)
            }

            else -> {
                // Any kind not matched above, including negative values, ignores the input and
                // returns a new LoadingState(false).
                return LoadingState(false)
            }
        }
    }
}

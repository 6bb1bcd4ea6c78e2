/*
 * Each call builds a new MutableState with structural equality, seeded from one field of the
 * captured AccountFormState.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// Shared initializer; classId selects which form field seeds the new state.
class StateValueProvider(state: AccountFormState, classId: Int) : Function0<Any?> {
    @JvmField val classId: Int = classId
    @JvmField val state: AccountFormState = state

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // name and phoneNumber fall back to an empty string when null, so ids 0 and 2
                // start from a non-null String; the other fields are passed as they are.
                var str = state.name
                if (str == null) {
                    str = ""
                }
                return mutableStateOf(str, structuralEqualityPolicy())
            }
            1 -> return mutableStateOf(state.countryCode, structuralEqualityPolicy())
            2 -> {
                var str2 = state.phoneNumber
                if (str2 == null) {
                    str2 = ""
                }
                return mutableStateOf(str2, structuralEqualityPolicy())
            }
            3 -> return mutableStateOf(state.email, structuralEqualityPolicy())
            else -> return mutableStateOf(state.message, structuralEqualityPolicy())
        }
    }
}

/*
 * Single-argument handler whose caseId picks how the argument is combined with the held state and
 * the callback: it may store the argument, forward it, or both.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.select.SelectItem

class InputCallbacks(
    val caseId: Int,
    val stateHolder: MutableState<*>,
    val callback: Function1<*, *>) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The state is written before the callback runs, so anything reading emailValue
                // during the callback already sees the new text.
                val s = p1 as String
                val selectEmail = callback as (String) -> Unit
                val emailValue = stateHolder as MutableState<String>
                emailValue.value = s
                selectEmail.invoke(s)
            }
            1 -> {
                // p1 is ignored here; the callback receives whatever text the state currently
                // holds.
                val callActionClick = callback as (String) -> Unit
                val inputText = stateHolder as State<*>
                callActionClick.invoke(inputText.value as String)
            }
            2 -> {
                val s = p1 as String
                val updateTipInput = callback as (String) -> Unit
                val tipInput = stateHolder as MutableState<String>
                // Input longer than five characters changes neither the state nor the callback,
                // e.g. "12.50" is accepted but "123456" is ignored.
                if (s.length <= 5) {
                    tipInput.value = s
                    updateTipInput.invoke(s)
                    return
                }
            }
            else -> {
                // The callback gets the item first, and expanded is set to false only after it
                // returns.
                val item = p1 as SelectItem
                val onItemClick = callback as (SelectItem) -> Unit
                val expanded = stateHolder as MutableState<Boolean>
                onItemClick.invoke(item)
                expanded.value = false
            }
        }
    }
}

package widgets

import androidx.compose.runtime.mutableStateOf

/** The first value of a saved field (kind 15: an empty text). */
class DefaultLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf("")
}

package login

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The email sign-in screen's view model: the address entered. */
class EmailLoginViewModel : ViewModel() {
    val email = MutableStateFlow("")
}

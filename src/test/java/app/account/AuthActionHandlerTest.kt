/*
 * Checks AuthActionHandler's two session actions against the FirebaseAuth singleton. The action
 * lambda records the current user at the moment it runs. SignOut must therefore find the user
 * already null, and ClearSession must end the session without calling the lambda.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import app.ui.toast.ToastHostState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign out from the account screen: the session ends before the screen's action runs; ClearSession runs none. */
@RunWith(RobolectricTestRunner::class)
class AuthActionHandlerTest {
    @Test
    fun signOutEndsTheSessionBeforeTheActionAndClearSessionRunsNoAction() {
        val auth = FirebaseAuth.getInstance()
        val seen = mutableListOf<Any?>()
        val handler = AuthActionHandler(RuntimeEnvironment.getApplication(), { seen += auth.currentUser }, {}, mutableStateOf(ToastHostState()))
        auth.signInWithCustomToken("h.eyJ1aWQiOiJ1MSJ9.s")
        runBlocking { handler(SignOut) }
        // A single null entry means the action ran once, after the sign-out.
        assertEquals(listOf<Any?>(null), seen)
        auth.signInWithCustomToken("h.eyJ1aWQiOiJ1MSJ9.s")
        runBlocking { handler(ClearSession) }
        assertNull(auth.currentUser)
        // The count is still 1, so ClearSession never called the action.
        assertEquals(1, seen.size)
    }
}

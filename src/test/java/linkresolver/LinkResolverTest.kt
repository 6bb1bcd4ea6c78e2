package linkresolver

import androidx.compose.runtime.currentComposer
import app.ui.nav.QrResolveErrorStatus
import feedback.ScreenContentLambda
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.lordatra.bstl.ComposeHost

/** J66: the QR / app-link resolver screen (feedback ScreenContentLambda variant 1) leads a link to its route. */
@RunWith(RobolectricTestRunner::class)
class LinkResolverTest {
    @get:Rule val host = ComposeHost()
    private val calls = mutableListOf<List<Any?>>()
    private val fail = { s: Any? -> calls += listOf("fail", s) }
    private val places = { calls += listOf("places") }
    private val detail = { a: Any?, b: Any?, c: Any?, d: Any? -> calls += listOf("detail", a, b, c, d) }
    private val menus = { a: Any?, b: Any?, c: Any?, d: Any?, e: Any? -> calls += listOf("menus", a, b, c, d, e) }
    private val six = { a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any? -> calls += listOf("six", a, b, c, d, e, f) }

    @Test
    fun aLinkToAPlacesMenuOpensItsMenusWithTheLinkId() {
        val model = LinkResolverViewModel("https://shop.example/qr/link7?placeId=p1&placeName=Cafe&nodeId=n1")
        host.compose.setContent { ScreenContentLambda(fail, places, detail, menus, six, six, model, 0).invoke(currentComposer, 0) }
        host.compose.waitForIdle()
        assertEquals(listOf(listOf("menus", "p1", "Cafe", "n1", "EAT_HERE", "link7")), calls)
    }

    @Test
    fun aLinkToNoPlaceOrMenuFailsAsNotFound() {
        LinkResolverViewModel("https://shop.example/qr/link7").resolve(fail, places, detail, menus, six, six)
        assertEquals(listOf(listOf("fail", QrResolveErrorStatus.NOT_FOUND)), calls)
    }
}

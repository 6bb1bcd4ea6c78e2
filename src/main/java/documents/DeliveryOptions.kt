package documents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.checkout.ui.ContentLayout
import app.checkout.ui.SheetActionHandler
import app.ui.topbar.TopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import app.menu.sections.MenuSection
import app.placedetails.DeliveryViewModel
import app.placedetails.ScreenState
import com.lordatra.bstl.core.dto.app.AppLinksDto
import kotlinx.coroutines.flow.MutableStateFlow

/** The documents (about) screen's view model: the app's document links (terms, privacy). */
class DocumentsViewModel(links: AppLinksDto = AppLinksDto()) : ViewModel() {
    val links = MutableStateFlow(links)
}

object DeliveryOptions {
    /** A menu section's row: its square image and name; a tap hands its sort order to [onSectionClick]. */
    fun SectionRow(section: MenuSection, modifier: Modifier, onSectionClick: (Int) -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) { SectionItemRow(section.name, section.image.oneByOne, modifier) { onSectionClick(section.sortOrder) } }

    /** A section's row: its image (through the app's image loader; none without a URL) and its name. */
    @Composable
    fun SectionItemRow(name: String, imageUrl: String?, modifier: Modifier, onClick: () -> Unit) {
        Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!imageUrl.isNullOrEmpty()) {
                AsyncImage(imageUrl, null, Modifier.size(56.dp).clip(MaterialTheme.shapes.small), contentScale = ContentScale.Crop)
            }
            Text(name, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.titleMedium)
        }
    }

    /** The documents: the about title with back, and each document by its name; a tap opens it as a PDF. */
    fun DocumentsScreen(onBackClick: () -> Unit, onShowPdf: (String) -> Unit, viewModel: DocumentsViewModel, composer: Composer?, changed: Int) =
        runComposable(composer) {
            val links by viewModel.links.collectAsState()
            Scaffold(topBar = { TopBar(stringResource(se.lordatra.bstl.R.string.about_title), onNavigationClick = onBackClick) }) { padding ->
                Column(Modifier.padding(padding)) {
                    listOf(se.lordatra.bstl.R.string.terms_of_use to links.terms, se.lordatra.bstl.R.string.privacy_policy to links.privacy).forEach { (label, url) ->
                        if (url != null) Text(stringResource(label), Modifier.fillMaxWidth().clickable { onShowPdf(url) }.padding(16.dp))
                    }
                }
            }
        }

    /**
     * A place's details: the top bar with the place's name and back ([onBackClick], ignored while
     * refreshing: SheetActionHandler kind 4), and the content (ContentLayout kind 3: the error, the spinner, or the
     * place's delivery methods with the eat-here sheet on this screen's sheet state and scope).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun PlaceDetailsScreen(state: ScreenState, callbacks: DeliveryViewModel, onBackClick: () -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val back = SheetActionHandler(state, onBackClick, callbacks, 4)
            BackHandler(onBack = back)
            Scaffold(topBar = { TopBar(state.placeName, onNavigationClick = back) }) { padding ->
                ContentLayout(state, callbacks, scope, sheetState, 3)(padding, currentComposer, 0)
            }
        }
}

package destination

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.runComposable

/**
 * The about route's screen: a top bar that goes back ([onBack]) over the app's name and version.
 * [viewModel] is unused: the screen reads the installed package.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DestinationScreen(onBack: () -> Unit, viewModel: Any?, composer: Composer?, changed: Int) = runComposable(composer) {
    val context = LocalContext.current
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.about_title)) }, navigationIcon = { TextButton(onBack) { Text(stringResource(R.string.close)) } })
    }) { padding ->
        Text("${context.applicationInfo.loadLabel(context.packageManager)} ${info.versionName.orEmpty()}", Modifier.padding(padding).padding(16.dp))
    }
}

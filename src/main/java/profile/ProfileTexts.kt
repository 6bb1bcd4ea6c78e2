package profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.model.ImageMap
import user.User

/** The profile page's texts, as the backend configures them. */
data class ProfileTexts(
    val title: String?,
    val subtitle: String?,
    val cardLabel: String?,
    val campaignsTitle: String?,
    val campaignsDescription: String?,
)

/** A campaign promoted on the profile page. */
data class PromotedCampaign(val id: String, val title: String?, val subtitle: String?, val image: ImageMap)

/** The member card's content: the member's name and, when [showId], the membership number; else a button that asks to show it. */
class MemberCardContent(
    private val user: User,
    private val showId: Boolean,
    private val onShowIdClick: () -> Unit,
    private val profileTexts: ProfileTexts?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        Text(user.name ?: profileTexts?.cardLabel ?: "")
        val number = user.membership?.number
        if (showId && number != null) Text(number) else TextButton(onShowIdClick) { Text(profileTexts?.cardLabel ?: "") }
    }
}

// Stands in for the restaurant backend's data (app config with start page, places, menus, articles, tips, campaign codes,
// users, the places' eat-here trees): the stand-in backend (BackendStandIn) computes every answer from this, read from data.json.
package backend

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.eatHere.EatHereNodeDto
import com.lordatra.bstl.core.dto.menu.LocalCurrency
import com.lordatra.bstl.core.dto.menu.MenuArticleStatus
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import com.lordatra.bstl.core.dto.user.UserLoyaltyDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
data class StandInData(
    val app: JsonObject,
    val currency: LocalCurrency,
    val taxPercentage: Double,
    val places: List<PlaceData>,
    val menus: List<MenuData>,
    val tips: TipData,
    val campaignCodes: List<CodeData>,
    val offers: List<OfferData>,
    val users: List<UserData>,
    val minimumVersion: MinimumVersionData,
    /** The eat-here trees (root, areas, tables); a place names its root by [PlaceData.eatHereRootResourceId]. */
    val eatHere: List<EatHereNodeDto> = emptyList(),
    /** The app links (QR codes) and where each leads. */
    val appLinks: List<AppLinkData> = emptyList(),
) {
    fun article(menuId: String, articleId: String): ArticleData? =
        menus.firstOrNull { it.id == menuId }?.articles?.firstOrNull { it.id == articleId }

    companion object {
        fun load(text: String = StandInData::class.java.getResource("/backend/data.json")!!.readText()): StandInData =
            Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), text)
    }
}

@Serializable
data class PlaceData(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: String,
    val preparationMinutes: Int,
    val slotMinutes: Int,
    val openingHours: List<OpeningHoursResponse>,
    val deliveryMethods: List<DeliveryMethodData>,
    val eatHereRootResourceId: String? = null,
)

@Serializable
data class DeliveryMethodData(val type: DeliveryMethod, val menuIds: List<String>)

@Serializable
data class MenuData(val id: String, val name: String, val sections: List<SectionData>, val articles: List<ArticleData>)

@Serializable
data class SectionData(val id: String, val name: String, val articleIds: List<String>, val sortOrder: Int? = null, val image: String? = null)

@Serializable
data class ArticleData(
    val id: String,
    val name: String,
    val description: String?,
    val sortOrder: Int,
    val price: Int,
    val takeAwayPrice: Int? = null,
    val status: MenuArticleStatus,
    val extraGroups: List<AddonGroupData> = emptyList(),
    val optionGroups: List<AddonGroupData> = emptyList(),
    /** The article's square image's URL, if it has one. */
    val image: String? = null,
)

@Serializable
data class AddonGroupData(val name: String, val addons: List<AddonData>)

@Serializable
data class AddonData(val id: String, val name: String, val price: Int)

@Serializable
data class TipData(val percentages: List<Int>, val maxCents: Int)

@Serializable
data class CodeData(val code: String, val name: String, val percent: Int)

/** A reward the guest can turn on for a cart: it takes [discountCents] off; one locked by another order can't be. */
@Serializable
data class OfferData(val id: String, val name: String, val description: String?, val sortOrder: Int, val discountCents: Int, val lockedByOther: Boolean = false)

@Serializable
data class UserData(
    val userId: String,
    val name: String,
    val emailAddress: String,
    val locale: String,
    val phoneNumber: String?,
    val loyalty: UserLoyaltyDto?,
)

/** The oldest app versions the backend still serves, per platform, and the store pages to update from. */
@Serializable
data class MinimumVersionData(val android: String, val playStoreUrl: String?, val ios: String, val appStoreUrl: String?)

/** An app link [id] (a QR code) to place [placeId], or to its menu [menuId] by [deliveryMethod], opened at section [sectionId]. */
@Serializable
data class AppLinkData(val id: String, val placeId: String, val deliveryMethod: DeliveryMethod? = null, val menuId: String? = null, val sectionId: String? = null)

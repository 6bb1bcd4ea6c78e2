// Stands in for the restaurant backend (its HTTP API), which can't be had here: a small HTTP
// server on this machine (loopback, a free port) that answers the requests the app's API layer
// sends (app config, app links, places and their eat-here trees, menu sections, articles and their upsell groups, carts with rows, tips, campaign codes, offers, messages and ready
// times, payment initiation, orders and history, users, feedback), computing every answer from data.json.
// Card payment: initiating gives a redirect URL, and the order stays unpaid until a caller's own
// acceptPayment(orderId) says otherwise. Start: BackendStandIn().start(); its baseUrl is the
// backend setting (system property bstl.backend).
package backend

import articles.AddonDto
import articles.AddonGroupDto
import articles.ArticleDetailsDto
import articles.UpsellGroupDto
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionAndroidDto
import com.lordatra.bstl.core.dto.appLink.AppLinkResponse
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionDto
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionIosDto
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.ResponseError
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.cart.CampaignCodeResponse
import com.lordatra.bstl.core.dto.cart.CampaignCodeValidationError
import com.lordatra.bstl.core.dto.cart.CampaignDiscountResponse
import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.cart.CartAddonDto
import com.lordatra.bstl.core.dto.cart.CartAddonGroupDto
import com.lordatra.bstl.core.dto.cart.CartDeliveryInfo
import com.lordatra.bstl.core.dto.cart.CartPreferredReadyResponse
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.cart.CartRowArticleDto
import com.lordatra.bstl.core.dto.cart.CartRowDto
import com.lordatra.bstl.core.dto.cart.CartTipInfoDto
import com.lordatra.bstl.core.dto.cart.AvailableIntervalDateDto
import com.lordatra.bstl.core.dto.cart.DeliveryIntervalDto
import com.lordatra.bstl.core.dto.cart.FixedTipOptionDto
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.eatHere.EatHereNodeDto
import com.lordatra.bstl.core.dto.orderMessage.OrderMessageResponse
import com.lordatra.bstl.core.dto.image.ImageMapDto
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuArticleStatus
import com.lordatra.bstl.core.dto.menu.MenuSectionDto
import com.lordatra.bstl.core.dto.menu.MenuSectionsResponse
import com.lordatra.bstl.core.dto.menu.PriceDto
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.offers.OfferResponse
import com.lordatra.bstl.core.dto.offers.OfferStatus
import com.lordatra.bstl.core.dto.openingHour.OpeningHoursResponse
import com.lordatra.bstl.core.dto.order.OrderArticleDto
import com.lordatra.bstl.core.dto.order.OrderCampaignResponse
import com.lordatra.bstl.core.dto.order.OrderDeliveryStatus
import com.lordatra.bstl.core.dto.order.OrderExtraDto
import com.lordatra.bstl.core.dto.order.OrderOptionDto
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryListingDto
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import com.lordatra.bstl.core.dto.payment.PaymentProviderMethod
import com.lordatra.bstl.core.dto.payment.PaymentProviderType
import com.lordatra.bstl.core.dto.payment.PaymentStatus
import com.lordatra.bstl.core.dto.payment.RedirectType
import com.lordatra.bstl.core.dto.place.PlaceDeliveryMethodDto
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceListResponse
import com.lordatra.bstl.core.dto.place.PlaceListWrapper
import com.lordatra.bstl.core.dto.user.SetMessagingTokenRequest
import com.lordatra.bstl.core.dto.user.UserDto
import com.lordatra.bstl.core.dto.user.UserLocale
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import paymentmethod.PaymentMethod
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class BackendStandIn(private val data: StandInData = StandInData.load()) {

    /**
     * ignoreUnknownKeys lets request bodies carry fields these DTOs lack without failing to parse.
     * encodeDefaults writes fields left at their default values too, so every response has the
     * full shape.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    /**
     * Set only by start(); calling stop() first throws UninitializedPropertyAccessException, as
     * any read of an unset lateinit does.
     */
    private lateinit var server: HttpServer
    /**
     * Ends with a slash, which initiatePayment relies on when it appends "pay/…" directly to it.
     */
    lateinit var baseUrl: String
        private set

    /**
     * extras and options hold add-on ids as the client sent them. quantity is the only mutable
     * part and is changed through carts/{id}/rows/{rowId}.
     */
    private class Row(val id: String, val articleId: String, val extras: List<String>, val options: List<String>, var quantity: Int)
    /**
     * method is fixed when the cart is created and chooses the unit price in rowDto. code keeps
     * the stored casing of a known code, or the trimmed text of an unknown one. offers is the set
     * of offer ids switched on for this cart.
     */
    private class Cart(val id: String, val placeId: String, val menuId: String, val method: DeliveryMethod) {
        val rows = mutableListOf<Row>()
        var code: String? = null
        var tipCents = 0
        var message: String? = null
        var readyTime: Instant? = null
        val offers = mutableSetOf<String>()
    }
    /**
     * cart is a CartResponse built at order time by cartDto from fresh lists, so later edits to
     * the live Cart don't change what the order shows or charged.
     */
    private class PlacedOrder(
        val id: String, val number: Int, val cart: CartResponse, val placeId: String, val created: Instant,
        val acceptUrl: String, val cancelUrl: String,
    ) {
        /**
         * Only acceptPayment moves an order to PAID. Until then GET /orders and the history leave
         * it out, and the pay page shows it unpaid.
         */
        var status = PaymentStatus.PAYMENT_INITIALIZED
        var deliveryStatus = OrderDeliveryStatus.CREATED
        var paidAt: Instant? = null
        /**
         * Set by acceptPayment, sendMessage and setDeliveryStatus, cleared by POST orders/seen,
         * and reported in each listing.
         */
        var hasUpdate = false
        val messages = mutableListOf<OrderMessageResponse>()
    }
    /**
     * Thrown anywhere under route to end a request with this HTTP status and error key. handle
     * catches it and wraps key and message in an ErrorResponseDto.
     */
    private class Answer(val status: Int, val key: String, message: String) : Exception(message)

    /**
     * Insertion-ordered maps, so paidOrders, and with it the ongoing list and the history, come
     * out oldest first.
     */
    private val carts = LinkedHashMap<String, Cart>()
    private val orders = LinkedHashMap<String, PlacedOrder>()
    /**
     * One counter serves carts, rows, orders and messages, so no two entities share a number. On a
     * fresh instance, placePaidOrder gives order o1, cart c2 and row r3.
     */
    private var nextId = 1
    /**
     * Guest-facing order numbers run separately from ids: the first order is 101, the next 102.
     */
    private var nextNumber = 101

    /** The feedback received (topic to description). */
    val feedback = mutableListOf<Pair<String, String>>()

    /** The push messaging tokens registered, oldest first. */
    val messagingTokens = mutableListOf<String>()

    /** The ids of the users whose accounts were deleted. */
    val deletedUsers = mutableSetOf<String>()

    /** The users' details as last updated (by id). */
    val updatedUsers = mutableMapOf<String, UpdateUserRequest>()

    /** The users registered through the app, oldest first. */
    val createdUsers = mutableListOf<UserData>()

    /** The user of [id], unless unknown or deleted. */
    private fun user(id: String) =
        (data.users + createdUsers).firstOrNull { it.userId == id && id !in deletedUsers } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No user $id")

    /** Starts on a free loopback port; [baseUrl] then says where. */
    fun start(): BackendStandIn {
        // Port 0 lets the system pick a free port. A backlog of 0 means the system default.
        // Binding to the loopback address keeps the server off other interfaces.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A single context on "/" receives every path; handle and route do all the dispatching.
        server.createContext("/") { handle(it) }
        server.start()
        // The real port is known only after binding, so it is read back from the server's address.
        baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"
        return this
    }

    /**
     * A delay of 0 stops at once without waiting for exchanges in progress.
     */
    fun stop() = server.stop(0)

    /** The card provider accepted the payment of [orderId]: the order is paid. */
    @Synchronized
    fun acceptPayment(orderId: String) {
        // Test-side callers get IllegalArgumentException, not an Answer, because no HTTP exchange
        // is involved.
        val order = orders[orderId] ?: throw IllegalArgumentException("No order $orderId")
        // From here the pay page redirects to the accept URL, and the order shows in GET /orders
        // and the history.
        order.status = PaymentStatus.PAID
        order.paidAt = Clock.System.now()
        order.hasUpdate = true
    }

    /**
     * A guest's paid order of [quantity] x [articleId] from menu [menuId] at [placeId], picked up: its cart made and
     * paid as checkout and the card provider would. Returns the order's id.
     */
    @Synchronized
    fun placePaidOrder(placeId: String, menuId: String, articleId: String, quantity: Int): String {
        // Ids are taken in this order: order id, then cart id, then row id.
        val id = "o${nextId++}"
        // place() and menu() throw Answer 404 for unknown ids. Unlike POST /carts, this path does
        // not check that the place serves the menu for pickup. The cart is stored in carts and can
        // be fetched by its id.
        val cart = Cart("c${nextId++}", place(placeId).id, menu(menuId).id, DeliveryMethod.PICKUP_AT_RESTAURANT).also { carts[it.id] = it }
        // The article must exist in the menu, or !! throws NullPointerException. Its status and
        // the quantity are not checked here.
        cart.rows += Row("r${nextId++}", data.article(menuId, articleId)!!.id, emptyList(), emptyList(), quantity)
        // The accept and cancel URLs are empty because no hosted payment page is involved. The
        // order is created PAYMENT_INITIALIZED and paid on the next line.
        orders[id] = PlacedOrder(id, nextNumber++, cartDto(cart), placeId, Clock.System.now(), "", "")
        // Re-enters the monitor already held, which Java's intrinsic locks allow.
        acceptPayment(id)
        return id
    }

    /** The restaurant sent the guest of [orderId] a message (unread). */
    @Synchronized
    fun sendMessage(orderId: String, title: String, message: String) {
        val order = orders[orderId] ?: throw IllegalArgumentException("No order $orderId")
        // A message is added only to an existing order. It reaches the guest through orderDto's
        // messages, and hasUpdate flags the order in listings.
        order.messages += OrderMessageResponse("m${nextId++}", title, Clock.System.now(), message, null, false)
        order.hasUpdate = true
    }

    /** The kitchen moved [orderId] on. */
    @Synchronized
    fun setDeliveryStatus(orderId: String, status: OrderDeliveryStatus) {
        val order = orders[orderId] ?: throw IllegalArgumentException("No order $orderId")
        // Moving to a status outside the four that GET /orders treats as ongoing drops a paid
        // order from that list; the history still shows it.
        order.deliveryStatus = status
        order.hasUpdate = true
    }

    /**
     * Decodes the request, routes it under the lock and writes a single response. Answers keep
     * their status and key, and any other exception becomes 400 BAD_REQUEST.
     */
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val uri = exchange.requestURI
            // Each segment is URL-decoded after splitting, so an encoded slash can't split a
            // segment. "/menus/m%201/articles" gives ["menus", "m 1", "articles"], while "/" gives
            // [""], which no route matches.
            val path = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
            // Parts without '=' are dropped, and for a repeated key the last value wins.
            // "placeIds=p1,p2&flag" gives {placeIds=p1,p2}. URLDecoder also turns '+' into a
            // space.
            val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
            // The whole body is read before routing, even for GET, and is decoded as UTF-8.
            val request = exchange.requestBody.readBytes().decodeToString()
            // Same monitor as the @Synchronized methods, so one request at a time touches carts
            // and orders.
            synchronized(this) { route(exchange.requestMethod, path, query, request) }
        } catch (e: Answer) {
            // An Answer's message is the text passed to its Exception constructor.
            e.status to error(e.key, e.message)
        } catch (e: Exception) {
            // A body that can't be read, or lacks a field, is a bad request.
            400 to error("BAD_REQUEST", e.message)
        }
        // A 302 body is "<redirect>" followed by the target. The target goes into Location and the
        // body itself is never sent.
        if (status == 302) exchange.responseHeaders.add("Location", body.removePrefix("<redirect>"))
        val bytes = (if (status == 302) "" else body).encodeToByteArray()
        // The type is picked by the first character: the HTML page and the redirect marker start
        // with "<", and JSON starts with "{" or "[".
        exchange.responseHeaders.add("Content-Type", if (body.startsWith("<")) "text/html" else "application/json")
        // A length of -1 tells HttpExchange there is no body. Every 204 route returns "", so it is
        // sent as (204, -1).
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        // Closing ends the exchange even when no body stream was opened.
        exchange.close()
    }

    /**
     * Every error response carries exactly one ResponseError.
     */
    private fun error(key: String, message: String?) =
        json.encodeToString(ErrorResponseDto.serializer(), ErrorResponseDto(listOf(ResponseError(key, message))))

    private fun <T> ok(serializer: KSerializer<T>, value: T) = 200 to json.encodeToString(serializer, value)

    /**
     * Branches are tried top to bottom and the first match wins. That is why "orders/history" must
     * come before the orders/{id} branch: otherwise "history" would be looked up as an order id.
     */
    private fun route(method: String, path: List<String>, query: Map<String, String>, body: String): Pair<Int, String> {
        // Padding with five empty strings lets p[0] to p[4] be read for any path. The path.size
        // checks still pin the exact length: for ["menus","m1"], p[2] is "" and matches nothing.
        val p = path + List(5) { "" }
        return when {
            // The app config is sent as the text of data.app, unchanged.
            method == "GET" && path == listOf("app") -> 200 to data.app.toString()
            method == "GET" && path == listOf("app", "minimum-required-version") -> data.minimumVersion.let {
                ok(RemoteMinimumRequiredVersionDto.serializer(), RemoteMinimumRequiredVersionDto(
                    RemoteMinimumRequiredVersionAndroidDto(it.android, it.playStoreUrl), RemoteMinimumRequiredVersionIosDto(it.ios, it.appStoreUrl)))
            }
            // Every place in the data is listed; the two trailing flags of each listing are fixed
            // at true.
            method == "GET" && path == listOf("places") -> ok(PlaceListWrapper.serializer(), PlaceListWrapper(data.places.map { placeListing(it) }))
            method == "GET" && path.size == 2 && p[0] == "places" -> ok(PlaceDetailResponse.serializer(), placeDetail(place(p[1])))
            // The link's place must exist, or place() gives 404. A menu name is looked up only
            // when the link names a menu, and an unknown menu also gives 404.
            method == "GET" && path.size == 2 && p[0] == "app-links" -> {
                val link = data.appLinks.firstOrNull { it.id == p[1] } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No app link ${p[1]}")
                ok(AppLinkResponse.serializer(), AppLinkResponse(link.placeId, place(link.placeId).name, null, link.deliveryMethod,
                    link.menuId, link.menuId?.let { menu(it).name }, link.sectionId))
            }
            // The eat-here tree is returned exactly as stored under that id.
            method == "GET" && path.size == 3 && p[0] == "eat-here" && p[2] == "nodes" -> ok(EatHereNodeDto.serializer(),
                data.eatHere.firstOrNull { it.id == p[1] } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No eat-here tree ${p[1]}"))
            // Every article of the menu, in stored order and whatever its status.
            method == "GET" && path.size == 3 && p[0] == "menus" && p[2] == "articles" ->
                ok(ListSerializer(MenuArticleDto.serializer()), menu(p[1]).articles.map { menuArticle(it) })
            // data.article returns null when the article is not in that menu, which gives 404
            // here.
            method == "GET" && path.size == 4 && p[0] == "menus" && p[2] == "articles" -> {
                val a = data.article(p[1], p[3]) ?: throw Answer(404, "ENTITY_NOT_FOUND", "No article ${p[3]}")
                // Each add-on group is listed with all its add-ons and their prices in the data's
                // currency.
                fun groups(g: List<AddonGroupData>) = g.map { AddonGroupDto(it.name, it.addons.map { x -> AddonDto(x.id, x.name, price(x.price)) }) }
                ok(ArticleDetailsDto.serializer(), ArticleDetailsDto(a.id, a.name, a.description, ImageMapDto(), price(a.price),
                    a.takeAwayPrice?.let { price(it) }, a.status, groups(a.optionGroups), groups(a.extraGroups)))
            }
            // Suppose article a1 sits in section s1, and the menu has s1, s2 and s3. The result
            // holds s2 and s3 with their enabled articles sorted by sortOrder. If s3 has no
            // enabled article, it is dropped.
            method == "GET" && path.size == 5 && p[0] == "menus" && p[2] == "articles" && p[4] == "upsell-groups" -> {
                // Frequently bought with an article: per section of the menu that does not hold it, that section's
                // articles on sale (sections with none are left out).
                data.article(p[1], p[3]) ?: throw Answer(404, "ENTITY_NOT_FOUND", "No article ${p[3]}")
                val m = menu(p[1])
                ok(ListSerializer(UpsellGroupDto.serializer()), m.sections.filter { p[3] !in it.articleIds }.map { s ->
                    UpsellGroupDto(s.id, s.name, m.articles.filter { it.id in s.articleIds && it.status == MenuArticleStatus.ENABLED }
                        .sortedBy { it.sortOrder }.map { menuArticle(it) })
                }.filter { it.articles.isNotEmpty() })
            }
            // For example, a third section with no sortOrder gets 3. ONE_BY_ONE is the only image
            // key filled.
            method == "GET" && path.size == 3 && p[0] == "menus" && p[2] == "sections" -> menu(p[1]).let { m ->
                // A section without a sort order of its own sorts by its place in the menu.
                ok(MenuSectionsResponse.serializer(), MenuSectionsResponse(m.id, m.name, m.sections.mapIndexed { i, s ->
                    MenuSectionDto(s.id, s.name, s.sortOrder ?: (i + 1), ImageMapDto(ONE_BY_ONE = s.image), s.articleIds)
                }))
            }
            // The body needs placeId, menuId and deliveryMethod. A missing one fails on !! and an
            // unknown method name fails in valueOf; handle turns both into 400 BAD_REQUEST.
            method == "POST" && path == listOf("carts") -> {
                val o = json.parseToJsonElement(body).jsonObject
                val place = place(o["placeId"]!!.jsonPrimitive.content)
                val menuId = o["menuId"]!!.jsonPrimitive.content
                val delivery = DeliveryMethod.valueOf(o["deliveryMethod"]!!.jsonPrimitive.content)
                // The place must offer that method with that menu. If a place offers only
                // PICKUP_AT_RESTAURANT with [m1], a request for EAT_AT_RESTAURANT with m1 gets 400
                // MENU_NOT_AVAILABLE.
                if (place.deliveryMethods.none { it.type == delivery && menuId in it.menuIds })
                    throw Answer(400, "MENU_NOT_AVAILABLE", "Menu $menuId is not served for $delivery at ${place.id}")
                val cart = Cart("c${nextId++}", place.id, menuId, delivery)
                carts[cart.id] = cart
                // The cart goes through cartJson rather than ok, so payment providers are named by
                // their value.
                200 to cartJson(cart)
            }
            // Every method on carts/{id}/… is sent on, and an unknown cart id fails with 404
            // before cartRoute runs. POST /carts has path size 1, so this branch never catches it.
            p[0] == "carts" && path.size >= 2 -> cartRoute(method, cart(p[1]), path.drop(2), body)
            method == "POST" && path.size == 3 && p[0] == "orders" && p[2] == "initiate-payment" -> initiatePayment(cart(p[1]), body)
            // Shows paid orders whose delivery status is one of the four ongoing ones, optionally
            // limited to the comma-separated placeIds. "p1,,p2" keeps p1 and p2, while "placeIds="
            // gives an empty list that matches no order.
            method == "GET" && path == listOf("orders") -> {
                val places = query["placeIds"]?.split(',')?.filter { it.isNotBlank() }
                val ongoing = paidOrders().filter {
                    it.deliveryStatus in setOf(OrderDeliveryStatus.CREATED, OrderDeliveryStatus.PREPARING, OrderDeliveryStatus.READY, OrderDeliveryStatus.READY_TO_DELIVER) &&
                        (places == null || it.placeId in places)
                }
                ok(OrderHistoryWrapper.serializer(), OrderHistoryWrapper(ongoing.map { listing(it) }))
            }
            // All paid orders, whatever their delivery status, oldest first.
            method == "GET" && path == listOf("orders", "history") -> ok(OrderHistoryWrapper.serializer(), OrderHistoryWrapper(paidOrders().map { listing(it) }))
            // Ids that match no order are skipped without error. A body without orderIds fails on
            // !! and gets 400.
            method == "POST" && path == listOf("orders", "seen") -> {
                json.parseToJsonElement(body).jsonObject["orderIds"]!!.let { ids ->
                    json.decodeFromJsonElement(ListSerializer(String.serializer()), ids)
                }.forEach { orders[it]?.hasUpdate = false }
                204 to ""
            }
            // Any known order, paid or not, can be fetched in full.
            method == "GET" && path.size == 2 && p[0] == "orders" -> ok(OrderResponse.serializer(), orderDto(order(p[1])))
            // Both fields must be present and non-blank, or the answer is 400 VALIDATION_ERROR. A
            // field that is not a JSON primitive makes jsonPrimitive throw, which gives 400
            // BAD_REQUEST.
            method == "POST" && path == listOf("feedback") -> {
                val o = json.parseToJsonElement(body).jsonObject
                val topic = o["topic"]?.jsonPrimitive?.contentOrNull
                val description = o["description"]?.jsonPrimitive?.contentOrNull
                if (topic.isNullOrBlank() || description.isNullOrBlank()) throw Answer(400, "VALIDATION_ERROR", "Topic and description are required")
                feedback += topic to description
                204 to ""
            }
            // Tokens are appended as sent, so a repeated token appears more than once.
            method == "PUT" && path == listOf("users", "messaging-token") -> {
                messagingTokens += json.decodeFromString(SetMessagingTokenRequest.serializer(), body).token
                204 to ""
            }
            // The id comes from the path. The clash check covers seeded and created users, deleted
            // ones included, so a deleted id still gets 409.
            method == "POST" && path.size == 2 && p[0] == "users" -> {
                if ((data.users + createdUsers).any { it.userId == p[1] }) throw Answer(409, "ENTITY_ALREADY_EXISTS", "User ${p[1]} exists")
                val new = json.decodeFromString(CreateUserRequest.serializer(), body)
                if (new.name.isBlank()) throw Answer(400, "VALIDATION_ERROR", "A name is required")
                // The locale is kept by its enum name and turned back into a UserLocale by valueOf
                // in GET users/{id}. Loyalty starts as null.
                createdUsers += UserData(p[1], new.name, new.emailAddress, new.locale.name, new.phoneNumber, null)
                204 to ""
            }
            // user() gives 404 both for an unknown id and for one already deleted, so deleting
            // twice gets 404 the second time.
            method == "DELETE" && path.size == 2 && p[0] == "users" -> {
                deletedUsers += user(p[1]).userId
                204 to ""
            }
            // The user must exist first. The stored update replaces name, email, locale and phone
            // all together on later reads.
            method == "PUT" && path.size == 2 && p[0] == "users" -> {
                user(p[1])
                val update = json.decodeFromString(UpdateUserRequest.serializer(), body)
                if (update.name.isBlank()) throw Answer(400, "VALIDATION_ERROR", "A name is required")
                updatedUsers[p[1]] = update
                204 to ""
            }
            // An update, when there is one, wins over the seeded or created details. Loyalty
            // always comes from the stored user.
            method == "GET" && path.size == 2 && p[0] == "users" -> {
                val u = user(p[1])
                val update = updatedUsers[u.userId]
                ok(UserDto.serializer(), if (update != null) UserDto(u.userId, null, null, update.name, update.emailAddress, update.locale, update.phoneNumber, u.loyalty)
                    else UserDto(u.userId, null, null, u.name, u.emailAddress, UserLocale.valueOf(u.locale), u.phoneNumber, u.loyalty))
            }
            // p[1] is a payment id of the form "pay-<orderId>", so order o5's page is /pay/pay-o5.
            method == "GET" && path.size == 2 && p[0] == "pay" -> {
                // The hosted payment page: once the provider has accepted, it sends the guest back
                // to the app's accept URL with the payment's ids; until then it shows the order unpaid.
                val order = orders.values.firstOrNull { "pay-${it.id}" == p[1] } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No payment ${p[1]}")
                if (order.status == PaymentStatus.PAID) {
                    // For order o5 once paid, this redirects to
                    // <acceptUrl>?id=pay-o5&invoice=o5&customer=guest.
                    302 to "<redirect>" + order.acceptUrl + "?id=pay-${order.id}&invoice=${order.id}&customer=guest"
                } else {
                    // The body starts with "<", so handle sends it as text/html.
                    200 to "<html><body>Card payment for order ${order.number}: unpaid</body></html>"
                }
            }
            else -> throw Answer(404, "ENTITY_NOT_FOUND", "No endpoint $method /${path.joinToString("/")}")
        }
    }

    /**
     * rest is the path after carts/{id}. The body is parsed once, as a JSON object, when it isn't
     * blank. Branches that need it use o!!, so an empty body fails with 400. Every branch except
     * the offer ones ends by returning the whole cart.
     */
    private fun cartRoute(method: String, cart: Cart, rest: List<String>, body: String): Pair<Int, String> {
        val o = if (body.isBlank()) null else json.parseToJsonElement(body).jsonObject
        when {
            method == "GET" && rest.isEmpty() -> Unit
            // Rows, campaign code and tip are reset; the message, preferred ready time and active
            // offers stay.
            method == "DELETE" && rest.isEmpty() -> { cart.rows.clear(); cart.code = null; cart.tipCents = 0 }
            // The checks run in this order: the article is in the cart's menu (404), it is ENABLED
            // (409), the quantity is at least 1 (400), and every add-on id belongs to its groups
            // (400). Adding the same article twice makes two rows, not one.
            method == "POST" && rest == listOf("rows") -> {
                val add = json.decodeFromString(CartAddArticleRequest.serializer(), body)
                val article = data.article(cart.menuId, add.itemId) ?: throw Answer(404, "ENTITY_NOT_FOUND", "No article ${add.itemId}")
                if (article.status != MenuArticleStatus.ENABLED) throw Answer(409, "ARTICLE_OUT_OF_STOCK", "${article.name} is out of stock")
                if (add.quantity < 1) throw Answer(400, "BAD_REQUEST", "Quantity must be at least 1")
                // Only membership is checked. extras ["x1","x1"] passes, and x1 is priced once,
                // because selected filters the article's add-ons by whether their id is in the
                // list.
                if (!article.extraGroups.flatMap { it.addons }.map { it.id }.containsAll(add.extras) ||
                    !article.optionGroups.flatMap { it.addons }.map { it.id }.containsAll(add.options)
                ) throw Answer(400, "BAD_REQUEST", "Unknown add-on for ${article.id}")
                cart.rows += Row("r${nextId++}", article.id, add.extras, add.options, add.quantity)
            }
            // DELETE counts as quantity 0, and any other method reads quantity from the body. A
            // quantity of 0 or less removes the row, so PUT {"quantity":0} deletes it.
            rest.size == 2 && rest[0] == "rows" -> {
                val row = cart.rows.firstOrNull { it.id == rest[1] } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No row ${rest[1]}")
                // A value that isn't a whole number, such as 2.5, gives "No quantity". A missing
                // key or an empty body fails on !! and also ends as 400.
                val quantity = if (method == "DELETE") 0 else o!!["quantity"]!!.jsonPrimitive.intOrNull ?: throw Answer(400, "BAD_REQUEST", "No quantity")
                if (quantity <= 0) cart.rows.remove(row) else row.quantity = quantity
            }
            // The offers branches return the offer listing, not the cart.
            method == "GET" && rest == listOf("offers") -> return ok(OfferListingResponse.serializer(), offerListing(cart))
            // ACTIVE switches the offer on, and any other valid status switches it off. An unknown
            // status name fails in valueOf and gives 400.
            method == "PUT" && rest.size == 2 && rest[0] == "offers" -> {
                val offer = data.offers.firstOrNull { it.id == rest[1] } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No offer ${rest[1]}")
                val status = OfferStatus.valueOf(o!!["status"]!!.jsonPrimitive.content)
                // An offer locked by another order keeps its lock.
                if (!offer.lockedByOther) if (status == OfferStatus.ACTIVE) cart.offers += offer.id else cart.offers -= offer.id
                return ok(OfferListingResponse.serializer(), offerListing(cart))
            }
            // A missing, null or blank code clears it. A known code, matched without regard to
            // case, is stored in the data's own casing: " summer10 " becomes "SUMMER10". cartDto
            // then compares codes exactly, so storing that casing matters.
            method == "PUT" && rest == listOf("campaign-code") -> {
                val code = o?.get("code")?.jsonPrimitive?.contentOrNull?.trim()
                if (code.isNullOrEmpty()) cart.code = null
                // An unknown code stays on the cart, marked invalid (no discount).
                else cart.code = data.campaignCodes.firstOrNull { it.code.equals(code, ignoreCase = true) }?.code ?: code
            }
            // The allowed range is 0 to maxCents inclusive. A negative tip also reports
            // TIP_TOO_HIGH.
            method == "PUT" && rest == listOf("tip") -> {
                val cents = o!!["cents"]!!.jsonPrimitive.intOrNull ?: throw Answer(400, "BAD_REQUEST", "No tip")
                if (cents < 0 || cents > data.tips.maxCents) throw Answer(400, "TIP_TOO_HIGH", "Tip must be between 0 and ${data.tips.maxCents}")
                cart.tipCents = cents
            }
            // A missing or null message clears it. Longer text is cut to its first 500 characters.
            method == "PUT" && rest == listOf("message") -> cart.message = o?.get("message")?.jsonPrimitive?.contentOrNull?.take(500)
            // A missing or null time clears the choice. Text that Instant.parse rejects throws and
            // gets 400 BAD_REQUEST.
            method == "PUT" && rest == listOf("preferred-ready-time") -> {
                val time = o?.get("time")?.jsonPrimitive?.contentOrNull?.let { Instant.parse(it) }
                // slotOpen recomputes the free slots from the current time, so a slot offered
                // earlier can be refused once it lies inside the preparation time.
                if (time != null && !slotOpen(cart, time)) throw Answer(400, "READY_TIME_NOT_AVAILABLE", "No slot at $time")
                cart.readyTime = time
            }
            else -> throw Answer(404, "ENTITY_NOT_FOUND", "No cart endpoint $method ${rest.joinToString("/")}")
        }
        // Every change that reaches this point answers with the cart as it now stands, priced by
        // cartDto.
        return 200 to cartJson(cart)
    }

    /**
     * Only CARD is accepted, and the cart must have rows. The order is created PAYMENT_INITIALIZED
     * and stays so until acceptPayment. The cart itself stays in carts unchanged.
     */
    private fun initiatePayment(cart: Cart, body: String): Pair<Int, String> {
        val request = json.decodeFromString(InitiatePaymentRequest.serializer(), body)
        if (request.method != PaymentMethod.CARD) throw Answer(400, "PAYMENT_METHOD_NOT_AVAILABLE", "Only card payment here")
        if (cart.rows.isEmpty()) throw Answer(400, "CART_EMPTY", "The cart is empty")
        // The CartResponse built here is the order's snapshot: items, totals, tip and discounts
        // are read from it later.
        val order = PlacedOrder("o${nextId++}", nextNumber++, cartDto(cart), cart.placeId, Clock.System.now(), request.acceptUrl, request.cancelUrl)
        orders[order.id] = order
        // Returns the order id, the payment id "pay-<orderId>", the URL of this server's pay page,
        // a WEB redirect type and the current status.
        return ok(
            InitiatePaymentResponse.serializer(),
            InitiatePaymentResponse(order.id, "pay-${order.id}", "${baseUrl}pay/pay-${order.id}", RedirectType.WEB, order.status)
        )
    }

    // -- lookups

    private fun place(id: String) = data.places.firstOrNull { it.id == id } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No place $id")
    /**
     * Each lookup below turns an unknown id into 404 ENTITY_NOT_FOUND.
     */
    private fun menu(id: String) = data.menus.firstOrNull { it.id == id } ?: throw Answer(404, "ENTITY_NOT_FOUND", "No menu $id")
    private fun cart(id: String) = carts[id] ?: throw Answer(404, "ENTITY_NOT_FOUND", "No cart $id")
    private fun order(id: String) = orders[id] ?: throw Answer(404, "ENTITY_NOT_FOUND", "No order $id")
    /**
     * Insertion order is kept, so the oldest paid order comes first.
     */
    private fun paidOrders() = orders.values.filter { it.status == PaymentStatus.PAID }
    /**
     * Every price is in the single currency from the data.
     */
    private fun price(cents: Int) = PriceDto(cents, data.currency)

    // -- places and menus

    private fun placeListing(p: PlaceData) =
        PlaceListResponse(p.id, p.name, p.address, p.latitude, p.longitude, ImageMapDto(), p.openingHours, true, true)

    /**
     * Lists each delivery method with its menus as stored, together with the eat-here root id and
     * the time zone.
     */
    private fun placeDetail(p: PlaceData) = PlaceDetailResponse(
        p.id, p.name, p.address, p.latitude, p.longitude, ImageMapDto(), p.openingHours,
        p.deliveryMethods.map { PlaceDeliveryMethodDto(it.type, it.menuIds) }, p.eatHereRootResourceId, p.timezone,
    )

    /**
     * Only the ONE_BY_ONE image is filled; takeAwayPrice stays null when the data has none.
     */
    private fun menuArticle(a: ArticleData) = MenuArticleDto(
        a.id, a.name, a.sortOrder, a.description, ImageMapDto(ONE_BY_ONE = a.image), price(a.price), a.takeAwayPrice?.let { price(it) }, a.status,
    )

    // -- carts

    private fun unitPrice(a: ArticleData, method: DeliveryMethod) =
        if (method == DeliveryMethod.EAT_AT_RESTAURANT) a.price else a.takeAwayPrice ?: a.price

    /**
     * Within each group the chosen add-ons keep the group's order, and groups with none chosen are
     * dropped. With group Sauce = [a1, a2] and ids [a2], the result is Sauce [a2].
     */
    private fun selected(groups: List<AddonGroupData>, ids: List<String>) = groups
        .map { g -> CartAddonGroupDto(g.name, g.addons.filter { it.id in ids }.map { CartAddonDto(it.id, it.name, null, price(it.price)) }) }
        .filter { it.addons.isNotEmpty() }

    /**
     * The unit price is the article's price for EAT_AT_RESTAURANT, and otherwise its takeAwayPrice
     * when set, or else its price. With a unit price of 5000 cents, add-ons of 500 and 300 and
     * quantity 2, the price with add-ons is 5800 and the row total 11600.
     */
    private fun rowDto(cart: Cart, row: Row): CartRowDto {
        // Rows are added only after data.article found the article in this cart's menu, so the
        // lookup succeeds here.
        val a = data.article(cart.menuId, row.articleId)!!
        val extras = selected(a.extraGroups, row.extras)
        val options = selected(a.optionGroups, row.options)
        val unit = unitPrice(a, cart.method)
        val withAddons = unit + (extras + options).flatMap { it.addons }.sumOf { it.amount.cents }
        return CartRowDto(
            row.id, row.quantity, price(withAddons * row.quantity),
            CartRowArticleDto(a.id, a.name, a.description, ImageMapDto(), price(unit), price(withAddons), extras, options),
        )
    }

    /** The backend names payment providers by their value ("reepay"), not by the constant's name. */
    private fun cartJson(cart: Cart): String {
        // The serializer writes each provider as its enum constant's name, which valueOf reads
        // back. Each is then replaced by PaymentProviderType's value before the tree is turned
        // back into text.
        val tree = json.encodeToJsonElement(CartResponse.serializer(), cartDto(cart)).jsonObject
        val methods = tree["availableProviderPaymentMethods"]!!.jsonArray.map { m ->
            val provider = PaymentProviderType.valueOf(m.jsonObject["provider"]!!.jsonPrimitive.content).value
            // Adding a pair whose key is already in the map replaces the old provider entry.
            JsonObject(m.jsonObject + ("provider" to JsonPrimitive(provider)))
        }
        return JsonObject(tree + ("availableProviderPaymentMethods" to JsonArray(methods))).toString()
    }

    /**
     * Totals are computed in cents, in this order: article rows, then the campaign code's
     * percentage, then offers, then the tip. Example: rows 10000, a 10% code takes 1000 and leaves
     * 9000, and offers of 500 and 20000 take 500 and 8500. That leaves 0 excluding tip.
     */
    private fun cartDto(cart: Cart): CartResponse {
        val place = place(cart.placeId)
        val rows = cart.rows.map { rowDto(cart, it) }
        val articles = rows.sumOf { it.totalAmountForRow.cents }
        // The match is exact. A code not found here gives no discount and is reported with
        // CampaignCodeValidationError.INVALID.
        val code = cart.code?.let { c -> data.campaignCodes.firstOrNull { it.code == c } }
        // Integer division rounds down: 10% of 999 cents is 99.
        val discount = code?.let { articles * it.percent / 100 } ?: 0
        var left = articles - discount
        // Offers apply in the data's order, not the order they were switched on. Each is capped at
        // what remains, so the amount never goes below zero.
        val offerDiscounts = data.offers.filter { it.id in cart.offers }.map { offer ->
            val cents = minOf(offer.discountCents, left).also { left -= it }
            CampaignDiscountResponse(offer.name, null, price(cents))
        }
        val excludingTip = left
        return CartResponse(
            cartId = cart.id,
            menuId = cart.menuId,
            deliveryInfo = CartDeliveryInfo(cart.method),
            tipInfo = CartTipInfoDto(
                price(cart.tipCents), price(data.tips.maxCents),
                data.tips.percentages.mapIndexed { i, percent ->
                    val cents = excludingTip * percent / 100
                    // Each option is a percentage of the total excluding tip, with a flag for
                    // whether it fits under the maximum. For 8000 cents at 10%, the option is 800,
                    // and with a maxCents of 500 the flag is false.
                    FixedTipOptionDto(cents, percent, i, cents <= data.tips.maxCents)
                },
            ),
            availableProviderPaymentMethods = listOf(PaymentProviderMethod(PaymentProviderType.REEPAY, PaymentMethod.CARD, emptyList(), 1)),
            rows = rows,
            totalAmount = price(excludingTip + cart.tipCents),
            totalAmountForArticleRows = price(articles),
            totalAmountExcludingTip = price(excludingTip),
            message = cart.message,
            campaignCodes = listOfNotNull(cart.code?.let { CampaignCodeResponse(it, code != null, if (code == null) CampaignCodeValidationError.INVALID else null) }),
            campaignDiscounts = listOfNotNull(code?.let { CampaignDiscountResponse(it.name, it.code, price(discount)) }) + offerDiscounts,
            preparationMinutes = place.preparationMinutes,
            preferredReady = CartPreferredReadyResponse(cart.readyTime, false, readyDays(place)),
        )
    }

    /**
     * Today's and tomorrow's opening spans in the place's time zone, today's starting at the first
     * slot after the preparation time.
     */
    private fun readyDays(place: PlaceData): List<AvailableIntervalDateDto> {
        // Times of day from openingHours are read in the place's own zone.
        val zone = ZoneId.of(place.timezone)
        val slot = place.slotMinutes * 60L
        val earliest = Clock.System.now().epochSeconds + place.preparationMinutes * 60L
        // This rounds up to the next multiple of the slot length in epoch seconds. With 15-minute
        // slots (900 s) and an earliest time of 1000 s, (1000 + 899) / 900 * 900 = 1800.
        val firstSlot = Instant.fromEpochSeconds((earliest + slot - 1) / slot * slot)
        // "Today" is the date in the place's zone, not the machine's.
        val today = LocalDate.now(zone)
        return listOf(today, today.plusDays(1)).mapNotNull { day ->
            val weekDay = OpeningHoursResponse.WeekDay.entries[day.dayOfWeek.value - 1]
            // Days without hours contribute nothing. opens and closes are parsed as LocalTime
            // text.
            val intervals = place.openingHours.filter { it.weekDay == weekDay }.flatMap { it.hours.orEmpty() }.mapNotNull { h ->
                val opens = day.atTime(LocalTime.parse(h.opens)).atZone(zone).toInstant().toKotlinInstant()
                val closes = day.atTime(LocalTime.parse(h.closes)).atZone(zone).toInstant().toKotlinInstant()
                // With opening hours 11:00–22:00, today's interval starts at the first free slot
                // if that is later (say 14:15), and tomorrow's at 11:00.
                val start = maxOf(opens, firstSlot)
                // An interval is kept only if it ends after its start, so a span already past, or
                // one whose closing time is not later than its opening, is dropped.
                if (start < closes) DeliveryIntervalDto(place.slotMinutes, start, closes) else null
            }
            // Days with no interval are left out, so the list holds zero, one or two days.
            if (intervals.isEmpty()) null
            else AvailableIntervalDateDto(day.atStartOfDay(zone).toInstant().toKotlinInstant(), intervals)
        }
    }

    /**
     * The time must fall on a slot boundary in epoch seconds: with 900-second slots, 1800 passes
     * and 1850 fails. It must also lie inside an interval, with both ends included.
     */
    private fun slotOpen(cart: Cart, time: Instant): Boolean {
        val place = place(cart.placeId)
        return time.epochSeconds % (place.slotMinutes * 60L) == 0L &&
            readyDays(place).flatMap { it.intervals }.any { time >= it.start && time <= it.end }
    }

    /**
     * Every offer in the data is listed. LOCKED_BY_OTHER takes precedence over the cart's own
     * choice.
     */
    private fun offerListing(cart: Cart) = OfferListingResponse(data.offers.map {
        val status = when {
            it.lockedByOther -> OfferStatus.LOCKED_BY_OTHER
            it.id in cart.offers -> OfferStatus.ACTIVE
            else -> OfferStatus.INACTIVE
        }
        OfferResponse(it.id, it.name, it.description, null, it.sortOrder, null, status, null)
    })

    // -- orders

    private fun methodName(m: DeliveryMethod) = when (m) {
        DeliveryMethod.EAT_AT_RESTAURANT -> "Eat here"
        DeliveryMethod.PICKUP_AT_RESTAURANT -> "Take away"
        DeliveryMethod.DELIVERY_TO_ADDRESS -> "Delivery"
    }

    /**
     * Built entirely from the snapshot taken at order time, plus the order's live status and
     * messages. A receipt id exists only once the order is paid, and paidAt falls back to the
     * creation time before then. Every line, extra and option carries the same tax percentage.
     */
    private fun orderDto(o: PlacedOrder): OrderResponse {
        val place = place(o.placeId)
        val tax = data.taxPercentage
        return OrderResponse(
            orderId = o.id,
            orderNumber = o.number,
            receiptId = if (o.status == PaymentStatus.PAID) "rc-${o.id}" else null,
            status = o.status,
            deliveryStatus = o.deliveryStatus,
            paidAt = o.paidAt ?: o.created,
            currency = data.currency,
            paidAmount = o.cart.totalAmount,
            paidAmountExcludingTip = o.cart.totalAmountExcludingTip,
            tipAmount = o.cart.tipInfo.tipAmount,
            placeId = place.id,
            placeName = place.name,
            placeTimezone = place.timezone,
            message = o.cart.message,
            deliveryOptionName = methodName(o.cart.deliveryInfo.type),
            deliveryOptionType = o.cart.deliveryInfo.type,
            items = o.cart.rows.map { r ->
                OrderArticleDto(
                    r.article.id, r.article.name, r.quantity, r.article.priceIncludingAddons, r.totalAmountForRow, tax,
                    r.article.extraGroups.flatMap { it.addons }.map { OrderExtraDto(it.id, it.name, it.amount, tax) },
                    r.article.optionGroups.flatMap { it.addons }.map { OrderOptionDto(it.id, it.name, it.amount, tax) },
                )
            },
            readyTime = o.cart.preferredReady.time,
            campaignDiscounts = o.cart.campaignDiscounts.map { OrderCampaignResponse(it.name, it.discountAmount, it.code) },
            expectedPreparationMinutes = o.cart.preparationMinutes,
            messages = o.messages.toList(),
        )
    }

    /**
     * The item count adds up row quantities: rows of 2 and 3 give 5. The date is paidAt, or the
     * creation time while unpaid.
     */
    private fun listing(o: PlacedOrder) = OrderHistoryListingDto(
        o.id, o.number, o.cart.rows.sumOf { it.quantity }, o.status, o.deliveryStatus, o.paidAt ?: o.created, o.hasUpdate,
        data.currency, o.cart.totalAmount, place(o.placeId).name, null, place(o.placeId).timezone,
        methodName(o.cart.deliveryInfo.type), o.cart.deliveryInfo.type,
    )
}

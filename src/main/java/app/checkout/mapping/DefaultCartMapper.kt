/*
 * Turns backend cart and payment-initiation responses into the app's domain models. Prices,
 * images, currencies, delivery methods and payment statuses go through the injected converters,
 * while provider, payment-method, campaign-error and redirect-type values are translated here.
 * Payment methods and tip options are reordered by their sortOrder, pickup days by date and each
 * day's intervals by start time. Breadcrumbs, invoice companies, cart rows, extras and campaign
 * entries keep the response's order. The only state held is the converters, so each call maps its
 * input on its own.
 */
package app.checkout.mapping

import app.mapper.DtoMapper
import cart.ArticleDetails
import cart.AvailableSlots
import cart.Breadcrumb
import cart.CampaignCode
import cart.CampaignDiscount
import cart.DaySchedule
import cart.DeliveryDetails
import cart.DeliveryInfo
import cart.DeliveryOption
import cart.ExtraGroup
import cart.ExtraItem
import cart.PaymentInitiation
import cart.TimeWindow
import cart.TipInfo
import cart.TipOption
import com.lordatra.bstl.core.dto.cart.CampaignCodeValidationError
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import com.lordatra.bstl.core.dto.payment.PaymentProviderType
import app.model.ApiError
import app.model.Money
import payment.CardMethod
import payment.DirectMethod
import payment.InvoiceCompany
import payment.InvoiceMethod
import payment.OptionSelection
import payment.PaymentProviderKind
import payment.PaymentRedirectType
import payment.UnknownMethod
import payment.WalletMethod

/**
 * Maps cart and payment initiation responses to the app's models.
 */
class DefaultCartMapper(val converters: DtoMapper) : CartMapper {

    /**
     * Builds the whole model in one expression, so a failing converter call aborts the mapping
     * with no partial result. A null root resource id becomes an empty string instead of null.
     */
    override fun mapCart(dto: CartResponse): DeliveryInfo = DeliveryInfo(
        cartId = dto.cartId,
        menuId = dto.menuId,
        deliveryDetails = DeliveryDetails(
            nodeResourceId = dto.deliveryInfo.eatHereNodeResourceId,
            breadcrumbs = dto.deliveryInfo.eatHereNodeResourceBreadcrumbs.map {
                // Breadcrumbs keep the order the response lists them in.
                Breadcrumb(name = it.name, id = it.id)
            },
            deliveryMessage = dto.deliveryInfo.eatHereNodeResourceName,
            locationId = dto.deliveryInfo.eatHereRootResourceId ?: "",
            method = converters.mapDeliveryMethod(dto.deliveryInfo.type)
        ),
        availablePaymentMethods = dto.availableProviderPaymentMethods
            .map { method ->
                OptionSelection(
                    provider = when (method.provider) {
                        // This when is used as a value and has no else, so it must name every
                        // PaymentProviderType constant.
                        PaymentProviderType.REEPAY -> PaymentProviderKind.Reepay
                        // Each provider constant maps to the kind with the matching name.
                        PaymentProviderType.SIMULATOR -> PaymentProviderKind.Simulator
                        // UNKNOWN passes through as its own kind and does not drop the entry.
                        PaymentProviderType.UNKNOWN -> PaymentProviderKind.Unknown
                        // A new provider constant needs a branch here before this compiles.
                        PaymentProviderType.LORDATRA_INVOICE -> PaymentProviderKind.LordatraInvoice
                    },
                    // Payment method types are matched by position; position 4 has no counterpart.
                    method = when (method.paymentMethod.ordinal) {
                        // The method is picked by the DTO enum's declaration order, not its name,
                        // so reordering that enum changes which model each entry gets. Position 0
                        // gives a wallet method built with a null argument.
                        0 -> WalletMethod(null)
                        // CardMethod, InvoiceMethod, DirectMethod and UnknownMethod are used as
                        // single instances.
                        1 -> CardMethod
                        // Position 2 gives the invoice method.
                        2 -> InvoiceMethod
                        // Position 3 gives the direct method.
                        3 -> DirectMethod
                        // Position 5 maps to UnknownMethod. Position 4 and any position past 5
                        // fall to else and give a null method while keeping the entry.
                        5 -> UnknownMethod
                        else -> null
                    },
                    invoiceCompanies = method.lordatraInvoiceCompanies.map {
                        // Invoice companies stay in response order. Their sortOrder is copied, not
                        // applied. The sortedBy after this map is stable, so payment methods with
                        // equal sortOrder keep their response order.
                        InvoiceCompany(
                            customerId = it.customerId,
                            contactId = it.contactId,
                            name = it.name,
                            sortOrder = it.sortOrder
                        )
                    },
                    sortOrder = method.sortOrder
                )
            }
            .sortedBy { it.sortOrder },
        cartItems = dto.rows.map { row ->
            DeliveryOption(
                itemId = row.id,
                amountInCart = row.quantity,
                totalPrice = converters.mapPrice(row.totalAmountForRow),
                articleDetails = ArticleDetails(
                    articleId = row.article.id,
                    articleName = row.article.name,
                    articleDescription = row.article.info,
                    articleImage = converters.mapImage(row.article.imageMap),
                    extraGroups = row.article.extraGroups.map { group ->
                        ExtraGroup(
                            groupName = group.name,
                            items = group.addons.map { addon ->
                                ExtraItem(
                                    itemId = addon.id,
                                    itemName = addon.name,
                                    itemDescription = addon.info,
                                    cost = converters.mapPrice(addon.amount)
                                )
                            }
                        )
                    },
                    optionGroups = row.article.optionGroups.map { group ->
                        ExtraGroup(
                            groupName = group.name,
                            items = group.addons.map { addon ->
                                ExtraItem(
                                    itemId = addon.id,
                                    itemName = addon.name,
                                    itemDescription = addon.info,
                                    cost = converters.mapPrice(addon.amount)
                                )
                            }
                        )
                    },
                    articleCost = converters.mapPrice(row.article.unitPrice),
                    articleTotalCost = converters.mapPrice(row.article.priceIncludingAddons)
                )
            )
        },
        totalPrice = converters.mapPrice(dto.totalAmount),
        totalPriceExclTip = converters.mapPrice(dto.totalAmountExcludingTip),
        tipInfo = TipInfo(
            selectedTipAmount = converters.mapPrice(dto.tipInfo.tipAmount),
            maxTipAmount = converters.mapPrice(dto.tipInfo.maxTipAmountAllowed),
            tipAlternatives = dto.tipInfo.fixedTips
                .map {
                    // Each fixed tip takes its currency from the selected tip amount, not from
                    // itself, and its cents go straight into Money without going through mapPrice.
                    // For example, a fixed tip of 500 cents becomes Money(500, the selected tip's
                    // mapped currency). The list is then ordered by sortOrder.
                    TipOption(
                        value = Money(
                            value = it.cents,
                            currency = converters.mapCurrency(dto.tipInfo.tipAmount.currency)
                        ),
                        text = it.option,
                        sortOrder = it.sortOrder,
                        valid = it.valid
                    )
                }
                .sortedBy { it.sortOrder }
        ),
        customerMessage = dto.message,
        preparationTime = dto.preparationMinutes,
        earliestPickupTimes = AvailableSlots(
            availableIntervalDates = dto.preferredReady.availableIntervalDates
                .map { intervalDate ->
                    DaySchedule(
                        date = intervalDate.date,
                        intervals = intervalDate.intervals
                            .map {
                                // Inside each day, intervals are sorted by their start value, and
                                // the days are then sorted by date. Both sorts are stable, so
                                // equal keys keep response order.
                                TimeWindow(
                                    slotTime = it.slotTimeInMinutes,
                                    startTime = it.start,
                                    endTime = it.end
                                )
                            }
                            .sortedBy { it.startTime }
                    )
                }
                .sortedBy { it.date },
            suggestedPickupTime = dto.preferredReady.time,
            earliestTime = dto.preferredReady.timeRequired
        ),
        campaignCodes = dto.campaignCodes.map {
            // Only the four listed validation errors produce a reason. A null error or any other
            // constant falls to else and gives a null reason.
            CampaignCode(
                code = it.code,
                isValid = it.valid,
                invalidReason = when (it.validationError) {
                    // INVALID maps to the invalid-code error.
                    CampaignCodeValidationError.INVALID -> ApiError.CAMPAIGN_CODE_INVALID
                    // NOT_VALID_YET is reported as CAMPAIGN_CODE_EXPIRED.
                    CampaignCodeValidationError.NOT_VALID_YET -> ApiError.CAMPAIGN_CODE_EXPIRED
                    // ALREADY_USED keeps its own error.
                    CampaignCodeValidationError.ALREADY_USED -> ApiError.CAMPAIGN_CODE_ALREADY_USED
                    // MAXIMALLY_USED shares CAMPAIGN_CODE_INVALID with INVALID, so the two cannot
                    // be told apart downstream.
                    CampaignCodeValidationError.MAXIMALLY_USED -> ApiError.CAMPAIGN_CODE_INVALID
                    else -> null
                }
            )
        },
        campaignDiscounts = dto.campaignDiscounts.map {
            // Discounts keep response order, and only their amount goes through a converter.
            CampaignDiscount(
                name = it.name,
                code = it.code,
                discountAmount = converters.mapPrice(it.discountAmount)
            )
        }
    )

    /**
     * The redirect type is matched by constant name. If the DTO's name has no constant with the
     * same name in PaymentRedirectType, valueOf throws IllegalArgumentException and the mapping
     * fails.
     */
    override fun mapPaymentInitiation(dto: InitiatePaymentResponse) = PaymentInitiation(
        orderId = dto.orderId,
        providerId = dto.providerOrderId,
        url = dto.redirectUrl,
        type = PaymentRedirectType.valueOf(dto.redirectType.name),
        status = converters.mapPaymentStatus(dto.paymentStatus)
    )
}

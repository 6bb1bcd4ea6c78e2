/*
 * Builds the full checkout screen state from checkout data, delivery options, payment options,
 * venue params and optional saved delivery input. It runs in a fixed order: header and cart state,
 * address, day slots and time selectors, tips, payment options and pills, then loading and consent
 * flags. Along the way it writes results back onto the receiver view model (deliveryInfo,
 * scheduledTime, daySlots, invoiceMarking, placeTimeZone and the delivery tracker) and into its
 * saved state handle, where later view model code reads them. The initial-state flag is written
 * last, so the checkout marking is copied into pending state only until a build has completed on
 * that handle.
 */
package app.checkout.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.cart.actions.OptionKind
import app.cart.options.DeliveryOptionItem
import app.cart.options.FixedOption
import app.cart.options.TimedOption
import app.cart.options.WalletOption
import app.checkout.data.CheckoutData
import app.checkout.options.CheckoutOptions
import app.checkout.saved.SavedDeliveryState
import app.core.date.DateHelper
import app.core.money.Money
import app.menu.sections.CheckoutParams
import app.ui.choice.ChoiceLabel
import app.ui.select.SelectItem
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps no state of its own; every value it derives is either returned in the new state or stored
 * on the receiver.
 */
class CheckoutStateBuilder(private val receiver: CheckoutViewModel) :
    suspend (CheckoutState, CheckoutData, List<DeliveryOptionItem>, CheckoutOptions, CheckoutParams, SavedDeliveryState?) -> CheckoutState {

    override suspend fun invoke(
        partial: CheckoutState,
        checkout: CheckoutData,
        deliveryOptionItems: List<DeliveryOptionItem>,
        payment: CheckoutOptions,
        params: CheckoutParams,
        savedState: SavedDeliveryState?
    ): CheckoutState {
        val title = receiver.resources.getString(R.string.title_checkout, params.venueName)
        val contactDetailsSelectItems = checkout.contactDetails.map {
            receiver.selectItemMapper.mapContactDetail(it, true)
        }
        val deliveryDetailSelectItems = checkout.deliveryDetails.map {
            receiver.selectItemMapper.mapDeliveryDetail(it, true)
        }

        // applyCartState receives a copy that already has the title, select items, CTA texts and
        // total, so it builds on top of those fields.
        var initialized = receiver.applyCartState(
            partial.copy(
                title = title,
                contactDetailsSelectItems = contactDetailsSelectItems,
                deliveryDetailsSelectItems = deliveryDetailSelectItems,
                ctaText = checkout.ctaText,
                ctaSubText = checkout.ctaSubText,
                totalAmount = checkout.total
            ),
            checkout
        )

        val initialHandled = receiver.savedStateHandle.get<Boolean>("KEY_IS_INITIAL_STATE_HANDLED") == true
        // Once the flag has been saved as true, later builds keep whatever initialMarking the
        // pending state already holds.
        if (!initialHandled) {
            initialized = initialized.copy(pendingState = initialized.pendingState.copy(initialMarking = checkout.marking))
        }

        val deliveryInfo = checkout.deliveryInfo
        val formattedAddress = receiver.paymentHolder.addressFormatter.format(deliveryInfo.address)
        // A user label wins over the formatted address as the title, and the formatted address
        // still leads the subtitle.
        val addressTitle = deliveryInfo.label ?: formattedAddress
        // Details are appended only when their joined text is not blank: "1 Main St" with ["Flat
        // 2", "Bell"] gives "1 Main St, Flat 2, Bell", while [] or [""] gives just "1 Main St".
        val addressSubtitle = if (!deliveryInfo.details.joinToString(", ") { it }.isBlank()) {
            formattedAddress + ", " + deliveryInfo.details.joinToString(", ") { it }
        } else formattedAddress

        initialized = initialized.copy(
            paymentDetails = listOf(SelectItem(addressTitle, addressSubtitle, true))
        )

        receiver.deliveryInfo = deliveryInfo

        val schedule = checkout.deliverySchedule
        val scheduledTime = schedule.preselectedTime

        val timeZone = TimeZone.of(params.timeZone.id)
        val dayResources = receiver.paymentHolder.resources
        val daySlots = mutableListOf<DaySlotUi>()
        // Each available interval becomes one DaySlotUi, kept in the schedule's order; all dates
        // are read in the venue's zone, not the device's.
        for (day in schedule.availableDeliveryIntervals) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Both dates are moved to midnight so that only whole days are counted.
            val nowParsed = Instant.parse(formatter.format(Clock.System.now().toLocalDateTime(timeZone).toJavaLocalDateTime()) + "T00:00:00Z")
            val dayParsed = Instant.parse(formatter.format(day.date.toLocalDateTime(timeZone).toJavaLocalDateTime()) + "T00:00:00Z")

            // This is the number of whole days from today to this day: 0 for today and 1 for
            // tomorrow. An offset of 0 also marks the slot as today. Both midnights are read back
            // in UTC, where they were made, so a change of the zone's offset between them counts
            // no day short.
            val offsetDays = ChronoUnit.DAYS.between(
                nowParsed.toLocalDateTime(TimeZone.UTC).toJavaLocalDateTime(),
                dayParsed.toLocalDateTime(TimeZone.UTC).toJavaLocalDateTime()
            ).toInt()

            val now = Locale.getDefault()
            // Today and tomorrow get their own strings, other dates in the current year get the
            // day-month format, and dates in other years get the locale's short date, with the
            // first letter title-cased.
            val dayLabel = (if (DateHelper.isToday(day.date, timeZone) || DateHelper.isTomorrow(day.date, timeZone)) {
                if (DateHelper.isToday(day.date, timeZone)) {
                    dayResources.getString(R.string.today)
                } else {
                    dayResources.getString(R.string.tomorrow)
                }
            } else if (Clock.System.now().toLocalDateTime(timeZone).year == day.date.toLocalDateTime(timeZone).year) {
                DateHelper.dayMonthFormatter.format(day.date.toLocalDateTime(timeZone).toJavaLocalDateTime())
            } else {
                DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(day.date.toLocalDateTime(timeZone).toJavaLocalDateTime())
            }).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(now) else it.toString()
            }

            // The last argument is true only when the day offset is 0.
            val dayTime = DaySlotUi(offsetDays, day.date, dayLabel, timeZone, offsetDays == 0)

            for (block in day.timeBlocks) {
                // Slots run from the block start in steps of stepMinutes while the next step does
                // not pass the end, so the end itself is included: 12:00 to 13:00 in 20-minute
                // steps gives 12:00, 12:20, 12:40 and 13:00.
                var slot: Instant? = block.startTime
                while (slot != null) {
                    val slotTime = slot.toLocalDateTime(timeZone)
                    // Slots are grouped by local hour, then minute, and an inner map is created
                    // the first time an hour appears. A second slot with the same hour and minute
                    // replaces the first.
                    val minutes = dayTime.slotsByHour[slotTime.hour] ?: LinkedHashMap()
                    minutes[slotTime.minute] = slot
                    dayTime.slotsByHour[slotTime.hour] = minutes
                    val blockEnd = block.endTime
                    slot = if (slot.plus(block.stepMinutes, DateTimeUnit.MINUTE) > blockEnd) {
                        null
                    } else {
                        slot.plus(block.stepMinutes, DateTimeUnit.MINUTE)
                    }
                }
            }
            daySlots.add(dayTime)
        }

        val isPreOrderOnly = schedule.isPreOrderOnly
        // With a preselected time the saved type becomes PRE_ORDER. Without one it becomes ASAP
        // unless the schedule is pre-order only, in which case the saved value is left as it was.
        if (!isPreOrderOnly && scheduledTime == null) {
            receiver.savedStateHandle["KEY_SELECTED_PRE_ORDER"] = PreOrderType.ASAP
        }

        if (scheduledTime != null) {
            receiver.savedStateHandle["KEY_SELECTED_PRE_ORDER"] = PreOrderType.PRE_ORDER
        }

        receiver.scheduledTime = scheduledTime
        // Used as the fallback selection when nothing is preselected, so the first day is chosen
        // by default.
        val firstTime = if (scheduledTime == null && daySlots.isNotEmpty()) {
            daySlots.first().date
        } else {
            null
        }

        val resources = receiver.resources
        val selectedTime = receiver.scheduledTime ?: firstTime
        // With no day slots, a single selected "ASAP" item labelled with the today string is
        // shown.
        val timeSelectItems = if (daySlots.isEmpty()) {
            val label = resources.getString(R.string.today).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            listOf(SelectItem("ASAP", label, true))
        } else {
            daySlots.map { slot ->
                val isSelected = slot.date.toLocalDateTime(timeZone).date == selectedTime?.toLocalDateTime(timeZone)?.date ||
                    (selectedTime == null && daySlots.first() == slot)
                val label = (if (DateHelper.isToday(slot.date, timeZone) || DateHelper.isTomorrow(slot.date, timeZone)) {
                    if (DateHelper.isToday(slot.date, timeZone)) {
                        resources.getString(R.string.today)
                    } else {
                        resources.getString(R.string.tomorrow)
                    }
                } else {
                    // Later days are labelled with the weekday name and a space, followed by the
                    // DateHelper day-month text.
                    DateTimeFormatter.ofPattern("EEEE ").withLocale(Locale.getDefault())
                        .format(slot.date.toLocalDateTime(timeZone).toJavaLocalDateTime()) +
                        DateHelper.dayMonthFormatter.format(slot.date.toLocalDateTime(timeZone).toJavaLocalDateTime())
                }).replaceFirstChar { it.titlecase(Locale.getDefault()) }
                SelectItem(slot.date.toString(), label, isSelected)
            }
        }

        val asapTime = receiver.scheduledTime ?: firstTime
        // With no selected time at all, today is assumed, so ASAP depends only on the
        // pre-order-only flag.
        val isTodaySelected = asapTime?.let { DateHelper.isToday(it, timeZone) } ?: true
        val isAsapAvailable = !isPreOrderOnly && isTodaySelected
        val estimatedDeliveryMinutes = checkout.estimatedDeliveryMinutes
        val timeSlotItems = receiver.paymentHolder.buildTimeSlotItems(
            daySlots, timeZone, isAsapAvailable, receiver.scheduledTime, estimatedDeliveryMinutes
        )
        receiver.daySlots = daySlots

        initialized = initialized.copy(
            deliveryTimeSelectItems = timeSelectItems,
            paymentOptionsScreenState = timeSlotItems,
            canChangeDeliveryMode = timeSlotItems.isNotEmpty() && (timeSlotItems.size != 1 || !isAsapAvailable),
            canChangeDeliveryTime = timeSelectItems.size > 1,
            isPreOrderOnly = isPreOrderOnly,
            estimatedDeliveryMinutes = estimatedDeliveryMinutes
        )

        val tipData = checkout.tipInfo

        val tipType = tipData.isPresetSelected

        val selectedTip = tipData.selectedTip

        // A custom tip is carried into the "other" option only when no preset is chosen and its
        // amount is nonzero.
        val preselectedTip = if (!tipType && selectedTip.amount != 0) selectedTip else null

        // Preset options take their list index and the custom option always takes index 3. A zero
        // tip never marks any option as selected, and a preset is marked only when a preset is chosen.
        val tipSelectItems = tipData.presets.mapIndexed { index, tip ->
            TipOption(
                true,
                tip.amount,
                index,
                ChoiceLabel(
                    "${tip.percent}%",
                    Money.format(tip.amount),
                    tip.isEnabled,
                    tipType && selectedTip.amount == tip.amount.amount && !selectedTip.isZero()
                )
            )
        } + TipOption(
            false,
            preselectedTip,
            3,
            ChoiceLabel(
                receiver.paymentHolder.resources.getString(R.string.other),
                preselectedTip?.let { Money.format(it) },
                true,
                preselectedTip?.let { selectedTip.amount == it.amount && !selectedTip.isZero() } ?: false
            )
        )

        initialized = initialized.copy(
            tipInfo = TipInfo(selectedTip, tipData.customTip, tipSelectItems)
        )

        val availableOptions = deliveryOptionItems.filter { option ->
            if (option.paymentMethod.type == OptionKind.WALLET) {
                // The wallet option is only offered while the Google Wallet app is installed and enabled.
                val packageManager = receiver.contextProvider.context.packageManager
                // A missing package throws NameNotFoundException, which becomes null, so the
                // wallet option is dropped.
                val info: PackageInfo? = try {
                    // From API 33 the flags are passed as a PackageInfoFlags object; older
                    // versions take a plain int.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(
                            "com.google.android.apps.walletnfcrel",
                            PackageManager.PackageInfoFlags.of(1)
                        )
                    } else {
                        packageManager.getPackageInfo("com.google.android.apps.walletnfcrel", 1)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                info?.applicationInfo?.enabled == true
            } else {
                true
            }
        }

        // Fixed and timed options pass through unchanged. A wallet option with no card takes the
        // holder's default card, mutating its payment method in place, and any other option
        // subtype throws.
        val processedOptions = availableOptions.map { option ->
            when (option) {
                is FixedOption -> option
                is TimedOption -> option
                is WalletOption -> {
                    val defaultMethod = receiver.paymentHolder.defaultPaymentMethod
                    val method = option.paymentMethod
                    val card = method.selectedCard ?: defaultMethod?.selectedCard
                    if (card != null) {
                        method.selectedCard = card
                    }
                    option
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val deliveryTracker = receiver.deliveryTracker

        for (option in processedOptions) {
            // The tracker keeps one method per type id, and an entry already tracked from an
            // earlier build is not replaced. Two methods whose type is null also count as the same
            // type.
            if (!deliveryTracker.any { known -> known.type?.id == option.paymentMethod.type?.id }) {
                deliveryTracker.add(option.paymentMethod)
            }
        }

        val pillItems = mutableListOf<SelectItem>()

        for (option in processedOptions) {
            pillItems.addAll(receiver.paymentHolder.paymentPillItems(option))
        }

        // The check covers every tracked method, including ones added by earlier builds, not only
        // this build's options.
        val isDeliverySelected = deliveryTracker.any { it.selectedCard != null }

        // invoiceMarking is read here, before it may be cleared below, so the returned state still
        // carries the previous marking.
        val newState = initialized.copy(
            deliveryPillTypes = pillItems,
            isDeliveryModePillSelected = isDeliverySelected,
            invoiceMarking = receiver.invoiceMarking
        )

        if (!isDeliverySelected) {
            receiver.invoiceMarking = null
        }

        val paymentConfig = payment.config
        val withPending = newState.copy(
            pendingState = newState.pendingState.copy(
                isPaymentLoading = paymentConfig.isPaymentLoading
            ),
            isPaymentEnabled = paymentConfig.isPaymentEnabled,
            consentText = payment.consents.text
        )

        val pendingOrderState = if (savedState != null) {
            // The restored pending state is flagged true and carries the saved name, phone,
            // country code and locale.
            PendingState(
                true,
                savedState.name,
                savedState.phoneNumber,
                savedState.countryCode,
                savedState.locale
            )
        } else PendingState()

        // Without saved state, an empty phone number is normalized.
        val phone = savedState?.phoneNumber ?: ""
        val phoneVm = receiver.validator.normalize(phone)

        val updatedState = withPending.copy(
            pendingOrderState = pendingOrderState,
            shouldShowConsents = savedState == null && paymentConfig.requiresConsents(),
            phoneViewModel = phoneVm
        ).copy(
            isLoading = false,
            isRefreshing = false
        )

        receiver.placeTimeZone = TimeZone.of(params.timeZone.id)

        // This is written last, so a build that throws earlier leaves the flag unset and the
        // marking step runs again next time.
        receiver.savedStateHandle["KEY_IS_INITIAL_STATE_HANDLED"] = true

        return updatedState
    }
}

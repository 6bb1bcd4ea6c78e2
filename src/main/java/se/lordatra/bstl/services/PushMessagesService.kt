/*
 * Handles Firebase Cloud Messaging callbacks. A data message whose "payload" JSON parses as a
 * USER_MESSAGE starts a coroutine in a Koin-provided scope that refreshes the ongoing orders, then
 * the order history, then the detail for the payload's orderId. A notification message is shown as
 * a system notification that opens MainActivity with the same payload as an extra. A new token is
 * written to the payment provider's preferences and then registered through PushTokenRepository.
 * Only the most recent refresh job is kept, and it is cancelled when the service is destroyed.
 */
package se.lordatra.bstl.services

import app.orders.ApiResult as OrderResult
import app.orders.OrderRepository
import app.payments.PaymentProviderStore
import app.payments.PaymentProviderStore as PaymentProviderStoreImpl
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.logging.ErrorLogger
import cc.PushMessage
import cc.PushMessageType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import g9.putExtraPairs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import se.lordatra.bstl.MainActivity
import se.lordatra.bstl.R
import kotlin.LazyThreadSafetyMode

/**
 * Receives push messages from Firebase and updates ongoing and history orders
 */
internal class PushMessagesService : FirebaseMessagingService() {

    /**
     * Holds only the latest refresh job, so onDestroy cancels only that one.
     */
    private var job: Job? = null
    private var lastPayload: String? = null
    private val tokenStore: PaymentProviderStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val dataStore: PushTokenRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val ordersRepository: OrderRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val logger: ErrorLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    /**
     * Koin supplies the scope, so the launched work is not tied to this service's lifecycle; only
     * the job cancelled in onDestroy is stopped with it.
     */
    private val scope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override fun onMessageReceived(message: RemoteMessage) {

        logger.info("Received push from $message")

        if (message.data.isNotEmpty()) {

            logger.info("Message data payload " + message.data)
            lastPayload = message.data["payload"]

            // A payload that is not valid JSON gives null here, and no refresh is started.
            val pushMessage = try { Gson().fromJson(lastPayload, PushMessage::class.java) } catch (e: JsonSyntaxException) { null }

            if (pushMessage?.type == PushMessageType.USER_MESSAGE) {
                job = scope.launch {
                    updateOrders(lastPayload ?: "")
                }
            }
        }

        val notification = message.notification

        if (notification != null) {

            val messageBody = notification.body
            logger.info("Message Notification Body: $messageBody")
            val intent = Intent(this, MainActivity::class.java)
            putExtraPairs(intent, "payload" to message.data["payload"])
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Using the current time as the request code gives each notification its own
            // PendingIntent instead of one that replaces the last.
            val pendingIntent = PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(
                applicationContext,
                getString(R.string.notification_channel_user_messages)
            ).apply {
                setContentTitle(notification.title)
                setAutoCancel(true)
                setContentText("$messageBody")
                setSmallIcon(R.drawable.ic_notification)
                setContentIntent(pendingIntent)
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only on Android R and later, using the same channel id string
            // as the builder.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.notification_channel_user_messages), "Updates", NotificationManager.IMPORTANCE_DEFAULT))
            }
            // A fixed notification id means each new notification replaces the one shown before
            // it.
            notificationManager.notify(13579, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        val store = tokenStore
        logger.debug("New Firebase Messaging Token received and stored locally")
        // Written with apply, so the preference is saved asynchronously. Registration then runs in
        // the coroutine scope, independent of that write.
        val editor = (store as PaymentProviderStoreImpl).preferences.edit()
        editor.putString("KEY_MESSAGING_TOKEN", token)
        editor.apply()
        scope.launch {
            dataStore.registerToken(token)
        }
    }

    /**
     * The two refreshes run one after the other. Each failure is only logged, so a failed refresh
     * of ongoing orders still lets the history refresh run.
     */
    private suspend fun updateOrders(orderJson: String) {
        when (val updateResult = ordersRepository.refreshOrders()) {
            is OrderResult.Success -> logger.debug("Ongoing orders updated from push")
            is OrderResult.Failure -> logger.error("Unable to update ongoing orders from push", updateResult.error)
        }
        when (val updateResult = ordersRepository.refreshOrderHistory()) {
            is OrderResult.Success -> logger.debug("History orders updated from push")
            is OrderResult.Failure -> logger.error("Unable to update history orders from push", updateResult.error)
        }
        // The orderId is read from the JSON again. A null parse result, for example from the ""
        // fallback, or a missing orderId skips loading the detail.
        Gson().fromJson(orderJson, PushMessage::class.java)?.orderId?.let { ordersRepository.loadOrderDetail(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }
}

/*
 * Collects the app's log calls under several overload names and sends each one through the private
 * write, which picks the Kermit severity and attaches any attributes to the message text. Debug
 * goes through d and debug. Info goes through info, report and log with attributes. Error goes
 * through e, error and logError. Warn goes through warn and log with a throwable. The log overload
 * that takes an Android priority maps that number to a severity by index.
 */
package app.logging

import co.touchlab.kermit.Logger as KermitLogger
import co.touchlab.kermit.Severity
import app.model.ApiError

/**
 * The app's logger: writes through Kermit, with the given attributes appended to the message.
 */
open class ErrorLogger(private val logger: KermitLogger = KermitLogger.withTag("BSTL")) {

    /**
     * The vararg pairs are turned into a map, so if a key repeats, its last value wins.
     */
    fun d(message: String, vararg attributes: Pair<String, Any?>) = write(Severity.Debug, message, null, attributes.toMap())

    fun e(message: String, vararg attributes: Pair<String, Any?>) = write(Severity.Error, message, null, attributes.toMap())

    fun e(message: String, throwable: Throwable?, vararg attributes: Pair<String, Any?>) =
        write(Severity.Error, message, throwable, attributes.toMap())

    fun debug(message: String, vararg attributes: Pair<String, Any?>) = d(message, *attributes)

    fun info(message: String, vararg attributes: Pair<String, Any?>) = write(Severity.Info, message, null, attributes.toMap())

    /**
     * Without named arguments, attributes can only be passed after an explicit throwable.
     */
    fun error(message: String, throwable: Throwable? = null, vararg attributes: Pair<String, Any?>) =
        e(message, throwable, *attributes)

    /**
     * A Throwable goes as the log's throwable, and any other non-null value becomes an "error"
     * attribute. For example, passing the string "timeout" logs "msg {error=timeout}", while
     * passing null adds nothing.
     */
    fun logError(message: String, error: Any?) =
        write(Severity.Error, message, error as? Throwable, if (error == null || error is Throwable) emptyMap() else mapOf("error" to error))

    fun log(message: String, vararg attributes: Pair<String, Any?>) = info(message, *attributes)

    /**
     * The "error" attribute is added even when the error is null or a Throwable, and it replaces
     * any "error" pair the caller passed. A call with no attributes resolves to the two-argument
     * overload instead.
     */
    fun logError(message: String, error: Any?, vararg attributes: Pair<String, Any?>) =
        write(Severity.Error, message, error as? Throwable, attributes.toMap() + ("error" to error))

    /**
     * Unlike the vararg log, which logs at Info, this one logs at Warn.
     */
    fun log(message: String, throwable: Throwable?) = write(Severity.Warn, message, throwable, emptyMap())

    fun warn(message: String, throwable: Throwable?) = write(Severity.Warn, message, throwable, emptyMap())

    /** Notes a completed user action. */
    fun report(message: String) = info(message)

    /** An API layer error: logged with its code, key and message, and its cause. */
    fun error(message: String, error: ApiError) =
        e(message, error.cause, "code" to error.code, "key" to error.key, "message" to error.message)

    /** [priority] is an android.util.Log priority (2 verbose … 7 assert). */
    fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) =
        write(Severity.entries[(priority - 2).coerceIn(0, Severity.entries.size - 1)], message, throwable, attributes)

    private fun write(severity: Severity, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        // The attributes map is appended in its toString form, so "Load failed" with code 404
        // becomes "Load failed {code=404}".
        val text = if (attributes.isEmpty()) message else "$message $attributes"
        // The tag comes from the injected Kermit logger, so a logger passed to the constructor
        // keeps its own tag.
        logger.log(severity, logger.tag, throwable, text)
    }
}

/** The same logger under the name the JSON adapters use. */
typealias Logger = ErrorLogger

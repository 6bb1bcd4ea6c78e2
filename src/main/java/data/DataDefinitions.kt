package data

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import app.logging.ErrorLogger
import database.LocalDatabase
import network.NetworkConfig
import preferences.AppPreferences

/** Files downloaded through the system's download manager. */
class DownloadRepository(val context: Context, val downloadManager: DownloadManager) {
    /** Starts downloading the PDF at [url] into the public Downloads folder as [fileName]; the download's id. */
    fun download(url: String, fileName: String): Long = downloadManager.enqueue(
        DownloadManager.Request(android.net.Uri.parse(url)).setTitle(fileName).setMimeType("application/pdf")
            .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    )

    /** The finished download [id]'s content, or null while it runs or when it failed. */
    fun downloadedFile(id: Long): android.net.Uri? = downloadManager.getUriForDownloadedFile(id)
}

/** When downloads may run. */
class DownloadPolicy(val context: Context, val errorLogger: ErrorLogger)

/** The allergy texts, fetched from the backend. */
class AllergyRepository(val errorLogger: ErrorLogger, val resources: Resources, val networkConfig: NetworkConfig)

/** Receipts kept on the device. */
class ReceiptStorage(val preferences: AppPreferences, val errorLogger: ErrorLogger, val context: Context)

/** Settings kept in the local database. */
class SettingsStore(val database: LocalDatabase)

/** A config cache of [size] entries. */
class ConfigCache(val size: Int)

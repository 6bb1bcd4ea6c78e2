package app.infra

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class ClipboardHandler
class IntentFactory
typealias LinkHandler = app.links.UrlMatcher
class ShareHandler

/** Texts from the app's resources. */
interface ResourceProvider {
    fun getString(id: Int): String
}

class AndroidResourceProvider(val resources: android.content.res.Resources) : ResourceProvider {
    override fun getString(id: Int): String = resources.getString(id)
}

/** Downloads files through the download repository. */
class DefaultFileDownloader(val downloadRepository: data.DownloadRepository) : app.infra.api.FileDownloader

// Stands in for the callback type that the formatting listener interfaces (ComposeLifecycleListener,
// ComposeNodeListener, ComposeRefreshListener) take; nothing in the build implements or calls them.
package app.formatting

interface ArticlePreviewCallback

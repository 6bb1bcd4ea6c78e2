/*
 * Lifecycle callback contract: create takes nothing, event takes a ListenerEvent, and save, pause
 * and destroy each take an ArticlePreviewCallback.
 */
package app.formatting;

public interface ComposeLifecycleListener extends ComposeBaseListener {

    void onSave(ArticlePreviewCallback onSave);

    void onEvent(ListenerEvent onEvent);

    void onDestroy(ArticlePreviewCallback onDestroy);

    void onCreate();

    void onPause(ArticlePreviewCallback onPause);
}

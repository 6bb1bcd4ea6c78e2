/*
 * Adds bind, unbind and ready callbacks, each receiving an ArticlePreviewCallback, to the message
 * contract.
 */
package app.formatting;

public interface ComposeRefreshListener extends ComposeBaseListener {

    void onBind(ArticlePreviewCallback onBind);

    void onUnbind(ArticlePreviewCallback onUnbind);

    void onReady(ArticlePreviewCallback onReady);
}

/*
 * Node callback contract: start, stop and resume take an ArticlePreviewCallback, while error takes
 * a FormatSpec.
 */
package app.formatting;

public interface ComposeNodeListener extends ComposeBaseListener {

    void onStart(ArticlePreviewCallback onView);

    void onStop(ArticlePreviewCallback onView);

    void onError(FormatSpec onResume);

    void onResume(ArticlePreviewCallback onResume);
}

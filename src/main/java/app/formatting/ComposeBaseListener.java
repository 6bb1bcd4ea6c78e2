/*
 * Root listener contract: a single message callback that the other listener interfaces build on.
 */
package app.formatting;

public interface ComposeBaseListener {

    void onMessage(String message);
}

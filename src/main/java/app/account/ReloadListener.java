/*
 * Callback contract with retry, reload and a three-string details call.
 */
package app.account;

public interface ReloadListener {

    void onRetry();

    void reload();

    void onDetails(String first, String second, String third);
}

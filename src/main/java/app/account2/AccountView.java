/*
 * Declares the account screen's two actions: reloading its data and refreshing its title.
 */
package app.account2;

public interface AccountView {

    public void reload();

    public void updateTitle();

}

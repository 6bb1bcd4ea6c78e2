/*
 * Joins the node and lifecycle listener contracts without adding any methods.
 */
package app.formatting;

public interface ComposeFullListener extends ComposeNodeListener, ComposeLifecycleListener {}

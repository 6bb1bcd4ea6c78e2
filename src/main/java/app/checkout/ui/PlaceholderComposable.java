package app.checkout.ui;

/** ComposableSingletons' placeholder block under the name ConditionalDialogContent reads it by. */
public abstract class PlaceholderComposable extends ComposableSingletons {
}

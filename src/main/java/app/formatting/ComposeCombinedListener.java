/*
 * Aggregates the editor, tap and full listener contracts under one type without adding methods.
 */
package app.formatting;

public interface ComposeCombinedListener extends ComposeEditorListener, ComposeTapListener, ComposeFullListener {}

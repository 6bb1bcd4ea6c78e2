package selection

/**
 * A selectable row as the compiled-form Java code (SheetViewModel, MultiActionRunnable) names it;
 * app.ui.select.SelectItem is the one implementation.
 */
interface SelectItem

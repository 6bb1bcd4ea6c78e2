package selection

/**
 * A selectable row as the Java code (SheetViewModel, MultiActionRunnable) names it;
 * app.ui.select.SelectItem is the one implementation.
 */
interface SelectItem

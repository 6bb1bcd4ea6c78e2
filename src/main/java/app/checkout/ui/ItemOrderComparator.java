/*
 * Orders CartItem objects by sortOrder in ascending order; compareValues puts a null sortOrder
 * before any non-null one.
 */
package app.checkout.ui;

import cart.CartItem;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemOrderComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		return ComparisonsKt.compareValues(((CartItem) obj).sortOrder, ((CartItem) obj2).sortOrder);
	}
}

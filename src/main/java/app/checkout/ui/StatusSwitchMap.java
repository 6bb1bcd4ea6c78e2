/*
 * Fills a table indexed by PreOrderType ordinal with switch case numbers: ordinal 0 gives case 1,
 * ordinal 1 gives case 2, and every other entry stays 0, meaning no case matches.
 */
package app.checkout.ui;

import delivery.DeliveryStatus;

// Ordinal lookup tables for switches over enum values.
public abstract class StatusSwitchMap {
	public static final int[] $SwitchMap$app$checkout$ui$OrderTiming;

	static {
		int[] timingOrdinals = new int[PreOrderType.values().length];
		// Each store sits in its own try that swallows NoSuchFieldError, so one failing entry does
		// not stop the ones after it.
		try {
			timingOrdinals[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			PreOrderType asap = PreOrderType.ASAP;
			timingOrdinals[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$checkout$ui$OrderTiming = timingOrdinals;
		int[] statusOrdinals = new int[DeliveryStatus.values().length];
		try {
			statusOrdinals[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			DeliveryStatus active = DeliveryStatus.ACTIVE;
			statusOrdinals[0] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			DeliveryStatus active = DeliveryStatus.ACTIVE;
			statusOrdinals[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			DeliveryStatus active = DeliveryStatus.ACTIVE;
			statusOrdinals[3] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}

package app.json;

// Ordinal lookup table for switches over A7.b_2.
public abstract class SwitchMapHolderF {
	public static final int[] $SwitchMap$A7$b_2;

	static {
		int[] ordinalMap = new int[com.google.gson.stream.JsonToken.values().length];
		// Each slot has its own guard, so one missing constant cannot block the other.
		try {
			ordinalMap[5] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[0] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$A7$b_2 = ordinalMap;
	}
}

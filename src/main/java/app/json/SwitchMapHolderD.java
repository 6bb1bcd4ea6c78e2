package app.json;

// Ordinal lookup table for switches over A7.b_2.
public abstract class SwitchMapHolderD {
	public static final int[] $SwitchMap$A7$b_2;

	static {
		int[] ordinalMap = new int[com.google.gson.stream.JsonToken.values().length];
		// If the constant is missing, the slot stays 0 and the switch falls to default.
		try {
			ordinalMap[5] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$A7$b_2 = ordinalMap;
	}
}

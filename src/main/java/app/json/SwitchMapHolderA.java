package app.json;

// Ordinal lookup table for switches over A7.b_2.
public abstract class SwitchMapHolderA {
	public static final int[] $SwitchMap$A7$b_2;

	static {
		int[] ordinalMap = new int[com.google.gson.stream.JsonToken.values().length];
		// Catching NoSuchFieldError leaves the slot 0, so the switch takes its default branch.
		try {
			ordinalMap[6] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$A7$b_2 = ordinalMap;
	}
}

/*
 * Maps the ordinal of JsonToken.NUMBER to case 1; every other token keeps 0, so a switch on it
 * takes its default branch.
 */
package app.json;

// Ordinal lookup table for switches over Gson's JsonToken.
public abstract class SwitchMapHolderA {
	public static final int[] $SwitchMap$com$google$gson$stream$JsonToken;

	static {
		int[] ordinalMap = new int[com.google.gson.stream.JsonToken.values().length];
		try {
			ordinalMap[com.google.gson.stream.JsonToken.NUMBER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$google$gson$stream$JsonToken = ordinalMap;
	}
}

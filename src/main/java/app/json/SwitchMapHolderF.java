/*
 * Maps JsonToken.STRING to case 1 and BEGIN_ARRAY to case 2, with other tokens left at 0. Each
 * store sits in its own try, so if one constant is absent the other entry is still set.
 */
package app.json;

// Ordinal lookup table for switches over Gson's JsonToken.
public abstract class SwitchMapHolderF {
	public static final int[] $SwitchMap$com$google$gson$stream$JsonToken;

	static {
		int[] ordinalMap = new int[com.google.gson.stream.JsonToken.values().length];
		try {
			ordinalMap[com.google.gson.stream.JsonToken.STRING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinalMap[com.google.gson.stream.JsonToken.BEGIN_ARRAY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$google$gson$stream$JsonToken = ordinalMap;
	}
}

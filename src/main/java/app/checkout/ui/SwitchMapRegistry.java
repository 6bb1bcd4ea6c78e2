/*
 * Fills ordinal-to-case tables for AuthResult, CampaignError, PreOrderType and ItemType. Each
 * table is sized by its enum's value count, and entries with no case stay 0.
 */
package app.checkout.ui;

import auth.AuthResult;
import campaign.CampaignError;
import com.lordatra.bstl.core.dto.menu.MenuArticleStatus;
import cart.ItemType;

// Ordinal lookup tables for switches over enum values.
public abstract class SwitchMapRegistry {
	public static final int[] $SwitchMap$auth$AuthResult;
	public static final int[] $SwitchMap$campaign$CampaignError;
	public static final int[] $SwitchMap$app$checkout$ui$OrderTiming;
	public static final int[] $SwitchMap$cart$ItemType;

	static {
		// AuthResult ordinals 0, 1, 3 and 2 get cases 1, 2, 3 and 4, so ordinals 2 and 3 are
		// swapped; a switch on the ordinal 3 constant runs case 3.
		int[] authOrdinals = new int[AuthResult.values().length];
		try {
			authOrdinals[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			AuthResult signInSuccess = AuthResult.SIGN_IN_SUCCESS;
			authOrdinals[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			AuthResult signInSuccess = AuthResult.SIGN_IN_SUCCESS;
			authOrdinals[3] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			AuthResult signInSuccess = AuthResult.SIGN_IN_SUCCESS;
			authOrdinals[2] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$auth$AuthResult = authOrdinals;
		// Only ordinals 9, 13, 14 and 15 get cases 1 to 4, so CampaignError needs at least 16
		// constants; otherwise the store throws ArrayIndexOutOfBoundsException, which these catch
		// blocks do not handle.
		int[] campaignOrdinals = new int[CampaignError.values().length];
		try {
			campaignOrdinals[9] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			CampaignError codeInvalid = CampaignError.CAMPAIGN_CODE_INVALID;
			campaignOrdinals[13] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			CampaignError codeInvalid = CampaignError.CAMPAIGN_CODE_INVALID;
			campaignOrdinals[14] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			CampaignError codeInvalid = CampaignError.CAMPAIGN_CODE_INVALID;
			campaignOrdinals[15] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$campaign$CampaignError = campaignOrdinals;
		// This table has one case only, ordinal 0 to case 1, unlike the two-case table in
		// StatusSwitchMap.
		int[] timingOrdinals = new int[PreOrderType.values().length];
		try {
			timingOrdinals[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$checkout$ui$OrderTiming = timingOrdinals;
		// ItemType ordinals 0, 1 and 2 map to cases 1, 2 and 3 in order.
		int[] typeOrdinals = new int[ItemType.values().length];
		try {
			typeOrdinals[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ItemType[] types = ItemType.values();
			typeOrdinals[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ItemType[] types = ItemType.values();
			typeOrdinals[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		int[] statusOrdinals = new int[MenuArticleStatus.values().length];
		try {
			statusOrdinals[2] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$cart$ItemType = typeOrdinals;
	}
}

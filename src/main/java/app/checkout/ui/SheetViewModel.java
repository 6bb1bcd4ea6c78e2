package app.checkout.ui;

import selection.SelectItem;

/**
 * MultiActionRunnable kind 0 calls dismiss right after running its callback.
 */
public interface SheetViewModel {
	void dismiss();

	/** Reloads the checkout (the list's pull to refresh). */
	void refresh();

	/** Closes the tips sheet. */
	void closeTipsSheet();

	/** Opens [url] (CallbackHandler kind 0 passes the terms URL). */
	void openLink(String url);

	void reset();

	/** Resets the sheet; HideSheetCoroutine calls it with false once the list is back at the top. */
	void reset(boolean animate);

	void setCount(int count);

	void setEnabled(boolean enabled);

	void setChecked(boolean checked);

	void setSelected(boolean selected);

	void setVisible(boolean visible);

	void showBadge(String text);

	void showDetail(SelectItem selectItem);

	void showDetailAction(SelectItem selectItem);

	void showFooter(String text);

	void showHeader(String text);

	void showLabel(String text);

	void showLayout(ArticlePreviewCallback articlePreviewCallback);

	void showMessage(String text);

	void showNote(String text);

	void showPair(String first, String second);

	void showSubtitle(String text);

	void showTitle(String text);
	void updateTipInput(String tip);
}

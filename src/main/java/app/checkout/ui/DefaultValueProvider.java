/*
 * Acts as a factory of default objects, where kind picks what one invoke returns. It can return a
 * fresh Compose state holder, an AppTypography filled with default text styles, kotlinx JSON
 * descriptors or the null serializer, a date/time formatter, a coroutine dispatcher, or a value
 * from the preview helpers. Any kind not listed, including 29 and negatives, falls to the last
 * branch.
 */
package app.checkout.ui;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;
import java.time.format.DateTimeFormatter;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import typography.AppTypography;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
	public final int kind;

	public DefaultValueProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			// State holders are new on each call, so callers never share one; kinds 0, 3, 10, 12,
			// 13, 16 and 17 all start as false.
			case 0:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			// Empty-string state, the same as kind 15.
			case 1:
				return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
			// Every constructor argument is TextStyle.Default, so the result carries no distinct
			// styling per slot.
			case 2:
				return new AppTypography(TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault());
			case 3:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			// Kinds 4, 5, 7 and 8 return the descriptors of the JSON primitive, null, object and
			// array serializers; kind 9 returns the null serializer itself.
			case 4:
				return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
			case 5:
				return JsonNullSerializer.INSTANCE.getDescriptor();
			case 6:
				return L9.s_2.b;
			case 7:
				return JsonObjectSerializer.INSTANCE.getDescriptor();
			case 8:
				return JsonArraySerializer.INSTANCE.getDescriptor();
			case 9:
				return JsonNullSerializer.INSTANCE;
			case 10:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			// Kind 11 is the only int state; it starts at 0 in the int-specialised holder.
			case 11:
				return SnapshotIntStateKt.mutableIntStateOf(0);
			case 12:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 13:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			// Kind 14 does no work and returns Unit.
			case 14:
				return kotlin.Unit.INSTANCE;
			case 15:
				return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
			case 16:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 17:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			// Kinds 18 to 21 use the default locale because no locale is passed, so month names
			// and the AM/PM marker follow it; for example, 14:05 gives "14:05" with kind 18 and
			// "02:05 PM" with kind 19 in an English locale.
			case 18:
				return DateTimeFormatter.ofPattern("HH:mm");
			case 19:
				return DateTimeFormatter.ofPattern("hh:mm a");
			case 20:
				return DateTimeFormatter.ofPattern("dd MMM yyyy");
			case 21:
				return DateTimeFormatter.ofPattern("dd MMM");
			case 22:
				kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
				// Kind 22 yields the Main dispatcher and kind 23 the IO dispatcher.
				return kotlinx.coroutines.Dispatchers.getMain();
			case 23:
				return kotlinx.coroutines.Dispatchers.getIO();
			case 24:
				// Kinds 24 to 28 and the default return whatever the article details preview
				// helpers give from their unit accessors.
				return se.lordatra.bstl.presentation.screen.article.details.ArticleHeaderPreview.getUnit();
			case 25:
				return se.lordatra.bstl.presentation.screen.article.details.ArticleHeaderBoxPreview.getUnit();
			case 26:
				return se.lordatra.bstl.presentation.screen.article.details.ArticleHeaderLongBoxPreview.getUnit();
			case 27:
				return se.lordatra.bstl.presentation.screen.article.details.BottomBarEnabledPreview.unit();
			case 28:
				return se.lordatra.bstl.presentation.screen.article.details.BottomBarBannerPreview.unit();
			default:
				return se.lordatra.bstl.presentation.screen.article.details.BottomBarEditPreview.unit();
		}
	}
}

/*
 * Adds overloads to Compose's lazy list and grid scopes that take item content as a
 * ComposableLambda. Each overload converts the content with composableAs to the typed composable
 * lambda its scope expects, then forwards it with the other arguments to the standard builder of
 * the same name.
 */
package app.callbacks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.composableAs

// The lazy list and grid scopes' item calls in the form ScreenLambda calls them: the content is a
// ComposableLambda (composableLambdaInstance), handed on as the composable function type it stands for.

fun LazyGridScope.item(span: (LazyGridItemSpanScope.() -> GridItemSpan)?, content: ComposableLambda) =
    item(span = span, content = composableAs<@Composable LazyGridItemScope.() -> Unit>(content))

/**
 * A null span keeps the grid's default of one cell per item, and the content is called with each
 * index from 0 until count.
 */
fun LazyGridScope.items(count: Int, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?, itemContent: ComposableLambda) =
    items(count, span = span, itemContent = composableAs<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))

/**
 * stickyHeader is experimental foundation API, so calling it needs this opt-in; the header stays
 * pinned while the items below it scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.stickyHeader(content: ComposableLambda) =
    stickyHeader(content = composableAs<@Composable LazyItemScope.() -> Unit>(content))

/**
 * Adds a single item with no key or content type, so it is keyed by its position in the list.
 */
fun LazyListScope.item(content: ComposableLambda) =
    item(content = composableAs<@Composable LazyItemScope.() -> Unit>(content))

/**
 * Forwards positionally in the scope's own parameter order; a null key makes items keyed by index,
 * so their state follows the position rather than the data.
 */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

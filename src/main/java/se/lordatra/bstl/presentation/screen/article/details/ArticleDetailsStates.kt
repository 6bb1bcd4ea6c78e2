package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The article details screen's state. */
typealias ArticleDetailsState = State

/** One more of the article; without a loaded article the state stays as it is. */
fun increaseQuantity(state: State): State = withQuantity(state) { it + 1 }

/** One fewer of the article, never below one. */
fun decreaseQuantity(state: State): State = withQuantity(state) { maxOf(1, it - 1) }

fun resetQuantity(state: State): State = withQuantity(state) { 1 }

fun enableBottomBar(state: State): State = state.copy(actionsEnabled = true)

fun disableBottomBar(state: State): State = state.copy(actionsEnabled = false)

/** The quantity picker's state, starting at [quantity]. */
fun quantityState(quantity: Int): MutableState<Int> = mutableStateOf(quantity)

private fun withQuantity(state: State, change: (Int) -> Int): State =
    state.copy(article = state.article?.let { it.copy(quantity = change(it.quantity)) })

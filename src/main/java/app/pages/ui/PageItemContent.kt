package app.pages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.ui.Item

/** One row of a page list: the [page]'s title; a click hands it to [nav]. [items] is the whole list. */
@Composable
fun PageItemContent(page: Item, items: List<Item>, nav: (Item) -> Unit) {
    Text(page.title, Modifier.fillMaxWidth().clickable { nav(page) }.padding(16.dp))
}

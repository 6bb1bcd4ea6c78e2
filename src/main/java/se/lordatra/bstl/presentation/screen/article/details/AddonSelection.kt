package se.lordatra.bstl.presentation.screen.article.details

import app.ui.rows.SelectionRow

/** A tap on [row] of [group]: hands the group's id and the row to [onSelect] (ArticleDetailsActions.selectAddon). */
fun toggleAddonSelection(onSelect: Function2<Any?, Any?, Any?>, group: AddonGroup, row: SelectionRow): Any? =
    onSelect(group.id, row)

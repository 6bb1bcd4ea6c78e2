package app.pages.ui

/** A row of a content page, handed to the page's click callback (MultiActionRunnable kind 1). */
interface PageItem

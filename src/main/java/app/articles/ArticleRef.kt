package app.articles

/** An article of a receipt (an order row): the receipt's id and the article's. */
data class ArticleRef(val receiptId: String, val articleId: String)

package cart

/** What a cart request adds: an article, or an extra or option of one (AddArticleDto, AddExtraDto, AddOptionDto). */
enum class ItemType { ARTICLE, EXTRA, OPTION }

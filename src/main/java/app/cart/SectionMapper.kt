package app.cart

/** Injected into the article list's view model; the list maps its sections itself (ArticlesLoadContinuation). */
class SectionMapper

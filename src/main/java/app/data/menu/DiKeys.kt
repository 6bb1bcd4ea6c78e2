package app.data.menu

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class ArticleDataSource
class ArticleMapper
class ArticleRepository
class CategoryMapper
class MenuCache
typealias MenuDataSource = app.data.menu.MenuSource
typealias MenuMapper = app.mapper.DtoMapper
typealias MenuRepository = app.menu.MenuRepository
class ModifierMapper

package app.di

import app.article.ArticleRepository
import app.article.ArticleService
import app.pages.PageRepository
import app.settings.MonitoringSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** The pages' definitions the DI start registers: [kind] 9 builds the PageRepository. */
class PageDefinitions(arity: Int, @JvmField val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        9 -> PageRepository()
        else -> throw IllegalArgumentException("No page definition $kind")
    }
}

/** The articles' definitions the DI start registers: [kind] 14 builds the ArticleRepository, 21 the ArticleService. */
class ArticleDefinitions(arity: Int, @JvmField val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        14 -> ArticleRepository()
        21 -> ArticleService()
        else -> throw IllegalArgumentException("No article definition $kind")
    }
}

/**
 * The monitoring definitions: [kind] 15 builds the MonitoringSettings from the "DataDog" flag, so
 * resolving them starts Datadog.
 */
class MonitoringDefinitions(arity: Int, @JvmField val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        15 -> MonitoringSettings(scope.get<Boolean>(named("DataDog")))
        else -> throw IllegalArgumentException("No monitoring definition $kind")
    }
}

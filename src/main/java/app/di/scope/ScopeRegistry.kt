package app.di.scope

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** Koin's root-scope qualifier, as the DI start reads it. */
object ScopeRegistry {
    /** Koin keeps its own internal; it is the string qualifier "_root_". */
    val rootScopeQualifier: Qualifier = StringQualifier("_root_")
}

package app.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The core's background dispatcher's qualifier. */
object CoreQualifiers {
    val qualifier: Qualifier = named("CoreDispatcher")
}

/** The article modules' background dispatcher's qualifier (apart from the core's). */
object ArticleQualifiers {
    val qualifier: Qualifier = named("ArticleDispatcher")
}

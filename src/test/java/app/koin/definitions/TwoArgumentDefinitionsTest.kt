package app.koin.definitions

import config.ThemeConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import theme.AppTheme
import theme.ThemeRepository

/** The two-argument definitions the started app registers (ArticleDetailsDispatcher 9 and 10, LambdaDispatcher 16 to 18). */
@RunWith(RobolectricTestRunner::class)
class TwoArgumentDefinitionsTest {
    @After
    fun clear() {
        System.clearProperty("bstl.backend.production")
    }

    // Rule: every type a (2, n) definition is registered or bound under resolves to an object of that type.
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKeyBuildsAnObjectOfItsOwnType() {
        System.setProperty("bstl.backend.production", "http://localhost:1")
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }
            .filter { it.definition is ThemeDefinitions<*> || it.definition is ServiceDefinitions<*> }.distinct()
        val indexes = definitions.map { (it.definition as? ThemeDefinitions<*>)?.index ?: (100 + (it.definition as ServiceDefinitions<*>).index) }
        // LambdaDispatcher's 7, 25 and 27 (DtoMapper, PaymentGateway, PaymentProviderStore) are overridden under all
        // their keys by the definitions loaded after them.
        assertEquals((15..20) + (100..128) - listOf(107, 125, 127), indexes.sorted())
        for (definition in definitions) {
            for (type in listOf(definition.primaryType) + definition.secondaryTypes) {
                val built = koin.get<Any>(type, definition.qualifier)
                assertTrue("$type built ${built::class}", type.isInstance(built))
            }
        }
    }

    // Through the started app: the theme repository stores the server theme's parts in the "Casper" DataStore.
    @Test
    fun themeRepositoryStoresTheServerThemeAndKeepsItOnBadJson() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<ThemeRepository>()
        val stored = suspend { koin.get<ThemeConfig>(named("Casper")).data.first().asMap().mapKeys { it.key.name } }

        assertTrue(repository.updateTheme(AppTheme("""{"textPrimary":4278190080}""", null, """{"small":{"topStart":2,"topEnd":2,"bottomEnd":2,"bottomStart":2}}""")))
        val saved = stored()
        assertTrue("4278190080" in saved["colors"].toString())
        assertTrue("shapes" in saved)
        assertFalse(repository.updateTheme(AppTheme("not a theme", null, null)))
        assertEquals(saved, stored())
    }
}

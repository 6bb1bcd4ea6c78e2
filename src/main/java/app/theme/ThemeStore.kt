/*
 * Stores JSON-parsed values in a preferences DataStore under one fixed key, with the target class
 * given at construction. The logger, parser and named DataStore are injected lazily through Koin
 * on first access.
 */
package app.theme

import app.json.JsonParser
import app.logging.ErrorLogger
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.lang.reflect.Type

public class ThemeStore(
  type: Class<*>,
  private val key: Preferences.Key<Any>,
) : KoinComponent {
  private val type: Type = type
  private val logger by inject<ErrorLogger>()
  private val jsonParser by inject<JsonParser>()
  private val dataStore by inject<DataStore<Preferences>>(named("Casper"))

  /**
   * Parses [update] as the theme type and stores it under [key].
   * Returns false when parsing fails; the stored value is then left unchanged.
   */
  suspend fun updateTheme(update: Any): Boolean {
    // Set from inside the edit lambda, which cannot itself return a result to the caller.
    var success = true
    dataStore.edit { settings ->
      val theme = try {
        jsonParser.parse(type as Class<*>, update)
      } catch (e: Exception) {
        logger.e("Unable to parse update string", e, "update" to update, "type" to type)
        success = false
        // Leaves only the lambda, so the edit completes with no write to key.
        return@edit
      }
      settings[key] = theme
      logger.d("Store theme: $key")
    }
    return success
  }
}

/*
 * Registers FontJsonAdapter with Gson, together with a FontFamilyJsonAdapter that reuses that same
 * font adapter, and checks reading and writing. A font is a string "resourceId|weight|style". A
 * family is either a name string or an array of such font strings. Writing produces those same
 * forms, so the output reads back as an equal value.
 */
package app.json

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.logging.ErrorLogger
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontJsonAdapterTest {
    private val fontAdapter = FontJsonAdapter(ErrorLogger())
    private val gson = GsonBuilder()
        .registerTypeAdapter(Font::class.java, fontAdapter)
        .registerTypeAdapter(FontFamily::class.java, FontFamilyJsonAdapter(ErrorLogger(), fontAdapter))
        .create()

    @Test
    fun fontStringReadsAsResourceFontWithWeightAndStyle() {
        assertEquals(Font(12, FontWeight.W700, FontStyle.Italic), gson.fromJson("\"12|700|Italic\"", Font::class.java))
        // A style of "Oblique" reads as Normal, and 400 becomes W400.
        assertEquals(Font(12, FontWeight.W400, FontStyle.Normal), gson.fromJson("\"12|400|Oblique\"", Font::class.java))
    }

    @Test
    fun aNonStringTokenGivesTheFallbackFont() {
        // A number token instead of a string gives a fixed fallback resource font rather than an
        // exception.
        assertEquals(Font(2131230722), fontAdapter.read(com.google.gson.stream.JsonReader(java.io.StringReader("5"))))
    }

    @Test
    fun familiesReadByNameOrFromFontArraysAndUnknownNamesAreDefault() {
        assertEquals(FontFamily.Serif, gson.fromJson("\"serif\"", FontFamily::class.java))
        assertEquals(FontFamily.Default, gson.fromJson("\"Comic\"", FontFamily::class.java))
        // "13|400|Normal" equals Font(13) because W400 and Normal are Font's defaults.
        assertEquals(
            FontFamily(Font(12, FontWeight.W700, FontStyle.Italic), Font(13)),
            gson.fromJson("[\"12|700|Italic\",\"13|400|Normal\"]", FontFamily::class.java)
        )
    }

    @Test
    fun familiesAndFontsWriteInTheFormTheyAreReadBackFrom() {
        val family = FontFamily(Font(12, FontWeight.W700, FontStyle.Italic))
        assertEquals("[\"12|700|Italic\"]", gson.toJson(family, FontFamily::class.java))
        assertEquals(family, gson.fromJson(gson.toJson(family, FontFamily::class.java), FontFamily::class.java))
        // Named system families are written as a single name string, not as a font array.
        assertEquals("\"monospace\"", gson.toJson(FontFamily.Monospace, FontFamily::class.java))
        assertEquals("\"Default\"", gson.toJson(FontFamily.Default, FontFamily::class.java))
    }
}

/*
 * Builds body text with given parts in bold, running inside runRestartable with a
 * ScreenContentLambda2 that holds the arguments. Each part is matched against the plain text by
 * its toString().
 */
package app.util

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.account.ScreenContentLambda2
import app.account.runRestartable

/** Body text (with an explicit composer) in which each of [annotated] (their text) is set in bold where it occurs in [text]. */
fun AnnotatedBodyText(text: String, annotated: List<*>, modifier: Modifier?, style: TextStyle?, composer: Composer?, changed: Int, defaults: Int) =
    runRestartable(composer, 0x5c2e0003, ScreenContentLambda2(text, annotated, modifier, style, changed, defaults, 3)) {
        val body = buildAnnotatedString {
            append(text)
            // Empty parts are skipped, because indexOf of an empty string would find a match at
            // the same position every time and the loop would never advance.
            for (part in annotated.map { it.toString() }.filter { it.isNotEmpty() }) {
                var at = text.indexOf(part)
                while (at >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), at, at + part.length)
                    // The search resumes after each match, so every non-overlapping occurrence is
                    // styled; for example "ab" in "abab" bolds 0..2 and 2..4.
                    at = text.indexOf(part, at + part.length)
                }
            }
        }
        Text(body, modifier ?: Modifier, style = style ?: LocalTextStyle.current)
    }

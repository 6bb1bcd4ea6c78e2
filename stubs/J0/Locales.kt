// Stand in for R8 names of androidx.compose.ui.text.intl: d.a.q() = LocaleList.current, whose a lists b_2
// (Locale) entries, each a = a_2 (PlatformLocale, a = the java.util.Locale).
package J0

import androidx.compose.ui.text.intl.LocaleList

class a_2(@JvmField val a: java.util.Locale)

class b_2(@JvmField val a: a_2)

class LocaleListParts(@JvmField val a: List<b_2>, val list: LocaleList)

object d {
    object a {
        @JvmStatic fun q(): LocaleListParts {
            val current = LocaleList.current
            return LocaleListParts(current.localeList.map { b_2(a_2(java.util.Locale.forLanguageTag(it.toLanguageTag()))) }, current)
        }
    }
}

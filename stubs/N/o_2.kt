// Stands in for an R8 outline class: m closes a group, opens the next one and reads its remembered
// value; u appends the last value and the closing text of a toString.
package N

import androidx.compose.runtime.Composer

object o_2 {
    @JvmStatic
    fun m(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun u(sb: StringBuilder, value: String?, end: String?): String = sb.append(value).append(end).toString()
}

// Stands in for an R8 outline class (code snippets shared by many call sites): d is one step of a
// data-class hashCode, m four StringBuilder appends of a toString, f closes a group and makes the
// NoWhenBranchMatchedException of an exhaustive when, h remembers a CompositionScopedCoroutineScopeCanceller,
// g starts a vector path at a point, l ends a rounded-rectangle path (line, corner, close).
package s

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

object C_2 {
    @JvmStatic
    fun d(hash: Int, factor: Int, color: Long): Int = (hash + java.lang.Long.hashCode(color)) * factor

    @JvmStatic
    fun m(sb: StringBuilder, first: String?, label: String?, second: String?, nextLabel: String?) {
        sb.append(first).append(label).append(second).append(nextLabel)
    }

    @JvmStatic
    fun f(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceableGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun g(x: Float, y: Float): e2.a_2.PathBuilder = e2.a_2.PathBuilder().moveTo(x, y)

    @JvmStatic
    fun l(path: e2.a_2.PathBuilder, x: Float, y: Float, cornerX: Float, cornerY: Float) {
        path.h(x, y).c(cornerX, cornerY).d()
    }

    @JvmStatic
    fun h(scope: CoroutineScope, composer: Composer): Any =
        CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }
}

// Stands in for R8's merged singleton holder N.W_2: e is Compose's structural equality policy.
package N

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object W_2 {
    @JvmField
    val e: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

// Stands in for the R8-renamed androidx.compose.runtime.internal.ComposableLambdaImpl (constructor arguments
// in the order key, block, tracked); every call hands on to a real ComposableLambdaImpl.
package V

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

class a_2 internal constructor(internal val impl: ComposableLambdaImpl) : ComposableLambda by impl {
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposableLambdaImpl(key, tracked, block))
}

// Stand-in for kotlinx.serialization.internal.TripleSerializer (internal to the library; the public
// way to get one is kotlinx.serialization.builtins.TripleSerializer(a, b, c)): its three element serializers.
package serialization.internal

import kotlinx.serialization.KSerializer

class TripleSerializer<A, B, C>(val aSerializer: KSerializer<A>, val bSerializer: KSerializer<B>, val cSerializer: KSerializer<C>)

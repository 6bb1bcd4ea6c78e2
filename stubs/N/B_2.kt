// Stands in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (published-internal) under its obfuscated
// name N.B_2; its field a is coroutineScope.
package N

internal typealias B_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

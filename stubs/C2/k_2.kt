// Stands in for an R8-renamed library class not identified (obfuscated-names.md: C2.k_2, low confidence) that owns
// one suspend function R8 named a; app.checkout.ui.ContinuationOne is that function's continuation and re-enters it.
// Only that member is declared.
package C2

fun interface k_2 {
    suspend fun a(value: Any?): Any?
}

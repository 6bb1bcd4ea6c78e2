// Stands in for kotlinx.coroutines' internal ContextScope under its obfuscated name s9.e_2: the compiled callers
// only hold it as the CoroutineScope that rememberCoroutineScope / CoroutineScope() gave them.
package s9

typealias e_2 = kotlinx.coroutines.CoroutineScope

// Stands in for kotlin.jvm.functions.Function1 under the renamed name app.callbacks2.Function1.
package app.callbacks2

typealias Function1<P1, R> = kotlin.Function1<P1, R>

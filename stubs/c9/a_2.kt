// Stands in for R8's merged static holder c9.a_2; its Datadog members H and I are extensions in
// app/ui/progress/UiHelpersShims.kt.
package c9

object a_2

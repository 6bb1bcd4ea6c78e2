// Stands in for the R8-merged static holder G2.f; its member F (the Play services maps creator) is added in
// app/ui/progress/UiHelpersShims.kt.
package G2

object f

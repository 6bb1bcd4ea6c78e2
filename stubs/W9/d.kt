// Stands in for the R8-merged static holder W9.d; its member t (a Datadog RUM model part's fromJson) is added in
// app/ui/progress/UiHelpersShims.kt.
package W9

object d

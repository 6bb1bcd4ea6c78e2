// Stands in for an R8 class-merged class (trailing class id); id 2 is Firebase Crashlytics' Settings.SessionData, whose
// maxCompleteSessionsCount Crashlytics fixes at 4 (R8 folded that constant in): so it is the real SessionData.
package E9

import com.google.firebase.crashlytics.internal.settings.Settings

class h(maxCustomExceptionEvents: Int, @JvmField val classId: Int) : Settings.SessionData(maxCustomExceptionEvents, 4)

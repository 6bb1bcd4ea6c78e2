// Stands in for an R8 class-merged class (trailing class id) that ProfileInstallerResultHandler's get() creates with
// id 1; which library class id 1 is can't be told, so it only keeps its id.
package L4

class b_2(@JvmField val classId: Int)

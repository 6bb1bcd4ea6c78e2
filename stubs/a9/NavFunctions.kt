// Stands in for kotlin's Function5 and Function6 (a9.h, a9.i_2) as R8 renamed them: the types of the
// 5- and 6-argument navigation function references (navigateToMenus, navigateToArticles/MenuSections).
package a9

typealias h = Function5<*, *, *, *, *, *>
typealias i_2 = Function6<*, *, *, *, *, *, *>

/*
 * Immutable value holding menu, article, cart row and delivery identifiers, two of them nullable.
 */
package app.checkout

public data class GoToEditArticle(
  public val menuId: String,
  public val articleId: String,
  public val cartRowId: String,
  public val deliveryMethodValue: String,
  public val eatHereNodeResourceId: String?,
  public val initiatedFromAppLinkId: String?,
)

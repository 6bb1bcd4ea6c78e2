// Kept beside feedback.ContentLambda (outside the build until it compiles); package app.contact as the registrar imports it.
package app.contact

/** The one-callback route content: kind 0 the contact form, 1 the about page. */
internal fun SingleCallbackContent(callback: () -> Unit, kind: Int) = feedback.ContentLambda(kind, callback)

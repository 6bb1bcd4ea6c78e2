/*
 * Makes the email callbacks type reachable under the app.email package.
 */
package app.email

typealias EmailCallbacks = email.EmailCallbacks

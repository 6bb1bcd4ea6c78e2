// Stands in for a kotlinx-datetime format type (renamed): the argument of one time-builder call; no member is called.
package app.formatting

interface ListenerEvent

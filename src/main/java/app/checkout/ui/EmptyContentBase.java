/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package app.checkout.ui;

public abstract class EmptyContentBase {}

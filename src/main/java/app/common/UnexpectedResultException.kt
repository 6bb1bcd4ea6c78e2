package app.common

/** A result of a kind its handler does not know. */
class UnexpectedResultException : IllegalStateException("Unexpected result")

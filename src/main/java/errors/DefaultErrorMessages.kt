package errors

/** The error texts used when no specific message applies. */
class DefaultErrorMessages

package app.handler

/** Something that handles the app's requests; BaseHandler's subclasses give the handling. */
interface Handler

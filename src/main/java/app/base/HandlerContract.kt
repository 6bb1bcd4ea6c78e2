package app.base

/** The contract a BaseHandler subclass fulfils next to [app.handler.Handler]. */
interface HandlerContract

/*
 * Abstract base that joins the Handler and HandlerContract interfaces without adding members.
 */
package app.base;

import app.handler.Handler;

public abstract class BaseHandler implements Handler, HandlerContract {
}

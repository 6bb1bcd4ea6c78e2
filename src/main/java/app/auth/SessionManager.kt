package app.auth

/** The sign-in session service the cart module binds. */
class SessionManager : app.cart.actions.AuthService

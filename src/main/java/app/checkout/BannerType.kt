package app.checkout

/** What a menu section's availability banner says; the kinds are in app.menu (Available, Limited, OpensAt, …). */
interface BannerType

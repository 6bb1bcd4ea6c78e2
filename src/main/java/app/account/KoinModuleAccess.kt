package app.account

import org.koin.core.module.Module

/** Koin's internal createdAtStart flag of a module (no public accessor; Module(createdAtStart) sets it). */
internal val Module._createdAtStart: Boolean
    get() = Module::class.java.getDeclaredField("_createdAtStart").also { it.isAccessible = true }.getBoolean(this)

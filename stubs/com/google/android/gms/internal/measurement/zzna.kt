// Stands in for play-services-measurement's phenotype flag holders zzna and zzny (not served): static getters of
// measurement config flags. Their values come from the device's phenotype config, which this machine has not: each
// getter reads its flag, by the getter's name, from `flags`, filled by whoever supplies that config, and fails when
// it was never supplied. zzna.zzag is a numeric flag (its caller narrows it to Int); the others' types can't be told.
package com.google.android.gms.internal.measurement

import java.util.concurrent.ConcurrentHashMap

object zzna {
    @JvmField
    val flags: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic fun zzag(): Long = flag(flags, "zzag") as Long

    @JvmStatic fun zzx(): Any = flag(flags, "zzx")

    @JvmStatic fun zze(): Any = flag(flags, "zze")

    @JvmStatic fun zzal(): Any = flag(flags, "zzal")
}

object zzny {
    @JvmField
    val flags: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic fun zzc(): Any = flag(flags, "zzc")
}

private fun flag(flags: Map<String, Any>, name: String): Any =
    flags[name] ?: throw IllegalStateException("measurement flag $name was not supplied")

/*
 * Reads a status as a plain string and writes it back as the constant's name, so known statuses
 * round-trip unchanged.
 */
package com.lordatra.bstl.core.dto.menu

import app.sheets.SheetContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Maps any unrecognised status string to UNKNOWN instead of failing.
object MenuArticleStatusSafeSerializer : KSerializer<MenuArticleStatus> {
    override val descriptor: SerialDescriptor = SheetContent.createDescriptor("MenuArticleStatus")
    override fun deserialize(decoder: Decoder): MenuArticleStatus {
        val value = decoder.decodeString()
        return try {
            // valueOf matches names exactly, so "ENABLED" decodes, but "enabled" or "SOLD_OUT"
            // throws and becomes UNKNOWN.
            MenuArticleStatus.valueOf(value)
        } catch (e: Exception) {
            MenuArticleStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: MenuArticleStatus) {
        // This enum does not override toString, so the name is written, which valueOf accepts when
        // read back.
        encoder.encodeString(value.toString())
    }
}

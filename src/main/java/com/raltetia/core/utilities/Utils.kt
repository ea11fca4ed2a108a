/*
 * Stateless helpers for the SDK core: they turn hex strings into colour Ints, build an
 * order-independent SHA-256 fingerprint of a string map, make a UTC timestamp formatter, turn
 * errors into diagnostic text, filter strings to ASCII and probe system fonts. No member keeps
 * state between calls, so they can be called in any order and from any caller.
 */
package com.raltetia.core.utilities

import android.graphics.Typeface
import retrofit2.HttpException
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object Utils {
    const val PLUGIN_ID_KEY = "PLUGIN_ID"
    const val PARTNER_ID_KEY = "PARTNER_ID"
    const val EXECUTE_ID_KEY = "EXECUTE_ID"

    /**
     * Parses a hex color string to an Int color.
     *
     * Accepts 3, 4, 6, or 8 hex digits, with or without alpha.
     * Examples:
     * - "#RGB"
     * - "#RGBA"
     * - "#RRGGBB"
     * - "#RRGGBBAA"
     */
    fun parseColor(hexColor: String): Int {
        require(hexColor.isNotEmpty() && hexColor[0] == '#') {
            "Invalid hex color format: $hexColor"
        }
        // Only the part after the leading '#' is parsed, so "#abc" becomes "abc".
        val hex = hexColor.substring(1)
        val normalized = when (hex.length) {
            8 -> hex
            6 -> "ff$hex" // add full alpha
            4 -> hex.map { "$it$it" }.joinToString("") // expand RGBA
            // For example, "#abc" doubles each digit to "aabbcc" and gets "ff" in front, giving
            // "ffaabbcc".
            3 -> "ff" + hex.map { "$it$it" }.joinToString("") // expand RGB and add alpha
            else -> throw IllegalArgumentException("Invalid hex color length: ${hex.length}")
        }
        // Parsing as Long lets eight-digit values above Int.MAX_VALUE succeed, and toInt keeps the
        // low 32 bits, so "ffaabbcc" becomes the negative Int 0xFFAABBCC; any non-hex digit throws
        // NumberFormatException.
        return normalized.toLong(16).toInt()
    }

    fun String.safeCapitalize(): String {
        return if (isNotEmpty()) {
            // Only the first character changes, and only if it is lower case; "already Upper" and
            // "1abc" come back unchanged.
            this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
        } else {
            this
        }
    }

    fun Map<String, String>.computeHash(): String {
        // Sorting by key makes the hash independent of map iteration order; pairs are joined with
        // no separator, so {b=2, a=1} becomes "a:1b:2".
        val composited = this.entries.sortedBy { it.key }.joinToString("") { (k, v) -> "$k:$v" }
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(composited.toByteArray())
        // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * A new instance is built on every call, because SimpleDateFormat is not thread-safe to share;
     * the trailing Z is a literal, which matches only because the zone is set to UTC.
     */
    fun getRoktDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    fun Throwable.toDiagnosticsString(): String =
        when (this) {
            is HttpException -> {
                "ErrorCode: ${code()}, Message: ${message()}, Body: ${response()?.errorBody()?.string()}"
            }
            else -> "$this, Stacktrace: ${stackTrace.contentToString()}"
        }

    /**
     * Every error is reported except an HTTP 429 response.
     */
    fun Throwable.shouldReportToDiagnostics() = !(this is HttpException && this.code() == 429)

    @Throws(IOException::class)
    fun String.stripNonAscii() = this.filter { it.code in 0..0x7F }

    /**
     * Checks if a font is present on the system
     */
    fun isFontFamilyAvailableInSystem(familyName: String): Boolean {
        // The family is treated as missing when create returns the Typeface.DEFAULT instance
        // itself; the name is lower-cased with the English locale first.
        val family = Typeface.create(familyName.lowercase(Locale.ENGLISH), Typeface.NORMAL)
        return family != Typeface.DEFAULT
    }
}

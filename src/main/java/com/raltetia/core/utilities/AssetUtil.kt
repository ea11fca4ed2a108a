/*
 * Wraps a Context to read raw resources and to copy, check and delete files in the private folder
 * resolved by getFilePrivate.
 */
package com.raltetia.core.utilities

import android.content.Context
import java.io.InputStream

internal class AssetUtil(private val context: Context) {

    fun resToInputStream(resourceId: Int): InputStream = context.resources.openRawResource(resourceId)

    /**
     * Both streams are closed by use, and any exception while opening or copying yields false.
     */
    fun saveFilePrivate(name: String, input: InputStream): Boolean {
        return try {
            input.use { inp ->
                context.getFilePrivate(name).outputStream().use { out -> inp.copyTo(out, 1024) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isFileExists(name: String) = context.getFilePrivate(name).exists()

    fun deletePrivateFile(name: String) {
        context.getFilePrivate(name).delete()
    }
}

package com.raltetia.network

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Internal service for storing string data as files in the app's cache directory.
 */
internal class CacheDataService(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Resolved on first use, but the directory itself is only created when a write needs it.
     */
    private val cacheDirectory by lazy {
        File(context.cacheDir, CACHE_DIRECTORY_NAME)
    }

    /**
     * Write the data to a file in the cache directory. Returns whether the write succeeded.
     */
    suspend fun cacheData(fileName: String, data: String): Boolean = withContext(ioDispatcher) {
        try {
            // Checked on every write because clearCache removes the whole directory.
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs()
            }

            val cacheFile = File(cacheDirectory, fileName)
            // Overwrites any existing file with the same name.
            cacheFile.writeText(data)

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Read the cached data for the given file name, or null if it is missing or unreadable.
     */
    suspend fun getCachedData(fileName: String): String? = withContext(ioDispatcher) {
        try {
            val cacheFile = File(cacheDirectory, fileName)

            if (cacheFile.exists()) {
                cacheFile.readText()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Delete the whole cache directory with all cached files.
     */
    suspend fun clearCache() {
        withContext(ioDispatcher) {
            cacheDirectory.deleteRecursively()
        }
    }

    companion object {
        private const val CACHE_DIRECTORY_NAME = "rokt_cache"
    }
}

/*
 * A WorkManager coroutine worker reads a URL, a file name and a type from its input data and
 * streams the URL's content into a file of that name in the public Downloads directory. Missing or
 * empty input fails the work before any network access.
 */
package com.seltatix.apps.NomNomStock.Utils.DownloadManager

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class FileDownloadWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters
    ) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val url = inputData.getString(KEY_FILE_URL) ?: ""
        val name = inputData.getString(KEY_FILE_NAME) ?: ""
        val type = inputData.getString(KEY_FILE_TYPE) ?: ""

        Log.d("TAG", "doWork: $url | $name | $type")
        // type is only checked for presence and has no other effect on the download.
        if (name.isEmpty() || type.isEmpty() || url.isEmpty()){
            return Result.failure()
        }
        // FileOutputStream truncates by default, so an existing file with this name is
        // overwritten.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"$name")

        // use closes both streams even if copyTo throws, but the exception is not caught here.
        URL(url).openStream().use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return Result.success()
    }
}

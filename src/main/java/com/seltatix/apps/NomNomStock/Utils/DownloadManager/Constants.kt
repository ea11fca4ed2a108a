/*
 * String keys for the download worker's input data, plus a fixed video file name.
 */
package com.seltatix.apps.NomNomStock.Utils.DownloadManager

const val KEY_FILE_URL = "file_url"
const val KEY_FILE_URI = "file_uri"
const val KEY_FILE_NAME = "file_name"
const val KEY_FILE_TYPE = "file_type"
const val KEY_VIDEO_NAME = "video.mp4"

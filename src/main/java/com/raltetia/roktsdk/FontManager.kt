/*
 * Keeps requested custom fonts and a bundled icon font in private app storage, and uses
 * preferences to record which font keys are on disk along with each font's saved name, style and
 * save time. downloadFonts deletes fonts that are no longer requested, then downloads in parallel
 * the ones that need it. It records the new keys only while initState is INITIALZED, then
 * publishes family and name maps to fontFamilyStore. setUpRoktIcons copies the bundled icon font
 * once, then asks the repository for a newer one by ETag. Any failure posts a FONT diagnostic and
 * sets initState to FONT_FAILED.
 */
package com.raltetia.roktsdk

import android.annotation.SuppressLint
import com.seltatix.apps.NomNomStock.R
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.FontItem
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.FontItemModel
import com.raltetia.core.model.init.IconItemModel
import com.raltetia.core.model.init.UpdateStatusModel
import com.raltetia.core.models.InitState
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.AssetUtil
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.core.utilities.Utils
import com.raltetia.core.utilities.transformFontStyle
import com.raltetia.core.utilities.transformFontWeight
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktFontRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions", "LongParameterList")
internal class FontManager(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: PreferenceUtil,
    private val assetUtil: AssetUtil,
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
    private val fontRepository: RoktFontRepository,
    private val fontFamilyStore: FontFamilyStore,
    private val diagnosticRepository: RoktDiagnosticRepository,
) {

    /**
     * Copies the bundled resource when the file is missing or no ETag is stored, and stores
     * DEFAULT_ETAG so the later update request has a value to send.
     */
    private fun copyRoktIcons() {
        if (!(assetUtil.isFileExists(ROKT_ICONS) && preferenceUtil.getString(ROKT_ICONS) != null)) {
            assetUtil.saveFilePrivate(ROKT_ICONS, assetUtil.resToInputStream(R.font.rokt_icons))
            preferenceUtil.saveString(ROKT_ICONS, DEFAULT_ETAG)
        }
    }

    /**
     * A font is saved and looked up under its PostScript name, or its name when it has none.
     */
    private fun fontPostScriptNameOrFontName(fontItem: FontItemModel) = fontItem.fontPostScriptName ?: fontItem.fontName

    /**
     * The key is the model's hash code as a decimal string, so every preference key and the
     * DownloadedFonts set depend on how FontItemModel computes hashCode.
     */
    private fun getFontKey(fontItem: FontItemModel) = fontItem.hashCode().toString()

    private fun isFontCacheExpired(timeStamp: Long): Boolean {
        // With FONT_CACHE_TIME_DAYS of 7 the limit is 604800000 ms. The comparison is strictly
        // greater, so a font saved exactly 7 days ago is not yet expired.
        return timeProvider.currentTimeMillis - timeStamp > TimeUnit.DAYS.toMillis(FONT_CACHE_TIME_DAYS)
    }

    private fun deleteUnusedFonts(fonts: List<FontItemModel>) {
        val downloadedFonts = preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS)
        // A stored key is unused when no requested font produces it, so an empty request list
        // marks every stored font unused.
        val unusedFonts = downloadedFonts.filter { fontKey -> fonts.none { getFontKey(it) == fontKey } }
        unusedFonts.forEach {
            // The file is deleted under the name recorded at save time and skipped if none was
            // stored, but the three preference entries are removed either way.
            val fontName = preferenceUtil.getString("$it$KEY_FONT_NAME_SUFFIX")
            if (fontName != null) {
                assetUtil.deletePrivateFile(fontName)
            }
            preferenceUtil.removeKey("$it$KEY_FONT_NAME_SUFFIX")
            preferenceUtil.removeKey("$it$KEY_FONT_STYLE_SUFFIX")
            preferenceUtil.removeKey("$it$KEY_FONT_TIMESTAMP_SUFFIX")
            preferenceUtil.saveStringSet(KEY_DOWNLOADED_FONTS, preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS) - it)
        }
    }

    @SuppressLint("CheckResult")
    suspend fun downloadFonts(fonts: List<FontItemModel>): Map<String, String> = withContext(ioDispatcher) {
        deleteUnusedFonts(fonts)
        val fontFamilies: Set<String> = try {
            coroutineScope {
                // Fonts that need a download and are not in the system each run in their own
                // async. Because they share coroutineScope, the first failure cancels the others
                // and rethrows here.
                fonts.filter { fontItem ->
                    isFontDownloadRequired(fontItem) && !Utils.isFontFamilyAvailableInSystem(
                        fontPostScriptNameOrFontName(fontItem)
                    )
                }.map { fontItem -> async { downloadFont(fontItem) } }
                    .awaitAll().toSet()
            }
        } catch (e: Throwable) {
            // One failed download drops the whole batch to an empty set once it has been reported.
            invalidateAndPostDiagnostic(e)
            setOf()
        }

        // A failed batch sets FONT_FAILED, so its result is never persisted. An empty result
        // leaves the stored set unchanged, and a non-empty one adds the keys of the fonts just
        // downloaded to it.
        if (roktSdkConfig.initState == InitState.INITIALZED) {
            if (fontFamilies.isNotEmpty()) {
                preferenceUtil.saveStringSet(KEY_DOWNLOADED_FONTS, preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS) + fonts.filter { fontFamilies.contains(fontPostScriptNameOrFontName(it)) }.map(::getFontKey))
            }
        }
        // Every requested font is published, downloaded or not, grouped by fontName. For example,
        // two models named A with PostScript names A-Regular and A-Bold become one entry A holding
        // two FontItems.
        fontFamilyStore.fontFamilyToFonts =
            fonts.groupBy { it.fontName }
                .mapValues { fontModelsByName ->
                    fontModelsByName.value.map { fontModel ->
                        FontItem(
                            fontPostscriptName = fontPostScriptNameOrFontName(fontModel),
                            fontWeight = transformFontWeight(fontModel.fontWeight),
                            fontStyle = transformFontStyle(fontModel.fontStyle.value),
                        )
                    }
                }
        // Models without a PostScript name are left out. When two models share a fontName the
        // later one wins, so in the example above A maps to A-Bold.
        fontFamilyStore.fontNameToFontPostScriptNameMap =
            fonts.filter { fontItemModel ->
                fontItemModel.fontPostScriptName != null
            }.associate {
                it.fontName to requireNotNull(it.fontPostScriptName)
            }
        fontFamilyStore.fontNameToFontPostScriptNameMap
    }

    internal suspend fun downloadFont(fontItem: FontItemModel): String {
        val responseBody = fontRepository.getCustomFont(customFontUrl = fontItem.fontUrl)
        // The file name is the same one that isFontDownloadRequired checks and that
        // deleteUnusedFonts later deletes.
        val isFontSaved =
            assetUtil.saveFilePrivate(fontPostScriptNameOrFontName(fontItem), responseBody.byteStream())
        if (isFontSaved) {
            val fontKey = getFontKey(fontItem)
            // The three entries are written only after a successful save. The key itself joins
            // DownloadedFonts later, in downloadFonts.
            preferenceUtil.saveLong("${fontKey}$KEY_FONT_TIMESTAMP_SUFFIX", timeProvider.currentTimeMillis)
            preferenceUtil.saveString("${fontKey}$KEY_FONT_NAME_SUFFIX", fontPostScriptNameOrFontName(fontItem))
            preferenceUtil.saveString("${fontKey}$KEY_FONT_STYLE_SUFFIX", "${fontItem.fontStyle}")
        } else {
            // A failed save throws, so that the batch in downloadFonts fails as a whole.
            throw IllegalArgumentException()
        }
        return fontPostScriptNameOrFontName(fontItem)
    }

    internal fun isFontDownloadRequired(fontItem: FontItemModel): Boolean {
        val fontKey = getFontKey(fontItem)
        val downloadedFonts = preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS)
        return if (!downloadedFonts.contains(fontKey)) {
            true
        } else {
            val fontTimeStamp = preferenceUtil.getLong("${fontKey}$KEY_FONT_TIMESTAMP_SUFFIX")
            // With this flag on, a font is fetched again when it is past the cache limit or its
            // file is gone, so a font saved 8 days ago is refetched even though the file exists.
            // With the flag off, only a missing file counts.
            if (roktSdkConfig.isFeatureFlagEnabled("mobile-sdk-use-temporary-font-cache")) {
                // Check also if the path exists
                // Check if time-stamp is expired and font name exists
                isFontCacheExpired(fontTimeStamp) || !assetUtil.isFileExists(fontPostScriptNameOrFontName(fontItem))
            } else {
                !assetUtil.isFileExists(fontPostScriptNameOrFontName(fontItem))
            }
        }
    }

    /**
     * A function to download Rokt Icons needed for font assets
     */
    suspend fun setUpRoktIcons() {
        withContext(ioDispatcher) {
            try {
                // A failure copying the bundled font returns here without trying the network
                // update.
                copyRoktIcons()
            } catch (e: Exception) {
                invalidateAndPostDiagnostic(e)
                return@withContext
            }
            try {
                val updateRoktIconsModel = updateRoktIcons()
                // Only an Updated status writes anything. The ETag is stored only after the new
                // stream has been saved, so a failed save keeps the old ETag.
                if (updateRoktIconsModel.updatedStatus == UpdateStatusModel.Updated) {
                    val isFontSaved =
                        assetUtil.saveFilePrivate(ROKT_ICONS, requireNotNull(updateRoktIconsModel.fontInputStream))
                    if (isFontSaved) {
                        preferenceUtil.saveString(ROKT_ICONS, requireNotNull(updateRoktIconsModel.eTag))
                    } else {
                        throw IllegalArgumentException()
                    }
                }
            } catch (e: Exception) {
                invalidateAndPostDiagnostic(e)
            }
        }
    }

    private fun getCachedETag() = preferenceUtil.getString(ROKT_ICONS) ?: DEFAULT_ETAG

    private suspend fun updateRoktIcons(): IconItemModel {
        return fontRepository.getRoktIcons(
            iconUrl = ICON_URL,
            cachedETag = getCachedETag(),
        )
    }

    /**
     * Both the font and icon paths call this, so an icon failure also marks initState as
     * FONT_FAILED. If postDiagnostics throws, the state is left unchanged.
     */
    private suspend fun invalidateAndPostDiagnostic(exception: Throwable) {
        val errorBody = exception.stackTraceToString()
        diagnosticRepository.postDiagnostics(
            DiagnosticErrorTypeModel.FONT,
            errorBody,
        )
        roktSdkConfig.initState = InitState.FONT_FAILED
    }

    companion object {
        /**
         * This ETag is recorded for the bundled icon copy and sent until the server supplies
         * another.
         */
        private const val DEFAULT_ETAG = "74e4c4b40e6ff6ad9a36e1a2881b561c"

        /**
         * This set holds font keys, and each key also prefixes the three per-font entries named by
         * the suffixes below.
         */
        private const val KEY_DOWNLOADED_FONTS = "DownloadedFonts"
        private const val KEY_FONT_TIMESTAMP_SUFFIX = "_timestamp"
        private const val KEY_FONT_NAME_SUFFIX = "_name"
        private const val KEY_FONT_STYLE_SUFFIX = "_style"
        private const val FONT_CACHE_TIME_DAYS = 7L
        private const val ICON_URL = "https://assets.example/icons/brand-icons.otf"
        private const val ROKT_ICONS = "rokt-icons"
    }
}

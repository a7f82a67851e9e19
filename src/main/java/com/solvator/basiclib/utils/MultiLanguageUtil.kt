/*
 * Works out which language the app should show and applies it to Android resources. The stored
 * string tag under CURRENT_LANGUAGE comes first. If it is empty, the int under SAVE_LANGUAGE is
 * used, where 0, 1 and 2 mean simplified Chinese, traditional Chinese and English. Any other int
 * falls back to the device locale. A device language outside the supported list resolves to
 * English or simplified Chinese, depending on FollowMeApp.instance.flavorMarket. init() must run
 * before getInstance(), attachBaseContext() or updateLanguage(). updateLanguage() saves a tag and
 * then pushes the resolved locale into the application's resources.
 */
package com.solvator.basiclib.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.view.ContextThemeWrapper
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.utils.dynamic.DynamicStringsContextWrapper
import java.util.Locale

/**
 * The constructor is private, so the companion's init() is the only place an instance is created.
 */
class MultiLanguageUtil private constructor() {
    /**
     * Resolves the Locale with the same precedence as currentLanguageType; a stored tag that
     * matches no constant, such as "fr-FR", yields Locale.ENGLISH.
     */
    private fun getLanguageLocale(): Locale {
        val languageType: String? = SPUtils.getInstance().getString(CURRENT_LANGUAGE)
        return if (TextUtils.isEmpty(languageType)) {
            // The int index is read only when the string tag is null or empty, so a saved tag
            // always overrides it.
            when (SPUtils.getInstance().getInt(SAVE_LANGUAGE)) {
                0 -> Locale.SIMPLIFIED_CHINESE
                1 -> Locale.TRADITIONAL_CHINESE
                2 -> Locale.ENGLISH
                else -> getSystemLanguageLocale()
            }
        } else {
            when (languageType) {
                LANGUAGE_EN -> Locale.ENGLISH
                LANGUAGE_BAHASA -> Locale("id", "ID")
                LANGUAGE_JAPAN -> Locale.JAPAN
                LANGUAGE_KOREA -> Locale.KOREA
                LANGUAGE_MELAYU -> Locale("ms", "MY")
                LANGUAGE_THAI -> Locale("th", "TH")
                LANGUAGE_VIETNAMESE -> Locale("vi", "VN")
                LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
                LANGUAGE_CHINESE_TRADITIONAL -> Locale.TRADITIONAL_CHINESE
                LANGUAGE_SPECIAL -> Locale("zu", "ZA")
                else -> Locale.ENGLISH
            }
        }
    }

    /**
     * Maps the device language code to a Locale; for "zh" only country CN gives simplified
     * Chinese, so zh_TW or zh_HK give traditional.
     */
    private fun getSystemLanguageLocale(): Locale {
        return when (getSystemLanguage(getSysLocale())) {
            "zh" -> if (getSysLocale().country == "CN") {
                Locale.SIMPLIFIED_CHINESE
            } else {
                Locale.TRADITIONAL_CHINESE
            }
            "ja" -> Locale.JAPAN
            "ko" -> Locale.KOREA
            "en" -> Locale.ENGLISH
            "id" -> Locale("id", "ID")
            "in" -> Locale("id", "ID")
            "th" -> Locale("th", "TH")
            "ms" -> Locale("ms", "MY")
            "vi" -> Locale("vi", "VN")
            "zu" -> Locale("zu", "ZA")
            else -> if (TextUtils.isEmpty(FollowMeApp.instance.flavorMarket) || FollowMeApp.instance.flavorMarket == Config.CHANNEL_NAME) {
                Locale.ENGLISH
            } else {
                Locale.SIMPLIFIED_CHINESE
            }
        }
    }

    /**
     * Configure language
     */
    private fun setConfiguration() {
        // Mutates the application context's shared Configuration in place and pushes it back with
        // updateConfiguration; it is used by updateLanguage and by attachBaseContext below API N.
        val locale: Locale = getLanguageLocale()
        val configuration: Configuration = FollowMeApp.instance
            .application.applicationContext.resources.configuration
        // setLocale exists from API 17; older releases only expose the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        val resources: Resources = FollowMeApp.instance
            .application.applicationContext.resources
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Get the current App language Locale
     */
    fun LanguageLocale(): Locale {
        return when (currentLanguageType) {
            LANGUAGE_EN -> Locale.ENGLISH
            LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
            LANGUAGE_CHINESE_TRADITIONAL -> Locale.TRADITIONAL_CHINESE
            LANGUAGE_BAHASA -> {
                Locale("id", "ID")
            }
            LANGUAGE_JAPAN -> {
                Locale.JAPAN
            }
            LANGUAGE_KOREA -> {
                Locale.KOREA
            }
            LANGUAGE_THAI -> {
                Locale("th", "TH")
            }
            LANGUAGE_MELAYU -> {
                Locale("ms", "MY")
            }
            LANGUAGE_VIETNAMESE -> {
                Locale("vi", "VN")
            }
            LANGUAGE_SPECIAL -> {
                Locale("zu", "ZA")
            }
            else -> {
                Locale.ENGLISH
            }
        }
    }

    /**
     * Get the current language type
     *
     */
    val currentLanguageType: String
        get() {
            // Returns the stored tag verbatim even if it matches no constant, so callers can see
            // values like "fr-FR".
            val languageType: String? = SPUtils.getInstance().getString(CURRENT_LANGUAGE)
            return if (TextUtils.isEmpty(languageType)) {
                when (SPUtils.getInstance().getInt(SAVE_LANGUAGE)) {
                    0 -> LANGUAGE_CHINESE_SIMPLIFIED
                    1 -> LANGUAGE_CHINESE_TRADITIONAL
                    2 -> LANGUAGE_EN
                    else -> systemLanguageString()
                }
            } else {
                // Safe from null here because isEmpty returned false, which also rules out null.
                languageType!!
            }
        }

    /**
     * Get simple version of language 'en/cn/tw'
     *
     */
    fun getSimpleCurrentLanguage(): String {
        val currentLanguage: String = currentLanguageType
        return when (currentLanguage) {
            LANGUAGE_CHINESE_SIMPLIFIED -> {
                "cn"
            }
            LANGUAGE_CHINESE_TRADITIONAL -> {
                "tw"
            }
            LANGUAGE_BAHASA -> {
                LANGUAGE_BAHASA
            }
            LANGUAGE_JAPAN -> {
                LANGUAGE_JAPAN
            }
            LANGUAGE_KOREA -> {
                LANGUAGE_KOREA
            }
            LANGUAGE_THAI -> {
                LANGUAGE_THAI
            }
            LANGUAGE_MELAYU -> {
                LANGUAGE_MELAYU
            }
            LANGUAGE_VIETNAMESE -> {
                LANGUAGE_VIETNAMESE
            }
            LANGUAGE_SPECIAL -> {
                LANGUAGE_SPECIAL
            }
            else -> {
                "en"
            }
        }
    }

    /**
     * Get the current language
     *
     */
    val currentLanguage: String get() {
        // Unlike currentLanguageType, this normalises an unrecognised stored tag to LANGUAGE_EN,
        // so the result is always one of the ten LANGUAGE_ constants.
        val languageType: String? = SPUtils.getInstance().getString(CURRENT_LANGUAGE)
        return if (TextUtils.isEmpty(languageType)) {
            when (SPUtils.getInstance().getInt(SAVE_LANGUAGE)) {
                0 -> LANGUAGE_CHINESE_SIMPLIFIED
                1 -> LANGUAGE_CHINESE_TRADITIONAL
                2 -> LANGUAGE_EN
                else -> systemLanguageString()
            }
        } else {
            when (languageType) {
                LANGUAGE_CHINESE_SIMPLIFIED -> {
                    LANGUAGE_CHINESE_SIMPLIFIED
                }
                LANGUAGE_CHINESE_TRADITIONAL -> {
                    LANGUAGE_CHINESE_TRADITIONAL
                }
                LANGUAGE_EN -> {
                    LANGUAGE_EN
                }
                LANGUAGE_BAHASA -> {
                    LANGUAGE_BAHASA
                }
                LANGUAGE_JAPAN -> {
                    LANGUAGE_JAPAN
                }
                LANGUAGE_KOREA -> {
                    LANGUAGE_KOREA
                }
                LANGUAGE_THAI -> {
                    LANGUAGE_THAI
                }
                LANGUAGE_MELAYU -> {
                    LANGUAGE_MELAYU
                }
                LANGUAGE_VIETNAMESE -> {
                    LANGUAGE_VIETNAMESE
                }
                LANGUAGE_SPECIAL -> {
                    LANGUAGE_SPECIAL
                }
                else -> {
                    LANGUAGE_EN
                }
            }
        }
    }

    /**
     * get sys  language
     */
    val systemLanguage: String
        get() {
            // Formats the device locale as "language-country", e.g. zh_TW gives "zh-TW"; a locale
            // with no country gives a trailing dash, e.g. "en-".
            return getSysLocale().language + "-" + getSysLocale().country
        }

    /**
     * Get system Locale
     */
    fun getSysLocale(): Locale {
        // From API N this reads the first entry of the system Resources' locale list, which
        // reflects the device setting rather than the app configuration changed by
        // setConfiguration.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Locale.getDefault()
        }
        return locale
    }

    /**
     * Update display language
     *
     * @param languageType Specify the language to be updated
     */
    fun updateLanguage(languageType: String) {
        // The tag is written first because setConfiguration reads it back through
        // getLanguageLocale; getInstance() returns the same singleton this method runs on.
        SPUtils.getInstance().put(CURRENT_LANGUAGE, languageType)
        getInstance().setConfiguration()
    }

    /**
     * Get the display name of the current language
     */
    val languageName: String
        get() {
            // Returns the language's display name in its own script; the zu-ZA case returns the
            // tag itself instead of a name.
            val languageType: String? = SPUtils.getInstance().getString(CURRENT_LANGUAGE)
            if (TextUtils.isEmpty(languageType)) {
                // A device language missing from the inner list matches no returning branch and
                // continues to the final return below.
                when (SPUtils.getInstance().getInt(SAVE_LANGUAGE)) {
                    0 -> return "简体中文"
                    1 -> return "繁體中文"
                    2 -> return "English"
                    else -> when (getSystemLanguage(getSysLocale())) {
                        "zh" -> return if (getSysLocale().country == "CN") {
                            "简体中文"
                        } else {
                            "繁體中文"
                        }
                        "ja" -> return "にほんご (BETA)"
                        "ko" -> return "한국어 (BETA)"

                        "id" -> return "Bahasa Indonesia"
                        "in" -> return "Bahasa Indonesia"
                        "th" -> return "ภาษาไทย (BETA)"
                        "ms" -> return "Bahasa Melayu (BETA)"
                        "vi" -> return "Tiếng Việt (BETA)"
                        "zu" -> return LANGUAGE_SPECIAL

                        "en" -> return "English"
                        else -> {}
                    }
                }
            } else {
                // An unrecognised stored tag shows as "English", matching currentLanguage's
                // normalisation.
                when(languageType) {
                    LANGUAGE_CHINESE_SIMPLIFIED -> {
                        return "简体中文"
                    }
                    LANGUAGE_CHINESE_TRADITIONAL -> {
                        return "繁體中文"
                    }
                    LANGUAGE_EN -> {
                        return "English"
                    }
                    LANGUAGE_BAHASA -> {
                        return "Bahasa Indonesia"
                    }
                    LANGUAGE_JAPAN -> {
                        return "にほんご (BETA)"
                    }
                    LANGUAGE_KOREA -> {
                        return "한국어 (BETA)"
                    }
                    LANGUAGE_THAI -> {
                        return "ภาษาไทย (BETA)"
                    }
                    LANGUAGE_MELAYU -> {
                        return "Bahasa Melayu (BETA)"
                    }
                    LANGUAGE_VIETNAMESE -> {
                        return "Tiếng Việt (BETA)"
                    }
                    LANGUAGE_SPECIAL -> {
                        return LANGUAGE_SPECIAL
                    }
                    else -> {
                        return "English"
                    }
                }

            }

            // Reached only when the int index is not 0–2 and the device language is unlisted, so
            // systemLanguageString takes its market branch: a non-default market shows the
            // simplified Chinese name, otherwise "English".
            return if (systemLanguageString() == LANGUAGE_CHINESE_SIMPLIFIED) "简体中文" else "English"
        }

    private fun getSystemLanguage(locale: Locale): String {
        return locale.language
    }

    /**
     * Checks the device locale, not the app's chosen language: true only for language "zh" with
     * country "CN".
     */
    fun isChineseSimplified(): Boolean {
        if (getSysLocale().language == "zh") {
            return getSysLocale().country == "CN"
        }
        return false
    }

    /**
     * True for English and the seven other non-Chinese supported tags; false for the two Chinese
     * tags and for any unrecognised stored tag, which currentLanguageType passes through. Each
     * comparison re-reads preferences.
     */
    val isEnglish: Boolean
        get() = currentLanguageType == LANGUAGE_EN || currentLanguageType == LANGUAGE_BAHASA
                ||currentLanguageType == LANGUAGE_JAPAN || currentLanguageType == LANGUAGE_KOREA
                || currentLanguageType == LANGUAGE_MELAYU || currentLanguageType == LANGUAGE_THAI
                || currentLanguageType == LANGUAGE_VIETNAMESE || currentLanguageType == LANGUAGE_SPECIAL

    /**
     * Whether the current language is simplified or traditional Chinese
     */
    val isSimplifiedOrTraditional: Boolean
        get() = currentLanguage.startsWith("zh")

    /**
     * Tag counterpart of getSystemLanguageLocale with the same cases; both "id" and the legacy
     * "in" code map to LANGUAGE_BAHASA.
     */
    fun systemLanguageString(): String {
        when (getSystemLanguage(getSysLocale())) {
            "zh" -> if (getSysLocale().country == "CN") {
                return LANGUAGE_CHINESE_SIMPLIFIED
            } else {
                return LANGUAGE_CHINESE_TRADITIONAL
            }
            "ja" -> return LANGUAGE_JAPAN
            "ko" -> return LANGUAGE_KOREA
            "id" -> return LANGUAGE_BAHASA
            "in" -> return LANGUAGE_BAHASA
            "th" -> return LANGUAGE_THAI
            "ms" -> return LANGUAGE_MELAYU
            "vi" -> return LANGUAGE_VIETNAMESE
            "en" -> return LANGUAGE_EN
            "zu" -> return LANGUAGE_SPECIAL
            else -> {
                // An empty market is replaced by Config.CHANNEL_NAME, so empty and default markets
                // both resolve to English.
                var market = FollowMeApp.instance.flavorMarket
                if (TextUtils.isEmpty(market)) {
                    market = Config.CHANNEL_NAME
                }
                return if (market == Config.CHANNEL_NAME) LANGUAGE_EN else LANGUAGE_CHINESE_SIMPLIFIED
            }
        }
    }

    companion object {
        /**
         * Preference key for the string language tag, written by updateLanguage.
         */
        const val CURRENT_LANGUAGE = "followme_language"

        // Supported languages currently
        const val LANGUAGE_EN = "en-US" // 英文
        const val LANGUAGE_CHINESE_SIMPLIFIED = "zh-CN" // 中文简体
        const val LANGUAGE_CHINESE_TRADITIONAL = "zh-TW" // 中文繁体
        const val LANGUAGE_BAHASA = "id-ID" // 印尼语
        const val LANGUAGE_JAPAN = "ja-JP" // 日本语
        const val LANGUAGE_KOREA = "ko-KR" // 韩语
        const val LANGUAGE_THAI = "th-TH" // 泰语
        const val LANGUAGE_MELAYU = "ms-MY" // 马来西亚
        const val LANGUAGE_VIETNAMESE = "vi-VN" // 越南语
        const val LANGUAGE_SPECIAL = "zu-ZA" // 特殊语言

        /**
         * Preference key for the int index; only 0, 1 and 2 are mapped, and any other stored value
         * falls back to the device locale.
         */
        const val SAVE_LANGUAGE = "follow me language"
        /**
         * Null until init() runs; getInstance() throws while it is null.
         */
        private var instance: MultiLanguageUtil? = null

        /**
         * Sets the resolved locale on the context's Configuration and returns a new context whose
         * resources are built from it.
         */
        @TargetApi(Build.VERSION_CODES.N)
        private fun createConfigurationResources(context: Context): Context {
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(getInstance().getLanguageLocale())
            return context.createConfigurationContext(configuration)
        }

        /**
         * From API N this returns a derived context carrying the chosen locale; below N it updates
         * the application resources and keeps the given context.
         */
        fun attachBaseContext(context: Context): Context {
            var newContext: Context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newContext = createConfigurationResources(context)
            } else {
                newContext = context
                getInstance().setConfiguration()
            }
            val configuration: Configuration
            configuration = if (newContext is DynamicStringsContextWrapper) {
                newContext.resources.configuration
            } else {
                newContext.resources.configuration
            }
            // Any override later applied to this wrapper has all its fields replaced with the
            // configuration captured above before being passed on, so the chosen locale is kept.
            newContext = object : ContextThemeWrapper(newContext, R.style.Theme_AppCompat_Empty) {
                override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
                    overrideConfiguration.setTo(configuration)
                    super.applyOverrideConfiguration(overrideConfiguration)
                }
            }
            return newContext
        }

        /**
         * Double-checked creation under the class lock, so repeated or concurrent calls leave a
         * single instance.
         */
        fun init() {
            if (instance == null) {
                synchronized(MultiLanguageUtil::class.java) {
                    if (instance == null) {
                        instance = MultiLanguageUtil()
                    }
                }
            }
        }

        fun getInstance(): MultiLanguageUtil {
            // Throws IllegalStateException when init() has not been called yet.
            return instance ?: throw IllegalStateException("You must be init MultiLanguageUtil first")
        }
    }
}

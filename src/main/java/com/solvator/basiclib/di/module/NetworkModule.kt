/*
 * Builds the network stack for Dagger: one OkHttpClient, a lenient Gson and a shared
 * Retrofit.Builder, from which four API interfaces are created against their base URLs and bundled
 * into HttpManager. Each call first passes the application interceptor defined in
 * createOkHttpClient, which may rewrite the host and stamps common headers, then the logging
 * interceptor, and on the network layer the ticket interceptor and then the token interceptor. The
 * companion also exposes the header values for code that sends requests by other means. Header
 * values are recomputed on every access, so they follow the current login, language and push
 * token.
 */
package com.solvator.basiclib.di.module

import android.os.Build
import android.webkit.WebSettings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.component.CustomLoggingInterceptor
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.TradeApi
import com.solvator.basiclib.net.interceptor.HttpLoggingSensorInterceptor
import com.solvator.basiclib.net.interceptor.TicketInterceptor
import com.solvator.basiclib.net.interceptor.TokenInterceptor
import com.solvator.basiclib.net.sslandmtm.Tls12SocketFactory
import com.solvator.basiclib.sdkwrap.PushWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.MachineInfo
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.VersionUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.io.File
import java.security.KeyStore
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    @Singleton
    @Provides
    fun provideHttpManager(
            jsApi: JsApi,
            socialApi: SocialApi,
            tradeApi: TradeApi,
            followStarApi: FollowStarApi,
            okHttpClient: OkHttpClient
    ): HttpManager {
        // Arguments go in the order social, js, followStar, trade, not the order of this method's
        // parameters; keep them matched to HttpManager's positional constructor.
        return HttpManager(socialApi, jsApi, followStarApi, tradeApi, okHttpClient)
    }

    @Singleton
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        // Singleton, so provideOkHttpClient configures this one builder instance.
        return OkHttpClient.Builder()
    }

    /**
     * 可以使用拦截器
     *
     * @return Interceptor
     */
    @Singleton
    @Provides
    fun provideCustomLoggingInterceptor(): CustomLoggingInterceptor {
        // Full body logging only when the app allows host switching; otherwise the interceptor
        // logs nothing.
        return CustomLoggingInterceptor()
                .setLevel(if (FollowMeApp.getInstance().isCanChangeHost) CustomLoggingInterceptor.Level.BODY else CustomLoggingInterceptor.Level.NONE)
    }

    @Singleton
    @Provides
    fun provideTokenInterceptor(): TokenInterceptor {
        return TokenInterceptor()
    }

    @Singleton
    @Provides
    fun provideTicketInterceptor(): TicketInterceptor {
        return TicketInterceptor()
    }

    @Singleton
    @Provides
    fun provideHttpLoggingSensorInterceptor(): HttpLoggingSensorInterceptor {
        return HttpLoggingSensorInterceptor()
                .setLevel(if (FollowMeApp.getInstance().isCanChangeHost) HttpLoggingSensorInterceptor.Level.BODY else HttpLoggingSensorInterceptor.Level.NONE)
    }

    /**
     * [OkHttpClient] object for executing requests
     *
     * @return OkHttpClient
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(builder: OkHttpClient.Builder,
                            loggingInterceptor: CustomLoggingInterceptor,
                            tokenInterceptor: TokenInterceptor,
                            ticketInterceptor: TicketInterceptor): OkHttpClient {
        return createOkHttpClient(builder, loggingInterceptor, tokenInterceptor, ticketInterceptor)
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, that strict
        // parsing would reject.
        gsonBuilder.setLenient()
        return gsonBuilder.create()
    }

    @Singleton
    @Provides
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient, gson: Gson): Retrofit.Builder {
        // One shared builder: each API provider calls baseUrl on this same instance and builds
        // right away, so each Retrofit captures the URL set just before its build(). Rx calls
        // returned by the APIs are subscribed on the IO scheduler from RxUtils.
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(RxUtils.getSchedulerIO()))
    }

    @Singleton
    @Provides
    fun provideTradeApi(retrofitBuilder: Retrofit.Builder): TradeApi {
        // The base URL is read once here; later Config changes do not reach this singleton.
        return retrofitBuilder.baseUrl(Config.getTradeURL())
                .build()
                .create(TradeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSocialApi(retrofitBuilder: Retrofit.Builder): SocialApi {
        return retrofitBuilder.baseUrl(Config.getMapiUrl())
                .build()
                .create(SocialApi::class.java)
    }

    @Singleton
    @Provides
    fun provideJsApi(retrofitBuilder: Retrofit.Builder): JsApi {
        return retrofitBuilder.baseUrl(Config.getHybridUrl())
                .build()
                .create(JsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideFollowStarApi(retrofitBuilder: Retrofit.Builder): FollowStarApi {
        // Same base URL as JsApi; requests can still reach the follow-star host through the
        // header_extend rule in createOkHttpClient.
        return retrofitBuilder.baseUrl(Config.getHybridUrl())
                .build()
                .create(FollowStarApi::class.java)
    }

    companion object {
        /**
         * 请求超时时间
         */
        private val CONNECT_TIMEOUT = 20L
        /**
         * 读取超时时间
         */
        private val READ_TIMEOUT = 20L

        /**
         * Mirrors part of what the interceptor adds, but without user-agent, Accept, serviceArea
         * or the trade-only headers; Authorization is an empty string when logged out, and env is
         * present only in beta.
         */
        fun getCommonHeaders(): HashMap<String, String> {
            val map = hashMapOf<String, String>(
                    "x-app-info" to appInfo,
                    "x-sdk-info" to sdkInfo,
                    "Authorization" to if (UserManager.isLoggedIn()) UserManager.getAuthHeader() else "",
                    "lang" to MultiLanguageUtil.getInstance().currentLanguage,
                    "Connection" to "close"
            )
            if (Config.BaseUrlManager.isBetaEnvironment())
                map["env"] = "beta"
            return map
        }

        /**
         * Read fresh on each access; getClientId and appInfo both use it, so they carry the same
         * code.
         */
        private val machineCode2: String
            get() = MachineInfo.getMachineCode(FollowMeApp.getInstance())

        /**
         * 设备标识（与 x-app-info 中的机器码相同）
         */
        @JvmStatic
        fun getClientId(): String = machineCode2

        private fun getMyUserAgent(): String {
            var webUserAgent: String
            webUserAgent = try {
                WebSettings.getDefaultUserAgent(FollowMeApp.getInstance())
            } catch (e: Exception) {
                System.getProperty("http.agent")
            }
            val sb = StringBuffer()
            for (i in 0 until webUserAgent.length) {
                val c = webUserAgent[i]
                if (c.code > 31 && c.code < 127) {
                    sb.append(c)
                } else {
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            webUserAgent = sb.toString()
            return webUserAgent
        }

        /**
         * Both branches add the header; the first only clears existing values, so the built
         * request carries exactly one header with this value whether or not the original had one.
         */
        fun replaceHeader(request: Request, newBuilder: Request.Builder, key: String, value: String) {
            if (request.headers.names().contains(key)) {
                newBuilder.removeHeader(key)
                newBuilder.addHeader(key, value)
            } else {
                newBuilder.addHeader(key, value)
            }
        }

        /**
         * Device id, Android ID and push token joined by semicolons, read on every access so a
         * token that arrives later appears on later requests.
         */
        val sdkInfo: String
            get() = DeviceUtils.getUniqueDeviceId() + ";" + DeviceUtils.getAndroidID() + ";" + PushWrap.getPushToken()

        /**
         * Semicolon-separated: version name, the literal 3, machine code, device model, OS release
         * and flavor market.
         */
        val appInfo: String
            get() = "${VersionUtil.getVersionName(FollowMeApp.getInstance())}" + ";3;" + machineCode2 + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE + ";" + FollowMeApp.getInstance().flavorMarket

        fun createOkHttpClient(
                builder: OkHttpClient.Builder,
                loggingInterceptor: CustomLoggingInterceptor,
                tokenInterceptor: TokenInterceptor,
                ticketInterceptor: TicketInterceptor
        ): OkHttpClient {
            var builder = builder
            // Application-level interceptor: it runs once per call, before redirects and retries,
            // and before the logging interceptor.
            val provider: Interceptor = Interceptor { chain ->
                //原始请求
                val currLanguage = MultiLanguageUtil.getInstance().currentLanguage
                val originalRequest = chain.request()
                val builder = originalRequest.newBuilder()
                val headerExtendVal = originalRequest.headers("header_extend")
                // Only the first header_extend value is checked, case-insensitively; the marker
                // header is removed so it is never sent.
                if (headerExtendVal.isNotEmpty() && "followstar" == headerExtendVal[0].lowercase(Locale.ROOT)) {
                    builder.removeHeader("header_extend")
                    val oldUrl = originalRequest.url
                    val oldHost = oldUrl.scheme + "://" + oldUrl.host
                    val oldUrlStr = oldUrl.toString()

                    // 将原请求的 scheme+host 换成 FollowStar 的地址
                    val newStr = oldUrlStr.replace(oldHost, Config.BaseUrlManager.getFollowStarUrl())
                    val url = newStr.toHttpUrlOrNull()
                    // If the rewritten string does not parse, the request keeps its original URL.
                    if (url != null) {
                        builder.url(url)
                    }
                }

                //重新生成新的请求
                // 加入公共参数
                if (Config.BaseUrlManager.isBetaEnvironment())
                    // Outside beta no env header is added, but one already set on the request is
                    // left as is.
                    replaceHeader(originalRequest, builder, "env", "beta")
                replaceHeader(originalRequest, builder, "x-sdk-info", sdkInfo)
                replaceHeader(originalRequest, builder, "x-app-info", appInfo)
                replaceHeader(originalRequest, builder, "Connection", "close")
                replaceHeader(originalRequest, builder, "lang", currLanguage)
                replaceHeader(originalRequest, builder, "user-agent", getMyUserAgent())
                replaceHeader(originalRequest, builder, "Accept", "image/webp,image/*,*/*;q=0.8")
                // Empty string when no user is stored.
                val serviceArea: String = UserManager.getUser()?.serviceArea ?: ""
                replaceHeader(originalRequest, builder, "serviceArea", serviceArea)

                //token 相关接口在未登录时 Authorization 为空
                val finalUrl = chain.request().url.toString().lowercase(Locale.ROOT)
                val result: String = if (finalUrl.contains("trade/token") && !UserManager.isLoggedIn()) "" else UserManager.getAuthHeader()
                replaceHeader(originalRequest, builder, "Authorization", result)

                //请求交易域名时的额外参数
                if (chain.request().url.toString().lowercase(Locale.getDefault()).contains(Config.getTradeURL().lowercase(Locale.getDefault()))) {
                    replaceHeader(originalRequest, builder, "OS", "Android")
                    replaceHeader(originalRequest, builder, "App-Version", VersionUtil.getVersionNameString(FollowMeApp.instance.application))
                    val uid = originalRequest.url.queryParameter("uid")
                    val index = originalRequest.url.queryParameter("index")
                    if (uid == UserManager.getUserId().toString() && index == UserManager.getAccountIndex2().toString()) {
                    }
                    if (UserManager.isLoggedIn()) {
                        replaceHeader(originalRequest, builder, "Cookie", "USER_TOKEN=" + UserManager.getToken())
                    }
                }
                return@Interceptor chain.proceed(builder.build())
            }
            var timeUnit: TimeUnit = TimeUnit.SECONDS
            // With the constants above: 20 s to connect and 20 s between reads.
            builder = builder
                    .connectTimeout(CONNECT_TIMEOUT, timeUnit)
                    .readTimeout(READ_TIMEOUT, timeUnit)
            // A 10 MiB disk cache in the app cache directory, skipped in the test environment.
            if (!Config.BaseUrlManager.isTestEnvironment()) {
                val file: File = Utils.getApp().cacheDir
                builder = builder.cache(Cache(file,
                        (10 * 1024 * 1024).toLong()))
                // 10MB
            }

            // Application interceptors run in the order added, so logging sees the headers set
            // above; network interceptors run ticket then token, as the inline note requires.
            builder.addInterceptor(provider)
                    .addInterceptor(loggingInterceptor)
                    .addNetworkInterceptor(ticketInterceptor) // 保证在token之前执行
                    .addNetworkInterceptor(tokenInterceptor)
                    .retryOnConnectionFailure(true)
            // Must follow the other builder settings and precede build(), since it may replace the
            // socket factory and connection specs.
            enableTls12(builder)
            return builder.build()
        }

        /**
         * @description 启用tls1.2,主要是兼容4.1～5.0版本
         */
        private fun enableTls12(builder: OkHttpClient.Builder) {
            // Only on API 16 through 21 inclusive. A failure at any step is logged and the client
            // keeps OkHttp's default TLS setup, possibly with the socket factory already replaced.
            if (Build.VERSION.SDK_INT in 16..21) {
                try {
                    val sc: SSLContext = SSLContext.getInstance("TLSv1.2")
                    // Null arguments select the default key managers, trust managers and random
                    // source.
                    sc.init(null, null, null)
                    builder.sslSocketFactory(Tls12SocketFactory(sc.socketFactory), createDefaultTrustManager())
                    val cs: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .build()
                    val specs: MutableList<ConnectionSpec> = ArrayList()
                    specs.add(cs)
                    specs.add(ConnectionSpec.COMPATIBLE_TLS)
                    specs.add(ConnectionSpec.CLEARTEXT)
                    // Listed in preference order: TLS 1.2 only, then the broader compatible set,
                    // then plain HTTP.
                    builder.connectionSpecs(specs)
                } catch (e: Exception) {
                    LogUtils.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
                }
            }
        }

        /**
         * 使用系统默认的证书校验
         */
        private fun createDefaultTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // A null KeyStore makes the factory use the system CA store; first throws if no X509
            // manager is present, which enableTls12 catches and logs.
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
    }
}

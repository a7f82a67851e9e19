/*
 * Sets up Glide for the whole app. applyOptions chooses the default bitmap format from the
 * device's low-memory flag at the time Glide is built and puts a disk cache under the app cache
 * directory. registerComponents sends GlideUrl loads through the OkHttp client from
 * ProgressManager and adds decoding of input streams into WebpDrawable. Manifest parsing is turned
 * off, so Glide looks for no modules declared in the manifest.
 */
package com.solvator.basiclib.manager

import android.app.ActivityManager
import android.content.Context
import cc.shinichi.library.glide.progress.ProgressManager
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.InputStream

@GlideModule
class FollowMeGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // The flag is read once when Glide is built, so the format chosen here stays in use.
        // RGB_565 uses 2 bytes per pixel and has no alpha; a 1000x1000 image needs about 2 MB
        // instead of 4 MB with ARGB_8888.
        if (memoryInfo.lowMemory) {
            builder.setDefaultRequestOptions(
                RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            )
        } else {
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
            )
        }
        val diskCacheDir = File(context.cacheDir, "image_manager_disk_cache")
        // 1024 * 1024 * 100 is 104,857,600 bytes.
        builder.setDiskCache(DiskLruCacheFactory(diskCacheDir.absolutePath, 1024 * 1024 * 100)) // 100MB disk cache
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        val bitmapPool = glide.bitmapPool
        val arrayPool = glide.arrayPool
        val byteBufferWebpDecoder = ByteBufferWebpDecoder(context, arrayPool, bitmapPool)
        val okHttpClient = ProgressManager.getOkHttpClient()
        // replace drops the default loaders for this model and data pair, so every GlideUrl fetch
        // goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        // append places this decoder after any decoders already registered for InputStream to
        // WebpDrawable. The stream decoder hands its work to the byte-buffer decoder built above.
        registry.append(InputStream::class.java, WebpDrawable::class.java, StreamWebpDecoder(byteBufferWebpDecoder, arrayPool))
    }

    override fun isManifestParsingEnabled(): Boolean = false

}

/*
 * Holds one shared AdImageLoader, which fetches ad images through Coil's app-wide image loader and
 * places them into ImageViews. Loads suspend and turn every failure into ImageLoadException, so
 * callers handle a missing image as an exception rather than as a null.
 */
package com.ralterix.android.ad.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CancellationException

/**
 * Entry point of the ad module's shared services.
 */
object AdSdk {
    /**
     * There is one instance per process, created the first time AdSdk is accessed.
     */
    val imageLoader: AdImageLoader = AdImageLoader()
}

/**
 * Loads ad images through Coil's ImageLoader.
 */
class AdImageLoader {

    /**
     * Loads url into a software bitmap. Throws ImageLoadException when the load fails, so the
     * caller's awaitAll fails.
     */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        // Using the application context keeps the request from holding on to an activity.
        val appContext = context.applicationContext
        // Hardware bitmaps are turned off so that the returned Bitmap can be read and drawn in
        // software.
        val request = ImageRequest.Builder(appContext)
            .data(url)
            .allowHardware(false)
            .build()
        // Coil's result is either a SuccessResult or an ErrorResult, so the when needs no else
        // branch. A success whose drawable is not a BitmapDrawable is also reported as a failure.
        return when (val result = Coil.imageLoader(appContext).execute(request)) {
            is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
                ?: throw ImageLoadException(url, null)
            is ErrorResult -> throw ImageLoadException(url, result.throwable)
        }
    }

    /**
     * Shows bitmap in imageView. A GIF shows as its first frame.
     */
    fun display(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        imageView.setImageBitmap(bitmap)
    }
}

/**
 * A failed ad image load. It is a CancellationException so that, thrown inside an async block,
 * it fails only that Deferred (and the awaitAll on it) instead of failing the parent coroutine
 * and reaching the thread's uncaught exception handler, which would crash the app.
 */
class ImageLoadException(url: String?, cause: Throwable?) :
    CancellationException("Failed to load ad image: $url") {
    init {
        // The cause is attached after construction because the superclass constructor used here
        // takes only a message. A null cause is recorded as no cause.
        initCause(cause)
    }
}

/*
 * Extends Volley's ImageLoader so that the image requests it builds fetch from an absolute URL.
 * makeImageRequest maps the incoming URL through the injected AbsoluteUrlMapper, then builds an
 * ImageRequest. That request's success and error callbacks report back to the base loader under
 * the original cache key.
 */
package com.quanelor.remotedatasource.getrequests

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.ImageRequest
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.java.KoinJavaComponent

class CustomImageLoader(
    queue: RequestQueue,
    imageCache: ImageLoader.ImageCache
) : ImageLoader(queue, imageCache) {

    private val mBitmapConfig = Bitmap.Config.ARGB_8888
    /**
     * Koin resolves this lazily on first access, so AbsoluteUrlMapper must be registered before
     * the first image request is built.
     */
    private val urlMapper: AbsoluteUrlMapper by KoinJavaComponent.inject(AbsoluteUrlMapper::class.java)

    override fun makeImageRequest(
        requestUrl: String,
        maxWidth: Int,
        maxHeight: Int,
        scaleType: ImageView.ScaleType,
        cacheKey: String
    ): Request<Bitmap> {
        // Only the network URL is mapped; the cacheKey handed in by the base loader stays
        // unchanged, so cache lookups and result delivery still use the URL callers asked for.
        val absoluteUrl = urlMapper.toDataUrl(requestUrl)
        return ImageRequest(
            absoluteUrl,
            { response -> onGetImageSuccess(cacheKey, response) },
            maxWidth,
            maxHeight,
            scaleType,
            mBitmapConfig
        ) { error -> onGetImageError(cacheKey, error) }
    }
}

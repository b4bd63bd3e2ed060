/*
 * Inflates a photo layout with a placeholder image under a photo image, loads a listing photo
 * through Volley's ImageLoader and shows the photo once a bitmap arrives. Each bindPhoto call
 * cancels the pending request, resets the photo view to the placeholder and hides it. It then
 * either shows the placeholder at once or starts a sized image request. On a bitmap, the photo is
 * shown with or without a fade, and the optional listener is told which listing photo has loaded.
 * The pending request is the only state kept between binds, so each rebind drops the previous load
 * before starting its own.
 */
package com.alsavia.ui.listingInfo.components.photolist

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.ui.common.ImageSize
import com.alsavia.ui.utils.ShowHideAnimationHelper

class PhotoListViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Called only after a bitmap has been set; with fade-in it comes 350 after the fade starts,
     * without fade-in it comes at once.
     */
    interface OnPhotoListener {
        fun onPhotoLoaded(mlsNumber: String, photoIndex: Int)
    }

    private val photoContainerView: View =
        inflate(context, R.layout.common_photo_layout, this)

    private val placeholderImageView: ImageView =
        photoContainerView.findViewById(R.id.placeholderImageView)!!

    private val photoImageView: ImageView =
        photoContainerView.findViewById(R.id.photoImageView)!!

    init {
        placeholderImageView.setImageResource(R.drawable.common_photo_placeholder_listing)
    }

    /**
     * Handle of the load in flight; null after a reset and when the URL is empty or the dummy
     * value.
     */
    private var photoRequest: ImageLoader.ImageContainer? = null

    val getPhotoImageView: ImageView get() = photoImageView

    fun bindPhoto(
        mlsNumber: String,
        photoIndex: Int,
        photoUrl: String,
        imageSize: ImageSize,
        withFadeIn: Boolean,
        onPhotoListener: OnPhotoListener?
    ) {

        // Cancelling detaches the earlier listener, so a late response for a previous URL cannot
        // overwrite the photo of a recycled view.
        photoRequest?.cancelRequest()
        photoRequest = null
        initPhotoImageView()

        // No request is made here; the photo view is shown holding the placeholder drawable that
        // initPhotoImageView just set.
        if (photoUrl.isEmpty() || photoUrl == DUMMY_PHOTO_URL) {
            photoImageView.visibility = View.VISIBLE

        } else {

            // ImageLoader calls onResponse immediately, with a null bitmap on a cache miss, and
            // again when the image arrives.
            photoRequest = NetworkRequestHelper.getInstance().getImageLoader().get(
                ImageSize.getImageUrlForImageSize(photoUrl, imageSize),
                object : ImageLoader.ImageListener {
                    // On failure the placeholder drawable stays visible and the listener is never
                    // called.
                    override fun onErrorResponse(error: VolleyError) {
                        photoImageView.visibility = View.VISIBLE
                    }

                    override fun onResponse(response: ImageLoader.ImageContainer, isImmediate: Boolean) {
                        // Skips the immediate cache-miss call whose bitmap is null, so the view
                        // stays hidden until real data arrives.
                        if (response.bitmap != null) {
                            photoImageView.setImageBitmap(response.bitmap)
                            if (withFadeIn) {
                                showWithFadeIn(mlsNumber, photoIndex, onPhotoListener)
                            } else if (!withFadeIn) {
                                showWithoutFadeIn(mlsNumber, photoIndex, onPhotoListener)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Restores the placeholder, hidden state and full opacity (255), so values left by an earlier
     * bind or animation do not carry over.
     */
    private fun initPhotoImageView() {
        photoImageView.setImageResource(R.drawable.common_photo_placeholder_listing)
        photoImageView.visibility = View.GONE
        photoImageView.imageAlpha = 255
    }

    private fun showWithFadeIn(mlsNumber: String, photoIndex: Int, onPhotoListener: OnPhotoListener?) {
        ShowHideAnimationHelper(photoImageView, PHOTO_FADE_IN_DURATION).show()

        onPhotoListener?.let {
            // The 350 delay is longer than the 300 fade duration, so the listener fires after the
            // fade has had time to finish.
            Handler().postDelayed({
                it.onPhotoLoaded(mlsNumber, photoIndex)
            }, 350)
        }
    }

    private fun showWithoutFadeIn(mlsNumber: String, photoIndex: Int, onPhotoListener: OnPhotoListener?) {
        photoImageView.visibility = VISIBLE
        onPhotoListener?.onPhotoLoaded(mlsNumber, photoIndex)
    }

    companion object {
        private const val PHOTO_FADE_IN_DURATION = 300
        /**
         * Public so callers can pass it as photoUrl to mean that there is no photo, which takes
         * the same path as an empty URL.
         */
        const val DUMMY_PHOTO_URL = "dummy_photo"
    }
}

/*
 * Sends a listing photo to the active Cast receiver. isCastingActivated reports whether the
 * current session has a remote media client, and loadImage assumes one exists. loadImage skips
 * repeats by comparing against the last sent URL, kept in a companion field shared by every
 * caller. Otherwise it builds photo metadata and wraps it in buffered MediaInfo, then loads it on
 * the session's remote media client.
 */
package com.alsavia.ui.listingInfo

import android.net.Uri

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.common.images.WebImage
import com.quanelor.data.listing.Photo

/**
 * Cast functionality for the listings.
 */
class ListingCast {
    companion object {
        /**
         * Last URL passed on to a load. It is set before the request is made, so a second call
         * with the same URL sends nothing.
         */
        var imageUrlForSize: String? = null

        /**
         * Tells if current cast session is active.
         */
        fun isCastingActivated(sessionManager: SessionManager?) : Boolean {
            val session = sessionManager?.currentCastSession
            return session != null && session.remoteMediaClient != null
        }

        /**
         * Start loading the image thought cast module.
         */
        fun loadImage(photo: Photo, sessionManager: SessionManager) {
            // If the photo URL matches the one last sent, nothing is loaded, so calling again for
            // the photo already shown costs no new request.
            if (photo.url != imageUrlForSize) {
                imageUrlForSize = photo.url
                val mediaInfo = buildMediaInfo(getMediaMetaData(photo))
                val remoteMediaClient =
                    sessionManager.currentCastSession.remoteMediaClient
                remoteMediaClient.load(MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).build())
            }
        }

        private fun buildMediaInfo(metadata: MediaMetadata): MediaInfo {
            // The content id is read back from the "url" entry written in getMediaMetaData, so
            // both methods must use the same key.
            return MediaInfo.Builder(metadata.getString("url"))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("image/*")
                .setMetadata(metadata)
                .build()
        }

        private fun getMediaMetaData(photo: Photo): MediaMetadata {
            val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO)
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, photo.description)
            mediaMetadata.putString("url", photo.url)
            // The web image is parsed from the same URL, so the receiver gets the picture both as
            // content id and as metadata image.
            mediaMetadata.addImage(WebImage(Uri.parse(photo.url)))
            return mediaMetadata
        }
    }
}

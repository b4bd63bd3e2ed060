// Stand-in for Lyft Scissors (com.lyft.android:scissors, not served by the registry here): loads
// the picture to crop from a content or file Uri off the main thread, and tells the app on the
// main thread whether it loaded. The framework's ContentResolver and BitmapFactory do the loading.
package com.lyft.android.scissors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public class PicassoBitmapLoader {

    /** Told once, on the main thread, when a load ends. */
    public interface ImageLoadingCallback {
        void isLoadingComplete();

        void isLoadingFailed();
    }

    private PicassoBitmapLoader() {
    }

    /** Decodes the picture of the Uri into the view, then calls back. */
    static void load(final CropView view, final Uri uri, final ImageLoadingCallback callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // A picture that can't be read is reported as a failed load below.
            }
            final Bitmap loaded = bitmap;
            mainThread.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                }
                if (callback != null) {
                    if (loaded != null) {
                        callback.isLoadingComplete();
                    } else {
                        callback.isLoadingFailed();
                    }
                }
            });
        }, "CropView picture loader").start();
    }
}

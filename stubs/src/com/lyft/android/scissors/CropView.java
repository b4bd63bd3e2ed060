// Stand-in for Lyft Scissors (com.lyft.android:scissors, not served by the registry here): an
// image view that shows the picture to crop filling the view, centred. The crop is the part of the
// picture the view shows; rotating turns the picture by a quarter. Pan and zoom gestures are not
// handled. Only the members the app calls.
package com.lyft.android.scissors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropView extends AppCompatImageView {
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public Extensions extensions() {
        return new Extensions(this);
    }

    /** The part of the picture the view shows, as the view fills itself with it. */
    Bitmap crop() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return source;
        }
        float scale = Math.max((float) viewWidth / source.getWidth(), (float) viewHeight / source.getHeight());
        int width = Math.min(source.getWidth(), Math.round(viewWidth / scale));
        int height = Math.min(source.getHeight(), Math.round(viewHeight / scale));
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    void rotate(float degrees) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /** What the app does with the view: pick, load, rotate and crop its picture. */
    public static class Extensions {
        private final CropView view;

        Extensions(CropView view) {
            this.view = view;
        }

        /** Asks the user for a picture; the activity gets its Uri in onActivityResult. */
        public void pickUsing(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, requestCode);
        }

        public void load(Uri uri, PicassoBitmapLoader.ImageLoadingCallback callback) {
            PicassoBitmapLoader.load(view, uri, callback);
        }

        public void rotateLeft() {
            view.rotate(-90f);
        }

        public void rotateRight() {
            view.rotate(90f);
        }

        public CropRequest crop() {
            return new CropRequest(view);
        }
    }

    /** Writes the crop to a file, in the format and quality asked, on a thread of its own. */
    public static class CropRequest {
        private final CropView view;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 100;

        CropRequest(CropView view) {
            this.view = view;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Future<Void> into(final File file) {
            final Bitmap cropped = view.crop();
            FutureTask<Void> task = new FutureTask<>(() -> {
                if (cropped == null) {
                    throw new IllegalStateException("No picture to crop");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(format, quality, out);
                }
                return null;
            });
            new Thread(task, "CropView crop writer").start();
            return task;
        }
    }
}

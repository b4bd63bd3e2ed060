/*
 * Lets the user crop a picture in a CropView and returns the cropped file's path as the activity
 * result. onCreate loads the URI passed under PICTURE_URI, and the pick button can replace that
 * image through the gallery result handled in onActivityResult. Each load shows the progress
 * dialog, and mCallback hides it when the load ends. The crop button starts CropPictureAsyncTask,
 * which writes a PNG into the cache directory, waits for it and shrinks it to at most 1500 px
 * wide. It then sets RESULT_OK with the path under CROPPED_PICTURE_PATH and finishes. Cancelling
 * the progress dialog at any point finishes the activity.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lyft.android.scissors.CropView;
import com.lyft.android.scissors.PicassoBitmapLoader;
import com.quanelor.data.LabelKey;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.utils.BitmapUtil;
import com.alsavia.ui.utils.UIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Future;

public class CroppingPictureActivity extends BaseAppCompatActivity {
    /**
     * Every crop writes to this same name in getCacheDir(), so each new crop overwrites the
     * previous file and the returned path always points to the latest one.
     */
    private static final String CACHED_FILENAME = "cropped.png";
    /**
     * Width limit applied after cropping; the height is scaled by the same ratio so the aspect is
     * kept.
     */
    private static final int PICTURE_MAX_WIDTH_PX = 1500;

    private CropView mPictureCropView;
    private LinearLayout mRotateLeftButton;
    private LinearLayout mRotateRightButton;
    private LinearLayout mPickPictureButton;
    private Button mCropButton;
    private ProgressDialog mProgressDialog;
    /**
     * Kept so that a second crop click or onDestroy can cancel a task that is still running.
     */
    private CropPictureAsyncTask mCropPictureAsyncTask;

    public enum IntentKey {
        PICTURE_URI;

        /**
         * Extras are keyed by the constant's name, so callers must use getKey() both to write and
         * to read the value.
         */
        public String getKey() {
            return name();
        }
    }

    public enum ResultKey {
        CROPPED_PICTURE_PATH;

        /**
         * The caller reads the cropped file path from the result Intent under this name.
         */
        public String getKey() {
            return name();
        }
    }

    /**
     * Passed to pickUsing and matched in onActivityResult to recognise the gallery result.
     */
    private interface RequestCodes {
        int PICK_IMAGE_FROM_GALLERY = 10001;
    }


    private class OnPickClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the picker through the crop view's extension; the chosen image comes back in
            // onActivityResult under PICK_IMAGE_FROM_GALLERY.
            mPictureCropView.extensions().pickUsing(CroppingPictureActivity.this, RequestCodes.PICK_IMAGE_FROM_GALLERY);
        }
    }

    private class OnCropClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The dialog is shown first, then any earlier task is cancelled before a new one
            // starts, so only one task at a time writes cropped.png.
            showProgressDialog();
            cancelCropPictureAsyncTask();
            mCropPictureAsyncTask = new CropPictureAsyncTask(mPictureCropView.extensions());
            mCropPictureAsyncTask.execute();
        }
    }

    private class OnRotateLeftClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mPictureCropView.extensions().rotateLeft();
        }
    }

    private class OnRotateRightClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mPictureCropView.extensions().rotateRight();
        }
    }

    private class OnTouchCropViewListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only single-pointer touches are handled here. Returning false passes every event on
            // to the crop view, multi-touch included.
            if (event.getPointerCount() <= 1) {
                if (mPictureCropView.getImageBitmap() != null) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                    }
                    // Touching a loaded image shows the rotate, pick and crop buttons again.
                    updateButtons();
                }
            }
            return false;
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.settings_color_scheme_cropping_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();
        // The caller passes the picture as a URI string, not as a Uri object.
        Uri pictureUri = Uri.parse(args.getString(IntentKey.PICTURE_URI.getKey()));

        UIUtil.setActionBarTitle(this,
                UIUtil.getLabelOrLocalString(getResources(), LabelKey.BUTTON_LISTING_COLOR_SCHEME, R.string.more_menu_item_brand_and_share));

        mPictureCropView = findViewById(R.id.pictureCropView);
        mPictureCropView.setOnTouchListener(new OnTouchCropViewListener());

        mRotateLeftButton = findViewById(R.id.rotateLeftButton);
        mRotateLeftButton.setOnClickListener(new OnRotateLeftClickListener());
        mRotateRightButton = findViewById(R.id.rotateRightButton);
        mRotateRightButton.setOnClickListener(new OnRotateRightClickListener());
        mPickPictureButton = findViewById(R.id.pickPictureButton);
        mPickPictureButton.setOnClickListener(new OnPickClickListener());
        mCropButton = findViewById(R.id.cropPictureButton);
        mCropButton.setOnClickListener(new OnCropClickListener());

        TextView instructionsTextView = findViewById(R.id.instructionsTextView);
        instructionsTextView.setText(Html.fromHtml(getString(R.string.branding_cropping_tool_instructions)));

        if (pictureUri != null) {
            // Loading is asynchronous; mCallback hides the progress dialog when the load completes
            // or fails.
            mPictureCropView.extensions().load(pictureUri, mCallback);
            updateButtons();
        }

        // The dialog stays up until mCallback hides it, and cancelling it closes the activity.
        showProgressDialog();
    }

    private void showProgressDialog() {
        // The dialog is built once and reused by the loads and the crop; the cancel listener is
        // attached again on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.common_please_wait));
            mProgressDialog.setCancelable(true);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // setCanceledOnTouchOutside(false) leaves the back key as the only way to cancel, and
        // cancelling finishes the activity.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setCurrentScreenName(ScreenNameUtil.TrackedScreen.BS_SETTINGS_CROP_PHOTO.getScreenName());
    }

    @Override
    protected void onDestroy() {
        // cancel(true) stops onPostExecute from running, so a crop that ends after destruction
        // neither sets a result nor calls finish.
        cancelCropPictureAsyncTask();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodes.PICK_IMAGE_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                // The URI of the picked image replaces the current picture in the crop view.
                Uri pickedUri = data.getData();
                mPictureCropView.extensions().load(pickedUri, mCallback);
                showProgressDialog();
                updateButtons();
            }
        }
    }

    /**
     * Shared by the initial load and the gallery loads. It hides the dialog in both outcomes, and
     * after a failure the activity stays open with an error toast.
     */
    private PicassoBitmapLoader.ImageLoadingCallback mCallback = new PicassoBitmapLoader.ImageLoadingCallback() {
        @Override
        public void isLoadingComplete() {
            hideProgressDialog();
        }

        @Override
        public void isLoadingFailed() {
            hideProgressDialog();

            AppToast.makeText(CroppingPictureActivity.this,
                    getString(R.string.branding_cropping_tool_error_loading_image),
                    Toast.LENGTH_LONG).show();
        }
    };

    private void cancelCropPictureAsyncTask() {
        if (mCropPictureAsyncTask != null) {
            mCropPictureAsyncTask.cancel(true);
        }
    }

    /**
     * Sets all four buttons visible regardless of state; it is called when a load starts and when
     * a loaded image is touched.
     */
    private void updateButtons() {
        mRotateLeftButton.setVisibility(View.VISIBLE);
        mRotateRightButton.setVisibility(View.VISIBLE);
        mCropButton.setVisibility(View.VISIBLE);
        mPickPictureButton.setVisibility(View.VISIBLE);
    }

    /**
     * Inner, non-static class, so it reaches the activity's cache dir, dialog, setResult and
     * finish directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class CropPictureAsyncTask extends AsyncTask<String, Void, String> {
        private CropView.Extensions extensions;
        private final File croppedFile;

        public CropPictureAsyncTask(CropView.Extensions extensions) {
            this.extensions = extensions;
            this.croppedFile = new File(getCacheDir(), CACHED_FILENAME);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // The crop is written asynchronously as a quality-100 PNG into croppedFile, and the
            // returned Future tracks that write.
            Future<Void> future = extensions.crop()
                    .quality(100)
                    .format(Bitmap.CompressFormat.PNG)
                    .into(croppedFile);

            // Polls every 500 ms until the write is done or cancelled. An interrupt, for example
            // from cancel(true), is caught and its flag cleared, so polling continues until the
            // Future itself finishes.
            while (!future.isCancelled() && !future.isDone()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Thread.interrupted();
                }
            }

            // Runs only after the wait, so it reads back the file the crop wrote.
            scaleIfNeeded(croppedFile);

            return croppedFile.getPath();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String pictureFilePath) {
            // Runs only if the task was not cancelled; the caller receives the path and this
            // activity closes.
            hideProgressDialog();

            Intent resultIntent = new Intent();
            resultIntent.putExtra(ResultKey.CROPPED_PICTURE_PATH.getKey(), pictureFilePath);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }

        /**
         * Decodes the whole file. When decoding returns null or the width is 1500 px or less, the
         * file is left untouched. Example: 3000x2000 gives ratio 0.5, so a 1500x1000 bitmap
         * overwrites the same file.
         */
        private void scaleIfNeeded(File croppedFile) {
            Bitmap scaledBitmap = null;
            Bitmap croppedBitmap = BitmapFactory.decodeFile(croppedFile.getPath());
            if (croppedBitmap != null) {
                if (croppedBitmap.getWidth() > PICTURE_MAX_WIDTH_PX) {
                    float ratio = (float) PICTURE_MAX_WIDTH_PX / croppedBitmap.getWidth();
                    scaledBitmap = BitmapUtil.getResizedBitmap(croppedBitmap, PICTURE_MAX_WIDTH_PX, (int) (croppedBitmap.getHeight() * ratio));
                    saveScaledToFile(scaledBitmap, croppedFile);
                }
            }
        }
    }

    /**
     * Writes a quality-100 PNG over the given file. Exceptions are caught here, and the stream is
     * closed in finally whenever it was opened.
     */
    private void saveScaledToFile(Bitmap bitmap, File file) {
        OutputStream fOut = null;

        try {
            fOut = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (Exception e) {
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

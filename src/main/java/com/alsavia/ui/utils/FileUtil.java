/*
 * Stores images as PNG files under fixed names in the app's private files directory, and reads or
 * deletes them by the same name. encodeToBase64 turns a bitmap into a one-line base64 PNG string.
 * Every file method resolves its name through getFile, so a name written by saveImageToFile is the
 * one loadImageFromFile and deleteLocalImage find.
 */
package com.alsavia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.koin.java.KoinJavaComponent;

/**
 * Saves, reads and deletes the app's images (logos, user picture) as PNG files in the app's files
 * directory, by file name, and encodes a bitmap as base64 for the web service.
 */
public class FileUtil {

    private static File getFile(String fileName) {
        // The Context comes from Koin, so Koin must be started before any of these methods runs.
        Context context = KoinJavaComponent.get(Context.class);
        return new File(context.getFilesDir(), fileName);
    }

    public static void saveImageToFile(Bitmap bitmap, String fileName) {
        try (FileOutputStream out = new FileOutputStream(getFile(fileName))) {
            // An existing file of that name is overwritten; PNG is lossless, so the quality of 100
            // has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the image, or null when the file is missing or can't be decoded
     */
    @Nullable
    public static Bitmap loadImageFromFile(String fileName) {
        File file = getFile(fileName);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static void deleteLocalImage(String fileName) {
        // Deleting a name that has no file does nothing.
        getFile(fileName).delete();
    }

    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the string on one line, without the line breaks the DEFAULT flag would
        // insert.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

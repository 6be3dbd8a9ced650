package com.cyrabex.near.takepicUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Takes a photo with the camera or picks one from the gallery for the activity given to init,
 * and turns the answer that comes back to that activity into a picture file.
 */
public class TakePicUtils {

    // The hosts (topic detail, sale detail) hand requests 10 to 13 back to the publish dialog.
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int REQUEST_CHOOSE_PICTURE = 11;

    private static final TakePicUtils instance = new TakePicUtils();

    private Context context;
    private File photoFile;

    public static TakePicUtils getInstance() {
        return instance;
    }

    /**
     * @param context the activity that starts the pickers and receives their results
     * @param count   how many pictures are wanted; one is taken at a time
     */
    public void init(Context context, int count) {
        this.context = context;
    }

    public void takePhoto() {
        photoFile = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        ((Activity) context).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
    }

    /**
     * The picture of a result of takePhoto or choosePicture; null for any other result, or when
     * the user gave none.
     */
    public PictureBean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null && photoFile.exists()) {
            return new PictureBean(photoFile.getAbsolutePath());
        }
        if (requestCode == REQUEST_CHOOSE_PICTURE && data != null && data.getData() != null) {
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new PictureBean(copy.getAbsolutePath());
            } catch (IOException e) {
                Timber.e(e, "picture not readable");
            }
        }
        return null;
    }
}

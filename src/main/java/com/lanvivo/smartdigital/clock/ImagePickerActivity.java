/*
 * Gets an image from the camera or the gallery, sends it to uCrop's UCropActivity, and returns the
 * cropped image's URI to the caller under the "path" extra. onCreate reads the crop options from
 * intent extras and launches the picker. onActivityResult then routes each result by request code:
 * picker results go to startCrop, and the crop result (69) is sent back with setResult. Every
 * failure or non-OK result ends in cancel. The static pendingImageName links the camera launch in
 * onCreate to the camera branch of onActivityResult.
 */
package com.lanvivo.smartdigital.clock;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

public class ImagePickerActivity extends Activity {

    /**
     * Crop options. The constructor sets defaults, onCreate overrides them from intent extras, and
     * startCrop reads them.
     */
    public int aspectRatioX;
    public int aspectRatioY;
    public int compressionQuality;
    public int maxWidth;
    public int maxHeight;
    public boolean lockAspectRatio;
    public boolean limitMaxSize;
    /**
     * Static, so every instance in the process shares it. It is set just before the camera is
     * launched and read back when the camera result arrives.
     */
    public static String pendingImageName;

    /**
     * Defaults are a 9:16 aspect ratio, quality 80, and a 1000x1000 size cap that applies only
     * when limitMaxSize is true.
     */
    public ImagePickerActivity() {
        aspectRatioX = 9;
        aspectRatioY = 16;
        compressionQuality = 80;
        maxWidth = 1000;
        maxHeight = 1000;
        lockAspectRatio = true;
        limitMaxSize = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        Intent intent = getIntent();
        // With no intent, only a toast is shown. No picker is started and the activity is not
        // finished here.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
        } else {
            aspectRatioX = intent.getIntExtra(
                    "aspect_ratio_x",
                    aspectRatioX
            );
            aspectRatioY = intent.getIntExtra(
                    "aspect_ratio_Y",
                    aspectRatioY
            );
            compressionQuality = intent.getIntExtra(
                    "compression_quality",
                    compressionQuality
            );
            // The default here is the literal true, not the lockAspectRatio field, so the
            // constructor's value is not what applies when the extra is absent.
            lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", true);
            limitMaxSize = intent.getBooleanExtra(
                    "set_bitmap_max_width_height", false
            );
            maxWidth = intent.getIntExtra("max_width", maxWidth);
            maxHeight = intent.getIntExtra("max_height", maxHeight);
            // The option is -1 when the extra is missing. Any value other than CAMERA, such as -1
            // or 5, takes the gallery branch.
            int option = intent.getIntExtra("image_picker_option", -1);
            if (option == PickerOptions.CAMERA) {
                pendingImageName = "clock_bg.jpg";
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes its photo to this content URI rather than returning it in
                // the result intent.
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, getCameraOutputUri(pendingImageName));
                // If no app resolves the capture intent, nothing is launched and the activity
                // stays open.
                if (intentCamera.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intentCamera, PickerOptions.CAMERA);
                }
            } else {
                Intent intentGallery =
                        new Intent(
                                Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentGallery, PickerOptions.GALLERY);
            }
        }
    }

    /**
     * Builds the camera subfolder of the external cache if needed and returns a FileProvider URI
     * with authority packageName + ".provider". It only computes the path and does not create the
     * file, so the same name always yields the same URI. onActivityResult relies on that to find
     * the photo again.
     */
    public final Uri getCameraOutputUri(String fileName) {
        File file = new File(getExternalCacheDir(), "camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, fileName);
        return
                FileProvider.getUriForFile(
                        this, getPackageName() + ".provider", file);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 camera, 1 gallery, 69 crop, 96 crop error. Any other code cancels.
        switch (requestCode) {
            case PickerOptions.CAMERA: {
                if (resultCode == RESULT_OK) {
                    // The photo location is rebuilt from pendingImageName because the camera was
                    // told to write to that URI.
                    Uri imageUri = getCameraOutputUri(pendingImageName);
                    startCrop(imageUri);
                    break;
                }
                cancel();
                break;
            }
            case PickerOptions.GALLERY: {
                if (resultCode == RESULT_OK) {
                    // For the gallery, the picked image's URI comes from the result intent.
                    Uri imageUri = data.getData();
                    startCrop(imageUri);
                    break;
                }
                cancel();
                break;
            }
            // uCrop request code
            case 69: {
                if (resultCode == RESULT_OK) {
                    if (data == null)
                        cancel();
                    else {
                        // The output URI that startCrop handed to uCrop is read back and forwarded
                        // to the caller as "path".
                        Uri croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        Intent result = new Intent();
                        result.putExtra("path", croppedUri);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                    break;
                } else {
                    cancel();
                    break;
                }
            }
            // uCrop error code
            case 96: {
                // Logs the Throwable stored under uCrop's error key, then cancels.
                Throwable error = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e("ImagePickerActivity", "Crop error: " + error);
                cancel();
                break;
            }
            default: {
                cancel();
                break;
            }
        }
    }

    /**
     * Names the crop output after the source's OpenableColumns.DISPLAY_NAME and places it in the
     * app's private cache dir. File.getName keeps only the last segment, so "a/b/photo.jpg"
     * becomes cacheDir/photo.jpg. The isDirectChild check cancels if the result still resolves
     * outside the cache dir. The method then launches UCropActivity with the input and output URIs
     * and the options bundle.
     */
    public final void startCrop(Uri inputUri) {
        File outputFile = getCacheDir();
        Cursor returnCursor = getContentResolver().query(inputUri, null, null, null, null);

        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // Only the first row's display name is used.
        returnCursor.moveToFirst();
        String fileName = new File(returnCursor.getString(nameIndex)).getName();
        returnCursor.close();
        File croppedFile = new File(outputFile, fileName);
        if (!isDirectChild(outputFile, croppedFile)) {
            cancel();
            return;
        }
        Uri outputUri = Uri.fromFile(croppedFile);

        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        // The toolbar, status bar and active widget colours are all taken from colorPrimary.
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.colorPrimary));

        // The aspect ratio is sent only when locked, and as floats, so the defaults become 9.0 and
        // 16.0.
        if (lockAspectRatio) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        }
        // Without this flag, no maximum size key is put into the bundle at all.
        if (limitMaxSize) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        // The option keys are merged into the same extras as the two URIs, so UCropActivity reads
        // them all from one intent.
        extras.putAll(bundle);

        intent.setClass(this, UCropActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 69);
    }

    /**
     * Every error or non-OK path ends here, returning RESULT_CANCELED with an empty intent and
     * closing the activity.
     */
    public final void cancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. For example, cacheDir/x.jpg
     * passes, while cacheDir/sub/x.jpg or cacheDir/../x.jpg fails. An IOException counts as a
     * failure.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Carries what the picker dialog needs to start this activity.
     */
    public interface ImagePickerCallback {
    }

    /**
     * These values are sent in the "image_picker_option" extra and are also reused as the picker
     * request codes.
     */
    public interface PickerOptions {
        int CAMERA = 0;
        int GALLERY = 1;
    }
}

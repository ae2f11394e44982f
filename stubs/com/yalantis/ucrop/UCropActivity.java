package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the uCrop cropper (not served here), written from its caller, with no UI: it crops
 * the input image centred to the given aspect ratio, caps it at the given maximum size, writes it
 * as JPEG at the given quality to the output Uri and returns RESULT_OK with that Uri; on a failure
 * it returns result code 96 with the Throwable.
 */
public class UCropActivity extends Activity {
    private static final String EXTRA = "com.yalantis.ucrop.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(EXTRA + "InputUri"))) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("The input is not an image");
            }
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioX = intent.getFloatExtra(EXTRA + "AspectRatioX", 0);
            float ratioY = intent.getFloatExtra(EXTRA + "AspectRatioY", 0);
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.max(1, Math.round(height * ratioX / ratioY));
                } else {
                    height = Math.max(1, Math.round(width * ratioY / ratioX));
                }
            }
            // Centred at once; in uCrop the user picks the area.
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            int maxX = intent.getIntExtra(EXTRA + "MaxSizeX", 0);
            int maxY = intent.getIntExtra(EXTRA + "MaxSizeY", 0);
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                float scale = Math.min((float) maxX / width, (float) maxY / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(EXTRA + "CompressionQuality", 90), out);
            }
            // Only the Uri; uCrop also returns the crop's aspect ratio, size and offset.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }
}

/*
 * Loads background bitmaps for the wallpaper, sized to the device screen measured in the
 * constructor. Built-in backgrounds are JPEG assets under blackart/, chosen by a stored index into
 * backgroundFiles and decoded with power-of-two downsampling. A custom background comes from a
 * content URI saved in preferences and is scaled to exactly the screen size. IO failures give a
 * null bitmap.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;

import com.lanvivo.smartdigital.clock.MyWallpaperService;

import java.io.IOException;
import java.io.InputStream;

final public class WallpaperBitmaps {

	public PrefsStore prefs;
	
	public Context context;

	public String[] backgroundFiles = {
		"bg1.jpg", "bg2.jpg", "bg3.jpg", "bg4.jpg", "bg5.jpg", "bg6.jpg", "bg7.jpg", "bg8.jpg", "bg9.jpg", "bg10.jpg",
		"bg11.jpg", "bg12.jpg", "bg13.jpg", "bg14.jpg", "bg15.jpg", "bg16.jpg", "bg17.jpg", "bg18.jpg", "bg19.jpg", "bg20.jpg",
		"bg21.jpg", "bg22.jpg", "bg23.jpg", "bg24.jpg", "bg25.jpg", "bg26.jpg", "bg27.jpg", "bg28.jpg", "bg29.jpg", "bg30.jpg",
	};
	
	public int screenWidth = 1080, screenHeight = 1920;
	
	/**
	 * Returns the battery charge percentage from BatteryManager, or 0 if the service lookup or the
	 * property read throws.
	 */
	public static int getBatteryLevel(MyWallpaperService mService) {
		try {
			BatteryManager bm = (BatteryManager) mService.getSystemService(Context.BATTERY_SERVICE);
			return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		} catch (Exception e) {
			return 0;
		}
	}

    public final Bitmap loadSampledBitmap(int reqWidth, int reqHeight, String filename) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight without allocating
        // pixels; it consumes the stream, so the asset is opened again for the real decode.
        options.inJustDecodeBounds = true;
        
        InputStream in;
		try {
			in = context.getAssets().open(filename);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e) {
		}
       
        // Calculate inSampleSize
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 2160x3840 image with a 1080x1920 request gives halves of 1080 and 1920. Both
        // meet the request at sample 1, so the sample doubles to 2; at 2 the halves drop to 540
        // and 960 and the loop stops, so the decode comes out at 1080x1920.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;

        
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

		try {
			in = context.getAssets().open(filename);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
		}
       return null;
    }
    
    public final Bitmap loadCustomBackground() {
    	String bgString = prefs.context.getSharedPreferences(prefs.context.getPackageName(), Context.MODE_PRIVATE)
    				.getString("myphoto_background_pref", "");
    	
    	// An empty stored URI falls back to the first bundled asset instead of a custom photo.
    	if ("".equals(bgString)) {
    		String bgFile = "blackart/"+backgroundFiles[0];
    		return loadSampledBitmap(screenWidth, screenHeight, bgFile);
    	
    	} else {
			try {
				Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(bgString));
				// Stretches the photo to the exact screen size, so its aspect ratio is not kept.
				return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return null;
    	}
    	
    }
    
    public final Bitmap loadWallpaperBackground() {
    	// The stored index picks from the 30 entries of backgroundFiles, so it must lie in 0..29
    	// or the array access throws.
    	String bgFile = "blackart/"+backgroundFiles[prefs.context.getSharedPreferences(prefs.context.getPackageName(), Context.MODE_PRIVATE)
    				.getInt("wallpaper_background_pref", 0)];
		return loadSampledBitmap(screenWidth, screenHeight, bgFile);
    }
    
	public WallpaperBitmaps(Context c) {
		context = c;
		prefs = new PrefsStore(c);
		
		// Display metrics from the system replace the 1080x1920 defaults and become the target
		// size for every later load.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}

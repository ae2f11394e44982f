/*
 * Lets the user choose the background source: the default, a solid colour, one of the bundled
 * images, or their own photo. onCreate routes the four option rows and the back button to one
 * click handler and fills each preview from stored settings. The colour row opens a picker dialog,
 * the bundled row starts BackgroundActivity, and the photo row checks three permissions before
 * onPermissionGranted offers camera or gallery. A picked photo returns through onActivityResult
 * with request code 100, where it is previewed, stored as a URI string and selected as background
 * mode 3.
 */
package com.lanvivo.smartdigital.clock;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.BackgroundColorDialogListener;
import app.ui.ColorHexLabelListener;
import app.ui.PermissionActivity;
import app.settings.PrefsStore;
import app.settings.WallpaperBitmaps;

public class BackgroundSelectionActivity extends PermissionActivity implements View.OnClickListener {
	
	public RelativeLayout defaultLayout;
	public RelativeLayout colorLayout;
	public RelativeLayout onAppLayout;
	public RelativeLayout photoLayout;
	public PrefsStore settings;
	public ImageView colorIcon;
	public WallpaperBitmaps backgrounds ;
	public ImageView onAppIcon;
	public ImageView photoIcon;
	public AdView adView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_background_selection);
        adView = findViewById(R.id.adView);
        c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
        adView.a(adRequest);
		settings = new PrefsStore(this);
		backgrounds = new WallpaperBitmaps(this);
		Button btndone = findViewById(R.id.btnBackbg);
		btndone.setOnClickListener(this);
		defaultLayout = findViewById(R.id.rel_defBackground_bg);
		colorLayout = findViewById(R.id.rel_colorBackgroundbg);
		onAppLayout = findViewById(R.id.rel_onappBackground_bg);
		photoLayout = findViewById(R.id.rel_myphotoBackground_bg);
		colorIcon = findViewById(R.id.img_colorbackground_bg);
		onAppIcon = findViewById(R.id.img_onappbackground_bg);
		photoIcon = findViewById(R.id.img_myhpotobackground_bg);
		defaultLayout.setOnClickListener(this);
		colorLayout.setOnClickListener(this);
		onAppLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		// Previews show current settings on open: the swatch takes the stored background colour,
		// and the two image previews take bitmaps loaded through WallpaperBitmaps.
		colorIcon.setBackgroundColor(settings.getBackgroundColor());
		onAppIcon.setImageBitmap(backgrounds.loadWallpaperBackground());
		photoIcon.setImageBitmap(backgrounds.loadCustomBackground());
		
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 is handled; the extra named "path" is read as a Uri, so whatever
		// returns this result must put the picked image's Uri under that key.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				Uri uri = data.getParcelableExtra("path");
				try {
					// If decoding throws IOException, the preview and stored settings stay
					// unchanged, because the mode and URI are written only after decoding
					// succeeds.
					Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
					photoIcon.setImageBitmap(photo);
					// Mode 3 goes with the custom photo in this class, as mode 0 goes with the
					// default row.
					settings.setBackground(3);
					Context context = settings.context;
					// The URI goes into the app's private preferences file, named after the
					// package and reached through the settings store's context, as its string
					// form.
					context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("myphoto_background_pref", uri.toString()).apply();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBackbg:
			finish();
			break;
		case R.id.rel_defBackground_bg:
			// Choosing the default stores mode 0 and closes the screen at once.
			settings.setBackground(0);
			finish();
			break;
		case R.id.rel_colorBackgroundbg:
			View view = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
			if (view != null) {
				final ColorPicker picker = view.findViewById(R.id.picker);
				final TextView txtHex = view.findViewById(R.id.hex_code);
				picker.addSVBar(view.findViewById(R.id.svbar));
				picker.addOpacityBar(view.findViewById(R.id.opacitybar));
				// The picker opens on the stored colour and its hex label follows each change;
				// only OK hands the picker to BackgroundColorDialogListener, while Cancel has no
				// listener and just dismisses.
				picker.setOldCenterColor(settings.getBackgroundColor());
	            picker.setOnColorChangedListener(new ColorHexLabelListener(txtHex));
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view);
				builder.setTitle("Choose your color");
				builder.setCancelable(true);
				builder.setNegativeButton("Cancel", null);
				builder.setPositiveButton("OK",new BackgroundColorDialogListener(this, picker));
				builder.create().show();
			}
			break;
		case R.id.rel_onappBackground_bg:
			// The bundled grid opens on top of this screen; onResume reloads its preview when the
			// user comes back.
			Intent intent = new Intent(this, BackgroundActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_myphotoBackground_bg:
			// Collect only the permissions not yet granted; if none are missing, the photo dialog
			// opens straight away.
			String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
			ArrayList<String> permissionsToRequest = new ArrayList<String>();
	        for (int i = 0; i < perm.length; i++) {
	            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), perm[i]) != PackageManager.PERMISSION_GRANTED) {
	                permissionsToRequest.add(perm[i]);
	            }
	        }
	        String[] permissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
	        if (permissions.length != 0) {
	            boolean shouldShowRationale = false;
	            int permisionWasDenied = 0;
	            for (String permission : permissions) {
	              // checkSelfPermission returns 0 for granted and -1 for denied, so the sum stays
	              // 0 only when every listed permission is granted: two missing ones give -2 and
	              // trigger a request.
	              permisionWasDenied += ContextCompat.checkSelfPermission(this, permission);
	              if (!shouldShowRationale) {
	                  shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
	              }
	            }
	            if (permisionWasDenied != PackageManager.PERMISSION_GRANTED) {
	                // Request code 200 is the same code onPermissionGranted checks.
	                ActivityCompat.requestPermissions(this, permissions, 200);

	            } else {
	                onPermissionGranted(200);
	            }
	        } else {
	            onPermissionGranted(200);
	        }
			break;			
		}
		
	}
	@Override
	public final void onPermissionGranted(int requestCode) {
		if (requestCode == 200) {
			BackgroundPickerCallback callback = new BackgroundPickerCallback(this);
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.lbl_set_background_photo));
			CharSequence[] items = new String[]{ getString(R.string.lbl_take_camera_picture),getString(R.string.lbl_choose_from_gallery) };
			builder.setItems(items, new ImagePickerDialogListener(callback));
			builder.create().show();
		}
	}

	@Override
	public final void onPermissionDenied() {
		
	}

	@Override
	public final void onDestroy() {
        if (adView != null) {
            adView.c();
        }        
		super.onDestroy();
	}

	@Override
	public final void onPause() {
        if (adView != null) {
            adView.b();
        }        
		super.onPause();
	}

	@Override
	public final void onResume() {
        if (adView != null) {
            adView.c();
        }        
		super.onResume();
		// Reloads the bundled-image preview after super.onResume, so a choice made in
		// BackgroundActivity shows on return; the photo preview is not reloaded here.
		onAppIcon.setImageBitmap(backgrounds.loadWallpaperBackground());
	}
}

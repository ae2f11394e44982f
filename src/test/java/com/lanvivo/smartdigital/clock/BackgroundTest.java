/*
 * Robolectric tests of the background choice screens, driven by clicks, permission results and
 * activity results the way Android delivers them. Each mode choice is checked through the int
 * stored under "background_pref" in the package-named preferences, which mode() reads; the chosen
 * colour, photo uri or grid index is stored under its own key. The picker tests answer the gallery
 * request (code 1) through pick(), run the uCrop activity started for code 69 and feed its result
 * back to the picker. Helpers build screens, answer permission requests and write small PNG files.
 */
package com.lanvivo.smartdigital.clock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/**
 * The background screens: the choice of mode, the in-app grid, the image picker with its cropper
 * and the permission snackbar, driven as Android drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * The order matters: the test compares it with the requested array element by element, and
     * onRequestPermissionsResult receives its results in the same order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void choosesEachBackgroundMode() throws Exception {
        BackgroundSelectionActivity screen = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        screen.colorLayout.performClick();
        AlertDialog colors = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPicker picker = colors.findViewById(R.id.picker);
        // The colour dialog must carry both an SV bar and an opacity bar; pressing OK must store
        // mode 1 and the colour the picker reports.
        assertTrue(picker.hasSVBar() && picker.hasOpacityBar());
        picker.setColor(0xFF3366CC);
        colors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks already due on the main looper, so work queued by the click is done
        // before the preferences are read.
        AndroidHost.idle(Duration.ZERO);
        assertEquals(1, mode());
        assertEquals(picker.getColor(), AndroidHost.prefs().getInt("background_color_pref", 0));

        screen.onAppLayout.performClick();
        assertEquals(BackgroundActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.photoLayout.performClick();
        // Photo mode first asks for the three permissions with request code 200; answering 0 for
        // each, which is PERMISSION_GRANTED, opens the camera-or-gallery dialog.
        assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        screen.onRequestPermissionsResult(200, PERMISSIONS, new int[] {0, 0, 0});
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(screen.getString(R.string.lbl_take_camera_picture), items.getAdapter().getItem(0));
        assertEquals(screen.getString(R.string.lbl_choose_from_gallery), items.getAdapter().getItem(1));
        // Item 1 is the gallery choice; it starts ImagePickerActivity for a result with request
        // code 100 and option 1.
        items.performItemClick(null, 1, 1);
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("image_picker_option", -1));
        Uri photo = Uri.fromFile(writeImage(new File(screen.getCacheDir(), "photo.png")));
        // The picker's answer carries the image uri under "path"; receiving it sets mode 3 and
        // stores the uri as a string.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo));
        assertEquals(3, mode());
        assertEquals(photo.toString(), AndroidHost.prefs().getString("myphoto_background_pref", null));

        screen.defaultLayout.performClick();
        // The default choice stores mode 0 and also finishes the screen.
        assertEquals(0, mode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gridShowsThirtyImagesAndStoresTheTappedOne() throws Exception {
        // Creates the manifest's providers with an empty FileProvider cache, as a new process
        // would, before the grid is built.
        AndroidHost.startProviders();
        BackgroundActivity grid = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        assertEquals(30, grid.recyclerView.getAdapter().getItemCount());
        RecyclerView.ViewHolder item = grid.recyclerView.findViewHolderForAdapterPosition(3);
        ImageView image = item.itemView.findViewById(R.id.image_vView);
        Drawable placeholder = image.getDrawable();
        // Picasso decodes on its own threads, then hands the image over after a delay.
        for (int i = 0; i < 500 && image.getDrawable() == placeholder; i++) {
            AndroidHost.idle(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotSame(placeholder, image.getDrawable());
        // Tapping position 3 stores mode 2 and index 3 under "wallpaper_background_pref", then
        // finishes the grid.
        item.itemView.performClick();
        assertEquals(2, mode());
        assertEquals(3, AndroidHost.prefs().getInt("wallpaper_background_pref", -1));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void pickerReturnsTheCroppedGalleryImageOrCancels() throws Exception {
        AndroidHost.startProviders();
        ImagePickerActivity picker = picker();
        // The camera uri names a file under the external cache's "camera" folder, so a real PNG is
        // written there for the cropper to read.
        Uri source = picker.getCameraOutputUri("shot.png");
        writeImage(new File(picker.getExternalCacheDir(), "camera/shot.png"));
        // The gallery answer leads to a crop request whose input is the picked uri and whose
        // output is a file of the same name in the internal cache.
        Intent crop = pick(picker, Activity.RESULT_OK, source);
        assertEquals(source, crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        Uri output = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        assertEquals(Uri.fromFile(new File(picker.getCacheDir(), "shot.png")), output);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The cropper's own result code and intent are handed back to the picker, which must
        // finish with RESULT_OK and the output uri under "path"; the non-empty output file shows
        // the crop was written.
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        assertEquals(output, shadowOf(picker).getResultIntent().getParcelableExtra("path"));
        assertTrue(new File(output.getPath()).length() > 0);

        ImagePickerActivity backedOut = picker();
        // A canceled gallery pick starts no cropper, so pick returns null, and the picker finishes
        // canceled.
        assertNull(pick(backedOut, Activity.RESULT_CANCELED, null));
        assertCanceled(backedOut);
    }

    @Test
    public void deniedPermissionOffersTheSettingsPage() {
        // All three results are -1, which is PERMISSION_DENIED, so a snackbar with a "SETTING"
        // action appears instead of the dialog.
        BackgroundSelectionActivity screen = answerPermissions(new int[] {-1, -1, -1});
        assertEquals(screen.getString(R.string.permissions_needed), ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = screen.findViewById(R.id.snackbar_action);
        assertEquals("SETTING", action.getText().toString());
        action.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The action opens this app's details page in the system settings, and one second later
        // the snackbar is gone.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", page.getAction());
        assertEquals("package:com.lanvivo.smartdigital.clock", page.getDataString());
        AndroidHost.idle(Duration.ofSeconds(1));
        assertNull(screen.findViewById(R.id.snackbar_text));
    }

    @Test
    public void pickerCancelsOnANameLeavingTheCacheOrACropError() throws Exception {
        AndroidHost.startProviders();
        // Registers DotDotProvider under the authority test.dotdot, so the picked uri below
        // resolves to a file named "..".
        Robolectric.buildContentProvider(DotDotProvider.class).create("test.dotdot");
        ImagePickerActivity escaping = picker();
        // A name of ".." would lead out of the cache folder, so the picker refuses it: it starts
        // no crop and finishes canceled.
        assertNull(pick(escaping, Activity.RESULT_OK, Uri.parse("content://test.dotdot/image")));
        assertCanceled(escaping);

        // As Android's decoder does, answer null for bytes that are no image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImagePickerActivity broken = picker();
        Uri notes = broken.getCameraOutputUri("notes.png");
        Files.write(new File(broken.getExternalCacheDir(), "camera/notes.png").toPath(), "not an image".getBytes());
        Intent crop = pick(broken, Activity.RESULT_OK, notes);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // 96 is uCrop's error result code, and its error travels under the "Error" extra; when the
        // picker gets this result back, it finishes canceled.
        assertEquals(96, shadowOf(cropper).getResultCode());
        assertNotNull(shadowOf(cropper).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error"));
        shadowOf(broken).receiveResult(crop, 96, shadowOf(cropper).getResultIntent());
        assertCanceled(broken);
    }

    @Test
    public void onlyAnAllGrantedResultIsAGrant() {
        // Neither an empty result array nor one denial among grants counts as a grant: each shows
        // the snackbar and opens no dialog, while three zeros open the dialog and show no
        // snackbar.
        for (int[] results : new int[][] {{}, {0, -1, 0}}) {
            assertNotNull(answerPermissions(results).findViewById(R.id.snackbar_text));
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertNull(answerPermissions(new int[] {0, 0, 0}).findViewById(R.id.snackbar_text));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Builds a fresh selection screen, delivers the given results for request 200, and idles one
     * second so that either the snackbar or the dialog is showing.
     */
    private static BackgroundSelectionActivity answerPermissions(int[] results) {
        BackgroundSelectionActivity screen = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        screen.onRequestPermissionsResult(200, PERMISSIONS, results);
        AndroidHost.idle(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * The stored background mode, or -1 if none is stored; the tests above store 0 for default, 1
     * for colour, 2 for a grid image and 3 for a photo.
     */
    private static int mode() {
        return AndroidHost.prefs().getInt("background_pref", -1);
    }

    /**
     * Starts a picker with option 1, the gallery, so that setup sends the gallery request that
     * pick() then answers.
     */
    private static ImagePickerActivity picker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class).putExtra("image_picker_option", 1);
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    /** Answers the picker's gallery request; returns the cropper's intent it starts, or null. */
    private static Intent pick(ImagePickerActivity picker, int resultCode, Uri picked) {
        // The gallery request must use code 1 and ACTION_PICK; the answer carries the picked uri
        // as its data, which is null for the canceled case.
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(1, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(picker).receiveResult(gallery.intent, resultCode, new Intent().setData(picked));
        IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        // No second request means the picker started no cropper for this answer.
        if (crop == null) {
            return null;
        }
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        return crop.intent;
    }

    /**
     * A canceled picker has finished with RESULT_CANCELED.
     */
    private static void assertCanceled(Activity activity) {
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private static File writeImage(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a 36×64 ARGB bitmap as a PNG, so decoders and the cropper get a real image;
            // PNG ignores the quality argument of 100.
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A source whose display name is "..". */
    public static final class DotDotProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one DISPLAY_NAME row holding "..", whatever the uri, projection
         * or selection.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {".."});
            return cursor;
        }
        /**
         * Returns no type and treats inserts, deletes and updates as no-ops; only query gives an
         * answer.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}

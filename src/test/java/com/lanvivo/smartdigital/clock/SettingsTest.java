/*
 * Drives the settings screen, the clock style list and the date format list under Robolectric,
 * clicking their views and checking both what lands in the shared preferences and what the views
 * show afterwards. Each test builds a fresh activity with setup(), acts on its public view fields,
 * then reads values back through the prefs field. Checked state is compared by the mipmap resource
 * a drawable was created from. Click-driven writes are read at once, while the colour dialog's
 * write is read only after the host idles.
 */
package com.lanvivo.smartdigital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.larswerkman.holocolorpicker.ColorPicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;

import app.settings.DateFormatAdapter;

/**
 * The settings screen, the clock style list and the date format list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences prefs = AndroidHost.prefs();

    /**
     * Robolectric records which resource a drawable came from, so icons can be compared with
     * R.mipmap ids instead of pixel data.
     */
    private static int iconOf(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void checkRowsFlipTheirStoredValueAndIcon() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row holds the view to click, its icon, its preference key and the value expected
        // before the click. Only the time format starts false, and it is also the row that turns
        // the sample text from 12-hour to 24-hour.
        Object[][] rows = {
                {settings.timeFormatLayout, settings.timeFormatIcon, "time_format_pref", false},
                {settings.showSecondsLayout, settings.showSecondsIcon, "show_seconds_pref", true},
                {settings.dateLayout, settings.dateIcon, "show_date_pref", true},
                {settings.dayOfWeekLayout, settings.dayOfWeekIcon, "show_dayofweek_pref", true},
                {settings.batteryInfoLayout, settings.batteryInfoIcon, "show_batteryinfo_pref", true},
                {settings.glowLayout, settings.glowIcon, "glow_pref", true}};
        assertEquals("1:00 AM", settings.timeFormatText.getText().toString());
        for (Object[] row : rows) {
            ImageView icon = (ImageView) row[1];
            boolean before = (Boolean) row[3];
            assertEquals(before ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox, iconOf(icon));
            ((View) row[0]).performClick();
            // The default passed is the old value, so a key the click never wrote reads back
            // unchanged and fails.
            assertEquals(!before, prefs.getBoolean((String) row[2], before));
            assertEquals(before ? R.mipmap.ic_checkbox : R.mipmap.ic_checkbox_checked, iconOf(icon));
        }
        // The time format row flipped from false to true above, so the same sample time now shows
        // as 13:00 instead of 1:00 AM.
        assertEquals("13:00", settings.timeFormatText.getText().toString());
        assertTrue(prefs.getBoolean("settings_pref", false));
    }

    @Test
    public void colourDialogSlidersAndRowsToOtherScreens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.colorLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        picker.setColor(0xFF2040C0);
        // Setting the picker alone stores nothing; the key appears only once the positive button
        // is pressed.
        assertFalse(prefs.contains("clock_color_pref"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.idle(Duration.ZERO);
        assertEquals(picker.getColor(), prefs.getInt("clock_color_pref", 0));

        // The size bar starts at 30 out of 60. Each progress change is read back with no idle in
        // between, so each seek bar writes its key during setProgress.
        assertEquals(30, settings.clockSizeSeekBar.getProgress());
        assertEquals(60, settings.clockSizeSeekBar.getMax());
        settings.clockSizeSeekBar.setProgress(45);
        settings.verticalSeekBar.setProgress(20);
        settings.horizontalSeekBar.setProgress(80);
        assertEquals(45, prefs.getInt("clock_size_pref", 0));
        assertEquals(20, prefs.getInt("clock_pos_ver_pref", 0));
        assertEquals(80, prefs.getInt("clock_pos_hor_pref", 0));

        View[] rows = {settings.clockLayout, settings.clockBackgroundLayout, settings.dateFormatLayout};
        Class<?>[] screens = {ClockSelectionActivity.class, BackgroundSelectionActivity.class, DateformateSelectionActivity.class};
        // rows and screens are parallel: the row at index i must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each pass checks only the start
        // caused by its own click.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void styleListShowsTwentyStylesInTheirScaleAndStoresTheTappedOne() {
        ClockSelectionActivity selection = Robolectric.buildActivity(ClockSelectionActivity.class).setup().get();
        assertEquals(20, selection.clockList.getAdapter().getItemCount());
        ClockStyleAdapter.ClockStyleViewHolder holder =
                (ClockStyleAdapter.ClockStyleViewHolder) selection.clockList.findViewHolderForAdapterPosition(2);
        // Position 2 is expected at 0.90 × 45 = 40.5 sp, converted to pixels by the display
        // metrics and compared within 0.01.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0.90f * 45, selection.getResources().getDisplayMetrics());
        assertEquals(expected, holder.nameText.getTextSize(), 0.01f);
        // Adapter positions count from 0 while font files count from 1, so position 2 uses
        // style/style3.ttf.
        assertEquals("style/style3.ttf", ((ShadowTypeface) Shadow.extract(holder.nameText.getTypeface())).getFontDescription().getFamilyName());
        holder.itemLayout.performClick();
        // The stored value is the adapter position, 2, and the list closes after the tap.
        assertEquals(2, prefs.getInt("clock_style_pref", -1));
        assertTrue(selection.isFinishing());
    }

    @Test
    public void dateListShowsThirteenSamplesAndMovesTheCheckToTheTappedOne() {
        DateformateSelectionActivity selection = Robolectric.buildActivity(DateformateSelectionActivity.class).setup().get();
        ListView list = selection.listView;
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(R.mipmap.ic_checkbox_checked, checkOf(selection, 0));
        // Position and id are both 4. The tap stores the position, and the check moves off row 0
        // onto row 4.
        list.performItemClick(null, 4, 4);
        assertEquals(4, prefs.getInt("date_format_pref", -1));
        assertEquals(R.mipmap.ic_checkbox, checkOf(selection, 0));
        assertEquals(R.mipmap.ic_checkbox_checked, checkOf(selection, 4));
    }

    /**
     * Asks the adapter for a new row with no view to reuse, so the icon reflects the adapter's
     * current state rather than a row drawn before the tap.
     */
    private static int checkOf(DateformateSelectionActivity selection, int position) {
        View row = selection.adapter.getView(position, null, selection.listView);
        return shadowOf(((DateFormatAdapter.ViewHolder) row.getTag()).icon.getBackground()).getCreatedFromResId();
    }
}

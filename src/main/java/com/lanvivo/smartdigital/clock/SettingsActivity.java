/*
 * Shows the clock settings screen. onCreate loads the layout, sends an ad request, draws each
 * checkbox icon from PrefsStore, sets up the size and position seek bars, and writes settings_pref
 * true. One onClick serves every row. Toggle rows read the current value, flip the icon and write
 * the opposite boolean through PreferenceWriter. The clock, background and date format rows open
 * their own activities, and the color row opens a picker dialog. No toggle state is kept in
 * fields; each tap reads the stored value again.
 */
package com.lanvivo.smartdigital.clock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.lanvivo.smartdigital.clock.util.CheckableRelativeLayout;

import prefs.PreferenceWriter;
import app.settings.PrefsStore;
import app.ui.ClockColorDialogListener;
import app.ui.ClockHorizontalPosSeekListener;
import app.ui.ClockSizeSeekListener;
import app.ui.ClockVerticalPosSeekListener;
import app.ui.ColorHexPreviewListener;

/**
 * Registered as the click listener for the back button and all eleven rows, so onClick dispatches
 * on the view id.
 */
public class SettingsActivity extends Activity implements View.OnClickListener {
	// properties
	public PrefsStore settings;

	// UI elements
	public CheckableRelativeLayout clockLayout, colorLayout, clockBackgroundLayout, sizeLayout, dateFormatLayout, timeFormatLayout,showSecondsLayout, dateLayout, dayOfWeekLayout, batteryInfoLayout, glowLayout;
	public Button backButton;
	public ImageView dateIcon, dayOfWeekIcon,  batteryInfoIcon, showSecondsIcon, timeFormatIcon,glowIcon;
	public TextView timeFormatText;
	public SeekBar clockSizeSeekBar, verticalSeekBar, horizontalSeekBar;
	public AdView adView;

	// methods
	@SuppressLint("RestrictedApi")
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_settings1);
		adView = findViewById(R.id.adView);
		// The request is built from a fresh c2.e_2.a_2 with nothing set on it, then passed to the
		// ad view.
		c2.e_2 adRequest = new c2.e_2(new c2.e_2.a_2());
		adView.a(adRequest);
		// Must exist before the checkbox and seek bar setup below, which all read from it.
		settings = new PrefsStore(this);

		// get UI elements
		backButton = findViewById(R.id.btnBack);
		clockLayout = findViewById(R.id.layoutClock);
		colorLayout = findViewById(R.id.layoutColor);
		clockBackgroundLayout = findViewById(R.id.layoutClockBackground);
		sizeLayout = findViewById(R.id.layoutSize);
		dateFormatLayout = findViewById(R.id.layoutDateformat);
		timeFormatLayout = findViewById(R.id.layoutTimeformat);
		showSecondsLayout = findViewById(R.id.layoutShowSeconds);
		dateLayout = findViewById(R.id.layoutDate);
		dayOfWeekLayout = findViewById(R.id.layoutDayofweek);
		batteryInfoLayout = findViewById(R.id.layoutBatteryInfo);
		glowLayout = findViewById(R.id.layoutGlow);
		// register click listener
		backButton.setOnClickListener(this);
		clockLayout.setOnClickListener(this);
		colorLayout.setOnClickListener(this);
		clockBackgroundLayout.setOnClickListener(this);
		// onClick has no case for this id, so taps here fall to the default branch and change
		// nothing.
		sizeLayout.setOnClickListener(this);
		dateFormatLayout.setOnClickListener(this);
		timeFormatLayout.setOnClickListener(this);
		showSecondsLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		dayOfWeekLayout.setOnClickListener(this);
		batteryInfoLayout.setOnClickListener(this);
		glowLayout.setOnClickListener(this);

		// init checkbox sections
		timeFormatIcon = findViewById(R.id.imgTimeformat);
		showSecondsIcon = findViewById(R.id.imgShowSeconds);
		dateIcon = findViewById(R.id.imgDate);
		dayOfWeekIcon = findViewById(R.id.imgDayofweek);
		batteryInfoIcon = findViewById(R.id.imgBatteryInfo);
		glowIcon = findViewById(R.id.imgGlow);
		 
		
		timeFormatText = findViewById(R.id.txtTimeformat1);
		// A checked box pairs with the preview 13:00 and an empty one with 1:00 AM; onClick uses
		// the same pairing when it flips this setting.
		if (settings.isTimeFormatAlt()) {
			timeFormatIcon.setImageResource(R.mipmap.ic_checkbox_checked);
			timeFormatText.setText("13:00");
		} else {
			timeFormatIcon.setImageResource(R.mipmap.ic_checkbox);
			timeFormatText.setText("1:00 AM");
		}
		// Each remaining flag maps to the checked or empty checkbox icon in the same way.
		if (settings.isSecondsShown()) {
			showSecondsIcon.setImageResource(R.mipmap.ic_checkbox_checked);
		} else {
			showSecondsIcon.setImageResource(R.mipmap.ic_checkbox);
		}
		if (settings.isDateShown()) {
			dateIcon.setImageResource(R.mipmap.ic_checkbox_checked);
		} else {
			dateIcon.setImageResource(R.mipmap.ic_checkbox);
		}
		if (settings.isDayOfWeekShown()) {
			dayOfWeekIcon.setImageResource(R.mipmap.ic_checkbox_checked);
		} else {
			dayOfWeekIcon.setImageResource(R.mipmap.ic_checkbox);
		}
		if (settings.isBatteryInfoShown()) {
			batteryInfoIcon.setImageResource(R.mipmap.ic_checkbox_checked);
		} else {
			batteryInfoIcon.setImageResource(R.mipmap.ic_checkbox);
		}
		if (settings.isGlowEnabled()) {
			glowIcon.setImageResource(R.mipmap.ic_checkbox_checked);
		} else {
			glowIcon.setImageResource(R.mipmap.ic_checkbox);
		}
		 
		// init clock size section
		clockSizeSeekBar = findViewById(R.id.seekBar1);
		Context context = settings.context;
		// Progress is set while the bar still has its default maximum of 100, and setMax(60) then
		// clamps it. A stored value of 45 stays 45, 75 becomes 60, and with nothing stored the bar
		// starts at 30.
		clockSizeSeekBar.setProgress(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_size_pref", 30));
		clockSizeSeekBar.setMax(60);
		// The listener is attached only after progress and max are set, so these setup values do
		// not reach it.
		clockSizeSeekBar.setOnSeekBarChangeListener(new ClockSizeSeekListener(this));
		verticalSeekBar = findViewById(R.id.seekVertical);
		// Stored positions are set before setMax(100), which equals the default maximum, so they
		// are clamped to 0..100.
		verticalSeekBar.setProgress(settings.getClockPosVer());
		verticalSeekBar.setMax(100);
		verticalSeekBar.setOnSeekBarChangeListener(new ClockVerticalPosSeekListener(this));
		horizontalSeekBar = findViewById(R.id.seekHorizontal);
		horizontalSeekBar.setProgress(settings.getClockPosHor());
		horizontalSeekBar.setMax(100);
		horizontalSeekBar.setOnSeekBarChangeListener(new ClockHorizontalPosSeekListener(this));
		// Written each time this screen is created.
		PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"settings_pref",true);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onClick(final View v) {
        // For every toggle case the stored value is read first and its inverse is written. For
        // example, show_seconds_pref true leads to the empty icon and false being stored.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.layoutColor:
                // inflate dialog
				LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null parent, so the root's XML layout params are not applied;
                // the dialog hosts the view.
                View dialog = inflater.inflate(R.layout.color_picker_dialog, null);
                if (dialog != null) {
                    // setup content
                    ColorPicker picker = dialog.findViewById(R.id.picker);
                    TextView hexView = dialog.findViewById(R.id.hex_code);
                    SVBar svBar = dialog.findViewById(R.id.svbar);
                    // Both bars are attached to the picker before the dialog is shown.
                    picker.addSVBar(svBar);
                    OpacityBar opacityBar = dialog.findViewById(R.id.opacitybar);
                    picker.addOpacityBar(opacityBar);
                    // The picker starts from the currently stored clock color.
                    picker.setOldCenterColor(settings.getClockColor());
                    // hexView is handed to the listener that receives each color change while the
                    // dialog is open.
                    ColorPicker.OnColorChangedListener colorListener = new ColorHexPreviewListener(hexView);
                    picker.setOnColorChangedListener(colorListener);

                    // create dialog
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(dialog);
                    builder.setTitle("Choose your color");
                    builder.setCancelable(true);
                    // Cancel has a null listener, so it only closes the dialog; OK passes the
                    // picker to ClockColorDialogListener.
                    builder.setNegativeButton("Cancel",null);
                    DialogInterface.OnClickListener resultListener = new ClockColorDialogListener(this, picker);
                    builder.setPositiveButton("OK", resultListener);
                    builder.create().show();
                }
                break;
            case R.id.layoutClock:
                // open clock selection activity
                Intent menuIntent = new Intent(this, ClockSelectionActivity.class);
                // Started without a result request; ClockStyleClickListener in that screen writes
                // clock_style_pref and finishes it.
                this.startActivity(menuIntent);
                break;
            case R.id.layoutClockBackground:
                // open clock background selection activity
                menuIntent = new Intent(this, BackgroundSelectionActivity.class);
                this.startActivity(menuIntent);
                break;
            case R.id.layoutDateformat:
                // open date format selection activity
                Intent menuIntent2 = new Intent(this, DateformateSelectionActivity.class);
                this.startActivity(menuIntent2);
                break;
            case R.id.layoutTimeformat:
                // switch time format
                if (settings.isTimeFormatAlt()) {
                    timeFormatIcon.setImageResource(R.mipmap.ic_checkbox);
                    timeFormatText.setText("1:00 AM");
                    // The icon and text change before the write. The value written is the inverse
                    // of what isTimeFormatAlt returned.
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"time_format_pref",false);
                } else {
                    timeFormatIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    timeFormatText.setText("13:00");
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"time_format_pref",true);
                }
                break;
            case R.id.layoutShowSeconds:
                // toggle show seconds
                if (settings.isSecondsShown()) {
                    showSecondsIcon.setImageResource(R.mipmap.ic_checkbox);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_seconds_pref",false);
                } else {
                    showSecondsIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_seconds_pref",true);
                }
                break;
            case R.id.layoutDate:
                // toggle show date
                if (settings.isDateShown()) {
                    dateIcon.setImageResource(R.mipmap.ic_checkbox);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_date_pref",false);
                } else {
                    dateIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_date_pref",true);
                }
                break;
            case R.id.layoutDayofweek:
                // toggle show day of week
                if (settings.isDayOfWeekShown()) {
                    dayOfWeekIcon.setImageResource(R.mipmap.ic_checkbox);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_dayofweek_pref",false);
                } else {
                    dayOfWeekIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_dayofweek_pref",true);
                }
                break;
            case R.id.layoutBatteryInfo:
                // toggle show battery info
                if (settings.isBatteryInfoShown()) {
                    batteryInfoIcon.setImageResource(R.mipmap.ic_checkbox);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_batteryinfo_pref",false);
                } else {
                    batteryInfoIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"show_batteryinfo_pref",true);
                }
                break;
            case R.id.layoutGlow:
                // Same read, flip and write pattern as the other toggles, under the key glow_pref.
                if (settings.isGlowEnabled()) {
                    glowIcon.setImageResource(R.mipmap.ic_checkbox);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"glow_pref",false);
                } else {
                    glowIcon.setImageResource(R.mipmap.ic_checkbox_checked);
                    PreferenceWriter.putBoolean(settings.context,Context.MODE_PRIVATE,"glow_pref",true);
                }
                break;
            default:
                break;
        }
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onResume() {
		// adView.c runs before super.onResume. In onPause and onDestroy, b and d run before their
		// super calls.
		if (adView != null) {
			adView.c();
		}
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public final void onBackPressed() {
		// Adds nothing to the default back handling, which finishes the activity.
		super.onBackPressed();
	}

	@Override
	public final void onDestroy() {
		if (adView != null) {
			adView.d();
		}
		super.onDestroy();
	}
}

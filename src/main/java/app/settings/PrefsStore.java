/*
 * Reads and writes clock wallpaper settings kept in the app's private SharedPreferences file,
 * which is named after the package. Each getter opens that file on every call and returns the
 * stored value, or a fixed default when the key is absent. Nothing is cached, so callers see the
 * latest saved value. The background index is the only value with a setter.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

final public class PrefsStore {
	
	public Context context;
	
	public PrefsStore(Context context) {
		this.context = context;
	}
	
    public final boolean isGlowEnabled() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns the stored flag; when glow_pref was never saved, the default true applies.
        if (prefs.getBoolean("glow_pref", true)) {
        	return true;
        } else {
        	return false;
        }
	}
    
    /**
     * Unlike most flags here, settings_pref defaults to false, so it reads as closed until true is
     * saved.
     */
    public final boolean isSettingsOpen() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("settings_pref", false)) {
        	return true;
        } else {
        	return false;
        }
	}
 
    public final boolean isDateShown() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_date_pref", true)) {
        	return true;
        } else {
        	return false;
        }
	}
    
    public final boolean isSecondsShown() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_seconds_pref", true)) {
        	return true;
        } else {
        	return false;
        }
	}
    
    public final boolean isBatteryInfoShown() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_batteryinfo_pref", true)) {
        	return true;
        } else {
        	return false;
        }
	}
    
    public final boolean isDayOfWeekShown() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_dayofweek_pref", true)) {
        	return true;
        } else {
        	return false;
        }
	}
 
    /**
     * Defaults to false, so the alternative time format stays off until time_format_pref is saved
     * as true.
     */
    public final boolean isTimeFormatAlt() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("time_format_pref", false)) {
        	return true;
        } else {
        	return false;
        }
	}

    /**
     * Colors are stored as packed ARGB ints; an unset clock color reads as Color.GREEN.
     */
    public final int getClockColor() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("clock_color_pref", Color.GREEN);
	}
    
    /**
     * Both the horizontal and vertical positions default to 50 when unset.
     */
    public final int getClockPosHor() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("clock_pos_hor_pref", 50);
	}
    
    public final int getClockPosVer() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("clock_pos_ver_pref", 50);
	}
   
    public final int getBackgroundColor() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("background_color_pref", Color.BLACK);
	}
    
    /**
     * Index of the chosen background; reads 0 when nothing has been saved.
     */
    public final int getBackground() {
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("background_pref", 0);
	}
    
    public final void setBackground(int b) {
    	
    	SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getBackground call right after returns b.
        prefs.edit().putInt("background_pref", b).apply();
	}
    
}

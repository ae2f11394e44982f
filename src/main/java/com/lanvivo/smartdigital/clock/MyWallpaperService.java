/*
 * Draws a live-wallpaper digital clock over a background chosen in the preferences. onCreateEngine
 * builds a PrefsStore, loads two bitmaps through WallpaperBitmaps and returns an engine. The
 * engine's draw runnable renders one frame and then reposts itself on a Handler every 500 ms while
 * running is true. Layout, font, size, colours and which extras to show are read again on every
 * frame. onSurfaceChanged supplies the width and height the layout depends on, and visibility and
 * surface destruction start and stop the loop.
 */
package com.lanvivo.smartdigital.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.settings.PrefsStore;
import app.settings.WallpaperBitmaps;

import java.util.Calendar;

public class MyWallpaperService extends WallpaperService {
    public static final int DEFAULT_FLAGS = 0;

    public PrefsStore settings;
    /**
     * Set to this service in onCreateEngine and used as the Context for the battery level and font
     * assets, so it is null until an engine exists.
     */
    public MyWallpaperService wallpaper;
    /**
     * backgroundBitmap is drawn for background mode 3 and alternateBitmap for mode 2;
     * onSurfaceChanged replaces both with copies scaled to the surface.
     */
    public Bitmap backgroundBitmap, alternateBitmap;

    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Indexed by the zero-based Calendar.MONTH value and used by date formats 2 and 3.
     */
    public String[] monthShortNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday as 7.
     */
    public String[] engineDayName = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Indexed directly by Calendar.AM_PM, which is 0 for AM and 1 for PM.
     */
    public String[] amPmNames = {"AM", "PM"};
    /**
     * Overwritten on every frame from the size and style preferences, so 120 only holds before the
     * first frame.
     */
    public int engineDefaultClockSize = 120;
    /**
     * Scale factor per clock style, indexed by clock_style_pref; 20 entries cover styles 0 to 19,
     * e.g. size pref 30 gives 90 and style 4 gives (int)(90 * 0.7) = 63 dp.
     */
    public float[] engineClockStyleSizes = {1.0f, 0.95f, 1.0f, 1.0f, 0.7f, 0.95f, 0.75f, 0.75f, 0.85f,
        0.95f, 1.05f, 0.7f, 0.65f, 0.8f, 1.15f, 0.9f, 0.6f, 0.9f, 0.95f, 0.9f
    };

    /**
     * Each engine owns its handler, paint and surface size, but reads settings and bitmaps from
     * the enclosing service.
     */
    public final class WallpaperEngine extends WallpaperService.Engine {
        public Runnable draw;
        public Handler handler;
        /**
         * Zero until onSurfaceChanged runs; frames drawn before that lay out against a zero-sized
         * surface.
         */
        public int height;
        public Paint paint;
        /**
         * Checked after each frame to decide whether to repost; cleared by onSurfaceDestroyed and
         * set again by onVisibilityChanged(true).
         */
        public boolean running = true;
        public int width;

        public WallpaperEngine() {
            // The no-argument Handler binds to the looper of the thread that constructs the
            // engine, so every frame runs on that thread.
            this.handler = new Handler();
            this.draw = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    SurfaceHolder surfaceHolder = getSurfaceHolder();
                    Canvas canvas;
                    try {
                        // If lockCanvas throws, the run returns without reposting, so the loop
                        // stays stopped until onVisibilityChanged posts it again; a null canvas
                        // instead falls through to the repost below.
                        canvas = surfaceHolder.lockCanvas();
                    } catch (Throwable th) {
                        return;
                    }
                    if (canvas != null) {
                        try {
                            if (getService().settings.isSettingsOpen()) {
                                // Clear the settings flag once the wallpaper draws again
                                Context context = getService().settings.context;
                                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("settings_pref", false).apply();
                            }
                            // Mode 0 is black, 1 a solid colour, 2 alternateBitmap, 3
                            // backgroundBitmap and anything else black; a missing bitmap falls
                            // back to the solid colour.
                            int background = getService().settings.getBackground();
                            if (background == 0) {
                                canvas.drawColor(Color.BLACK);
                            } else if (background == 1) {
                                canvas.drawColor(getService().settings.getBackgroundColor());
                            } else if (background != 2) {
                                if (background != 3) {
                                    canvas.drawColor(Color.BLACK);
                                } else if (getService().backgroundBitmap != null) {
                                    canvas.drawBitmap(getService().backgroundBitmap, 0.0f, 0.0f, paint);
                                } else {
                                    canvas.drawColor(getService().settings.getBackgroundColor());
                                }
                            } else if (getService().alternateBitmap != null) {
                                canvas.drawBitmap(getService().alternateBitmap, 0.0f, 0.0f, paint);
                            } else {
                                canvas.drawColor(getService().settings.getBackgroundColor());
                            }
                            Calendar calendar = Calendar.getInstance();
                            // Calendar.HOUR runs 0 to 11, so noon and midnight both give "00",
                            // which the 12-hour branch below turns into "12".
                            String hour12 = MyWallpaperService.form2(calendar.get(Calendar.HOUR));
                            String hour24 = MyWallpaperService.form2(calendar.get(Calendar.HOUR_OF_DAY));
                            String minute = MyWallpaperService.form2(calendar.get(Calendar.MINUTE));
                            String second = MyWallpaperService.form2(calendar.get(Calendar.SECOND));
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            String dayName = getService().engineDayName[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                            String amPm = getService().amPmNames[calendar.get(Calendar.AM_PM)];
                            String battery = WallpaperBitmaps.getBatteryLevel(getService().wallpaper) + "%";
                            // The font file is picked by style pref + 1, so style 0 loads
                            // style/style1.ttf; the same pref indexes engineClockStyleSizes below.
                            paint.setTypeface(Typeface.createFromAsset(getService().wallpaper.getAssets(), "style/style" + (getService().settings.context.getSharedPreferences(getService().settings.context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_style_pref", 0) + 1) + ".ttf"));
                            // The size preference is offset by 60, so the default of 30 gives a
                            // base size of 90 dp.
                            float clockSize = getService().settings.context.getSharedPreferences(getService().settings.context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_size_pref", 30) + 60;
                            getService().engineDefaultClockSize = (int) (clockSize * getService().engineClockStyleSizes[getService().settings.context.getSharedPreferences(getService().settings.context.getPackageName(), Context.MODE_PRIVATE).getInt("clock_style_pref", 0)]);
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize));
                            paint.setTextAlign(Paint.Align.LEFT);
                            paint.setColor(getService().settings.getClockColor());
                            if (getService().settings.isGlowEnabled()) {
                                // Glow radius is a tenth of the clock size in whole dp, e.g. 63 /
                                // 10 = 6 dp before conversion.
                                paint.setShadowLayer(dpToPx(getService().engineDefaultClockSize / 10), 0.0f, 0.0f, getService().settings.getClockColor());
                            } else {
                                // A zero radius clears any glow left on the reused paint from an
                                // earlier frame.
                                paint.setShadowLayer(0.0f, 0.0f, 0.0f, getService().settings.getClockColor());
                            }
                            String hour;
                            if (getService().settings.isTimeFormatAlt()) {
                                hour = hour24; // 24-hour format
                            } else {
                                if (hour12.equals("00")) {
                                    hour12 = "12"; // So that the hour isnt 00 when 12 hour format
                                }
                                hour = hour12;
                            }
                            String time = hour + ":" + minute;
                            // The three texts are measured at the same sizes they are drawn with
                            // below: full size for the time, a quarter for the day name and a
                            // fifth for AM/PM.
                            Rect rect = new Rect();
                            paint.getTextBounds(time, 0, time.length(), rect);
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize / 4));
                            Rect dayRect = new Rect();
                            paint.getTextBounds(dayName, 0, dayName.length(), dayRect);
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize / 5));
                            Rect amPmRect = new Rect();
                            paint.getTextBounds(amPm, 0, amPm.length(), amPmRect);
                            // Half the measured time extent, used to centre the time text on (x,
                            // y).
                            int halfWidth = Math.abs(rect.width()) / 2;
                            int halfHeight = Math.abs(rect.height()) / 2;
                            // Splits the horizontal room left after the time text and two side
                            // columns into 100 steps, e.g. width 1080, time 600 px and column 150
                            // px give (1080 - 600 - 300) / 100 = 1 px per step; integer division
                            // makes it zero when the room is under 100 px.
                            int stepX = (width - Math.abs(rect.width()) - (dpToPx((getService().engineDefaultClockSize / 5) + 5) - 20 + Math.abs(amPmRect.width())) * 2) / 100;
                            // Same split vertically, reserving the day-name height above and below
                            // the time.
                            int stepY = (height - Math.abs(rect.height()) - (dpToPx(0) + Math.abs(dayRect.height())) * 2) / 100;
                            int x = width / 2;
                            // A position of 50 centres the clock and each unit away moves it one
                            // step; moving left also subtracts the AM/PM width, e.g. pos 30, stepX
                            // 2 and AM/PM 40 px give x = width/2 - 80.
                            if (getService().settings.getClockPosHor() < 50) {
                                x -= (50 - getService().settings.getClockPosHor()) * stepX + Math.abs(amPmRect.width());
                            } else if (getService().settings.getClockPosHor() > 50) {
                                x += (getService().settings.getClockPosHor() - 50) * stepX;
                            }
                            int y = height / 2;
                            if (getService().settings.getClockPosVer() < 50) {
                                y -= (50 - getService().settings.getClockPosVer()) * stepY;
                            } else if (getService().settings.getClockPosVer() > 50) {
                                y += (getService().settings.getClockPosVer() - 50) * stepY;
                            }
                            // Restores full size after the smaller measuring sizes so the time is
                            // drawn at the size it was measured with.
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize));
                            float baseline = y + halfHeight;
                            // x - halfWidth centres the time on x, and the extra 20 px shifts it
                            // left.
                            canvas.drawText(time, x - halfWidth - 20, baseline, paint);
                            // Date and day name use quarter size, centred alignment and no glow.
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize / 4));
                            paint.setTextAlign(Paint.Align.CENTER);
                            paint.setColor(getService().settings.getClockColor());
                            paint.setShadowLayer(0.0f, 0.0f, 0.0f, getService().settings.getClockColor());
                            /* draw date */
                            if (getService().settings.isDateShown()) {
                                String formDate = getService().formatDate(day, month, year);
                                // The date is centred to the right of x by the side-column offset
                                // and sits 100 px below the time baseline.
                                canvas.drawText(formDate, dpToPx((getService().engineDefaultClockSize / 5) + 5) + x, 100.0f + baseline, paint);
                            }
                            /* draw day */
                            if (getService().settings.isDayOfWeekShown()) {
                                // The day name goes above the top of the time text by a quarter of
                                // the clock size.
                                canvas.drawText(dayName, x, (y - halfHeight) - dpToPx(getService().engineDefaultClockSize / 4), paint);
                            }
                            paint.setTextSize(dpToPx(getService().engineDefaultClockSize / 5));
                            /* draw seconds */
                            if (getService().settings.isSecondsShown()) {
                                // Seconds share the time's baseline and sit just right of its
                                // right edge, still centre-aligned.
                                canvas.drawText(second, (x + halfWidth) - 20 + dpToPx((getService().engineDefaultClockSize / 5) + 5), baseline, paint);
                            }
                            /* draw AM/PM in 12-hour format */
                            if (!getService().settings.isTimeFormatAlt()) {
                                // AM/PM only appears in 12-hour mode, in the same column near the
                                // top of the time text.
                                canvas.drawText(amPm, (x + halfWidth) - 20 + dpToPx((getService().engineDefaultClockSize / 5) + 5), (y - halfHeight) + dpToPx(getService().engineDefaultClockSize / 6), paint);
                            }
                            /* draw battery percentage */
                            if (getService().settings.isBatteryInfoShown()) {
                                // Battery uses the same column as the seconds, shifted 20 px
                                // further left, at the day-name height.
                                canvas.drawText(battery, (x + halfWidth) - 40 + dpToPx((getService().engineDefaultClockSize / 5) + 5), (y - halfHeight) - dpToPx(getService().engineDefaultClockSize / 4), paint);
                            }
                        } catch (Throwable th) {
                            // A failed frame is skipped; the canvas is still posted below
                        }
                    }
                    try {
                        if (canvas != null) {
                            try {
                                // The canvas is posted even after a failed frame; an
                                // IllegalArgumentException here is ignored.
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (IllegalArgumentException unused) {
                            }
                        }
                        // Removing pending callbacks first keeps at most one frame queued, even
                        // when a post from the constructor or onVisibilityChanged is already
                        // waiting.
                        handler.removeCallbacks(draw);
                        if (running) {
                            // Two frames per second keep the seconds display current.
                            handler.postDelayed(draw, 500);
                        }
                    } catch (Throwable th) {
                    }
                }
            };
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            // paint is assigned before this post, so the queued first frame always finds it set;
            // that frame may run before the surface exists and then only reposts.
            handler.post(this.draw);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Stored for the layout maths in the draw runnable.
            this.width = width;
            this.height = height;
            try {
                // The scaled copy replaces the field, so a later size change rescales the
                // previously scaled bitmap, not the loaded one.
                if (MyWallpaperService.this.alternateBitmap != null) {
                    MyWallpaperService.this.alternateBitmap = Bitmap.createScaledBitmap(MyWallpaperService.this.alternateBitmap, width, height, true);
                }
                if (MyWallpaperService.this.backgroundBitmap != null) {
                    MyWallpaperService.this.backgroundBitmap = Bitmap.createScaledBitmap(MyWallpaperService.this.backgroundBitmap, width, height, true);
                }
            } catch (NullPointerException unused) {
            }
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // Clearing running stops a frame that is already running from reposting, and removing
            // callbacks drops the queued one.
            this.running = false;
            this.handler.removeCallbacks(this.draw);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Posting on visible restarts the loop, also after a destroyed surface cleared
                // running; hiding only removes the pending callback.
                this.running = true;
                this.handler.post(this.draw);
            } else {
                this.handler.removeCallbacks(this.draw);
            }
        }

        /**
         * Lets the anonymous Runnable reach the enclosing service, since this inside it is the
         * Runnable.
         */
        final MyWallpaperService getService() {
            return MyWallpaperService.this;
        }
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 7 gives "07" and 12 stays "12".
     */
    public static String form2(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    /**
     * month is the zero-based Calendar.MONTH; with day 5 and month index 2, format 4 starts
     * "03/05/" and format 2 starts "5 Mar ".
     */
    public final String formatDate(int day, int month, int year) {
        // Read on every call, so a changed date format shows on the next frame.
        int dateFormat = this.settings.context.getSharedPreferences(this.settings.context.getPackageName(), Context.MODE_PRIVATE).getInt("date_format_pref", 0);
        StringBuilder builder = new StringBuilder();
        switch (dateFormat) {
            case 1:
                builder.append(this.monthNames[month]);
                builder.append(" ");
                builder.append(day);
                builder.append(", ");
                builder.append(year);
                return builder.toString();
            case 2:
                builder.append(day);
                builder.append(" ");
                builder.append(this.monthShortNames[month]);
                builder.append(" ");
                builder.append(year);
                return builder.toString();
            case 3:
                builder.append(this.monthShortNames[month]);
                builder.append(" ");
                builder.append(day);
                builder.append(", ");
                builder.append(year);
                return builder.toString();
            case 4:
                // Adds 1 to turn the zero-based month into its calendar number before padding.
                builder.append(form2(month + 1));
                builder.append("/");
                builder.append(form2(day));
                builder.append("/");
                builder.append(year);
                return builder.toString();
            case 5:
                builder.append(form2(day));
                builder.append("/");
                builder.append(form2(month + 1));
                builder.append("/");
                builder.append(year);
                return builder.toString();
            case 6:
                builder.append(year);
                builder.append("/");
                builder.append(form2(month + 1));
                builder.append("/");
                builder.append(form2(day));
                return builder.toString();
            case 7:
                builder.append(form2(month + 1));
                builder.append("-");
                builder.append(form2(day));
                builder.append("-");
                builder.append(year);
                return builder.toString();
            case 8:
                builder.append(form2(day));
                builder.append("-");
                builder.append(form2(month + 1));
                builder.append("-");
                builder.append(year);
                return builder.toString();
            case 9:
                builder.append(year);
                builder.append("-");
                builder.append(form2(month + 1));
                builder.append("-");
                builder.append(form2(day));
                return builder.toString();
            case 10:
                builder.append(form2(month + 1));
                builder.append(".");
                builder.append(form2(day));
                builder.append(".");
                builder.append(year);
                return builder.toString();
            case 11:
                builder.append(form2(day));
                builder.append(".");
                builder.append(form2(month + 1));
                builder.append(".");
                builder.append(year);
                return builder.toString();
            case 12:
                builder.append(year);
                builder.append(".");
                builder.append(form2(month + 1));
                builder.append(".");
                builder.append(form2(day));
                return builder.toString();
            // Format 0 and any unknown value give "day MonthName year".
            case 0:
            default:
                builder.append(day);
                builder.append(" ");
                builder.append(this.monthNames[month]);
                builder.append(" ");
                builder.append(year);
                return builder.toString();
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 90 dp at density 2.75 gives
     * 247.5 + 0.5 = 248 px; callers pass int quotients, so 90 / 4 becomes 22 dp first.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        // Set before the engine is created because its first frame uses this field for assets and
        // battery.
        this.wallpaper = this;
        // Replaces the shared settings and bitmaps each time a new engine is requested.
        this.settings = new PrefsStore(this);
        WallpaperBitmaps bitmaps = new WallpaperBitmaps(this);
        try {
            // A NullPointerException during loading leaves the remaining bitmaps null, so drawing
            // falls back to the solid colour.
            this.alternateBitmap = bitmaps.loadWallpaperBackground();
            this.backgroundBitmap = bitmaps.loadCustomBackground();
        } catch (NullPointerException unused) {
        }
        return new WallpaperEngine();
    }

}

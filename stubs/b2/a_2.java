package b2;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the native-ad template's styles (not served here): a is the background.
 */
public final class a_2 {
    public ColorDrawable a;
}

/*
 * Returns the package that owns a known string resource, or the context's own package name when
 * the resources cannot find that id.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.lanvivo.smartdigital.clock.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}

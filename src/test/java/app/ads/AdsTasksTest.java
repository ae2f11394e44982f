/*
 * Robolectric tests of the ads helpers, each checked through what it writes to the shadowed
 * Android log or through what it returns. The diagnostics tests read the newest message per tag
 * through lastLog. The event-task tests capture the parameter map with Recorder, an
 * AdEventReporter that keeps the map instead of logging it. The provider test casts what each kind
 * index builds, and the last test checks the package name resolved from the application context.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.task.EventTask;
import app.task.ReporterBinding;
import app.task.SwitchingProvider;
import app.util.PackageNameResolver;

/**
 * The ads diagnostics, the event task, the switching provider and the package-name resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the newest message logged under the tag, since ShadowLog keeps messages in logging
     * order; with nothing logged under that tag, get(-1) throws, so call it only after a log.
     */
    private static String lastLog(String tag) {
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void testDeviceNoticeNamesThisDevicesHashedId() {
        AdDiagnostics.logTestDeviceNotice(context, true);
        assertEquals("This request is sent from a test device.", lastLog("Ads"));
        // The Android id is set only now, so the second notice is built from "abc", and the
        // expected text carries the 32-digit upper-case hex id for that value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        AdDiagnostics.logTestDeviceNotice(context, false);
        assertEquals("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"900150983CD24FB0D6963F7D28E17F72\"))"
                + " to get test ads on this device.", lastLog("Ads"));
    }

    @Test
    public void loadFailureIsReportedButErrorThreeSkipsTheServiceLogger() {
        Exception cause = new Exception("cause");
        AdDiagnostics.logLoadFailure(2, "network", cause);
        assertEquals("Ad failed to load : 2", lastLog("Ads"));
        // Error code 3 still logs its message and reaches ErrorReporter, making two entries there,
        // but ServiceLogger keeps the single entry from code 2, whose message and exact cause
        // object are checked below.
        AdDiagnostics.logLoadFailure(3, "no fill", cause);
        assertEquals("Ad failed to load : 3", lastLog("Ads"));
        assertEquals(2, ShadowLog.getLogsForTag("ErrorReporter").size());
        assertEquals(1, ShadowLog.getLogsForTag("ServiceLogger").size());
        assertEquals("network", lastLog("ServiceLogger"));
        assertSame(cause, ShadowLog.getLogsForTag("ServiceLogger").get(0).throwable);
    }

    /** An event reporter that keeps what it was given. */
    static final class Recorder extends AdEventReporter {
        /**
         * Set by report; stays null if the task never reports.
         */
        Map<String, String> reported;

        @Override
        public void report(Map<String, String> params, boolean immediate) {
            reported = params;
        }
    }

    @Test
    public void eventTaskReportsTheDefaultsWithTheActionAndExtras() {
        Recorder reporter = new Recorder();
        reporter.defaultParams.put("app", "clock");
        new EventTask(reporter, null, "open", new Pair[] {Pair.create("screen", "main")}).run();
        // The reported map is the defaults plus the action under "action" plus each extra; the
        // second assertion shows defaultParams itself was not written into.
        assertEquals(Map.of("app", "clock", "action", "open", "screen", "main"), reporter.reported);
        assertEquals(Map.of("app", "clock"), reporter.defaultParams);
    }

    @Test
    public void eventTaskSkipsEmptyExtrasAndLetsAnActionExtraWin() {
        Recorder reporter = new Recorder();
        reporter.defaultParams.put("app", "clock");
        EventParams params = new EventParams();
        params.values.put("id", "7");
        // Given its own EventParams, the task starts from those values instead of the defaults, so
        // "app" is absent. The pair with the empty key and the pair with the empty value are
        // dropped, and the "action" extra wins over the "open" action argument.
        new EventTask(reporter, params, "open", new Pair[] {
                Pair.create("", "x"), Pair.create("empty", ""), Pair.create("action", "close")}).run();
        assertEquals(Map.of("id", "7", "action", "close"), reporter.reported);
    }

    @Test
    public void switchingProviderBuildsTheGraphOfEachKind() {
        AdEventReporter reporter = new AdEventReporter();
        // Kind 0 builds a ReporterBinding around whatever the given provider supplies; kind 1
        // builds a ServiceAdapter from the supplied source and ServiceDefaults.DEFAULT.
        assertSame(reporter, ((ReporterBinding) new SwitchingProvider(() -> reporter, 0).get()).reporter);
        ServiceSource source = new ServiceSource();
        ServiceAdapter adapter = (ServiceAdapter) new SwitchingProvider(() -> source, 1).get();
        assertSame(source, adapter.source);
        assertSame(ServiceDefaults.DEFAULT, adapter.defaults);
    }

    @Test
    public void packageNameResolverNamesThePackageThatOwnsTheResources() {
        assertEquals("com.lanvivo.smartdigital.clock", PackageNameResolver.resolvePackageName(context));
    }
}

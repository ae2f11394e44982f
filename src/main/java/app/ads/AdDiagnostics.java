/*
 * Logs ad diagnostics: a notice about test devices, and load failures sent to the message log, the
 * error reporter and, except for code 3, the service logger.
 */
package app.ads;

import android.content.Context;

import reporting.ErrorReporter;
import services.ServiceRegistry;

public final class AdDiagnostics {
    public static void logTestDeviceNotice(Context context, boolean isConnectedToAdNetworkServer) {
        String message;
        if (isConnectedToAdNetworkServer) {
            message = "This request is sent from a test device.";
        } else {
            // The device ID is fetched only when not connected, to build a setTestDeviceIds hint
            // that names this device.
            String deviceId = DeviceIdProvider.deviceId(context);
            message = "Use RequestConfiguration.Builder().setTestDeviceIds("
                    + "Arrays.asList(\""
                    + deviceId
                    + "\"))"
                    + " to get test ads on this device.";
        }

        MessageLogger.log(message);
    }

    public static void logLoadFailure(int errorCode, String errorReason, Throwable e) {
        MessageLogger.log("Ad failed to load : " + errorCode);
        // Every failure reaches the error reporter, whatever its code.
        ErrorReporter.report(errorReason, e);
        // Error code 3 is not passed on to the service logger.
        if (errorCode != 3) {
            ServiceRegistry.services.logger.error(errorReason, e);
        }
    }
}

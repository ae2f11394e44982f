package registry;

import app.ads.DeviceIdProvider;

/**
 * The ads code's shared parts.
 */
public final class SdkRegistry {
    public static final SdkRegistry sdk = new SdkRegistry();

    public final DeviceIdProvider deviceIds = new DeviceIdProvider();
}

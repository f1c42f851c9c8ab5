/*
 * Immutable settings for one API method: the registration holder, the required client features, an
 * auto-resolve flag and an int mode.
 */
package apicall;

import features.ClientFeature;

import remotecall.RegistrationHolder;

public final class ApiMethodSpec {
    public final ClientFeature[] features;
    public final boolean autoResolve;
    public final RegistrationHolder holder;
    public final int mode;

    public ApiMethodSpec(RegistrationHolder holder, ClientFeature[] features, boolean zResolveMissingFeatures, int mode) {
        this.holder = holder;
        this.features = features;
        // Auto-resolve stays false whenever no feature array is given.
        this.autoResolve = (features != null) && zResolveMissingFeatures;
        this.mode = mode;
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the status handed to the
// listener once initialization is done.
package com.google.android.gms.ads.initialization;

/**
 * This is an empty class here. The SDK's is an interface reporting adapter status.
 */
public class InitializationStatus {
}

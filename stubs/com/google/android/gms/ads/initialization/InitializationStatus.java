// Stand-in for the AdMob SDK, which no registry here serves: no ad network, only what MainActivity calls.
package com.google.android.gms.ads.initialization;

/** The state of the ad adapters after initialization; the stand-in has none. */
public interface InitializationStatus {
}

// Stand-in for the AdMob SDK, which no registry here serves: no ad network, only what MainActivity calls.
package com.google.android.gms.ads;

/** Why an ad did not load. The stand-in never fails a load, so nothing creates one. */
public class LoadAdError {
}

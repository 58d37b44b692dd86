// Stand-in for the AdMob mediation adapter (outside code): only its class name is used, as the
// key of the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

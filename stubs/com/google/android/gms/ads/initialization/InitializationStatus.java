// Stand-in for the Mobile Ads InitializationStatus (outside code).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

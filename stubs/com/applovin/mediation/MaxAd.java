// Stand-in for the AppLovin SDK MaxAd (outside code).
package com.applovin.mediation;

public interface MaxAd {
}

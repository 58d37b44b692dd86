// Stand-in for the AppLovin SDK MaxAdListener (outside code).
package com.applovin.mediation;

public interface MaxAdListener {
}

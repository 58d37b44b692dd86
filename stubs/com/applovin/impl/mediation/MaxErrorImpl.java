// Stand-in for the AppLovin SDK MaxErrorImpl (outside code).
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}

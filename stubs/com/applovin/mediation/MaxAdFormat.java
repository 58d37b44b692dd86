// Stand-in for the AppLovin SDK MaxAdFormat (outside code).
package com.applovin.mediation;

public class MaxAdFormat {
}

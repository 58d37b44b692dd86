// Stand-in for the AppLovin SDK core (CoreSdk), obfuscated name (outside code).
package com.applovin.impl.sdk;

public class l {
}

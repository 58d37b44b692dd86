// Stand-in for the Facebook SDK FetchedAppSettings, obfuscated name (outside code).
package com.facebook.internal;

public class n_2 {
    /** session timeout in seconds */
    public int b = 60;
    /** raw settings json */
    public String i;
}

// Stand-in for an AppLovin mediation internal, obfuscated name (outside code); a plain stand-in.
package com.applovin.impl.mediation;

import com.applovin.impl.z4;
import com.applovin.mediation.adapter.MaxAdapter;

public class f_2 {
    public static void b(z4 task, MaxAdapter.InitializationStatus status, String message) {
    }
}

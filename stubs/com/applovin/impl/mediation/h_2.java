// Stand-in for the AppLovin SDK mediation adapter wrapper, obfuscated name (outside code): runs
// the work it is handed.
package com.applovin.impl.mediation;

public class h_2 {
    public static void g(h_2 target, Runnable work) {
        work.run();
    }

    public static void o(h_2 owner, com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener listener,
                         com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters parameters,
                         android.app.Activity activity) {
        if (listener != null) {
            listener.onCompletion(com.applovin.mediation.adapter.MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
        }
    }

    public static void h(h_2 owner, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters,
                         com.applovin.mediation.MaxAdFormat format, android.app.Activity activity) {
    }
}

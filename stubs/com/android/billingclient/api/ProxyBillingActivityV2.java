// Stand-in for the Play Billing proxy activity (outside code).
package com.android.billingclient.api;

public class ProxyBillingActivityV2 extends android.app.Activity {
    /** receiver for the external-offer result */
    public android.os.ResultReceiver f;
    /** receiver for the in-app message result */
    public android.os.ResultReceiver g;
}

/*
 * Binder proxy for a rewarded video ad listener, built from the remote binder with the interface
 * descriptor and code 0.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class RewardedVideoAdListenerStub extends BinderProxyBase implements IInterface {
    public RewardedVideoAdListenerStub(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener", 0);
    }
}

package app.config;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import text.MessageFormatter;

/** A receiver that is called by a remote service when the result is a bundle. */
public final class BundleReceiverStub extends BinderBase implements BundleCallback {

  public final AtomicReference<Bundle> result = new AtomicReference<>();

  public BundleReceiverStub() {
    super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }

  /** Returns the result from the remote service, waiting up to the given time for it. */
  public final Bundle awaitResult(long timeoutMillis) {
    synchronized (result) {
      if (!received) {
        try {
          result.wait(timeoutMillis);
        } catch (InterruptedException e) {
          return null;
        }
      }
      return result.get();
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        Bundle bundle = (Bundle) ParcelUtil.readTyped(data, Bundle.CREATOR);
        ParcelUtil.checkFullyRead(data);
        onResult(bundle);
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }

  public boolean received;    // guarded by result.

  @Override
  public final void onResult(Bundle bundle) {
    synchronized (result) {
      try {
        result.set(bundle);
        received = true;
      } finally {
        result.notify();
      }
    }
  }

  /** Tries to unwrap a type-safe contents of a bundle. */
  public static final Object castBundleValue(Bundle bundle, Class<?> type) {
    if (bundle != null) {
      Object raw = bundle.get("");
      if (raw != null) {
        try {
          return type.cast(raw);
        } catch (ClassCastException e) {
          Log.w("",
              MessageFormatter.concat(
                  "Unexpected object type. Expected, Received: ",
                  type.getCanonicalName(),
                  ", ",
                  raw.getClass().getCanonicalName()),
              e);
          throw e;
        }
      }
    }
    return null;
  }
}

/*
 * Serves incoming binder transactions for a measurement interface by decoding each call's
 * arguments from the Parcel and handing them to the MeasurementClient held as the callback's
 * target. Most calls submit a task to the client and return at once. A few block on a
 * BundleReceiverStub with a timeout to return the task's answer, and others read a value from the
 * client directly. Every code that reads arguments checks that no unread data remains. Every
 * handled code writes the no-exception header before any result and returns true.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

import app.callbacks.MultiTargetCallback;
import app.config.BundleReceiverStub;
import app.config.ConfigTask;
import app.config.LogEventTask;
import app.config.MeasurementClient;
import app.config.MetadataTask;
import app.config.ReceiveBundleTask;
import app.config.ScreenInfo;
import app.config.SetDefaultParamsTask;
import app.config.SetValueTask;
import app.dynamic.IWrappedObject;
import app.dynamic.WrappedObject;

public final class MeasurementProxy extends BinderStubBase implements AppMeasurementProxy {
    /**
     * Every case except 19 casts this callback's target to MeasurementClient.
     */
    public final MultiTargetCallback appMeasurement;

    public MeasurementProxy(MultiTargetCallback multiTargetCallback) {
        // Interface descriptor this stub is constructed with.
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.appMeasurement = multiTargetCallback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        MultiTargetCallback multiTargetCallback = this.appMeasurement;
        switch (code) {
            case 1: {
                // Case 1 does not wait: the receiver is created, but its result is never read.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                // getClass throws NullPointerException here if the target is null, before any task
                // is built; the same idiom recurs in later cases.
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                client.submit(new ReceiveBundleTask(client, bundle, receiver));
                reply.writeNoException();
                return true;
            }
            case 2: {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                client.submit(new ReceiveBundleTask(client, bundle, receiver));
                // Case 2 submits the same task as case 1 but blocks for up to 5000 ms for the
                // receiver's Bundle and writes it into the reply.
                Bundle result = receiver.awaitResult(5000L);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, result);
                return true;
            }
            case 3: {
                String origin = data.readString();
                String name = data.readString();
                Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                // Queues the event log with its origin, name and params, then acknowledges without
                // waiting for it to run.
                client.submit(new LogEventTask(client, origin, name, params, true));
                reply.writeNoException();
                return true;
            }
            case 4: {
                String origin = data.readString();
                String name = data.readString();
                // The value arrives as a wrapped binder object. A null binder leaves the value
                // null instead of failing.
                IWrappedObject wrappedValue = WrappedObject.asInterface(data.readStrongBinder());
                ParcelUtils.checkNoDataAvail(data);
                Object value = wrappedValue != null ? WrappedObject.unwrap(wrappedValue) : null;
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                client.submit(new SetValueTask(client, origin, name, value));
                reply.writeNoException();
                return true;
            }
            case 5: {
                String origin = data.readString();
                String name = data.readString();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Booleans travel as ints, so any non-zero int means true.
                boolean includeAll = data.readInt() != 0;
                ParcelUtils.checkNoDataAvail(data);
                // Cases 5, 6, 9, 12 and 18 answer synchronously on the binder thread instead of
                // queuing a task.
                Map userProperties = ((MeasurementClient) multiTargetCallback.target).getUserProperties(origin, name, includeAll);
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            }
            case 6: {
                String origin = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                int maxUserProperties = ((MeasurementClient) multiTargetCallback.target).getMaxUserProperties(origin);
                reply.writeNoException();
                reply.writeInt(maxUserProperties);
                return true;
            }
            case 7: {
                Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                client.submit(new SetDefaultParamsTask(client, params));
                reply.writeNoException();
                return true;
            }
            case 8: {
                String origin = data.readString();
                String name = data.readString();
                Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                // Case 8 reuses SetValueTask with a Bundle, where case 4 passes an unwrapped
                // object, so the task receives either type.
                client.submit(new SetValueTask(client, origin, name, params));
                reply.writeNoException();
                return true;
            }
            case 9: {
                String name = data.readString();
                String prefix = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                List conditionalUserProperties = ((MeasurementClient) multiTargetCallback.target).getConditionalUserProperties(name, prefix);
                reply.writeNoException();
                // The conditional properties are written as a plain List, with the no-exception
                // header before them.
                reply.writeList(conditionalUserProperties);
                return true;
            }
            case 10: {
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                // Metadata task codes by transaction are 1 for case 10, 0 for case 11, 3 for case
                // 16 and 4 for case 17.
                client.submit(new MetadataTask(client, receiver, 1));
                // Case 10 waits only 50 ms, while cases 11, 16 and 17 wait 500 ms. The answer
                // Bundle's value is turned into a String by castBundleValue before it is written.
                String str = (String) BundleReceiverStub.castBundleValue(receiver.awaitResult(50L), String.class);
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            case 11: {
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                client.submit(new MetadataTask(client, receiver, 0));
                String str = (String) BundleReceiverStub.castBundleValue(receiver.awaitResult(500L), String.class);
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            case 12: {
                long sessionId = ((MeasurementClient) multiTargetCallback.target).getSessionId();
                reply.writeNoException();
                reply.writeLong(sessionId);
                return true;
            }
            case 13: {
                String value = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                // Cases 13 and 14 differ only in the ConfigTask code, 0 versus 1.
                client.submit(new ConfigTask(client, value, 0));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String value = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                client.submit(new ConfigTask(client, value, 1));
                reply.writeNoException();
                return true;
            }
            case 15: {
                IWrappedObject wrappedActivity = WrappedObject.asInterface(data.readStrongBinder());
                String screenName = data.readString();
                String screenClass = data.readString();
                ParcelUtils.checkNoDataAvail(data);
                // A null wrapper gives a null activity, which is still passed to ScreenInfo.from.
                Activity activity = wrappedActivity != null ? (Activity) WrappedObject.unwrap(wrappedActivity) : null;
                ScreenInfo screenInfo = ScreenInfo.from(activity);
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                // Screen info is queued through SetValueTask together with the screen name and
                // class strings.
                client.submit(new SetValueTask(client, screenInfo, screenName, screenClass));
                reply.writeNoException();
                return true;
            }
            case 16: {
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                client.submit(new MetadataTask(client, receiver, 3));
                String str = (String) BundleReceiverStub.castBundleValue(receiver.awaitResult(500L), String.class);
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            case 17: {
                MeasurementClient client = (MeasurementClient) multiTargetCallback.target;
                client.getClass();
                BundleReceiverStub receiver = new BundleReceiverStub();
                client.submit(new MetadataTask(client, receiver, 4));
                String str = (String) BundleReceiverStub.castBundleValue(receiver.awaitResult(500L), String.class);
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            case 18: {
                // Reads the client's field directly without queuing anything.
                String appInstanceId = ((MeasurementClient) multiTargetCallback.target).appInstanceId;
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 19: {
                // Case 19 reads and checks its Bundle argument and then acknowledges. Here
                // getClass only forces a NullPointerException if the callback itself is null.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                multiTargetCallback.getClass();
                reply.writeNoException();
                return true;
            }
            default:
                // Unknown codes return false without writing anything to the reply.
                return false;
        }
    }
}

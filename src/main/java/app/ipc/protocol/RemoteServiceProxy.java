/*
 * Client-side proxy that packs arguments into a request Parcel from obtainRequest, sends it
 * through transactForReply with a transaction code, and unpacks the reply. Each method writes its
 * fields in a fixed order that the receiving side reads back in that same order. Each Bundle
 * argument goes behind a presence int of 1. Each reply is recycled after reading. Bundle replies
 * are decoded by ParcelUtil.readParcelable, which returns null when the reply's leading flag is 0.
 */
package app.ipc.protocol;

import app.ads.BinderProxyBase;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Client-side Binder proxy for {@link RemoteService}.
 */
public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor, int initialValue) {
        super(binder, descriptor, initialValue);
    }

    /** {@code (int, String, String, Bundle)} -> {@code int} (transaction 10). */
    public final int sendIntRequest(int num, String action, String label, Bundle entity)
            throws RemoteException {
        // The order of writes below is the wire layout, so adding, dropping or reordering a field
        // misaligns decoding on the receiving side.
        Parcel request = obtainRequest();
        request.writeInt(num);
        request.writeString(action);
        request.writeString(label);
        int unused = ParcelUtil.NULL_FLAG;
        // The Bundle is written unconditionally, so entity must be non-null; calling writeToParcel
        // on null throws NullPointerException before any transaction is sent.
        request.writeInt(1); // non-null Bundle
        entity.writeToParcel(request, 0);
        Parcel reply = transactForReply(request, 10);
        // The reply carries a single int, and it is read before recycle because a recycled Parcel
        // must not be read again.
        int status = reply.readInt();
        reply.recycle();
        return status;
    }

    /** {@code (String, String, Bundle)} -> {@link Bundle} (transaction 902). */
    public final Bundle sendBundleRequest(String action, String label, Bundle entity) throws RemoteException {
        Parcel request = obtainRequest();
        // The leading int here is the constant 9, where the int-taking methods write the caller's
        // num.
        request.writeInt(9);
        request.writeString(action);
        request.writeString(label);
        int unused = ParcelUtil.NULL_FLAG;
        request.writeInt(1); // non-null Bundle
        entity.writeToParcel(request, 0);
        Parcel reply = transactForReply(request, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // This returns null when the reply's presence int is 0; otherwise Bundle.CREATOR rebuilds
        // the Bundle from the rest of the reply.
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /** {@code (String, String, String)} -> {@link Bundle} (transaction 3). */
    public final Bundle fetchBundle(String scope, String category, String key) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeInt(3);
        request.writeString(scope);
        request.writeString(category);
        request.writeString(key);
        // An extra null string follows the three arguments, and the receiver has to consume it to
        // stay aligned with any later fields.
        request.writeString(null); // trailing null string
        Parcel reply = transactForReply(request, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /** {@code (int, String, String, String, Bundle)} -> {@link Bundle} (transaction 8). */
    public final Bundle sendBundleWithExtras(int num, String action, String slot, String label, Bundle entity) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeInt(num);
        request.writeString(action);
        request.writeString(slot);
        request.writeString(label);
        // The trailing null string sits between the strings and the Bundle flag, so the Bundle
        // starts after four strings.
        request.writeString(null); // trailing null string
        int unused = ParcelUtil.NULL_FLAG;
        request.writeInt(1); // non-null Bundle
        entity.writeToParcel(request, 0);
        Parcel reply = transactForReply(request, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /** {@code (String, String, String)} -> {@link Bundle} (transaction 4). */
    public final Bundle fetchBundleWithoutNull(String action, String slot, String label) throws RemoteException {
        Parcel request = obtainRequest();
        // This writes the same leading 3 as fetchBundle but no trailing null string, and it is
        // sent with transaction code 4.
        request.writeInt(3);
        request.writeString(action);
        request.writeString(slot);
        request.writeString(label);
        Parcel reply = transactForReply(request, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /** {@code (int, String, String, String, Bundle)} -> {@link Bundle} (transaction 11). */
    public final Bundle sendBundleWithTag(int num, String action, String tag, String label, Bundle entity) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeInt(num);
        request.writeString(action);
        request.writeString(tag);
        request.writeString(label);
        int unused = ParcelUtil.NULL_FLAG;
        request.writeInt(1); // non-null Bundle
        entity.writeToParcel(request, 0);
        Parcel reply = transactForReply(request, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * {@code (int, String, String, Bundle, Bundle)} -> {@link Bundle} — the two-Bundle request,
     * transaction 901. Writes two non-null Bundles, the second with its own flag.
     */
    public final Bundle sendTwoBundles(int num, String action, String slot, Bundle first, Bundle second) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeInt(num);
        request.writeString(action);
        request.writeString(slot);
        int unused = ParcelUtil.NULL_FLAG;
        // Each Bundle has its own presence int, giving the layout int, string, string, 1, first,
        // 1, second. Both Bundles must be non-null.
        request.writeInt(1); // first non-null Bundle
        first.writeToParcel(request, 0);
        request.writeInt(1); // second non-null Bundle
        second.writeToParcel(request, 0);
        Parcel reply = transactForReply(request, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtil.readParcelable(reply);
        reply.recycle();
        return result;
    }

}

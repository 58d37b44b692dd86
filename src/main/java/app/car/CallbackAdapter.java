/*
 * Adapts one stored target object to many unrelated callback interfaces. Each interface method
 * casts target to the type that method needs and forwards the call, so an instance only works
 * through the interface that matches what it wraps; a mismatched pairing fails with
 * ClassCastException. The kind tag is read only by onSuccess, where it picks one of three
 * handlers. PlaceClickListener, for example, builds one with kind 0 around a
 * DestinationSearchScreen and registers it as the failure listener of a place lookup.
 */
package app.car;

import imaging.ImageSource;

import tracks.TrackGroupInfo;

import android.os.IInterface;
import android.util.Log;

import androidx.car.app.navigation.INavigationHost;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.applovin.impl.z4;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import collections.Bounded;
import collections.ImmutableRangeList;
import collections.ListSupport;

import mediautil.AppConfig;

import carmodel.ResultCallback;

public final class CallbackAdapter implements OnFailureListener, trackselection.TrackInfoFactory, MaxAdapter.OnCompletionListener, OnSuccessListener, caraudio.AudioCallback, com.applovin.impl.sdk.d_2.b_2, seeking.TimestampConverter, carapp.HostCall, ResultCallback, futures.FutureResolver, imaging.ImageAvailableListener, EventListener.Factory {

    /**
     * Only onSuccess reads this: 3 and 5 pick specific handlers, and every other value, including
     * 0, uses the general result function.
     */
    public final int kind;
    /**
     * Cast to a different type by each method; the constructor does not check it for null.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public ImmutableRangeList createTrackInfos(int rendererIndex, TrackGroupInfo trackGroup, int[] formatSupports) {
        Bounded builder = ListSupport.builder();
        for (int index = 0; index < trackGroup.length; index++) {
            builder.add(new trackselection.TrackOption(rendererIndex, trackGroup, index, (trackselection.SelectionParameters) this.target, formatSupports[index]));
        }
        return builder.build();
    }

    @Override
    public long computeOffset(long timeUs) {
        ads.StreamMetadata metadata = (ads.StreamMetadata) this.target;
        // Multiplying before dividing keeps sub-second precision. For example, timeUs 1,500,000 at
        // sampleRate 44,100 gives 66,150, which is then passed to clamp with bounds 0 and
        // totalSamples - 1.
        return AppConfig.clamp((timeUs * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public Object attachCompleter(futures.FutureCompleter completer) {
        camerasession.CameraSession session = (camerasession.CameraSession) this.target;
        // getClass makes a null target fail here, before the task is built.
        session.getClass();
        // The completer travels with the task to the session's executor, so it is resolved there
        // later, not in this method.
        runnables.SessionTask task = new runnables.SessionTask(14, session, completer);
        session.executor.execute(task);
        return "updateSessionConfigAsync";
    }

    @Override
    public void onFailure(Exception exc) {
        ((DestinationSearchScreen) this.target).isLoading = false;
        Log.w("AA_SEARCH", "Place details failed", exc);
    }

    @Override
    public void a(com.applovin.impl.sdk.d_2.a_2 state) {
        com.applovin.impl.sdk.e_2.d((com.applovin.impl.sdk.e_2) this.target, state);
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        zsl.ZslController controller = (zsl.ZslController) this.target;
        controller.getClass();
        try {
            // A null image means none is ready, and nothing is queued. If acquisition throws
            // IllegalStateException, the frame is dropped and only a warning is logged.
            imagedata.CameraImage image = imageSource.acquireLatestImage();
            if (image != null) {
                ((buffers.ImageBuffer) controller.imageBuffer).enqueue(image);
            }
        } catch (IllegalStateException e) {
            logging.CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object dispatch(IInterface iInterface) {
        // Any throwable from updateTrip, including a checked one from the remote host, is rethrown
        // unchanged through sneakyThrow. The throw keyword only marks that this line does not
        // complete normally.
        try {
            ((INavigationHost) iInterface).updateTrip((navmodel.TripInfo) this.target);
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f_2.b((z4) this.target, initializationStatus, str);
    }

    @Override
    public void onStopRecording() {
        caraudio.AudioRecorder.handleStop((caraudio.AudioRecorder) this.target);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((credentials.CredentialRequestCallback) this.target, obj);
                break;
            case 5:
                ((lambdas.SuccessFunction) this.target).invoke(obj);
                break;
            default:
                ((handlers.ResultFunction) this.target).invoke(obj);
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object propagates as is,
        // whether checked or not.
        throw (T) thrown;
    }
}

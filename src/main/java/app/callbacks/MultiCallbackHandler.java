/*
 * One class serving many single-method callback interfaces, with the int given to the constructor
 * choosing the behaviour. Methods that switch on name map known values to branches and send every
 * other value to a default branch; the rest ignore it. Static fields of other classes are written
 * by the camera and scale callbacks, and the extractor methods build media extractors directly or
 * through reflection.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.os.IInterface;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;
import androidx.car.app.hardware.ICarHardwareHost;

import com.applovin.impl.x3_2;
import com.applovin.impl.z3_2;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import app.car.CarMapPresentation;
import app.consumer.ObjectConsumer;
import app.demux.StreamExtractor;
import app.extractor.ContainerExtractor;
import app.extractor.ExtractorProvider;
import app.gps.ScaleListener;
import app.graphics.EdgeInsets;
import app.holder.ValueHolder;
import app.host.HostCall;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;
import app.mapcamera.CameraIdleListener;
import app.mapcamera.CameraMoveListener;
import app.mapcamera.CameraMoveStartListener;
import app.results.ResultConsumer;
import app.session.ListenerAction;
import app.session.SessionEvent;
import app.session.SessionListener;
import app.tracks.TrackExtractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

public final class MultiCallbackHandler implements InsetsListener, ObjectConsumer, ResultConsumer, x3_2.b_2,
        CameraMoveStartListener, CameraMoveListener, CameraIdleListener, ScaleListener, HostCall,
        com.applovin.impl.sdk.m.d_2, ExtractorProvider, ListenerAction {
    /**
     * Fixed at construction; for example 16 makes getString read Settings.System and 19 makes
     * createExtractors return a StreamExtractor.
     */
    public final int name;

    @Override
    public Object a(Object obj) {
        return z3_2.b((Long) obj);
    }

    @Override
    public String getString(ContentResolver contentResolver, String str) {
        // 16 reads System settings, 17 Secure settings, and any other value Global settings.
        switch (this.name) {
            case 16:
                return Settings.System.getString(contentResolver, str);
            case 17:
                return Settings.Secure.getString(contentResolver, str);
            default:
                return Settings.Global.getString(contentResolver, str);
        }
    }

    @Override
    public void dispatch(SessionListener listener, SessionEvent event) {
        // 20 to 23 map to started, updated, completed and paused; any other value reports stopped.
        switch (this.name) {
            case 20:
                listener.onStarted(event);
                break;
            case 21:
                listener.onUpdated(event);
                break;
            case 22:
                listener.onCompleted(event);
                break;
            case 23:
                listener.onPaused();
                break;
            default:
                listener.onStopped();
                break;
        }
    }

    public MultiCallbackHandler(int i) {
        this.name = i;
    }

    @Override
    public void accept(Object obj) {
        // Cases 0 and 2 share the default branch, so every value except 3 shuts the executor down;
        // for 3, getClass throws a NullPointerException when value is null.
        switch (this.name) {
            case 0:
            case 2:
            default:
                ((ExecutorService) obj).shutdown();
                break;
            case 3:
                ((ValueHolder) obj).value.getClass();
                break;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw.
        throw (T) e;
    }

    @Override
    public final Object getHostInterface(IInterface iInterface) {
        try {
            // 1 invalidates the app host and returns null; any other value fetches the "hardware"
            // binder from the car host and wraps it as an ICarHardwareHost.
            switch (this.name) {
                case 1:
                    ((IAppHost) iInterface).invalidate();
                    return null;
                default:
                    return ICarHardwareHost.Stub.asInterface(((ICarHost) iInterface).getHost("hardware"));
            }
        } catch (Throwable e) {
            // Rethrows any failure, including checked ones, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onStopRecording() {
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insetsSnapshot) {
        // All three branches do the same thing: pad the view by the insets for mask 135 and report
        // them consumed so child views do not apply them again.
        switch (this.name) {
            case 0:
                EdgeInsets insets = insetsSnapshot.impl.getInsets(135);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return InsetsSnapshot.CONSUMED;
            case 11:
                EdgeInsets insets2 = insetsSnapshot.impl.getInsets(135);
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return InsetsSnapshot.CONSUMED;
            default:
                EdgeInsets insets3 = insetsSnapshot.impl.getInsets(135);
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return InsetsSnapshot.CONSUMED;
        }
    }

    @Override
    public final void onMoveStarted(int reason) {
        // Reason 1 is a move started by the user; hold the camera for a second
        if (reason == 1) {
            DigitalMainActivity.cameraFollowPaused = true;
            // elapsedRealtime is monotonic, so the one-second lock is not affected by wall-clock
            // changes.
            CarMapPresentation.cameraLockUntil = SystemClock.elapsedRealtime() + 1000L;
        }
    }

    @Override
    public final void onScaleChanged(float f) {
        // Stored in a static field shared with GpsService; every scale change overwrites it.
        GpsService.cameraRatio = f;
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        // 19 yields a StreamExtractor and any other value a TrackExtractor; each call builds a new
        // single-element array.
        switch (this.name) {
            case 19:
                return new ContainerExtractor[]{new StreamExtractor()};
            default:
                return new ContainerExtractor[]{new TrackExtractor()};
        }
    }

    @Override
    public final void onAd() {
    }

    @Override
    public final void onAdHidden() {
    }

    public Constructor getFlacConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Classes are looked up by name, so a missing class throws ClassNotFoundException to the
        // caller.
        switch (this.name) {
            case 14:
                // Boolean.TRUE.equals also covers a null result; when the library is unavailable
                // the break leads to returning null instead of a constructor.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE);
                }
                break;
            default:
                // Any value other than 14 returns the no-argument MIDI extractor constructor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
        }
        return null;
    }
}

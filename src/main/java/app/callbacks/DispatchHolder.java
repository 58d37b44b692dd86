/*
 * Packs many unrelated callbacks and helpers into one class: the int kind picks which behaviour an
 * instance carries out, and the three Object slots primary, secondary and extra hold whatever that
 * behaviour needs. Each constructor fixes kind and fills the slots with the types its methods
 * later cast back, so a method only works on an instance built by the matching constructor. For
 * example, the styled-attribute readers need kind 16 with a Context and a TypedArray. Route-list
 * callbacks for kinds 0 to 2 either reset a busy flag on the activity held in extra or hand the
 * results to a background scheduler. Upload callbacks record outcomes, and the work-request
 * builder snapshots its spec and then clones it for the next build.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.work.OverwritingInputMerger;

import app.tasks.TaskRunnable;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import o7.D1_2;
import o7.E1_2;
import o7.J1_2;

/**
 * Implements four callback interfaces so one object can be passed wherever any of them is
 * expected; which of their methods make sense depends on kind.
 */
public class DispatchHolder
        implements ListResultCallback, h1.c_2, o7.P0_2, o7.X_2 {
    public static DispatchHolder fallbackInstance;
    public static DispatchHolder instance;

    // Selects which of the combined behaviours this instance carries out.
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; methods cast them back to the types their
     * constructor stored, so calling a method meant for another kind fails with
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object extra;

    /**
     * Stores kind and the three slots as given; the caller must pick a kind whose methods expect
     * these object types.
     */
    public DispatchHolder(final int kind,
            final Object primary,
            final Object secondary,
            final Object extra,
            final boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Same slot filling as the five-argument form, but extra comes first and kind last, so the
     * argument order differs from the field order.
     */
    public DispatchHolder(final Object extra, final Object primary, final Object secondary, final int kind) {
        this.kind = kind;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 12: extra starts at -1, which requestThrottledUpload treats as nothing recorded yet,
     * secondary is a J6.c_2 client created with the "measurement:api" name, and primary keeps the
     * measurement object.
     */
    public DispatchHolder(final Context context, final o7.m0_2 appMeasurement) {
        this.kind = 12;
        extra = new AtomicLong(-1L);
        final H6.r_2 c = new H6.r_2("measurement:api");
        final F6.k_2 c2 = F6.k_2.c;
        final F6.e_2 k = J6.c_2.k;
        this.secondary = new J6.c_2(context, null, k, c, c2);
        this.primary = appMeasurement;
    }

    /**
     * Kind 14, used by b to forward a result together with the stored app id and list;
     * requireNonNull makes a null manager fail here rather than later inside b.
     */
    public DispatchHolder(final D1_2 uploadQueueManager,
            final String primary,
            final ArrayList secondary) {
        this.kind = 14;
        this.primary = primary;
        this.secondary = secondary;
        Objects.requireNonNull(uploadQueueManager);
        this.extra = uploadQueueManager;
    }

    /**
     * Kind 15, handled by the default branch of b, which reads the row id from field a of the E1_2
     * in secondary.
     */
    public DispatchHolder(final D1_2 uploadQueueManager,
            final String primary,
            final E1_2 secondary) {
        this.kind = 15;
        this.primary = primary;
        this.secondary = secondary;
        Objects.requireNonNull(uploadQueueManager);
        this.extra = uploadQueueManager;
    }

    /**
     * Kind 4: secondary and extra point to the same g7.k_2 head node, and toString prints primary
     * followed by the values linked from it.
     */
    public DispatchHolder(final String primary) {
        this.kind = 4;
        this.extra = (secondary = (Object) new g7.k_2());
        this.primary = primary;
    }

    public DispatchHolder(final m2.o_2 primary, final m2.q_2 secondary) {
        this.kind = 8;
        this.primary = primary;
        this.secondary = secondary;
        final S1.s_2 builder = new S1.s_2();
        this.extra = new S1.t_2(builder);
    }

    /**
     * Kind 5: primary supplies candidate extractors to extractStream; secondary stays null until
     * one is chosen, so the first extractStream call does the probing.
     */
    public DispatchHolder(final o2.n_2 primary) {
        this.kind = 5;
        this.primary = primary;
    }

    /**
     * Kind 16: the TypedArray belongs to this holder, and recycleAttributes must be called once
     * reading is done.
     */
    public DispatchHolder(final Context primary, final TypedArray secondary) {
        this.kind = 16;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHolder(final Context primary, final LocationManager secondary) {
        this.kind = 6;
        this.extra = new k.G_2();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 19 work-request builder: primary is a random id, secondary a spec created from that id
     * and the worker class name, and the tag set starts with the class name. Field d of the spec
     * is set to OverwritingInputMerger's class name.
     */
    public DispatchHolder(final Class workerClass) {
        this.kind = 19;
        this.extra = new HashSet();
        this.primary = UUID.randomUUID();
        this.secondary = new H3.i_2(((UUID)primary).toString(), workerClass.getName());
        final String name = workerClass.getName();
        ((HashSet)this.extra).add(name);
        ((H3.i_2)this.secondary).d = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 9 gets three empty parallel lists for insertSorted. Kind 20 shares one immutable empty
     * list between primary and secondary. Any other kind leaves all slots null.
     */
    public DispatchHolder(final int kind) {
        this.kind = kind;
        final int mode = this.kind;
        if (mode != 9) {
            if (mode != 20) {
                return;
            }
            this.primary = Collections.EMPTY_LIST;
            this.secondary = this.primary;
        } else {
            this.primary = new ArrayList();
            this.secondary = new ArrayList();
            this.extra = new ArrayList();
        }
    }

    /**
     * Kind 17: schedules a w.o_2 task on primary.b's executor to run after 2000 ms and keeps the
     * returned future in primary; secondary starts as an AtomicBoolean set to false.
     */
    public DispatchHolder(final l6.a_2 primary) {
        this.kind = 17;
        this.extra = primary;
        this.secondary = new AtomicBoolean(false);
        this.primary = ((w.r_2)primary.b).d.schedule(new w.o_2(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads attributes with a default style resource of 0 and wraps the result in a kind 16
     * holder, so the caller must later call recycleAttributes.
     */
    public static DispatchHolder obtainAttributes(final Context context, final AttributeSet set, final int[] array, final int n) {
        return new DispatchHolder(context, context.obtainStyledAttributes(set, array, n, 0));
    }

    /**
     * Upload outcome callback: turns the status code and exception into SUCCESS, BACKOFF or
     * FAILURE and queues a status record for the row. It then publishes the outcome through the
     * AtomicReference in secondary.
     */
    @Override
    public void a(final int n, final IOException ex, final byte[] array) {
        final o7.N0_2 uploadState = (o7.N0_2) this.primary;
        uploadState.F();
        final o7.v1_2 uploadRecord = (o7.v1_2)this.extra;
        o7.T0_2 uploadResult = null;
        resolved: {
            failed: {
                // Statuses 200, 204 and 304 go on to the success check; any other code breaks
                // straight to the failure path. A success status that arrives with an exception is
                // still treated as a failure.
                if (n != 200 && n != 204) {
                    if (n != 304) {
                        break failed;
                    }
                }
                if (ex == null) {
                    final o7.V_2 j = ((o7.m0_2)uploadState.b).f;
                    o7.m0_2.j(j);
                    j.o.c(uploadRecord.a, "[sgtm] Upload succeeded for row_id");
                    uploadResult = o7.T0_2.SUCCESS;
                    break resolved;
                }
            }
            final o7.V_2 j2 = ((o7.m0_2)uploadState.b).f;
            o7.m0_2.j(j2);
            j2.j.e("[sgtm] Upload failed for row_id. response, exception", uploadRecord.a, n, ex);
            // The back-off codes come from a comma-separated setting. If it held "500,503", a 503
            // would give BACKOFF and a 404 would give FAILURE.
            if (Arrays.asList(((String) o7.G_2.u.a(null)).split(",")).contains(String.valueOf(n))) {
                uploadResult = o7.T0_2.BACKOFF;
            }
            else {
                uploadResult = o7.T0_2.FAILURE;
            }
        }
        final AtomicReference<o7.T0_2> atomicReference = (AtomicReference<o7.T0_2>) this.secondary;
        final o7.h1_2 m = ((o7.m0_2)uploadState.b).m();
        final long a = uploadRecord.a;
        // The record carries the outcome's code a, the row id and field f of the upload record.
        final o7.d_2 uploadStatus = new o7.d_2(uploadResult.a, a, uploadRecord.f);
        m.F();
        m.G();
        final J1_2 w = m.W(true);
        m.U(new B3.d_2(m, w, uploadStatus, 19));
        final o7.V_2 j3 = ((o7.m0_2)uploadState.b).f;
        o7.m0_2.j(j3);
        j3.o.d(a, uploadResult, "[sgtm] Updated status for row_id");
        // The value is set and notifyAll is called while holding the reference's monitor, so a
        // thread waiting on that same object sees the outcome when it wakes.
        synchronized (atomicReference) {
            atomicReference.set(uploadResult);
            atomicReference.notifyAll();
        }
    }

    @Override
    public void b(final String s, final int n, final IOException ex, final byte[] array, final Map map) {
        // Kind 14 passes everything on to the manager's w method together with the stored app id
        // and list; every other kind takes the queued-batch path below.
        switch (this.kind) {
            case 14: {
                final ArrayList list = (ArrayList)this.secondary;
                ((D1_2)this.extra).w(true, n, ex, array, (String)this.primary, list);
                return;
            }
            default: {
                final D1_2 u = (D1_2)this.extra;
                u.e().F();
                u.i0();
                try {
                    byte[] array2;
                    // A null body is replaced by an empty array, so the failure branch can still
                    // build a string from it.
                    if ((array2 = array) == null) {
                        array2 = new byte[0];
                    }
                    final long a = ((E1_2)this.secondary).a;
                    final String s3 = (String)this.primary;
                    // Success needs both status 200 or 204 and no exception; anything else is
                    // treated as a failure.
                    if ((n == 200 || n == 204) && ex == null) {
                        final o7.m c = u.c;
                        D1_2.R(c);
                        c.M(a);
                        u.b().o.d(s3, n, "Successfully uploaded batch from upload queue. appId, status");
                        final o7.Z_2 b2 = u.b;
                        D1_2.R(b2);
                        if (b2.a0()) {
                            final o7.m c2 = u.c;
                            D1_2.R(c2);
                            // The early return skips u.L(), but the finally block still runs.
                            if (c2.L(s3)) {
                                u.r(s3);
                                return;
                            }
                        }
                        u.L();
                    }
                    else {
                        final String s4 = new String(array2, StandardCharsets.UTF_8);
                        // Caps the logged body at 32 characters: a 100-character body logs its
                        // first 32, and a 10-character body logs all 10. When an exception exists,
                        // it is logged instead of the body.
                        int min = 32;
                        if (s4.length() <= 32) {
                            min = s4.length();
                        }
                        u.b().l.e("Network upload failed. Will retry later. appId, status, error", s3, n, (ex == null) ? s4.substring(0, min) : ex);
                        final o7.m c3 = u.c;
                        D1_2.R(c3);
                        c3.S(a);
                        u.L();
                    }
                }
                finally {
                    // Runs on every path, including the early return and any thrown exception, so
                    // u.u is always cleared afterwards.
                    u.u = false;
                    u.M();
                }
                return;
            }
        }
    }

    /**
     * Builds a request from the current id, spec and tags. It then switches the builder to a fresh
     * id and a copy of the spec, so later builder changes do not reach the spec already handed
     * out.
     */
    public y3.q_2 toWorkRequest() {
        final UUID uuid = (UUID)this.primary;
        final H3.i_2 workSpec = (H3.i_2)this.secondary;
        final HashSet tags = (HashSet)this.extra;
        final y3.q_2 request = new y3.q_2();
        request.a = uuid;
        request.b = workSpec;
        request.c = tags;
        final y3.c_2 j = workSpec.j;
        // Uses a non-short-circuit | for the first three terms, so every condition is evaluated.
        // An expedited spec (q set) is rejected if its constraints have a non-empty h.a or any of
        // b, c or d set.
        boolean c3 = ((j.h.a.size() > 0) | j.d | j.b) || j.c;
        if (((H3.i_2)this.secondary).q) {
            if (c3 != false) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
        }
        this.primary = UUID.randomUUID();
        final H3.i_2 previous = (H3.i_2)this.secondary;
        // Starts from default values, then copies every field of the previous spec. Fields e and f
        // are copied through the y3.h_2 copy constructor instead of being shared.
        final H3.i_2 secondary = new H3.i_2();
        secondary.b = 1;
        secondary.f = (secondary.e = y3.h_2.c);
        secondary.j = y3.c_2.i;
        secondary.l = 1;
        secondary.m = 30000L;
        secondary.p = -1L;
        secondary.r = 1;
        secondary.a = previous.a;
        secondary.c = previous.c;
        secondary.b = previous.b;
        secondary.d = previous.d;
        final y3.h_2 e = previous.e;
        secondary.e = new y3.h_2(e);
        final y3.h_2 f = previous.f;
        secondary.f = new y3.h_2(f);
        secondary.g = previous.g;
        secondary.h = previous.h;
        secondary.i = previous.i;
        final y3.c_2 i = previous.j;
        // The constraint copy takes b, c, a, d, e and h from the old constraints; f and g are not
        // copied and stay at -1.
        final y3.c_2 j2 = new y3.c_2(0);
        j2.a = 1;
        j2.f = -1L;
        j2.g = -1L;
        j2.h = new y3.e_2();
        j2.b = i.b;
        j2.c = i.c;
        j2.a = i.a;
        j2.d = i.d;
        j2.e = i.e;
        j2.h = i.h;
        secondary.j = j2;
        secondary.k = previous.k;
        secondary.l = previous.l;
        secondary.m = previous.m;
        secondary.n = previous.n;
        secondary.o = previous.o;
        secondary.p = previous.p;
        secondary.q = previous.q;
        secondary.r = previous.r;
        this.secondary = secondary;
        // The copied spec takes the new id, matching the id the next toWorkRequest call will
        // return.
        secondary.a = this.primary.toString();
        return request;
    }

    /**
     * A non-zero resource reference is loaded through A4.d_2.v. If the attribute is missing, not a
     * reference, or that call returns null, the plain TypedArray lookup is used instead.
     */
    public ColorStateList resolveColorStateList(final int n) {
        if (((TypedArray)this.secondary).hasValue(n)) {
            final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
            if (resourceId != 0) {
                final Context context = (Context)this.primary;
                final ColorStateList colorStateListCompat = A4.d_2.v(context, resourceId);
                if (colorStateListCompat != null) {
                    return colorStateListCompat;
                }
            }
        }
        return ((TypedArray)this.secondary).getColorStateList(n);
    }

    /**
     * Gives -1 until extractStream has stored an input in extra; after that it returns the input's
     * field d.
     */
    public long getDataLength() {
        final o2.h_2 input = (o2.h_2)this.extra;
        return (input != null) ? input.d : -1L;
    }

    /**
     * A non-zero resource reference is loaded through z5.s_2.h; any other attribute value falls
     * back to TypedArray.getDrawable.
     */
    public Drawable resolveDrawable(final int n) {
        if (((TypedArray)this.secondary).hasValue(n)) {
            final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
            if (resourceId != 0) {
                final Context context = (Context)this.primary;
                return z5.s_2.h(context, resourceId);
            }
        }
        return ((TypedArray)this.secondary).getDrawable(n);
    }

    /**
     * Unlike resolveDrawable, returns null when the attribute is not a resource reference. Loading
     * goes through the shared p.o_2 instance while holding its lock.
     */
    public Drawable resolveCachedDrawable(final int n) {
        if (((TypedArray)this.secondary).hasValue(n)) {
            final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
            if (resourceId != 0) {
                final p.o_2 a = p.o_2.a();
                final Context context = (Context)this.primary;
                synchronized (a) {
                    return a.a.d(context, resourceId, true);
                }
            }
        }
        return null;
    }

    @Override
    public void onFinished() {
        // Clears the flag on the activity in extra: for kind 0 DigiSpeedActivity.sensorRunning,
        // for kind 1 MapTrackingActivity.isRouteLoading, and for any other kind
        // SpeedTextActivity.isPaused.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                ((SpeedTextActivity)this.extra).isPaused = false;
            }
            else {
                ((MapTrackingActivity)this.extra).isRouteLoading = false;
            }
        }
        else {
            ((DigiSpeedActivity) this.extra).sensorRunning = false;
        }
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue in extra is created once and reused by later calls on the same holder.
     */
    public Typeface resolveTypeface(final int n, final int n2, final p.O_2 fontCallback) {
        final int resourceId = ((TypedArray)this.secondary).getResourceId(n, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.extra == null) {
            this.extra = new TypedValue();
        }
        final Context context = (Context)this.primary;
        if (context.isRestricted()) {
            return null;
        }
        return T0.l.b(
                context,
                resourceId,
                (TypedValue)this.extra,
                n2,
                fontCallback,
                true,
                false
        );
    }

    /**
     * Chooses an extractor for the stream once, then hands it extractorOutput. Each call replaces
     * the input in extra, which getDataLength reads.
     */
    public void extractStream(final X1.h_2 dataReader, final Uri uri, final Map map, final long j2, final long j3, final h2.N_2 extractorOutput) {
        try {
            final o2.h_2 input = new o2.h_2(dataReader, j2, j3);
            this.extra = input;
            // Once an extractor has been chosen, later calls only replace the input and return
            // without calling d on the extractor again.
            if ((o2.k_2) this.secondary != null) {
                return;
            }
            final o2.k_2[] extractors = ((o2.n_2) this.primary).g(uri, map);
            final l8.T_2 builder = l8.X_2.n(extractors.length);
            // A single candidate is used without probing.
            if (extractors.length == 1) {
                this.secondary = extractors[0];
            }
            else {
                for (final o2.k_2 extractor : extractors) {
                    boolean consistent;
                    try {
                        // The first candidate whose g returns true is kept. Candidates that do not
                        // match add their h() to the builder for the failure report.
                        if (extractor.g(input)) {
                            this.secondary = extractor;
                            input.f = 0;
                            break;
                        }
                        builder.d(extractor.h());
                        // An extractor has been chosen, or input.d is still j2; this result is
                        // passed to V1.i_2.l after every attempt. An EOFException counts as a
                        // non-match, and input.f is reset to 0 after each attempt.
                        consistent = this.secondary != null || input.d == j2;
                    }
                    catch (EOFException ex) {
                        consistent = this.secondary != null || input.d == j2;
                    }
                    catch (Throwable t) {
                        V1.i_2.l(this.secondary != null || input.d == j2);
                        input.f = 0;
                        throw t;
                    }
                    V1.i_2.l(consistent);
                    input.f = 0;
                }
                if (this.secondary == null) {
                    // The message lists every candidate, mapped by I2.n_2(5) and joined with ", ".
                    final String message = "None of the available extractors ("
                            + new k8.i_2(", ").c(l8.v_2.z(l8.X_2.p(extractors), new I2.n_2(5))) + ") could read the stream.";
                    final l8.I0_2 sniffFailures = builder.l();
                    final h2.b0_2 failure = new h2.b0_2(message, null, false, 1);
                    l8.X_2.o(sniffFailures);
                    throw failure;
                }
            }
            ((o2.k_2) this.secondary).d(extractorOutput);
        }
        catch (Throwable thrown) {
            // Rethrows every throwable unchanged, checked ones included, without a throws clause
            // on this method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList arrayList) {
        // Kinds 0 and 1 use DigiSpeedActivity and MapTrackingActivity; any other kind uses
        // SpeedTextActivity. The code passed to RouteReadyTask is 0, 1 or 2 to match.
        switch (this.kind) {
            case 0:
                // If the activity is finishing or destroyed, or the list is empty, the flag is
                // cleared and nothing is scheduled. On the scheduling path the flag is left set
                // here.
                if (!((DigiSpeedActivity)this.extra).isFinishing() && !((DigiSpeedActivity) this.extra).isDestroyed()) {
                    if (arrayList.isEmpty()) {
                        ((DigiSpeedActivity)this.extra).sensorRunning = false;
                        return;
                    }
                    // The task gets a copy of the list, so later changes to the caller's list do
                    // not reach it. It also gets the two LatLng slots.
                    DigiSpeedActivity.scheduler.execute(new RouteReadyTask(
                            this,
                            ((DigiSpeedActivity)this.extra).appSettings.index,
                            ((DigiSpeedActivity)this.extra).appSettings.provider,
                            new ArrayList(arrayList),
                            (LatLng)this.primary,
                            (LatLng)this.secondary,
                            0)
                    );
                    return;
                }
                ((DigiSpeedActivity)this.extra).sensorRunning = false;
                return;
            case 1:
                if (!((MapTrackingActivity)this.extra).isFinishing() && !((MapTrackingActivity)this.extra).isDestroyed()) {
                    if (arrayList.isEmpty()) {
                        ((MapTrackingActivity)this.extra).isRouteLoading = false;
                        return;
                    }
                    MapTrackingActivity.scheduler.execute(new RouteReadyTask(
                            this,
                            ((MapTrackingActivity)this.extra).appSettings.index,
                            ((MapTrackingActivity)this.extra).appSettings.provider,
                            new ArrayList(arrayList),
                            (LatLng)this.primary,
                            (LatLng)this.secondary,
                            1)
                    );
                    return;
                }
                ((MapTrackingActivity)this.extra).isRouteLoading = false;
                return;
            default:
                if (!((SpeedTextActivity)this.extra).isFinishing() && !((SpeedTextActivity) this.extra).isDestroyed()) {
                    if (arrayList.isEmpty()) {
                        ((SpeedTextActivity)this.extra).isPaused = false;
                        return;
                    }
                    SpeedTextActivity.scheduler.execute(new RouteReadyTask(
                            this,
                            ((SpeedTextActivity)this.extra).routeState.index,
                            ((SpeedTextActivity)this.extra).routeState.provider,
                            new ArrayList(arrayList),
                            (LatLng)this.primary,
                            (LatLng)this.secondary,
                            2)
                    );
                    return;
                }
                ((SpeedTextActivity)this.extra).isPaused = false;
        }
    }

    /**
     * Logs the error object passed in and reports a fixed message to the listener held in primary.
     */
    public void m(final Object o) {
        Log.w("DF_WEB", "Google sign-in failed", (Throwable)((i1.d_2)o));
        ((PurchaseListener)this.primary).onWebError("Google sign-in cancelled or failed");
    }

    /**
     * Error reports go to the listener in primary, while a successful token is handed, with the
     * listener in extra, to a TaskRunnable of kind 4.
     */
    public void n(final Object o) {
        final h1.k_2 result = (h1.k_2)o;
        final L4.c_2 a = result.a;
        if (a instanceof h1.h_2) {
            final L4.c_2 council = (h1.h_2) a;
            // Only an h1.h_2 credential whose type string matches the ID-token type is accepted.
            // Any other h1.h_2 gets "Not a Google credential", and any other credential class gets
            // "Unexpected credential".
            if (!"com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals((String) council.a)) {
                ((PurchaseListener)this.primary).onWebError("Not a Google credential");
                return;
            }
            try {
                final s7.b_2 credential = s7.b_2.n((Bundle) council.b);
                final Context applicationContext = ((DigitalMainActivity)this.secondary).getApplicationContext();
                String idToken = credential.c;

                PurchaseListener listener = (PurchaseListener) this.extra;

                ExecutorService executor = WebSessionHelper.executor;
                final Context applicationContext2 = applicationContext.getApplicationContext();
                final String hashedDeviceId = WebSessionHelper.getDeviceId(applicationContext2);
                // Both the token and the hashed device id must be non-empty; otherwise
                // reportFailure is called with 6 and no task runs.
                if (idToken != null && !idToken.isEmpty() && !hashedDeviceId.isEmpty()) {
                    executor.execute(new TaskRunnable(idToken, (Object) hashedDeviceId, (Object) applicationContext2, (Object) listener, 4));
                    return;
                }
                WebSessionHelper.reportFailure(listener, 6);
                return;
            }
            catch (Exception ex) {
                Log.w("DF_WEB", "Google token error", (Throwable) ex);
                ((PurchaseListener) this.primary).onWebError("Invalid Google token");
                return;
            }
        }
        ((PurchaseListener)this.primary).onWebError("Unexpected credential");
    }

    /**
     * Releases the TypedArray; the resolve methods must not be used on this holder afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray)this.secondary).recycle();
    }

    /**
     * Kind 9: primary holds the labels, extra the first keys and secondary the second keys, and
     * all three lists are kept the same length and order. Entries are ordered by the first key,
     * then by the second key, and equal pairs go after existing ones. For example, with keys
     * [1,2,2] and second keys [5,3,7], inserting (2,4) stops at index 2, giving [1,2,2,2] and
     * [5,3,4,7].
     */
    public void insertSorted(double arrayList, double doubleValue, String e) {
        int i = 0;
        ArrayList arrayListValue2;
        while (true) {
            arrayListValue2 = (ArrayList) this.primary;
            if (i >= arrayListValue2.size()) {
                break;
            }
            double doubleValue2 = ((Double) ((ArrayList) this.extra).get(i)).doubleValue();
            double doubleValue3 = ((Double) ((ArrayList) this.secondary).get(i)).doubleValue();
            if (arrayList < doubleValue2 || doubleValue2 == arrayList && doubleValue < doubleValue3) {
                break;
            }
            i++;
        }
        arrayListValue2.add(i, e);
        ((ArrayList) this.extra).add(i, arrayList);
        ((ArrayList) this.secondary).add(i, doubleValue);
    }

    /**
     * Kind 12, and synchronized so concurrent callers see the same stored time. A report is sent
     * only when extra is -1 or more than 1,800,000 ms have passed since the stored time. With a
     * stored 1,000,000 and a current 2,000,000 the gap is 1,000,000, so nothing is sent. This
     * method never writes extra itself; the failure listener receives this holder and the current
     * time.
     */
    public synchronized void requestThrottledUpload(int i, int i2, long j, long j2) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) this.extra;
        if (atomicLong.get() == -1 || jElapsedRealtime - atomicLong.get() > 1800000) {
            ((J6.c_2) this.secondary).d(new H6.q_2(0, Arrays.asList(new H6.n_2(36301, i, 0, j, j2, null, null, 0, i2)))).addOnFailureListener(new N9.a_2(this, jElapsedRealtime, 12));
        }
    }

    @Override
    public String toString() {
        // Kind 4 prints "name{v1, v2}" starting from the node after the head. Any other kind uses
        // Object.toString.
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String listSeparator = "";
                for (g7.k_2 listNode = ((g7.k_2) this.secondary).b; listNode != null; listNode = listNode.b) {
                    Object obj = listNode.a;
                    sb.append(listSeparator);
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        // Wrapping the array before deepToString and then dropping the outer
                        // brackets turns an int[] {1, 2} into "[1, 2]" and expands nested arrays
                        // fully.
                        String strDeepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append(strDeepToString, 1, strDeepToString.length() - 1);
                    }
                    listSeparator = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}

/*
 * Packs one of many deferred actions into a Runnable. Each constructor records a type code and up
 * to three untyped slots. When run() is called, it switches on that code, casts the slots to what
 * the chosen branch expects and performs the action. The branches cover lifecycle-gated dispatch,
 * bitrate policy updates, surface and encoder session handling, route error recovery, media queue
 * updates, observer registration and a startup video over a dialog. The rest forward the slots to
 * static helpers. The task keeps no state beyond its four final fields.
 */
package app.dispatch;

import A.j_2;

import D.f0_2;
import D.x_2;

import D1.m;
import D1.n_2;
import D1.r_2;

import F.G0_2;
import F.c0_2;
import F.i0_2;
import F.w0;

import F6.s_2;

import M1.E_2;
import M1.G_2;
import M1.o_2;
import M1.p_2;
import M1.y_2;

import S1.b0_2;
import S1.t_2;

import U.F_2;
import U.K_2;
import U.L_2;
import U.z_2;

import U6.LC;
import U6.ga;
import U6.mn;
import U6.sh;

import Y2.H_2;
import Y2.M_2;
import Y2.P_2;
import Y2.Z_2;
import Y2.d0_2;

import app.dispatch3.u_2;
import app.dispatch3.v_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;
import android.window.SurfaceSyncGroup;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.car.app.IOnDoneCallback;

import com.applovin.impl.a1_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.i2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.l4_2;
import com.demo.carhudspeedometer.activity.FirstActivity;

import app.callbacks.CompletionListener;
import app.callbacks.DialogDismissTask;
import app.callbacks.ErrorListener;
import app.callbacks.VideoPreparedListener;
import app.maps.ActionDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import l8.I0_2;
import l8.T_2;
import l8.X_2;

import r8.D_2;

import w.N_2;

/**
 * Deferred task whose behaviour is selected by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(). The four typed constructors fix it at 6, 8, 16 or 17, the
     * general one takes any value, and values outside 0 to 28 go to the default branch.
     */
    public final int taskType;
    /**
     * Each slot is cast in run() to the type the chosen branch needs, so a slot of the wrong type
     * fails with ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;
    public final Object argument;
    public final Object extraArgument;


    /**
     * Stores the coordinator, policy and listener for branch 6; the empty map built here is not
     * kept.
     */
    public DispatchTask(O.d_2 bitrateCoordinator, x_2 bitratePolicy, H0.i_2 settingsListener) {
        this.taskType = 6;
        Map bitratesByStrategies = Collections.emptyMap();
        this.target = bitrateCoordinator;
        this.argument = bitratePolicy;
        this.extraArgument = settingsListener;
    }

    /**
     * Same layout as the type 6 constructor, but for the other coordinator type, which branch 8
     * reads.
     */
    public DispatchTask(P.e_2 bitrateCoordinator, x_2 bitratePolicy, H0.i_2 settingsListener) {
        this.taskType = 8;
        Map bitratesByStrategies = Collections.emptyMap();
        this.target = bitrateCoordinator;
        this.argument = bitratePolicy;
        this.extraArgument = settingsListener;
    }

    /**
     * Sets up branch 16: the action goes into argument and the callback into extraArgument.
     */
    public DispatchTask(Z5.a_2 target, U5.j_2 marshaledAction, B5.a_2 profile, U5.h_2 serializationCallback) {
        this.taskType = 16;
        this.target = target;
        this.argument = marshaledAction;
        this.extraArgument = serializationCallback;
    }

    /**
     * Sets up branch 17, with the text in argument and the throwable in extraArgument.
     */
    public DispatchTask(a0.l target, int action, String load, Throwable extra) {
        this.taskType = 17;
        this.target = target;
        this.argument = load;
        this.extraArgument = extra;
    }

    /**
     * General form; the type code comes last, after the three slots.
     */
    public DispatchTask(Object target, Object argument, Object extraArgument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.extraArgument = extraArgument;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Logs the completion, then removes the listener held in extraArgument from the
                // requester's list; argument appears only in the log text.
                j_2 rerouteRequester = (j_2)this.target;
                rerouteRequester.getClass();
                Log.d("RequestMonitor", "RequestListener " + this.argument + " done " + rerouteRequester);
                ((List)rerouteRequester.b_4).remove((H0.l)this.extraArgument);
                break;
            }
            case 1: {
                A0.c_2 marshaledAction = (A0.c_2)this.argument;
                p_2 lifecycle = (p_2)this.target;
                // The action runs only when a lifecycle is present and its state is CREATED or
                // later in enum order. A null lifecycle counts as not attached, and only a warning
                // is logged.
                boolean attached = false;

                try {
                    if (lifecycle != null) {
                        o_2 currentState = ((y_2)lifecycle).d;
                        o_2 minimumState = o_2.CREATED;
                        if (currentState.compareTo(minimumState) >= 0) {
                            attached = true;
                        }
                    }

                    if (attached) {
                        marshaledAction.a();
                    } else {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching " + marshaledAction);
                    }
                } catch (x0.f_2 e) {
                    // A serialization failure is logged, with extraArgument used as the label, and
                    // is not rethrown.
                    Log.e("CarApp.Dispatch", "Serialization failure in ".concat((String)this.extraArgument), e);
                }
                break;
            }
            case 2: {
                IOnDoneCallback callback = (IOnDoneCallback)this.target;
                String method = (String)this.argument;
                A0.c_2 action = (A0.c_2)this.extraArgument;

                // On success, the result of action.a() is reported to the callback. A
                // RuntimeException is reported and then rethrown wrapped, while x0.f_2 is reported
                // and swallowed.
                try {
                    androidx.car.app.utils.f_2.g(callback, method, action.a());
                } catch (RuntimeException e) {
                    androidx.car.app.utils.f_2.f(callback, method, e);
                    throw new RuntimeException(e);
                } catch (x0.f_2 e) {
                    androidx.car.app.utils.f_2.f(callback, method, e);
                }
                break;
            }
            case 3: {
                n_2 loader = (n_2)this.target;
                P9.l loadCallback = (P9.l)this.argument;
                ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extraArgument;
                loader.getClass();

                try {
                    // A missing config throws here, so the catch below handles it the same way as
                    // any other failure.
                    D1.g_2 config = P9.d_2.b(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    r_2 metadataLoader = (r_2)((D1.j_2)config.b);
                    // The executor is stored under the loader's lock before the callback, which
                    // also holds the executor, is handed over.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor;
                    }

                    ((D1.j_2)config.b).a(new m(loadCallback, executor));
                } catch (Throwable e) {
                    // Any Throwable, including the missing-provider case, is passed to the
                    // callback, and the executor is shut down so it does not stay running after a
                    // failed load.
                    loadCallback.m(e);
                    executor.shutdown();
                }
                break;
            }
            case 4: {
                E_2 liveData = (G_2)((ga)this.target).b_4;
                c0_2 previousObserver = (c0_2)this.argument;
                // Detaches the old observer only when one was given, then attaches the new one.
                if (previousObserver != null) {
                    liveData.i(previousObserver);
                }

                liveData.f((c0_2)this.extraArgument);
                break;
            }
            case 5: {
                O.d_2 updater = (O.d_2)this.target;
                // Runs argument when the coordinator's flag is set and extraArgument otherwise, so
                // exactly one of the two runs.
                if (updater.j) {
                    ((Runnable)this.argument).run();
                } else {
                    ((Runnable)this.extraArgument).run();
                }
                break;
            }
            case 6: {
                x_2 bitratePolicy = (x_2)this.argument;
                Map bitratesCache = Collections.emptyMap();
                H0.i_2 settingsListener = (H0.i_2)this.extraArgument;
                O.d_2 bitrateCoordinator = (O.d_2)this.target;
                bitrateCoordinator.getClass();

                // Applies the policy and completes the listener with null on success. A
                // RuntimeException completes it with the error instead, while Errors propagate out
                // of run().
                try {
                    bitrateCoordinator.a.f(bitratePolicy);
                    settingsListener.b(null);
                } catch (RuntimeException e) {
                    settingsListener.d(e);
                }
                break;
            }
            case 7: {
                W6.e_2 viewPortConfig = (W6.e_2)this.target;
                O.l listener = (O.l)this.argument;
                Map.Entry entry = (Map.Entry)this.extraArgument;
                viewPortConfig.p(listener, entry);
                break;
            }
            case 8: {
                x_2 bitratePolicy = (x_2)this.argument;
                Map bitratesCache = Collections.emptyMap();
                H0.i_2 settingsListener = (H0.i_2)this.extraArgument;
                P.e_2 bitrateCoordinator = (P.e_2)this.target;
                bitrateCoordinator.getClass();

                // Same flow as branch 6, using the other coordinator type.
                try {
                    bitrateCoordinator.a.f(bitratePolicy);
                    settingsListener.b(null);
                } catch (RuntimeException e) {
                    settingsListener.d(e);
                }
                break;
            }
            case 9: {
                P.e_2 updater = (P.e_2)this.target;
                // Same choice as branch 5, driven by this coordinator's flag.
                if (updater.f) {
                    ((Runnable)this.argument).run();
                } else {
                    ((Runnable)this.extraArgument).run();
                }
                break;
            }
            case 10: {
                z_2 sessionManager = (z_2)this.target;
                f0_2 pendingRequest = sessionManager.v;
                // An existing request whose a() is false is ended with d() before it is replaced,
                // so the old request is not left pending.
                if (pendingRequest != null && !pendingRequest.a()) {
                    sessionManager.v.d();
                }

                // The new request and source are stored before h() is called, so the manager's
                // fields already match what h() receives.
                sessionManager.v = (f0_2)this.argument;
                sessionManager.w_3 = (G0_2)this.extraArgument;
                sessionManager.h(sessionManager.v, sessionManager.w_3, true);
                break;
            }
            case 11: {
                U.x_2 dispatchContainer = (U.x_2)this.target;
                dispatchContainer.getClass();
                f0_2 request = (f0_2)this.argument;
                boolean serviced = request.a();
                z_2 sessionManager = (z_2)dispatchContainer.g;
                ignore: {
                    // A request for which a() is already true skips straight to the ignore log
                    // below.
                    if (!serviced) {
                        O.f_2 pendingSession = sessionManager.V;
                        // A session in state 1 or 3 that already holds this request is left alone.
                        switch(w.p_2.l(pendingSession.c)) {
                            case 1:
                            case 3:
                                if ((f0_2)pendingSession.h == request) {
                                    break ignore;
                                }
                                break;
                            case 0:
                            case 2:
                            case 4:
                                break;
                            // Any state index outside 0 to 4 throws, naming the state.
                            default:
                                String stateName = O9.b_2.u(pendingSession.c);
                                throw new IllegalStateException("State " + stateName + " is not handled");
                        }

                        B5.a_2 session = sessionManager.e;
                        Executor executor = sessionManager.c;
                        I.f_2 scheduledExecutorService = sessionManager.d;
                        // A fresh session is built from the manager's session, scheduled executor
                        // and executor. It replaces V below whether or not its configuration
                        // succeeds.
                        O.f_2 newSession = new O.f_2(session, scheduledExecutorService, executor);
                        U.e_2 derivedConfig = (U.e_2)z_2.l(sessionManager.A);
                        W.a_2 mediaSpec = sessionManager.r;
                        D_2 configureFuture;
                        // Configuring is allowed only from state index 0; otherwise the configure
                        // future is an already-failed future carrying the IllegalStateException.
                        if (w.p_2.l(newSession.c) != 0) {
                            String message = "configure() shouldn't be called in ".concat(O9.b_2.u(newSession.c));
                            IllegalStateException exception = new IllegalStateException(message);
                            configureFuture = new J.m(exception, 1);
                        } else {
                            // The state and request are set before the futures are created.
                            newSession.c = 2;
                            newSession.h = request;
                            O6.a_2.h("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                            newSession.k = A4.e_2.d(new K_2(newSession, 0));
                            newSession.m = A4.e_2.d(new K_2(newSession, 1));
                            G0_2 videoSource = (G0_2)this.extraArgument;
                            H0.l readyFuture = A4.e_2.d(new L_2(newSession, request, videoSource, mediaSpec, derivedConfig));
                            J.k_2.a(readyFuture, new C6.i_2(newSession, 27), (I.f_2)newSession.e);
                            configureFuture = J.k_2.f(readyFuture);
                        }

                        sessionManager.V = newSession;
                        // The completion callback runs on the scheduled executor. Returning here
                        // skips the ignore log, which is reached only for a serviced request or
                        // for a session that already holds this request.
                        J.k_2.a(configureFuture, new sh(dispatchContainer, false, newSession, 25), scheduledExecutorService);
                        return;
                    }
                }

                O6.a_2.u("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.a() + " VideoEncoderSession: " + sessionManager.V + " has been configured with a persistent in-progress recording.");
                break;
            }
            case 12: {
                // Checks the main-thread condition, with the given message, before touching the
                // builder's collections.
                A4.b_2.f("Surface update cancellation should only occur on main thread.", A4.c_2.k());
                // Marks the shared flag cancelled, then removes the callback from both of the
                // builder's collections.
                boolean cancelled = true;
                ((AtomicBoolean)this.target).set(cancelled);
                F_2 surfaceCallback = (F_2)this.extraArgument;
                w0 sessionBuilder = (w0)this.argument;
                ArrayList callbacks = (ArrayList)sessionBuilder.b.e;
                callbacks.remove(surfaceCallback);
                sessionBuilder.e.remove(surfaceCallback);
                break;
            }
            case 13: {
                // Forwards the bitmap and extraArgument to the delegate's target.
                ActionDelegate bitmapUriCache = (ActionDelegate)this.target;
                ((M_2)bitmapUriCache.target).b((Bitmap)this.argument, (t_2)this.extraArgument);
                break;
            }
            case 14: {
                d0_2 routeSession = (d0_2)this.target;
                routeSession.getClass();
                T_2 dataSet = (T_2)this.argument;
                // The routes are read up front but are used only on the non-retry path.
                I0_2 routes = dataSet.l();
                U5.i_2 settings = routeSession.d;
                String primaryId = (String)settings.b;
                String secondaryId = (String)settings.d;
                Y2.t_2 taggedDelegate = routeSession.e;
                taggedDelegate.getClass();
                H_2 error = (H_2)this.extraArgument;
                int errorCode = error.a;
                Z_2 interop = (Z_2)taggedDelegate.b;
                // Error 7003 in states 1 to 6 resets the session and issues the request again.
                if (errorCode == 7003) {
                    boolean retry = true;
                    int state = interop.t;
                    // For example, state 3 retries, while state 0 or 7 falls through to the normal
                    // error path below.
                    if (state != 5 && state != 6 && state != 1 && state != 2 && state != 3 && state != 4) {
                        retry = false;
                    }

                    if (retry) {
                        // Clears the pending results and the registry, sets the registry's field a
                        // to 6 and resets the state to 0 before issuing the retry.
                        interop.q = null;
                        interop.p = null;
                        V1.o_2 registry = interop.o;
                        registry.i();
                        registry.a = 6;
                        interop.t = 0;
                        Y2.k_2 route = interop.r;
                        route.getClass();
                        String sessionId = interop.s;
                        sessionId.getClass();
                        long startTime = interop.c;
                        ActionDelegate actionDelegate = interop.i;
                        Y2.t_2 requestDelegate = interop.n;
                        // The retry keeps the session id and the start time c, and it is issued
                        // with a zero delay.
                        P_2 retryRequest = new P_2(sessionId, actionDelegate, requestDelegate, 0, null, startTime);
                        interop.c(route, retryRequest, interop.n, 0L);
                        break;
                    }
                }

                // On the non-retry path, the routes replace the collection's contents. The error
                // is then queued to listeners with key -1 and flushed through b(), and the state
                // returns to 0.
                T_2 collection = (T_2)interop.o.c;
                collection.d(routes);
                V1.o_2 registry = interop.o;
                if (primaryId != null) {
                    registry.getClass();
                }

                if (secondaryId != null) {
                    registry.getClass();
                }

                registry.getClass();
                interop.p = null;
                C.e_2 notifyTask = new C.e_2(13, interop, error);
                mn events = interop.e;
                events.c(-1, notifyTask);
                events.b();
                interop.t = 0;
                break;
            }
            case 15: {
                S8.e_2 delegate = (S8.e_2)this.target;
                delegate.getClass();
                SurfaceView surfaceView = (SurfaceView)this.argument;
                AttachedSurfaceControl attachedSurfaceControl = surfaceView.getRootSurfaceControl();
                // Nothing happens when the view has no root surface control, for example while it
                // is not attached to a window.
                if (attachedSurfaceControl != null) {
                    // The sync group is kept on the delegate and the control is added, with the
                    // result checked. Then extraArgument runs, and the final call receives the
                    // control.
                    SurfaceSyncGroup surfaceSyncGroup = s_2.l();
                    delegate.b = surfaceSyncGroup;
                    boolean added = surfaceSyncGroup.add(attachedSurfaceControl, new B5.b_2(22));
                    V1.i_2.l(added);
                    ((Z2.d_2)this.extraArgument).run();
                    B7.a_2.w(attachedSurfaceControl, G3.b_2.h());
                }
                break;
            }
            case 16: {
                U5.j_2 data = (U5.j_2)this.argument;
                String backendName = data.a;
                U5.h_2 event = (U5.h_2)this.extraArgument;
                Z5.a_2 scheduler = (Z5.a_2)this.target;
                scheduler.getClass();
                Logger logger = Z5.a_2.f;

                try {
                    // An unknown backend name only logs a warning, and nothing further is done
                    // with the event.
                    V5.g_2 backend = scheduler.c.a(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // A known backend decorates the event, and the persist task is run through
                        // the guard.
                        U5.h_2 decoratedEvent = ((S5.b_2)backend).a(event);
                        c6.c_2 guard = scheduler.e;
                        A0.a_2 persistTask = new A0.a_2(scheduler, data, decoratedEvent, 4);
                        ((b6.h_2)guard).g(persistTask);
                    }
                } catch (Exception e) {
                    // Any Exception from the lookup or the scheduling is logged with its message
                    // and is not rethrown.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                break;
            }
            case 17: {
                String debugActivityName = (String)this.argument;
                Throwable throwable = (Throwable)this.extraArgument;
                // Wraps the text and throwable together and passes them to the target.
                a0.g_2 debugFragment = new a0.g_2(debugActivityName, throwable);
                a0.l target = (a0.l)this.target;
                target.l(debugFragment);
                break;
            }
            case 18: {
                v_2 encoder = (v_2)this.target;
                ArrayList returnedBuffers = (ArrayList)this.argument;
                Runnable onStopped = (Runnable)this.extraArgument;
                // State 8 skips flushing or stopping the codec, but the stop callback and the
                // state handling below still run.
                if (encoder.D != 8) {
                    if (!returnedBuffers.isEmpty()) {
                        O6.a_2.h(encoder.a, "encoded data and input buffers are returned");
                    }

                    // The codec is flushed instead of stopped only when f is a u_2, A is false and
                    // the stop-after-surface-removal quirk is absent. z records that a flush
                    // happened, which later skips g().
                    if (encoder.f instanceof u_2 && !encoder.A && Y.a_2.a.c(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoder.e.flush();
                        encoder.z = true;
                    } else {
                        encoder.e.stop();
                    }
                }

                // The state is read after onStopped runs, so any change it makes decides the
                // branch. For example, state 6 with z false calls g(), h(1), j() and d(), while
                // state 7 calls only e().
                onStopped.run();
                int state = encoder.D;
                if (state == 7) {
                    encoder.e();
                } else {
                    if (!encoder.z) {
                        encoder.g();
                    }

                    encoder.h(1);
                    if (state == 5 || state == 6) {
                        encoder.j();
                        if (state == 6) {
                            encoder.d();
                        }
                    }
                }
                break;
            }
            case 19: {
                a0.r_2 observable = (a0.r_2)this.target;
                Map observers = observable.a;
                i0_2 observer = (i0_2)this.argument;
                // A null observer or executor throws here, before anything is put into the map.
                observer.getClass();
                Executor executor = (Executor)this.extraArgument;
                executor.getClass();
                observers.put(observer, executor);
                W.b_2 currentValue = observable.b;
                // The new observer receives the current value at once, through its own executor.
                executor.execute(new a0.n_2(4, observer, currentValue));
                break;
            }
            case 20: {
                Executor executor = (Executor)this.argument;
                a0.l listener = (a0.l)this.extraArgument;
                v_2 encoder = ((a0.t_2)this.target).k;
                // Nothing is posted once the encoder is in state 8.
                if (encoder.D != 8) {
                    try {
                        // A null listener throws NullPointerException, which the catch does not
                        // cover; only rejection by the executor is logged.
                        Objects.requireNonNull(listener);
                        executor.execute(new a0.s_2(listener, 1));
                    } catch (RejectedExecutionException e) {
                        O6.a_2.j(encoder.a, "Unable to post to the supplied executor.", e);
                    }
                }
                break;
            }
            case 21: {
                a2.K_2 player = (a2.K_2)this.target;
                player.getClass();
                T_2 dataSet = (T_2)this.argument;
                I0_2 mediaPeriods = dataSet.l();
                b2.f_2 collector = player.c;
                a2.x_2 currentPlayer = collector.g;
                currentPlayer.getClass();
                N_2 queueTracker = collector.d;
                queueTracker.getClass();
                // The queue is replaced with a copy of the periods. With an empty list, the front
                // and reading periods keep their old values.
                queueTracker.c = X_2.o(mediaPeriods);
                if (!mediaPeriods.isEmpty()) {
                    queueTracker.f = (h2.y_2)mediaPeriods.get(0);
                    h2.y_2 readingPeriod = (h2.y_2)this.extraArgument;
                    readingPeriod.getClass();
                    // extraArgument must be non-null whenever the list is non-empty, or getClass()
                    // throws.
                    queueTracker.g = readingPeriod;
                }

                // e is computed only when it is unset, from the player, the queue, the front
                // period and b_4.
                if ((h2.y_2)queueTracker.e == null) {
                    queueTracker.e = N_2.e(currentPlayer, (X_2)queueTracker.c, (h2.y_2)queueTracker.f, (b0_2)queueTracker.b_4);
                }

                // Runs whether or not the list was empty, refreshing the tracker with the player's
                // P() value.
                queueTracker.o(currentPlayer.P());
                break;
            }
            case 22: {
                b2.f_2 collector = (b2.f_2)((a2.P_2)this.target).b.i;
                Pair pair = (Pair)this.argument;
                LC eventData = (LC)this.extraArgument;
                // The pair supplies the index and then the period, in that order.
                collector.l((Integer)pair.first, (h2.y_2)pair.second, eventData);
                break;
            }
            case 23: {
                d0.p_2 surfaceViewImpl = (d0.p_2)this.target;
                d0.o_2 surfaceRequestCallback = surfaceViewImpl.f;
                // a() runs first on every call, before the release flag is read.
                surfaceRequestCallback.a();
                boolean isReleaseRequested = surfaceRequestCallback.g;
                f0_2 newSurfaceRequest = (f0_2)this.argument;
                // A pending release consumes the flag and ends the new request at once, completing
                // its j with null instead of keeping the request.
                if (isReleaseRequested) {
                    surfaceRequestCallback.g = false;
                    newSurfaceRequest.d();
                    newSurfaceRequest.j.b(null);
                } else {
                    // Otherwise, the request, listener and resolution are stored and f is cleared.
                    // When b() is false, the holder is fixed to the requested size, so a 1280x720
                    // request sets 1280 by 720, and the view waits for a new surface.
                    surfaceRequestCallback.b = newSurfaceRequest;
                    A0.a_2 listener = (A0.a_2)this.extraArgument;
                    surfaceRequestCallback.d = listener;
                    Size resolution = newSurfaceRequest.b_4;
                    surfaceRequestCallback.a = resolution;
                    surfaceRequestCallback.f = false;
                    if (!surfaceRequestCallback.b()) {
                        String tag = "SurfaceViewImpl";
                        O6.a_2.h(tag, "Wait for new Surface creation.");
                        SurfaceView surfaceView = surfaceRequestCallback.h.e;
                        int width = resolution.getWidth();
                        int height = resolution.getHeight();
                        SurfaceHolder holder = surfaceView.getHolder();
                        holder.setFixedSize(width, height);
                    }
                }
                break;
            }
            case 24: {
                int TIME_INTERVAL = FirstActivity.TIME_INTERVAL;
                FirstActivity activity = (FirstActivity) this.target;
                // Skips everything once the activity is finishing or destroyed, or when the dialog
                // is no longer showing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    AlertDialog loadingDialog = (AlertDialog) this.argument;
                    if (loadingDialog.isShowing()) {
                        DialogDismissTask dismissTask = new DialogDismissTask(loadingDialog, 1);
                        // The video URI is built from the app's package name and a fixed resource
                        // path.
                        String videoUriString = "android.resource://" + activity.getPackageName() + "/2131951618";
                        Uri videoUri = Uri.parse(videoUriString);

                        // Play the bundled video while the dialog is showing; it closes the dialog when done.
                        VideoView videoView = (VideoView) this.extraArgument;
                        videoView.setVideoURI(videoUri);
                        videoView.setOnPreparedListener(new VideoPreparedListener(videoView, 2));
                        videoView.setOnCompletionListener(new CompletionListener(dismissTask, 2));
                        videoView.setOnErrorListener(new ErrorListener(dismissTask, 2));
                        // The view fades to full opacity over 300 ms.
                        videoView.animate().alpha(1.0F).setDuration(300L).start();
                    }
                }
                break;
            }
            // Branches 25 to 28 and the default only forward the slots to static helpers.
            case 25:
                a1_2.b((a1_2)this.target, (com.applovin.impl.w0)this.argument, (Activity)this.extraArgument);
                break;
            case 26:
                g1_2.b((g1_2)this.target, (h1_2)this.argument, (t.m)this.extraArgument);
                break;
            case 27: {
                List ads = (List)this.argument;
                t.m listener = (t.m)this.extraArgument;
                g1_2.a((g1_2)this.target, ads, listener);
                break;
            }
            case 28:
                j2_2.b((j2_2)this.target, (i2_2)this.argument, (List)this.extraArgument);
                break;
            // Any code not matched above, including negative ones, lands here.
            default:
                l4_2.b((l4_2)this.target, (String)this.argument, (Runnable)this.extraArgument);
        }

    }
}

/*
 * Each instance pairs one target object with an integer kind, and run() casts the target to the
 * type that kind expects, so a mismatched pair fails with a ClassCastException when it runs. Most
 * kinds perform a single step on their target, but a few loop or reschedule themselves. Kinds 1
 * and 2 work together: a kind-2 runnable, running off the UI thread, posts a new kind-1 runnable
 * wrapping itself each second, and kind 1 reaches through that wrapper to the activity. Kind 6
 * relies on readInvalidatedIds, which assumes the target is a j3.c_2. The typed constructors fix
 * the kind for their argument type.
 */
package app.callbacks;

import U6.C9_2;
import U6.Z7_2;
import U6.eb;
import U6.uo;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;

import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.ads.MyApplication;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.splashAds.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;

import app.callbacks.DispatchHolder;
import o7.D1_2;
import o7.H1_2;
import o7.J1_2;

// Runs one of several deferred actions; kind selects which one.
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 have their own case, and any other value treats
     * the target as a Worker.
     */
    public final int kind;
    /**
     * Held as Object because its real type depends on kind; each case casts it.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Pairs the holder with kind 18, whose case calls L() on the holder's d field.
     */
    public TaskRunnable(a4.o_2 holder, boolean flag) {
        kind = 18;
        target = holder;
    }

    /**
     * Rejects a null holder here rather than later inside run().
     */
    public TaskRunnable(o7.g1_2 holder) {
        kind = 19;
        Objects.requireNonNull(holder);
        target = holder;
    }

    /**
     * Sets kind 22, the case that builds the manager's components and wires them in.
     */
    public TaskRunnable(D1_2 manager, D1.n_2 n) {
        kind = 22;
        Objects.requireNonNull(manager);
        target = manager;
    }

    /**
     * Collects the integer in the first column of every row flagged invalidated = 1, and
     * duplicates collapse in the set. The cursor is closed in finally even if reading fails. When
     * at least one id is found, f.t() is called on the tracker. An empty result skips that call
     * and comes back as an empty set, not null.
     */
    public HashSet readInvalidatedIds() {
        HashSet ids = new HashSet();
        A.c_2 query = new A.c_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false);
        Cursor cursor = ((j3.c_2) this.target).c.g(query);

        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }

        if (!ids.isEmpty()) {
            ((j3.c_2) this.target).f.t();
        }

        return ids;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Redraws the route from rangeStart to the earlier of now and rangeEnd, then reposts
            // itself one second later while now is still before rangeEnd. Example: with rangeStart
            // 0, rangeEnd 5000 and now 3000, it loads 0..3000 and reposts; at now 6000 it loads
            // 0..5000 and stops. If refreshScheduled is false or map is null, nothing is posted
            // and the chain ends.
            case 0: {
                EventChartActivity activity = (EventChartActivity) this.target;
                if (activity.refreshScheduled) {
                    if (activity.map != null) {
                        long now = System.currentTimeMillis();
                        long end = Math.min(now, activity.rangeEnd);
                        ArrayList points = activity.loadRoutePoints(activity.rangeStart, end);
                        // An empty result leaves the previous drawing in place.
                        if (!points.isEmpty()) {
                            activity.drawRoute(points);
                        }

                        if (now < activity.rangeEnd) {
                            activity.handler.postDelayed(this, 1000L);
                        }
                    }

                }
                return;
            }
            // The target is the kind-2 runnable that posted this one, so that runnable's own
            // target is the activity. This runs on the UI thread because it updates a view.
            case 1:
                ((MapTrackingActivity) ((TaskRunnable) this.target).target).timeText.setText(Html.fromHtml(GpsService.durationText + "</b>"));
                return;
            case 2:
                // Blocks its thread with one-second sleeps, so it must not run on the UI thread.
                // The active flag is checked before each sleep, so one more update can be posted
                // after the flag is cleared.
                while (true) {
                    MapTrackingActivity activity = (MapTrackingActivity) this.target;
                    if (!activity.active) {
                        return;
                    }

                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        // silent
                    }


                    // Each tick hands the view update to the UI thread through a fresh kind-1
                    // runnable.
                    activity.runOnUiThread(new TaskRunnable(this, 1));
                }
            case 3: {
                i3.u_2 scroller = (i3.u_2) this.target;
                int state = scroller.A;
                ValueAnimator animator = scroller.z;
                // State 1 cancels the running animation first, state 2 starts the fade directly,
                // and any other state returns without changes.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }

                // Animates from the current animated value down to 0 over 500 ms; for example, it
                // goes from 0.6 to 0 however far the previous run got.
                scroller.A = 3;
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 4:
                ((StaggeredGridLayoutManager) this.target).D0();
                return;
            case 5: {
                app.car.ClusterPresentation owner = (app.car.ClusterPresentation) this.target;

                // Releases the pending marker once and clears the field, so a second run finds
                // nothing to release. Any Throwable from the release is swallowed.
                try {
                    app.mapobjects.MapMarker pending = owner.safetyMarker;
                    if (pending != null) {
                        pending.d();
                        owner.safetyMarker = null;
                    }
                } catch (Throwable e) {
                    // silent
                }

                return;
            }
            case 6: {
                j3.c_2 tracker = (j3.c_2) this.target;
                // The read lock is held for the whole check and released in finally, including on
                // the early returns below.
                Lock closeLock = tracker.c.h.readLock();
                Set invalidatedIds = null;

                try {
                    closeLock.lock();
                    if (!tracker.a()) {
                        return;
                    }
                    // compareAndSet clears the pending flag atomically, so of several queued runs
                    // only the first one after the flag was set does the work.
                    if (!tracker.d.compareAndSet(true, false)) {
                        return;
                    }
                    // Skips the read while a transaction is open on the underlying database.
                    if (((SQLiteDatabase) tracker.c.c.l().b).inTransaction()) {
                        return;
                    }

                    j3.f_2 database = tracker.c;
                    // When f is set, the read is bracketed by a() and g() on the connection, and
                    // q() is called only if the read finishes without throwing.
                    if (!database.f) {
                        invalidatedIds = this.readInvalidatedIds();
                    } else {
                        o3.b_2 connection = database.c.l();
                        connection.a();
                        try {
                            invalidatedIds = this.readInvalidatedIds();
                            connection.q();
                        } finally {
                            connection.g();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // A closed or unusable database is logged, not rethrown. invalidatedIds then
                    // stays null and the step below is skipped.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    closeLock.unlock();
                }

                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    synchronized (tracker.h) {
                        r.b_2 iterator = (r.b_2) tracker.h.iterator();
                        if (iterator.hasNext()) {
                            ((j3.b_2) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            }
            case 7: {
                k.E_2 actionBar = (k.E_2) this.target;
                // Menu building is paused with w() before the menu is cleared and refilled, and
                // resumed with v() in finally, so an exception from the callback still resumes it.
                // This pause and resume happens only when the menu is an o.m.
                k.t_2 callback = actionBar.b;
                Menu menu = actionBar.q();
                o.m builder;
                if (menu instanceof o.m) {
                    builder = (o.m) menu;
                } else {
                    builder = null;
                }

                if (builder != null) {
                    builder.w();
                }

                try {
                    menu.clear();
                    // If the callback declines either creating or preparing the panel, the menu is
                    // cleared again so no partial content remains.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (builder != null) {
                        builder.v();
                    }

                }
                return;
            }
            case 8: {
                h2.N_2 period = (h2.N_2) this.target;
                h2.T_2[] queues = period.t;
                int count = queues.length;

                // Every queue gets l(true). A queue holding a session also has that session
                // released with the queue's e value, and then both of its references are cleared.
                for (int index = 0; index < count; ++index) {
                    h2.T_2 queue = queues[index];
                    queue.l(true);
                    S8.e_2 session = queue.h;
                    if (session != null) {
                        session.A(queue.e);
                        queue.h = null;
                        queue.g = null;
                    }
                }

                // After the queues, the shared holder's extractor is released and its field
                // nulled. A null extractor is skipped, but extra is cleared either way.
                DispatchHolder holder = period.m;
                o2.k_2 extractor = (o2.k_2) holder.secondary;
                if (extractor != null) {
                    extractor.a();
                    holder.secondary = null;
                }

                holder.extra = null;
                return;
            }
            case 9:
                // Ticks roughly once per second while timerActive is set. startTimeMs advances
                // only while settings.running, so a pause freezes the shown time.
                while (((GpsService) this.target).timerActive) {
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        // silent
                    }

                    if (GpsService.settings.running) {
                        // Formatting in UTC makes startTimeMs read as a duration, so 3,661,000 ms
                        // shows as 01:01:01 whatever the device time zone.
                        TimeZone utc = TimeZone.getTimeZone("UTC");
                        Locale locale = Locale.getDefault();
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", locale);
                        format.setTimeZone(utc);
                        long elapsed = GpsService.startTimeMs;
                        GpsService.durationText = format.format(new Date(elapsed));
                        GpsService.startTimeMs = GpsService.startTimeMs + 1000L;
                    }
                }

                return;
            case 10: {
                // Any exception while reading preferences or proceeding is printed and swallowed,
                // so it never reaches the calling thread.
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.getClass();
                try {
                    if (MyApplication.preferences.getInt("user_balance", 0) == 0) {
                        splashActivity.proceed();
                    } else {
                        splashActivity.proceed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                // Cases 11 to 14 notify a listener when one is present and share the same error
                // handling: a RemoteException is logged through C9_2 and not rethrown. This case
                // reaches its listener through two nested a fields.
                m6.x_2 listener = ((m6.E0_2) this.target).a.a;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        C9_2.r("Could not notify onAdFailedToLoad event.", e);
                    }
                }

                return;
            }
            case 12: {
                m6.x_2 listener = ((m6.G0_2) this.target).a;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        C9_2.r("Could not notify onAdFailedToLoad event.", e);
                    }
                }

                return;
            }
            case 13: {
                Z7_2 listener = ((m6.H0_2) this.target).a;
                if (listener != null) {
                    try {
                        // This listener receives an empty list instead of an error code.
                        listener.t2(Collections.EMPTY_LIST);
                    } catch (RemoteException e) {
                        C9_2.r("Could not notify onComplete event.", e);
                    }
                }

                return;
            }
            case 14: {
                eb listener = (eb) this.target;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        C9_2.s("#007 Could not call remote method.", e);
                    }
                }

                return;
            }
            case 15:
                ((n6.a_2) this.target).zzc();
                return;
            case 16: {
                Thread.currentThread();
                H4.a_2 task = (H4.a_2) this.target;
                task.getClass();
                task.D();
                return;
            }
            case 17:
                ((o6.A_2) this.target).o();
                return;
            case 18:
                ((D1_2) ((a4.o_2) this.target).d).L();
                return;
            case 19: {
                // Hands the client a ComponentName for the measurement service class, built from
                // the app's own context.
                o7.h1_2 client = ((o7.g1_2) this.target).c;
                Context context = ((o7.m0_2) client.b).a;
                client.R(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 20: {
                // The scheduler is checked by m0_2.j before the f1_2 task is queued on it.
                o7.h1_2 client = ((o7.g1_2) ((uo) this.target).c).c;
                o7.k0_2 scheduler = ((o7.m0_2) client.b).g;
                o7.m0_2.j(scheduler);
                scheduler.O(new o7.f1_2(client, 0));
                return;
            }
            case 21: {
                o7.m1_2 backgroundTask = (o7.m1_2) this.target;
                // Records the move to the background as a log line, the t setting set to true and
                // the lifecycle's e flag. F() is called on the lifecycle before these steps.
                o7.o1_2 lifecycle = (o7.o1_2) backgroundTask.c.b;
                lifecycle.F();
                o7.m0_2 measurement = (o7.m0_2) lifecycle.b;
                o7.V_2 logger = measurement.f;
                o7.m0_2.j(logger);
                logger.n.b("Application going to the background");
                o7.c0_2 settings = measurement.e;
                o7.m0_2.h(settings);
                settings.t.b(true);
                lifecycle.F();
                lifecycle.e = true;
                o7.g_2 config = measurement.d;
                // The session tracker is given the background timestamp only when config.U() is
                // false.
                if (!config.U()) {
                    long timestamp = backgroundTask.b;
                    J2.c_2 sessionTracker = lifecycle.g;
                    sessionTracker.a(timestamp, false, false);
                    ((o7.n1_2) sessionTracker.c).c();
                }

                o7.V_2 backgroundLogger = measurement.f;
                o7.m0_2.j(backgroundLogger);
                backgroundLogger.m.c(backgroundTask.a, "Application backgrounded at: timestamp_millis");
                o7.N0_2 session = measurement.m;
                o7.m0_2.i(session);
                session.F();
                session.G();
                o7.m0_2 owner = (o7.m0_2) session.b;
                o7.h1_2 client = owner.m();
                client.F();
                client.G();
                // The service is notified by default. It is skipped only when client.M() is true
                // and the utils' l0() value is below 242600.
                boolean notifyService = true;
                if (client.M()) {
                    H1_2 utils = ((o7.m0_2) client.b).i;
                    o7.m0_2.h(utils);
                    if (utils.l0() < 242600) {
                        notifyService = false;
                    }
                }

                if (notifyService) {
                    o7.h1_2 connection = owner.m();
                    connection.F();
                    connection.G();
                    J1_2 metadata = connection.W(true);
                    connection.U(new o7.c1_2(connection, metadata, 1));
                }

                // The upload latency defaults to 1000 ms and is replaced by the configured value
                // only when f0 returns false for the package. The whole scheduling step runs only
                // when flag N0 is enabled.
                long latency = 1000L;
                if (config.P((String) null, o7.G_2.N0)) {
                    H1_2 utils = measurement.i;
                    o7.m0_2.h(utils);
                    Context context = measurement.a;
                    if (!utils.f0(context.getPackageName(), config.d)) {
                        latency = config.M(context.getPackageName(), o7.G_2.E);
                    }

                    o7.m0_2.j(backgroundLogger);
                    backgroundLogger.o.c(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    o7.m0_2.f(measurement.u);
                    measurement.u.J(latency);
                }

                return;
            }
            case 22: {
                D1_2 manager = (D1_2) this.target;
                // Each of the components built below has H() called before it is stored on the
                // manager.
                manager.e().F();
                manager.k = new o7.d0_2(manager);
                o7.m store = new o7.m(manager);
                store.H();
                manager.c = store;
                o7.g_2 config = manager.b0();
                o7.g0_2 source = manager.a;
                H6.D_2.i(source);
                config.e = source;
                o7.j1_2 sessionStore = new o7.j1_2(manager);
                sessionStore.H();
                manager.i = sessionStore;
                o7.c_2 component = new o7.c_2(manager);
                component.H();
                manager.f = component;
                o7.Z_2 uploader = new o7.Z_2(manager, 1);
                uploader.H();
                manager.h = uploader;
                o7.t1_2 processor = new o7.t1_2(manager);
                processor.H();
                manager.e = processor;
                manager.d = new a4.o_2(manager);
                // A mismatch between r and s is only logged; setup continues and m is still set to
                // true.
                if (manager.r != manager.s) {
                    o7.V_2 logger = manager.b();
                    Integer registered = manager.r;
                    Integer expected = manager.s;
                    logger.g.d(registered, expected, "Not all upload components initialized");
                }

                manager.m.set(true);
                manager.b().o.b("UploadController is now fully initialized");
                manager.e().F();
                o7.m database = manager.c;
                D1_2.R(database);
                database.P();
                o7.m storage = manager.c;
                D1_2.R(storage);
                storage.F();
                storage.G();
                // Stale rows are deleted only when storage.n0() holds and the configured maximum
                // age is nonzero. A row is removed when its timestamp differs from now by more
                // than that age in either direction. With age 1000 and now 10,000, timestamps
                // 8,000 and 12,000 are deleted and 9,500 is kept.
                if (storage.n0()) {
                    o7.F_2 maxAge = o7.G_2.v0;
                    if (((Long) maxAge.a((String) null)).longValue() != 0L) {
                        SQLiteDatabase db = storage.v0();
                        o7.m0_2 owner = (o7.m0_2) storage.b;
                        owner.k.getClass();
                        int deleted = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a((String) null))});
                        if (deleted > 0) {
                            o7.V_2 logger = owner.f;
                            o7.m0_2.j(logger);
                            logger.o.c(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // A stored value of 0 means no first-open time has been recorded yet, so the
                // current time is written. A nonzero value is left unchanged.
                if (manager.i.i.c() == 0L) {
                    a2.c0_2 firstOpenTime = manager.i.i;
                    manager.zzaZ().getClass();
                    firstOpenTime.d(System.currentTimeMillis());
                }

                // L() runs last, after every component above is in place.
                manager.L();
                return;
            }
            case 23: {
                o7.m0_2 measurement = (o7.m0_2) ((com.facebook.internal.b_2) this.target).b;
                o7.m0_2.f(measurement.u);
                // Schedules work on u with the delay read from flag D.
                measurement.u.J((Long) o7.G_2.D.a((String) null));
                return;
            }
            case 24: {
                o7.m0_2 measurement = (o7.m0_2) this.target;
                H1_2 utils = measurement.i;
                o7.m0_2.h(utils);
                utils.F();
                // Only an a0() result of exactly 1 goes ahead: any existing trigger has c()
                // called, then a B0_2 task starts on a new thread. Every other value only logs.
                if (utils.a0() == 1L) {
                    o7.N0_2 session = measurement.m;
                    o7.m0_2.i(session);
                    session.F();
                    o7.n_2 trigger = session.m;
                    if (trigger != null) {
                        trigger.c();
                    }

                    o7.m0_2.i(session);
                    o7.B0_2 task = new o7.B0_2(session, 3);
                    (new Thread(task)).start();
                } else {
                    o7.V_2 logger = measurement.f;
                    o7.m0_2.j(logger);
                    logger.j.b("registerTrigger called but app not eligible");
                }

                return;
            }
            case 25: {
                p.p0_2 view = (p.p0_2) this.target;
                // Clears l before drawableStateChanged, so the refreshed state is computed without
                // it.
                view.l = null;
                view.drawableStateChanged();
                return;
            }
            case 26:
                ((Toolbar) this.target).v();
                return;
            case 27:
                ((v1.d_2) this.target).n(0);
                return;
            case 28:
                // f.b(null) is called only when g.a is a J3.a_2; otherwise nothing happens.
                if (((CoroutineWorker) this.target).g.a instanceof J3.a_2) {
                    ((CoroutineWorker) this.target).f.b((Object) null);
                }

                return;
            default: {
                // Runs the work synchronously on the current thread. Its result goes to f.j, and
                // any Throwable goes to f.k instead of propagating.
                Worker worker = (Worker) this.target;

                try {
                    y3.o_2 result = worker.doWork();
                    worker.f.j(result);
                } catch (Throwable e) {
                    worker.f.k(e);
                }
                return;
            }
        }
    }
}

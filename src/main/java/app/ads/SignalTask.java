/*
 * Defines a Runnable that holds an owner, a target and a millisecond timestamp, and uses kind to
 * choose one of several jobs in run(). Kind 1 measures time since the timestamp and, when flags
 * allow, sends latency metrics through a MetricsClient executor. Kind 2 queues a session event and
 * dispatches it at once if the owner is the session's active owner. Kinds 0 and 3 record a named
 * event in an event log and then write the owner's description. Any other kind, such as the 4 set
 * by the StateTracker constructor, records a tracked state and queues a client task.
 */
package app.ads;

import android.os.SystemClock;

import java.util.Objects;
import java.util.Set;

import config.FlagRegistry;
import core.AppContainer;
import events.EventRecorder;
import logging.DebugLog;
import tracking.StateTracker;
import tracking.TrackedState;
import tracking.TrackerClient;
import tracking.TrackerHost;

/** Runnable whose work is selected by {@code kind}. */
public final class SignalTask implements Runnable {

    /**
     * Chooses the branch of run(). The typed constructors fix it at 1, 2 or 4, while the
     * Comparable/String constructor takes any value from its caller.
     */
    public final int kind;

    /**
     * Which type run() casts this to depends on kind, so a kind that does not match the stored
     * types fails with ClassCastException.
     */
    public final Object owner;

    public final Object target;

    /**
     * Kind 1 treats this as an elapsedRealtime start; the other kinds pass it on unchanged.
     */
    public final long timestampMs;

    public SignalTask(SignalCounter target, long timestampMs, SignalListener owner) {
        kind = 1;
        this.target = target;
        this.timestampMs = timestampMs;
        this.owner = owner;
    }

    /**
     * The ExecutorSession is stored in target and the second argument in owner, which matches the
     * casts in case 2.
     */
    public SignalTask(ExecutorSession owner, Object target, long timestampMs) {
        kind = 2;
        this.target = owner;
        this.owner = target;
        this.timestampMs = timestampMs;
    }

    /**
     * run() reads owner as an EventDispatcher for kind 0 or an EventRecorder for kind 3, and reads
     * target as the event name.
     */
    public SignalTask(Comparable owner, String target, long timestampMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.timestampMs = timestampMs;
    }

    public SignalTask(StateTracker owner, TrackedState target, long timestampMs) {
        kind = 4;
        this.target = target;
        this.timestampMs = timestampMs;
        // A null tracker is rejected here, at construction, instead of failing later in the
        // default branch.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: // '\001'
                // Reports how long the signal took, optionally with sequence and group latency.
                SignalCounter counter = (SignalCounter) target;
                long timeMs = timestampMs;
                SignalListener listener = (SignalListener) owner;
                counter.getClass();
                AppContainer container = AppContainer.instance;
                container.clock.getClass();
                // For example, a timestamp of 1000 and a current elapsedRealtime of 1250 give 250
                // ms.
                long elapsedMs = SystemClock.elapsedRealtime() - timeMs;
                if (((Boolean) FeatureFlags.debugLogging.get()).booleanValue())
                    DebugLog.print((new StringBuilder()).append("Signal runtime (ms) : ").append(ClassNames.simpleName(
                            listener.getClass().getCanonicalName())).append(" = ").append(elapsedMs).toString());
                FlagKey flagKey = FlagKeys.signalLatencyFlag;
                FlagRegistry registry = FlagRegistry.instance;
                // Metrics are built only when the latency flag is on; otherwise the task only
                // logs.
                if (((Boolean) registry.source.read(flagKey)).booleanValue()) {
                    MetricsBuilder builder = ((MetricsClient) counter.metricsClient).newBuilder();
                    builder.put("action", "lat_ms");
                    builder.put("lat_grp", "sig_lat_grp");
                    builder.put("lat_id", String.valueOf(listener.signalId()));
                    builder.put("clat_ms", String.valueOf(elapsedMs));
                    flagKey = FlagKeys.sequenceNumberFlag;
                    if (((Boolean) registry.source.read(flagKey)).booleanValue()) {
                        // The increment is taken under the counter's lock, so tasks that share one
                        // counter each count exactly once.
                        synchronized (counter) {
                            counter.count++;
                        }
                        CameraAlert alert = container.hub.holder.alert;
                        String sequence;
                        // The sequence is read under the alert's own lock.
                        synchronized (alert) {
                            sequence = (String) alert.sequence;
                        }
                        builder.put("seq_num", sequence);
                        synchronized (counter) {
                            // Once every pending signal has reported, record the whole group's latency.
                            if (counter.count == ((Set) (counter.pending)).size() && counter.startTime != 0L) {
                                String s;
                                // Resetting starts the next group from zero. With 3 pending
                                // signals, the third report emits the group value and the fourth
                                // starts a new count.
                                counter.count = 0;
                                container.clock.getClass();
                                // Group latency is measured from the counter's startTime, not from
                                // this task's timestamp.
                                s = String.valueOf(SystemClock.elapsedRealtime() - counter.startTime);
                                // Signal ids 40..51 are reported under a separate latency key.
                                if (listener.signalId() > 39 && listener.signalId() < 52)
                                    builder.put("lat_gmssg", s);
                                else {
                                    builder.put("lat_clsg", s);
                                }
                            }
                        }
                    }
                    MetricsClient client = (MetricsClient) builder.client;
                    // The metrics are sent on the client's executor, so run() does not wait for
                    // delivery.
                    client.executor.execute(new MetricsSendTask(builder, 0));
                }
                return;
            case 2: // '\002'
                ExecutorSession session = (ExecutorSession) target;
                session.getClass();
                int runtimeVersion = RuntimeInfo.version;
                SessionHolder holder = session.holder;
                SessionFacade facade = holder.session;
                SessionQueue queue = facade.queue;
                SessionToken2 token = queue.createToken();
                long sessionTime = timestampMs;
                Object sessionOwner = owner;
                SessionEventTask eventTask = new SessionEventTask(token, sessionOwner, sessionTime);
                // The event task goes on the queue under code 26 whether or not it is also
                // dispatched below.
                queue.enqueue(token, 26, eventTask);
                // The comparison is by identity, so only the facade's current active owner gets
                // the immediate dispatch and flush.
                if (facade.activeOwner == sessionOwner) {
                    SessionEvent sessionEvent = SessionEvent.EVENT;
                    EventHandler handler = facade.handler;
                    handler.dispatch(26, sessionEvent);
                    handler.flush();
                }
                break;
            case 0: // '\0'
                EventDispatcher dispatcher = (EventDispatcher) owner;
                EventLog dispatcherLog = dispatcher.log;
                String eventName = (String) target;
                long eventTime = timestampMs;
                // The name and time are recorded first; the dispatcher's string form is then
                // written to the same log.
                dispatcherLog.record(eventName, eventTime);
                EventLog dispatcherSummaryLog = dispatcher.log;
                String description = dispatcher.toString();
                dispatcherSummaryLog.write(description);
                break;
            case 3: // '\003'
                EventRecorder recorder = (EventRecorder) owner;
                EventLog recorderLog = recorder.mEventLog;
                String recordedName = (String) target;
                long recordedTime = timestampMs;
                // This mirrors case 0, using the recorder's mEventLog.
                recorderLog.record(recordedName, recordedTime);
                EventLog recorderSummaryLog = recorder.mEventLog;
                String recorderDescription = recorder.toString();
                recorderSummaryLog.write(recorderDescription);
                break;
            default:
                TrackedState state = (TrackedState) target;
                long stateTime = timestampMs;
                StateTracker tracker = (StateTracker) owner;
                // The state is recorded with false and this task's timestamp, and then the
                // tracker's pending field is cleared.
                tracker.record(state, false, stateTime);
                tracker.pending = null;
                TrackerClient trackerClient = ((TrackerHost) tracker.host).getClient();
                // The client's thread and initialization are checked before a ClientTask is
                // queued.
                trackerClient.checkThread();
                trackerClient.checkInitialized();
                trackerClient.enqueue(new ClientTask(trackerClient, null));
                break;
        }
    }
}

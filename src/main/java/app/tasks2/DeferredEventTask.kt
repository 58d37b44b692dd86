/*
 * Runs one of four deferred jobs chosen by kind. The first and second fields hold that job's
 * inputs, and timestamp holds its time value. Kind 0 advances the shared session in RerouteState,
 * kind 1 exports and then deletes a clip file, kind 2 passes a thread to q5_2.a, and any other
 * kind sends a render event through a MapController's host.
 */
package app.tasks2

import analytics.RenderEvent
import android.content.Context
import app.callbacks.ClipInfo
import app.callbacks.DashCamRecorder
import com.applovin.impl.q5_2
import com.facebook.k_2
import common.AppConfig
import map.MapController
import service.ServiceHolder
import java.io.File

class DeferredEventTask(
    val first: Any?,
    val second: Any?,
    val timestamp: Long,
    val kind: Int,
) : Runnable {
    /**
     * Builds a kind 0 task, placing eventName in first and appContext in second, which is how run0
     * casts them.
     */
    constructor(timestamp: Long, eventName: String, appContext: Context) : this(eventName, appContext, timestamp, 0)

    override fun run() {
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            else -> run3()
        }
    }

    /**
     * Starts a session when none exists. Otherwise it compares the gap since lastEventTime with
     * the timeout: with the default 60 s, a 90000 ms gap ends and restarts the session, a 5000 ms
     * gap adds one interruption, and an 800 ms gap changes nothing.
     */
    private fun run0() {
        val eventName = first as String
        val appContext = second as Context
        val prevLastActiveTimestamp = RerouteState.currentSession?.lastEventTime
        if (RerouteState.currentSession == null) {
            RerouteState.currentSession = SessionInfo(timestamp, null)
            RecentStore.logSessionStart(appContext, eventName, RerouteState.appId)
        } else if (prevLastActiveTimestamp != null) {
            val interruptionDurationMillis = timestamp - prevLastActiveTimestamp
            val tag = RerouteState.TAG
            // default session timeout when no app settings are available
            var sessionTimeoutInSeconds: Int = 60
            val settings = com.facebook.internal.o_2.b(k_2.b())
            if (settings != null) sessionTimeoutInSeconds = settings.b
            if (interruptionDurationMillis > sessionTimeoutInSeconds * 1000) {
                RecentStore.logSessionEnd(eventName, RerouteState.currentSession, RerouteState.appId)
                RecentStore.logSessionStart(appContext, eventName, RerouteState.appId)
                RerouteState.currentSession = SessionInfo(timestamp, null)
            } else if (interruptionDurationMillis > 1000) {
                val session = RerouteState.currentSession
                if (session != null) session.interruptionCount++
            }
        }
        // Runs on every path, so a session that was just started also records this timestamp
        // before it is saved.
        RerouteState.currentSession?.lastEventTime = timestamp
        RerouteState.currentSession?.save()
    }

    private fun run1() {
        val clipInfo = first as ClipInfo
        val outFile = second as File
        val timestamp = timestamp
        try {
            // Only an existing, non-empty file is exported. The finally block deletes it either
            // way, a delete failure is ignored, and an export exception still propagates.
            if (outFile.exists() && outFile.length() > 0) {
                DashCamRecorder.exportToGallery(clipInfo.store, outFile, timestamp)
            }
        } finally {
            try {
                outFile.delete()
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    private fun run2() {
        val target = first as q5_2
        val thread = second as Thread
        q5_2.a(target, thread, timestamp)
    }

    private fun run3() {
        val controller = first as MapController
        val apiLevel = AppConfig.apiLevel
        val host = (controller.holder as ServiceHolder).host
        val collector = host.collector
        val eventTime = collector.createEventTime()
        val output = second
        collector.sendEvent(eventTime, 26, RenderEvent(eventTime, output, timestamp))
        // This is an identity check, so the extra listener event goes out only when the host's
        // current output is this same object.
        if (host.output === output) {
            val event = ListenerEvent(24)
            host.listeners.send(26, event)
        }
    }
}

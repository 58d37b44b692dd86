/*
 * Runs one of many small deferred actions, picked by an integer task id, so that a single Runnable
 * type can carry work onto executors and handlers. A caller builds the object with a task id, a
 * receiver and a payload, and run() casts both objects to the types that id expects before acting
 * on them. The branches cover encoder callbacks and state observers, surface handoff for an
 * encoder session, player updates and messages, app-event logging, camera setup in two activities,
 * dialog and reveal animation, and list-load results. Case 6 builds a case 7 instance and posts it
 * to the encoder's callback executor.
 */
package app.dispatch3

import analytics.EventAction
import anim.RevealUpdateListener
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.camera.view.PreviewView
import backnav.BackDispatcher
import backnav.BackHandlingActivity
import builders.PreviewBuilder
import camera.LensSelector
import app.recording.PreviewUseCase
import camera.SurfaceRequestHandle
import camera.TaskRunnable
import app.recording.UseCaseGroupBuilder
import camera.ViewPortConfig
import cameraconfig.ImageOutputOptions
import cameraconfig.MutableOptions
import cameraconfig.ObserverWrapper
import cameraconfig.OptionsBundle
import cameraprovider.CameraProviderHandle
import camstate.StateUpdate
import capture.VideoCaptureBuilder
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.s2
import com.demo.carhudspeedometer.activity.DashcamActivity
import com.demo.carhudspeedometer.activity.DigiSpeedActivity
import com.demo.carhudspeedometer.activity.EventChartActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import common.FlushSettings
import common.MediaSpecs
import common.VideoCaptureUseCase
import common.VideoQuality
import common.VideoRecorder
import common.VideoSpec
import concurrent.FutureResult
import consumers.SessionCallback
import crashshield.CrashShield
import encodersession.VideoEncoderSession
import enums.EnumOrdinals
import executors.SerialExecutor
import futures.Completer
import logging.Logger
import media.MediaTimeline
import mediautil.Checks
import player.ComponentListener
import player.PlaybackState
import player.PlaybackStateUpdate
import player.PlayerException
import player.PlayerImpl
import player.PlayerMessage
import player.PlaylistTimeline
import player.SourceSnapshot
import previewsurface.SurfaceViewImpl
import recording.ListLoadCallback
import app.callbacks.DashCamRecorder as RecordingManager
import rendering.EventTask
import rendering.RenderEvent
import rendering.RendererHost
import renderers.RendererHolder
import resolution.AspectRatioRule
import resolution.ResolutionRule
import resolution.ResolutionSelection
import reveal.RevealEndListener
import sessionstates.SessionStates
import source.PeriodId
import statenames.EncoderStates
import support.HandlerDispatcher
import support.QualityChoice
import support.SpecBuilder
import support.UpdateCounters
import surface.SurfaceTask
import videoconfig.VideoCaptureConfig
import viewholders.PreviewHolder
import wrappers.OutputConfigWrapper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

/**
 * Immutable carrier of a task id plus two untyped slots; each id fixes the runtime types that
 * receiver and payload must have, and a mismatch surfaces as a ClassCastException inside run().
 */
class DispatchRunnable(
    val taskId: Int,
    val receiver: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Dispatches on taskId; each branch reads only its own receiver and payload, and any id
     * outside 0 to 28 goes to the final failure branch.
     */
    override fun run() {
        when (taskId) {
            // Drops a completer from the encoder's pending set so it is no longer tracked there.
            0 -> {
                (receiver as VideoEncoder).pendingCompleters.remove(payload as Completer)
            }
            // Receiver is a map entry whose key is the observer, so this serves code that iterates
            // an observer map and posts one update per entry.
            1 -> {
                ((receiver as MutableMap.MutableEntry<*, *>).key as ObserverWrapper).update(payload as StateUpdate)
            }
            // Completes the completer with the observable's current state value at the moment this
            // runs, not at the moment the task was built.
            2 -> {
                val baseKey = (receiver as StateObservable).state
                (payload as Completer).set(baseKey)
            }
            // Unregisters one observer; removing an observer that is not in the set leaves the set
            // unchanged.
            3 -> {
                val mutableSet = (receiver as StateObservable).observers
                val recordHandle = payload as ObserverWrapper
                mutableSet.remove(recordHandle)
            }
            // Same update as case 1, but the observer is passed directly instead of through a map
            // entry.
            4 -> {
                (receiver as ObserverWrapper).update(payload as StateUpdate)
            }
            // Codec error callback: the encoder's state ordinal decides whether the error is
            // reported.
            5 -> {
                val encoder = (receiver as CodecCallback).videoEncoder
                // Ordinals 0, 7 and 8 ignore the error; 1 to 6 report it with code 1 and the
                // exception as cause; any other ordinal throws.
                when (EnumOrdinals.ordinal(encoder.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> {
                        val codecException = payload as MediaCodec.CodecException
                        encoder.handleEncodeError(codecException.message, 1, codecException)
                    }

                    else -> throw IllegalStateException(
                        "Unknown state: " + EncoderStates.nameOf(encoder.state)
                    )
                }
            }
            // Output-format change from the codec, forwarded to the encoder callback unless the
            // codec was reset or the state ordinal rules it out.
            6 -> {
                val encoder = receiver as CodecCallback
                val mf = payload as MediaFormat
                // After a reset the change is only logged and nothing is forwarded, whatever the
                // encoder state.
                if (encoder.isReset) {
                    Logger.warn(
                        encoder.videoEncoder!!.tag,
                        "Receives onOutputFormatChanged after codec is reset."
                    )
                } else {
                    // Same state ordinal split as case 5: 0, 7 and 8 do nothing, 1 to 6 forward,
                    // anything else throws.
                    when (EnumOrdinals.ordinal(encoder.videoEncoder!!.state)) {
                        0, 7, 8 -> {}
                        1, 2, 3, 4, 5, 6 -> {
                            val executor: Executor
                            val il: EncoderCallback

                            // Callback and executor are read together under the encoder lock so
                            // the pair comes from one consistent snapshot; the post itself happens
                            // after the lock is released.
                            synchronized(encoder.videoEncoder!!.lock) {
                                il =  encoder.videoEncoder!!.encoderCallback
                                executor =  encoder.videoEncoder!!.callbackExecutor
                            }
                            // A rejecting executor is logged and the format change is dropped, so
                            // the failure does not propagate to the codec thread.
                            try {
                                // Case 7 builds the output-config wrapper and calls the callback
                                // on the executor's thread.
                                executor.execute(DispatchRunnable(7, il, mf))
                            } catch (e: RejectedExecutionException) {
                                Logger.error(
                                    encoder.videoEncoder!!.tag,
                                    "Unable to post to the supplied executor.",
                                    e
                                )
                            }
                        }

                        else -> throw IllegalStateException(
                            "Unknown state: " + EncoderStates.nameOf(encoder.videoEncoder!!.state)
                        )
                    }
                }
            }
            // Wraps the new MediaFormat in an output-config object and hands it to the encoder
            // callback.
            7 -> {
                val outputConfig = OutputConfigWrapper(payload as MediaFormat, 19)
                (receiver as EncoderCallback).onOutputConfigUpdate(outputConfig)
            }
            // Passes one encoded output buffer object straight to the callback.
            8 -> {
                val output = payload as EncodedData
                (receiver as EncoderCallback).onEncodedData(output)
            }
            // Hands a surface to an encoder session; the session state ordinal picks one of three
            // paths, and the completer receives either the encoder or null.
            9 -> {
                val provider = receiver as SurfaceTask
                val surface = payload as Surface
                val encoderSession = provider.session as VideoEncoderSession
                // Ordinal of the session state decides whether the surface can be handed over.
                val stateIndex = EnumOrdinals.ordinal(encoderSession.state)
                val result = provider.completer as Completer

                // Ordinal 1: the surface is provided to the pending request, the session moves to
                // state 4 and the completer gets the encoder.
                if (stateIndex == 1) {
                    val surfaceRequest = provider.request as SurfaceRequestHandle
                    // A request that was already serviced cannot take another surface, so the
                    // session is terminated and the completer gets null instead.
                    if (surfaceRequest.isServiced()) {
                        Logger.debug(
                            "VideoEncoderSession",
                            "Not provide surface, " + (surfaceRequest ?: "EMPTY") + " is already serviced."
                        )
                        result.set(null)
                        encoderSession.terminate()
                        return
                    }
                    // The surface is stored on the session before it is handed out, so the session
                    // callback created below can see which surface it belongs to.
                    encoderSession.surface = surface
                    Logger.debug("VideoEncoderSession", "provide surface: $surface")
                    surfaceRequest.provideSurface(
                        surface,
                        encoderSession.callbackExecutor as SerialExecutor?,
                        SessionCallback(encoderSession, 3)
                    )
                    // The state is changed only after provideSurface returns, so a throw there
                    // leaves the session in its earlier state.
                    encoderSession.state = 4
                    result.set(encoderSession.encoder)
                    return
                } else if (stateIndex == 3) {
                    if (encoderSession.encoderConfig != null) {
                        val executor = encoderSession.configExecutor as SerialExecutor?
                        if (executor != null) {
                            executor.execute(TaskRunnable(19, encoderSession, surface))
                        }
                    }
                    Logger.warn(
                        "VideoEncoderSession",
                        "Surface is updated in READY state: $surface"
                    )
                    // Returns without setting the completer on this path.
                    return
                } else if (stateIndex == 0 || stateIndex == 2 || stateIndex == 4) {
                    // Surface is not provided in these states.
                } else {
                    throw IllegalStateException(
                        ("State " + SessionStates.nameOf(encoderSession.state)) + " is not handled"
                    )
                }
                Logger.debug(
                    "VideoEncoderSession",
                    "Not provide surface in " + SessionStates.nameOf(encoderSession.state)
                )
                // Null tells the caller that no encoder came from this surface.
                result.set(null)
            }
            // Applies a playback-state update from the internal player thread once every
            // acknowledgement the player is waiting for has arrived.
            10 -> {
                val player = receiver as PlayerImpl
                val mediaSourceListInfo = payload as PlaybackStateUpdate
                // Each update carries how many operations it acknowledges; for example 3 pending
                // minus 2 acknowledged leaves 1, so nothing below runs until a later update brings
                // the count to 0.
                player.pendingOperationAcks -= mediaSourceListInfo.operationAcks
                // A discontinuity is remembered across updates so that it is not lost when the
                // update carrying it arrives while acks are still outstanding.
                if (mediaSourceListInfo.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = mediaSourceListInfo.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (player.pendingOperationAcks == 0) {
                    val newTimeline = (mediaSourceListInfo.playbackState as PlaybackState).timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset to -1 and 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    // The new playlist timeline must hold one child per source snapshot;
                    // checkState fails when the counts differ, and otherwise each snapshot gets
                    // its child by index.
                    if (!newTimeline.isEmpty()) {
                        val list = (newTimeline as PlaylistTimeline).timelines.asList()
                        Checks.checkState(list.size == player.sourceSnapshots.size)
                        for (i in list.indices) {
                            (player.sourceSnapshots[i] as SourceSnapshot).timeline = list[i] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = true
                    // Unset time value
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    // With no pending discontinuity the update is applied as non-discontinuous and
                    // the start position stays unset.
                    if (player.hasPendingDiscontinuity) {
                        val newState = mediaSourceListInfo.playbackState as PlaybackState
                        // Same period and a requested position equal to the current position mean
                        // nothing actually moved, so no position discontinuity is reported.
                        if (newState.periodId == player.playbackState.periodId &&
                            newState.requestedPositionUs == player.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline the position is turned
                            // into a window position, for example requested 5,000,000 us plus a
                            // period offset of 2,000,000 us gives 7,000,000 us; otherwise the
                            // requested position is used as is.
                            discontinuityWindowStartPositionUs =
                                if (!newTimeline.isEmpty() && !newState.periodId.isAd()) {
                                    val periodId = newState.periodId
                                    val requestedPositionUs = newState.requestedPositionUs
                                    val period = player.period
                                    newTimeline.getPeriod(periodId.periodUid, period)
                                    requestedPositionUs + period.positionInWindowUs
                                } else {
                                    newState.requestedPositionUs
                                }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before the update call so a discontinuity is reported
                    // only once.
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        mediaSourceListInfo.playbackState as PlaybackState,  1,
                        positionDiscontinuity,
                         player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,  -1,
                         false
                    )
                }
            }

            // Delivers a player message on the calling thread instead of the playback thread.
            11 -> {
                val message = payload as PlayerMessage
                try {
                    // The empty block only acquires and releases the message's monitor, so this
                    // thread waits while another thread holds that lock.
                    synchronized(message) {}
                    // The finally marks the message processed even when the target throws, so
                    // anything waiting on the message is released.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    Checks.logWarning(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            // Reports the scheduled job as finished and not needing a reschedule; a null
            // JobParameters is passed through unchanged.
            12 -> {
                val jobParameters = payload as JobParameters?
                (receiver as JobInfoSchedulerService).jobFinished(jobParameters, false)
            }

            // Sends one analytics event with the event time of the period currently being read.
            13 -> {
                val publishedTrack = receiver as HandlerDispatcher
                val publishedTrack2 = payload as UpdateCounters
                // As in case 11, the empty block only waits for and releases the counters object's
                // monitor before the event is sent.
                synchronized(publishedTrack2) {}
                val audioSink = publishedTrack.listener as ComponentListener
                val collector = audioSink.player.eventCollector
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodTracker.readingPeriodId as PeriodId?),
                    1013,
                    EventAction(13)
                )
            }

            // Re-posts a render event to the dispatcher's own handler; with no handler the event
            // is dropped.
            14 -> {
                val event = payload as RenderEvent
                val holder = receiver as RendererHolder
                val host = holder.renderer as RendererHost
                val dispatcher = host.eventDispatcher
                (dispatcher.handler as Handler?)?.let {
                    it.post(EventTask(dispatcher, event, 2))
                }
            }
            // Runs every pair by calling first with second, then runs every callback in the
            // payload's list; the pairs always finish before any callback starts.
            15 -> {
                receiver as ArrayList<*>
                payload as com.facebook.t_2
                for (p in receiver) {
                    p as Pair<*, *>
                    (p.first as com.facebook.o_2)
                        .a(p.second as com.facebook.u_2)
                }
                for (callback in payload.d) {
                    (callback as com.facebook.e_2).a.run()
                }
            }
            // Adds one app event to the per-session store, then either flushes at once or
            // schedules a delayed flush.
            16 -> {
                val sessionId = receiver as com.facebook.appevents.b_2
                val appEventImpl = payload as com.facebook.appevents.f_2

                // When the crash guard has flagged the store class, the event is dropped and
                // nothing else runs.
                if (CrashShield.isObjectCrashing(
                        com.facebook.appevents.j_2::class.java
                )) {
                    return
                }

                try {
                    val eventStore = com.facebook.appevents.j_2.a
                    // Adding under the store's lock keeps the event count read below consistent
                    // with writers on other threads; a session with no state object drops the
                    // event.
                    synchronized(eventStore) {
                        val sessionEventsState = eventStore.stateFor(sessionId)
                        sessionEventsState?.a(appEventImpl)
                    }
                    com.facebook.appevents.l.c

                    // More than 100 stored events flush immediately unless the flush behavior is
                    // 2; otherwise a 15 second flush is scheduled only when none is pending, so
                    // repeated events do not stack timers.
                    if (FlushSettings.flushBehavior() != 2 && com.facebook.appevents.j_2.a.eventCount() > 100) {
                        com.facebook.appevents.j_2.d(5)
                    } else if (com.facebook.appevents.j_2.c == null) {
                        com.facebook.appevents.j_2.c = com.facebook.appevents.j_2.b.schedule(
                            com.facebook.appevents.j_2.d,
                            15L,
                            TimeUnit.SECONDS
                        )
                    }
                } catch (e2: Throwable) {
                    CrashShield.handleThrowable(
                        com.facebook.appevents.j_2::class.java,
                        e2
                    )
                }
            }
            // Hands a whole session state to the store helper, behind the same crash guard check
            // and catch as case 16.
            17 -> {
                val sessionId = receiver as com.facebook.appevents.b_2
                val appEventsState = payload as com.facebook.appevents.u_2
                if (CrashShield.isObjectCrashing(
                        com.facebook.appevents.j_2::class.java
                )) {
                    return
                }
                try {
                    com.facebook.appevents.k_2.u(sessionId, appEventsState)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(
                        com.facebook.appevents.j_2::class.java,
                        e
                    )
                }
            }
            // Detects which optional libraries are on the classpath and logs an initialize event
            // when that set differs from the one stored last time.
            18 -> {
                val context = receiver as Context
                val loggerContext = payload as com.facebook.appevents.l
                val params = Bundle()

                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )

                // Names must stay index-aligned with the class list above, since the same index
                // selects both the class and its parameter key.
                val kitNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                var bitmask = 0
                // Bit i is set when class i loads; for example classes at indexes 0 and 2 give 1
                // or 4, which is 5, while a missing class leaves its bit and key unset.
                for (index in kitClasses.indices) {
                    val kitClass = kitClasses[index]
                    val logName = kitNames[index]
                    try {
                        Class.forName(kitClass)
                        params.putInt(logName, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {}
                }

                val preferences: SharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // A missing stored value reads as 0, so with no stored value and none of the
                // classes present nothing is logged.
                val previousBitmask = preferences.getInt("kitsBitmask", 0)
                if (previousBitmask != bitmask) {
                    // The new mask is saved with apply, which writes asynchronously, before the
                    // event is logged, so the same set is not reported again on the next run.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    loggerContext.g(params, "fb_sdk_initialize")
                }
            }

            // Forwards a surface request to the preview view's listener.
            19 -> {
                ((receiver as PreviewHolder).view as PreviewView).l.onSurfaceRequested(payload as SurfaceRequestHandle)
            }
            // Ends a surface request on the surface-view implementation.
            20 -> {
                val cameraStateRegistry = receiver as SurfaceViewImpl
                val request = cameraStateRegistry.surfaceRequest
                // The identity check clears the stored request and size only when they still
                // belong to this payload, so a newer request is not wiped by a stale callback.
                if (request != null && request === payload) {
                    cameraStateRegistry.surfaceRequest = null
                    cameraStateRegistry.requestSize = null
                }
                // Any pending surface task is finished and dropped whether or not the request
                // matched.
                val task = cameraStateRegistry.surfaceTask
                if (task != null) {
                    task.finish()
                    cameraStateRegistry.surfaceTask = null
                }
            }

            // Registers the back dispatcher as an observer on the activity through its accessor.
            21 -> {
                BackHandlingActivity.`_access$addObserverForBackInvoker`(
                    receiver as BackHandlingActivity,
                    payload as BackDispatcher
                )
            }

            // Cases 22 and 23 forward the payload to static helpers of the fullscreen activity;
            // both may receive null.
            22 -> {
                AppLovinFullscreenActivity.e(
                    receiver as AppLovinFullscreenActivity,
                    payload as Long?
                )
            }

            23 -> {
                AppLovinFullscreenActivity.a(receiver as AppLovinFullscreenActivity, payload as s2?)
            }

            // Sets up the dashcam camera once the provider future resolves: preview, recorder,
            // video capture, binding, then the recording manager.
            24 -> {
                val aCamera = payload as FutureResult<*>
                val dc = receiver as DashcamActivity
                try {
                    // The provider must be stored first, since the binding calls below go through
                    // this field.
                    dc.cameraProvider = aCamera.get() as CameraProviderHandle

                    val preview: PreviewUseCase = PreviewBuilder(7).build()
                    preview.setSurfaceProvider(dc.previewView!!.surfaceProvider)

                    val encoderFactory = VideoRecorder.defaultEncoderFactory
                    val mediaSpecBuilder = MediaSpecs.builder()

                    val qualityChoice = QualityChoice.from(VideoQuality.defaultQuality)

                    // The builder must already hold a video spec; its fields are copied into a new
                    // spec whose quality selector is then replaced by the default quality choice.
                    val videoSpec = mediaSpecBuilder.videoSpec as VideoSpec?
                        ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                    mediaSpecBuilder.videoSpec = SpecBuilder(5, false).apply {
                        qualitySelector = videoSpec.qualitySelector
                        frameRateRange = videoSpec.frameRateRange
                        bitrateRange = videoSpec.bitrateRange
                        aspectRatio = videoSpec.aspectRatio
                        qualitySelector = qualityChoice
                    }.build()

                    val recorder = VideoRecorder(mediaSpecBuilder.build(), encoderFactory, encoderFactory)
                    dc.recorder = recorder

                    val captureBuilder = VideoCaptureBuilder(recorder)
                    // Video capture is built from a snapshot of the builder's mutable config, so
                    // later edits to that config do not reach it.
                    dc.videoCapture = VideoCaptureUseCase(VideoCaptureConfig(OptionsBundle.from(captureBuilder.mutableConfig)))

                    val lensSelector = LensSelector.defaultLens
                    // Unbinding everything first releases earlier use cases so this preview and
                    // capture pair can be bound to the activity's lifecycle.
                    dc.cameraProvider!!.unbindAll()
                    dc.cameraProvider!!.bindToLifecycle(dc, lensSelector, preview, dc.videoCapture)

                    // The manager gets the capture and recorder before start, so it has both in
                    // place when recording begins.
                    val manager = RecordingManager.getInstance(dc.applicationContext!!)
                    manager.sourceSession = dc.videoCapture
                    manager.sourceProvider = dc.recorder
                    RecordingManager.getInstance(dc.applicationContext!!).start(dc)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Dismisses a dialog if it is showing, then runs the reveal animation unless the
            // activity is finishing or destroyed.
            25 -> {
                val temp = payload as AlertDialog
                val dgdc = receiver as DigiSpeedActivity
                try {
                    // Dismissing only on a live activity keeps the window from being touched after
                    // teardown; any exception here is ignored and the reveal still runs.
                    if (temp!!.isShowing && !dgdc!!.isFinishing && !dgdc!!.isDestroyed) {
                        temp!!.dismiss()
                    }
                } catch (ex: Exception) {
                }
                if (dgdc!!.isFinishing || dgdc!!.isDestroyed) {
                } else{
                    dgdc.firstRevealView!!.visibility = View.VISIBLE
                    dgdc!!.secondRevealView!!.visibility = View.VISIBLE
                    //animation
                    dgdc.revealAnimator = ValueAnimator.ofFloat(-0.6f, 0.6f, 0f).apply {
                        duration = 900
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(RevealUpdateListener(dgdc,3))
                        addListener(RevealEndListener(dgdc,4))
                    }
                    dgdc!!.revealAnimator!!.start()
                }
            }

            // Sets up the small camera preview and recorder for the speed screen once the provider
            // future resolves.
            26 -> {
                val br = payload as FutureResult<*>
                val dgdc = receiver as DigiSpeedActivity
                try {
                    // A finishing or destroyed activity skips all binding, but the finally below
                    // still clears the starting flag.
                    if (dgdc.isFinishing || dgdc.isDestroyed) {
                    } else {
                        dgdc.cameraProvider = br.get() as CameraProviderHandle
                        val previewBuilder = PreviewBuilder(7)
                        // 240 by 135 is a 16:9 size, matching the Rational(16, 9) view port set
                        // further down.
                        val size = Size(240, 135)
                        val targetResolution = ImageOutputOptions.targetResolution
                        (previewBuilder.mutableConfig as MutableOptions).insertOption(targetResolution, size)
                        val preview = previewBuilder.build()
                        dgdc.preview = preview
                        // A positive map mode sends the preview to the main view, otherwise to the
                        // mini view.
                        if (DigiSpeedActivity.mapMode > 0){
                            preview.setSurfaceProvider(dgdc.mainPreviewView!!.surfaceProvider)
                        } else{
                            preview.setSurfaceProvider(dgdc.miniPreviewView!!.surfaceProvider)
                        }

                        val spec2 = VideoRecorder.defaultEncoderFactory
                        val targetHd = MediaSpecs.builder()

                        dgdc.recorder = VideoRecorder(targetHd.build(), spec2, spec2)
                        val aspectRule = AspectRatioRule.DEFAULT

                        // Video capture is limited by a resolution selector with the same small
                        // target size as the preview.
                        val resolutionRule = ResolutionRule(Size(240, 135))
                        val selection = ResolutionSelection(aspectRule, resolutionRule, 0)
                        val captureConfig = VideoCaptureBuilder(dgdc.recorder).mutableConfig
                        captureConfig.insertOption(ImageOutputOptions.resolutionSelector, selection)
                        dgdc.videoCapture = VideoCaptureUseCase(VideoCaptureConfig(OptionsBundle.from(captureConfig)))
                        val lensSelector = LensSelector.defaultLens
                        val rational = Rational(16, 9)
                        // The view port gives both use cases a shared 16:9 crop, applied because
                        // they are bound together as one group below.
                        val viewPort = ViewPortConfig()
                        viewPort.scaleType = 1
                        viewPort.aspectRatio = rational
                        viewPort.rotation = 0
                        viewPort.layoutDirection = 0
                        val groupBuilder = UseCaseGroupBuilder()
                        val useCases = groupBuilder.useCases
                        groupBuilder.viewPort = viewPort
                        useCases.add(dgdc.preview)
                        useCases.add(dgdc.videoCapture)
                        val useCaseGroup = groupBuilder.build()
                        dgdc.cameraProvider!!.unbindAll()
                        dgdc.cameraProvider!!.bindUseCaseGroup(dgdc, lensSelector, useCaseGroup)

                        val manager = RecordingManager.getInstance(dgdc.applicationContext!!)
                        manager.sourceSession = dgdc.videoCapture
                        manager.sourceProvider = dgdc.recorder
                        // Readiness is set only when every step above completes without an
                        // exception.
                        RecordingManager.getInstance(dgdc.applicationContext!!).start(dgdc)

                        dgdc.isCameraReady = true
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }finally {
                    dgdc.isCameraStarting = false
                }
            }

            // Shows the file name in a short toast on the chart activity; a null name is passed to
            // the toast as is.
            27 -> {
                val fileName = payload as String?
                Toast.makeText(receiver as EventChartActivity, fileName, Toast.LENGTH_SHORT).show()
            }
            // Delivers a loaded list to the callback.
            28 -> {
                val callback = receiver as ListLoadCallback
                val items = payload as ArrayList<*>
                callback.onLoaded(items)
            }
            else -> {
                val exception = payload as Exception
                exception.message
                (receiver as ListLoadCallback).onFailed()
            }
        }
    }
}

/*
 * Packs many unrelated roles into one class: each constructor stores a role code in type and fills
 * primary and secondary with the two objects that role needs. Each method casts those fields to
 * the types its role expects, so a method only works on an instance built by the matching
 * constructor. Roles include forwarding a byte source, wrapping a MediaCodec, creating EGL
 * contexts and surfaces, sending billing log entries through a transport, storing preferences,
 * overriding camera profile sets, looking up transport backends by name and building video track
 * infos. Some roles keep state between calls: the backend map is loaded once and cached, and the
 * log context changes when a code is set.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.adapter.DelegatingAdapter;
import billing.ApiEvent;
import billing.BillingEvent;
import billing.BillingLog;
import billing.EventDetails;
import billing.EventSettings;
import billing.LogContext;
import billing.LogContextBuilder;
import billing.LogEntry;
import billing.LogEntryBuilder;
import billing.PurchaseEvent;
import billing.PurchaseStateEvent;
import app.ipc.protocol.RecordBuilder;
import billing.SettingsBuilder;
import bytes.ByteSequence;
import bytes.OutputBuffer;
import bytes.SegmentPool;
import camera.CameraInfoSource;
import camera.ImmutableProfileSet;
import camera.ProfileSet;
import camera.ProfilesProvider;
import camera.QuirkSet;
import camera.VideoProfile;
import checks.Checks;
import client.ServiceClient;
import codec.CodecAdapter;
import codec.FrameRenderedBridge;
import config.SourceConfig;
import consent.ComponentProvider;
import consent.ConsentDependency;
import consent.DependencyProvider;
import consent.ServiceFactory;
import data.BaseDataReader;
import data.ContextDataReader;
import data.DataReader;
import data.SourceProvider;
import data.SourceSettings;
import delegate.CallbackFactory;
import delegate.CallbackHandler;
import delegate.EventListener;
import delegate.RouteCallback;
import delegate.RouteHandle;
import destination.BackendDestination;
import app.dispatch.FlagFactory;
import encoder.EncoderConfig;
import encoder.EncoderConfigs;
import encoder.EncoderInfo;
import encoder.InvalidConfigException;
import encoderinfo.VideoEncoderInfoFactory;
import encoding.WireEncoding;
import events.IterationListener;
import executor.SerialExecutor;
import gl.FramebufferTexture;
import gl.GlResourceProvider;
import graphics.GlException;
import graphics.GlHelper;
import graphics.SystemInfo;
import helpers.Bound;
import helpers.ValueHolder;
import host.ApplicationHolder;
import inject.ObjectProvider;
import json.JsonEscapes;
import listeners.ListenerKey;
import logging.Logger;
import options.RegistryOption;
import playback.TrackThreadSupplier;
import profiles.VideoConfigUtil;
import recording.IndexedFactory;
import recording.RecordingDefaults;
import registry.FallbackCheck;
import registry.TypeInfoFactory;
import registry.TypeRegistry;
import select.SelectOptions;
import sender.BillingTransport;
import sizes.Resolutions;
import state.StateHolder;
import strings.StringUtil;
import summary.EventSummary;
import tasks.IndexedTask;
import transport.SettingsStore;
import transport.TransportService;
import transport.TransportTarget;
import video.FrameListener;

/**
 * One object serves whichever interface its constructor prepared it for. Calling a method meant
 * for another role fails with a ClassCastException when primary or secondary is cast.
 */
public class CodecAdapterHolder implements ByteSource, AdapterFactory, TrackInfoFactory, SourceProvider, CallbackFactory, GlResourceProvider, IterationListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, ComponentProvider, ObjectProvider, ProfilesProvider, OnTokenCanceledListener, CodecAdapter {

    /**
     * Static slot that no code in this class reads or writes.
     */
    public static CodecAdapterHolder sharedInstance;
    /**
     * Role code fixed by the constructor. Only toString branches on it (26 prints bounds); every
     * other method relies on the field types instead.
     */
    public final int type;
    /**
     * First object of the role, such as the wrapped ByteSource, MediaCodec, Context, LogContext or
     * shared EGLContext.
     */
    public Object primary;

    /**
     * Byte source role: read is forwarded unchanged to the wrapped source, so its return value,
     * including any end-of-input result, passes straight through.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return ((ByteSource) this.primary).read(buffer, offset, length);
    }

    /**
     * Second object of the role, such as the current Uri, preferences, transport flag holder,
     * created-context list or override map. open, getBackend and the first-call logging methods
     * replace it after construction.
     */
    public Object secondary;

    /**
     * Sets only the role code and leaves both fields null; the marker argument only tells this
     * constructor apart from the others.
     */
    public CodecAdapterHolder(char marker, int type) {
        this.type = type;
    }

    /**
     * Codec factory role (type 7): two suppliers built from the same size value, tagged 10 and 11.
     * createCodec reads their trackType to name the async callback thread and the queueing thread.
     */
    public CodecAdapterHolder(int size) {
        this.type = 7;
        TrackThreadSupplier h = new TrackThreadSupplier(size, 10);
        TrackThreadSupplier h2 = new TrackThreadSupplier(size, 11);
        this.primary = h;
        this.secondary = h2;
    }

    /**
     * General constructor that stores a role code and its two objects exactly as given;
     * toJsonString uses it with role 12.
     */
    public CodecAdapterHolder(int type, Object first, Object second) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Cancellation role (type 27): onCanceled removes this listener key from the client.
     */
    public CodecAdapterHolder(ServiceClient client, ListenerKey listenerKey) {
        this.type = 27;
        this.primary = client;
        this.secondary = listenerKey;
    }

    /**
     * Event bundle role (type 2): two lists that addEventListener and addListener fill and build
     * hands on. A size of zero stores the shared immutable empty list, so adding to that list
     * throws UnsupportedOperationException.
     */
    public CodecAdapterHolder(int size, int expectedValuesPerKey) {
        this.type = 2;
        this.primary = size == 0 ? Collections.EMPTY_LIST : new ArrayList<>(size);
        this.secondary = expectedValuesPerKey == 0 ? Collections.EMPTY_LIST : new ArrayList<>(expectedValuesPerKey);
    }

    /**
     * Event role (type 5): keeps the callbacks and builds a sparse array holding an event time for
     * every key whose flag is present in the callbacks, keyed the same way.
     */
    public CodecAdapterHolder(ConnectionCallbacks callbacks, SparseArray array) {
        this.type = 5;
        this.primary = callbacks;
        SparseBooleanArray flags;
        SparseArray eventTimes = new SparseArray<>((flags = callbacks.flags).size());
        for (int i = 0; i < flags.size(); i++) {
            int key = callbacks.flagAt(i);
            PlaybackEventTime eventTime = (PlaybackEventTime) array.get(key);
            // Throws a NullPointerException when the array has no event time for a flagged key, so
            // the pairing never holds a null entry.
            eventTime.getClass();
            eventTimes.append(key, eventTime);
        }
        this.secondary = eventTimes;
    }

    /**
     * Byte source wrapper (type 3): the Uri starts as Uri.EMPTY and is replaced by open.
     */
    public CodecAdapterHolder(ByteSource source) {
        this.type = 3;
        this.primary = source;
        this.secondary = Uri.EMPTY;
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * The role code picks the setup. Role 10 keeps the context alone, role 11 keeps the
     * application context plus a SourceConfig for createDataSourceFactory, and role 24 keeps only
     * the context. Any other code becomes the preferences role.
     */
    public CodecAdapterHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            case 10:
                this.secondary = null;
                this.primary = context;
                return;
            case 11:
                {
                    SourceConfig sourceConfig = new SourceConfig(4);
                    this.primary = context.getApplicationContext();
                    this.secondary = sourceConfig;
                    return;
                }
            case 24:
                this.primary = context;
                return;
            default:
                // Preferences role: the package name appears only in error messages. The
                // preferences file is opened in private mode (0) and serves putPreference and
                // removePreference.
                this.primary = context.getPackageName();
                this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
                return;
        }
    }

    /**
     * Billing logger role (type 19): primary is the base LogContext and secondary the FlagFactory
     * that every log method sends through. Setup must find the "proto" wire encoding among the
     * factory's encodings or it throws.
     */
    public CodecAdapterHolder(Context context, LogContext logContext) {
        this.type = 19;
        FlagFactory flagFactory = new FlagFactory();
        try {
            TransportService.initialize(context);
            SettingsStore factoryInfo = TransportService.getInstance().newFactory(BackendDestination.DEFAULT);
            WireEncoding encoding = new WireEncoding("proto");
            IndexedFactory transformer = new IndexedFactory(6);
            Set supportedEncodings = (Set) factoryInfo.first;
            // The check compares against the encoding object built just above, so equality depends
            // on WireEncoding's equals, not on object identity.
            if (!supportedEncodings.contains(encoding)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, supportedEncodings));
            }
            flagFactory.transport = new BillingTransport((TransportTarget) factoryInfo.second, "PLAY_BILLING_LIBRARY", encoding, transformer, (TransportService) factoryInfo.third);
        } catch (Throwable e) {
            // Logging is switched off when the transport cannot be set up.
            flagFactory.disabled = true;
        }
        // The flag holder is stored whether or not the transport was set up, so the log methods
        // always have a holder to send to.
        this.secondary = flagFactory;
        this.primary = logContext;
    }

    /**
     * GL roles: code 14 starts with no shared EGL context and an empty list that records every
     * context createContext makes. Other codes hold an atomic reference and a state holder that no
     * method shown here uses.
     */
    public CodecAdapterHolder(byte b, int type) {
        this.type = type;
        switch (type) {
            case 14:
                this.primary = EGL14.EGL_NO_CONTEXT;
                this.secondary = new ArrayList<>();
                return;
            default:
                this.primary = new AtomicReference<>();
                this.secondary = new StateHolder(0);
                return;
        }
    }

    /**
     * Camera profiles role (type 23): primary is the provider to fall back on and secondary an
     * optional map of quality to replacement profile set. If no quirk of that type is present,
     * secondary stays null and every lookup falls through to the provider.
     */
    public CodecAdapterHolder(CameraInfoSource cameraInfo, ProfilesProvider provider, QuirkSet quirks) {
        this.type = 23;
        this.primary = provider;
        ArrayList list = quirks.getAll(ExtraSupportedQualityQuirk.class);
        if (!list.isEmpty()) {
            boolean single = list.size() == 1;
            EncoderInfo encoderInfo = null;
            Map map = null;
            // Requires exactly one matching quirk before going on.
            Checks.require(null, single);
            ((ExtraSupportedQualityQuirk) list.get(0)).getClass();
            // Replacement profiles are built only for the single brand and model checked here. Any
            // other device gets an empty override map, which behaves the same as having no
            // overrides.
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Acts only for camera "1" and only when the provider has no quality 4 profiles;
                // otherwise map stays null and secondary is left null.
                if ("1".equals(cameraInfo.cameraId()) && !provider.hasTrack(4)) {
                    ProfileSet profiles = provider.getTrackGroup(1);
                    VideoProfile videoProfile;
                    if (profiles != null && !profiles.videoProfiles().isEmpty()) {
                        videoProfile = (VideoProfile) profiles.videoProfiles().get(0);
                    } else {
                        videoProfile = null;
                    }
                    if (videoProfile != null) {
                        EncoderConfig encoderConfig = VideoConfigUtil.toEncoderConfig(videoProfile);
                        try {
                            encoderInfo = VideoEncoderInfoFactory.create(EncoderConfigs.convert(encoderConfig), null);
                        } catch (InvalidConfigException e) {
                            Logger.warn("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                        }
                        // Falls back to the default recording range when no encoder info could be
                        // created for the profile's config.
                        Range range = encoderInfo != null ? encoderInfo.bitrateRange() : RecordingDefaults.DEFAULT_RANGE;
                        Size targetSize = Resolutions.TARGET_SIZE;
                        int bitrate = videoProfile.bitrate;
                        int width = targetSize.getWidth();
                        int height = targetSize.getHeight();
                        int bitDepth = videoProfile.bitDepth;
                        int frameRate = videoProfile.frameRate;
                        // Rescales the quality 1 profile's bitrate from its own size to the fixed
                        // target size, keeping bit depth and frame rate, and keeps the result
                        // inside the encoder's bitrate range.
                        int scaledBitrate = VideoConfigUtil.scaleBitrate(bitrate, bitDepth, bitDepth, frameRate, frameRate, width, videoProfile.width, height, videoProfile.height, range);
                        int targetWidth = targetSize.getWidth();
                        int targetHeight = targetSize.getHeight();
                        VideoProfile scaledProfile = new VideoProfile(videoProfile.codec, videoProfile.mediaType, scaledBitrate, videoProfile.frameRate, targetWidth, targetHeight, videoProfile.profile, videoProfile.bitDepth, videoProfile.chromaSubsampling, videoProfile.hdrFormat);
                        // The new set copies duration, file format and audio profiles from the
                        // quality 1 set, with the single rescaled video profile in place of the
                        // original video list.
                        ImmutableProfileSet extraProfiles = ImmutableProfileSet.create(profiles.durationSeconds(), profiles.fileFormat(), profiles.audioProfiles(), Collections.singletonList(scaledProfile));
                        HashMap overrides = new HashMap<>();
                        map = overrides;
                        overrides.put(4, extraProfiles);
                        Size profileSize = new Size(videoProfile.width, videoProfile.height);
                        int sizeWidth = targetSize.getWidth();
                        int targetArea = targetSize.getHeight() * sizeWidth;
                        int profileWidth = profileSize.getWidth();
                        // The scaled profile also replaces quality 1 when it covers a larger area.
                        if (targetArea > profileSize.getHeight() * profileWidth) {
                            overrides.put(1, extraProfiles);
                        }
                    }
                }
            } else {
                map = Collections.EMPTY_MAP;
            }
            // A copy is stored so later changes to the local map cannot reach the overrides.
            if (map != null) {
                this.secondary = new HashMap<>(map);
            }
        }
    }

    /**
     * Codec wrapper role (type 29): primary is the MediaCodec and secondary an optional helper
     * whose first member is the set of registered codecs and whose third member is a loudness
     * controller.
     */
    public CodecAdapterHolder(MediaCodec codec, SettingsStore loudnessHelper) {
        this.type = 29;
        this.primary = codec;
        this.secondary = loudnessHelper;
        // Loudness registration runs only on API 35 and above with a helper present. With no
        // controller the codec is still recorded, and checkState fails if the same codec was
        // already in the set.
        if (SystemInfo.sdkInt >= 35 && loudnessHelper != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessHelper.third;
            if (controller == null || controller.addMediaCodec(codec)) {
                GlHelper.checkState(((HashSet) loudnessHelper.first).add(codec));
            }
        }
    }

    /**
     * Builds a name-selection holder (role 12). For each name it writes the escaped, quoted JSON
     * form into one buffer and takes those bytes as one encoded option. The result keeps a clone
     * of the names, so later changes to the caller's array do not show.
     */
    public static CodecAdapterHolder toJsonString(String... strArr) {
        try {
            ByteSequence[] encoded = new ByteSequence[strArr.length];
            OutputBuffer buffer = new OutputBuffer();
            // Each name is written as a quoted JSON string with escapes applied.
            for (int i = 0; i < strArr.length; i++) {
                String value = strArr[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int length = value.length();
                int i3 = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    char c = value.charAt(i4);
                    String replacement;
                    // Characters below 0x80 are escaped only when the escape table has an entry
                    // for them. The line and paragraph separators get unicode escapes, and all
                    // other characters are copied unchanged.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (i3 < i4) {
                        buffer.writeRange(i3, i4, value);
                    }
                    buffer.writeString(replacement);
                    i3 = i4 + 1;
                }
                if (i3 < length) {
                    buffer.writeRange(i3, length, value);
                }
                buffer.writeByte(34);
                buffer.readByte();
                encoded[i] = buffer.readBytes(buffer.size);
            }
            String[] names = (String[]) strArr.clone();
            int limit = SegmentPool.limit;
            return new CodecAdapterHolder(12, names, SelectOptions.of(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Generates one framebuffer, binds it and attaches texture i at mip level 0, checking for GL
     * errors after each call. The new framebuffer is still bound when this returns. The result
     * carries the texture id, the framebuffer id and i2 and i3.
     */
    @Override
    public FramebufferTexture createTextureFramebuffer(int i, int i2, int i3) {
        int[] iArr = new int[1];
        GLES20.glGenFramebuffers(1, iArr, 0);
        GlHelper.checkGlError();
        GLES20.glBindFramebuffer(36160, iArr[0]);
        GlHelper.checkGlError();
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, i, 0);
        GlHelper.checkGlError();
        return new FramebufferTexture(i, iArr[0], i2, i3);
    }

    /**
     * Throws a NullPointerException when the listener is null, before anything is forwarded to the
     * source.
     */
    @Override
    public void setTransferListener(TransferObserver listener) {
        listener.getClass();
        ((ByteSource) this.primary).setTransferListener(listener);
    }

    /**
     * Codec wrapper role: fetches the output buffer for index i straight from the MediaCodec.
     */
    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        return ((MediaCodec) this.primary).getOutputBuffer(i);
    }

    /**
     * Built on role 11 or role 10 fields: the renderer route gets the stored context, the stored
     * source settings and the settings from the playback config. The looper argument is not passed
     * on.
     */
    @Override
    public RouteHandle createRenderer(EventListener eventListener, Looper looper, final CallbackHandler handler, final PlaybackConfig playbackConfig) {
        return new RouteCallback((Context) this.primary, eventListener, handler, (SourceSettings) this.secondary, playbackConfig.settings);
    }

    /**
     * Destroys every context that createContext recorded, in creation order, on the given display.
     * A GlException from any destroy stops the loop.
     */
    @Override
    public void releaseContexts(EGLDisplay display) throws GlException {
        for (int i = 0; i < ((ArrayList) this.secondary).size(); i++) {
            GlHelper.destroyContext(display, (EGLContext) ((ArrayList) this.secondary).get(i));
        }
    }

    /**
     * Track selection role: primary holds the selection parameters and secondary an array of
     * renderer support values indexed by renderer. First it finds the smallest pixel count that
     * still covers the viewport, then builds one VideoTrackInfo per format it visits, marking
     * which ones stay under that count.
     */
    @Override
    public TrackInfoList selectTracks(int i, TrackGroupInfo group, int[] iArr) {
        ValueOrdering ordering = TrackSelectorDefaults.ORDERING;
        int rendererSupport = ((int[]) this.secondary)[i];
        SelectionParameters params = (SelectionParameters) this.primary;
        int viewportWidth = params.viewportWidth;
        int numPixels;
        // With no viewport size set on either axis, no pixel limit applies and numPixels stays at
        // Integer.MAX_VALUE.
        if (viewportWidth != Integer.MAX_VALUE) {
            int viewportHeight = params.viewportHeight;
            if (viewportHeight != Integer.MAX_VALUE) {
                int minPixels = Integer.MAX_VALUE;
                int i4 = 0;
                while (true) {
                    group.getClass();
                    if (i4 > 0) {
                        break;
                    }
                    MediaFormatInfo format = group.formats[i4];
                    int width = format.width;
                    if (width > 0) {
                        int height = format.height;
                        if (height > 0) {
                            int targetHeight;
                            int targetWidth;
                            // Viewport sides are swapped when video and viewport orientations differ.
                            if ((width <= height ? 0 : 1) != (viewportWidth <= viewportHeight ? 0 : 1)) {
                                targetHeight = viewportWidth;
                                targetWidth = viewportHeight;
                            } else {
                                targetWidth = viewportWidth;
                                targetHeight = viewportHeight;
                            }
                            // Fits the video inside the viewport, keeping its aspect ratio. For a
                            // 1920x1080 format and a 1280x720 viewport, both sides give 1382400,
                            // so the width is set to 1280 and the height is 1382400/1920 rounded
                            // up to 720, giving (1280, 720).
                            int scaledWidth = width * targetHeight;
                            int scaledHeight = height * targetWidth;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                int sdkInt = DeviceInfo.sdkInt;
                                // (a + b - 1) / b is integer division rounded up, so the fitted
                                // side never falls short of the exact value.
                                int fittedHeight = (scaledHeight + width - 1) / width;
                                point = new Point(targetWidth, fittedHeight);
                            } else {
                                int sdkInt = DeviceInfo.sdkInt;
                                int fittedWidth = (scaledWidth + height - 1) / height;
                                point = new Point(fittedWidth, targetHeight);
                            }
                            int formatWidth = format.width;
                            int pixelCount = formatWidth * height;
                            // A format counts if each side reaches at least 98% of the fitted
                            // size. In the 1920x1080 example, 1920 >= 1254 and 1080 >= 705, so
                            // 2073600 becomes the new minimum if it is smaller.
                            if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < minPixels) {
                                minPixels = pixelCount;
                            }
                        }
                    }
                    i4++;
                }
                numPixels = minPixels;
            } else {
                numPixels = Integer.MAX_VALUE;
            }
        } else {
            numPixels = Integer.MAX_VALUE;
        }
        // Results go into an array that starts with room for four and grows through CapacityUtil
        // when full. fromArray then receives the count actually filled.
        Object[] objArr = new Object[4];
        int i9 = 0;
        int i10 = 0;
        while (true) {
            group.getClass();
            if (i9 > 0) {
                return TrackInfoLists.fromArray(i10, objArr);
            }
            MediaFormatInfo format = group.formats[i9];
            int width = format.width;
            int height;
            int numPixels2;
            // A format with an unknown width or height (-1) has pixel count -1. It is within
            // limits only when no viewport limit applies.
            if (width != -1 && (height = format.height) != -1) {
                numPixels2 = width * height;
            } else {
                numPixels2 = -1;
            }
            boolean isWithinMaxConstraints = numPixels == Integer.MAX_VALUE || (numPixels2 != -1 && numPixels2 <= numPixels);
            int mixedMimeTypeAdaptationSupport = iArr[i9];
            VideoTrackInfo trackInfo = new VideoTrackInfo(i, group, i9, params, mixedMimeTypeAdaptationSupport, isWithinMaxConstraints);
            int i12 = i10 + 1;
            int length = objArr.length;
            if (length < i12) {
                objArr = Arrays.copyOf(objArr, CapacityUtil.expandedCapacity(length, i12));
            }
            objArr[i10] = trackInfo;
            i9++;
            i10 = i12;
        }
    }

    /**
     * Role 11: builds a base reader from the two values and options in the SourceConfig, then
     * wraps it with the application context.
     */
    public DataReader createDataSourceFactory() {
        Context context = (Context) this.primary;

        SourceConfig e2 = (SourceConfig) this.secondary;

        int i = e2.primaryValue;
        int i2 = e2.secondaryValue;
        SourceOptions options = (SourceOptions) e2.options;
        BaseDataReader baseReader = new BaseDataReader(i, i2, options);
        return new ContextDataReader(context, baseReader);
    }

    /**
     * Resolves a backend name to a new factory instance. On the first call it reads the discovery
     * service's manifest meta-data into a name-to-class map and caches it in secondary. Later
     * calls reuse the map, including an empty one after a failed read.
     */
    public CctBackendFactory getBackend(final String str) 
    {
        CctBackendFactory cctBackendFactory = null;

        if ((Map)this.secondary == null)
        {
            Context context = (Context) this.primary;
            BaseBundle _bundle = null;
            try
            {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null)
                {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                }
                else
                {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null)
                    {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                    else
                    {
                        _bundle = serviceInfo.metaData;
                    }
                }
                
            }
            catch (PackageManager.NameNotFoundException unused)
            {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // Missing package manager, service info or meta-data all end here, caching an empty
            // map so the lookup is not tried again.
            if (_bundle == null)
            {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.secondary = (Map)Collections.EMPTY_MAP;
            }
            else
            {
                Map hashMap = new HashMap();
                // Meta-data keys "backend:<class>" list the backend names served by that class.
                for (String str2 : _bundle.keySet())
                {
                    Object value = _bundle.get(str2);
                    if (value instanceof String && str2.startsWith("backend:"))
                    {
                        // A key "backend:FooFactory" with value " a, ,b" maps "a" and "b" to
                        // "FooFactory". The blank middle entry, and any trailing empty parts kept
                        // by the -1 limit, are dropped after trimming.
                        for (String str4 : ((String) value).split(",", -1))
                        {
                            String str5 = str4.trim();
                            if (!str5.isEmpty())
                            {
                                hashMap.put(str5, str2.substring("backend:".length()));
                            }
                        }
                    }
                }
                this.secondary = (Map)hashMap;
            }
        }
        // An unknown name returns null before any reflection.
        String str6 = (String) ((Map)this.secondary).get(str);
        if (str6 == null)
        {
            return null;
        }
        try
        {
            // Creates a new instance through the no-argument constructor on every call. A class
            // that is not a CctBackendFactory throws ClassCastException from asSubclass, which is
            // not caught here.
            return Class.forName(str6).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e2)
        {
            Log.w("BackendRegistry", "Class " + str6 + " is not found.", e2);          
        }
        catch (IllegalAccessException unused2)
        {
            Log.w("BackendRegistry", "Could not instantiate " + str6 + ".", unused2);
        }
        catch (InstantiationException unused3)
        {
            Log.w("BackendRegistry", "Could not instantiate " + str6 + ".", unused3);
        }
        catch (NoSuchMethodException unused4)
        {
            Log.w("BackendRegistry", "Could not instantiate " + str6, unused4);
        }
        catch (InvocationTargetException unused5)
        {
            Log.w("BackendRegistry", "Could not instantiate " + str6, unused5);
        }
        // Each reflective failure is logged and null is returned, the same result as an unknown
        // name.
        return cctBackendFactory;
    }

    /**
     * An entry in the override map wins, even one mapped to null; without an entry the provider's
     * own set for that quality is returned.
     */
    public ProfileSet getOverride(int i) {
        HashMap hashMap = (HashMap) this.secondary;
        return (hashMap == null || !hashMap.containsKey(i)) ? ((ProfilesProvider) this.primary).getTrackGroup(i) : (ProfileSet) ((HashMap) this.secondary).get(i);
    }

    /**
     * Code 0 carries a payload and runs as a payload task; any other code runs an indexed task
     * built from that code. Both go to the same serial executor with the same adapter.
     */
    public void onEvent(EventSummary eventSummary) {
        int i = eventSummary.code;

            SerialExecutor executor = (SerialExecutor) this.secondary;
            DelegatingAdapter requestListenerHandler = (DelegatingAdapter) this.primary;
            if (i == 0) 
            {
            executor.execute(new TaskRunnable(8, requestListenerHandler, eventSummary.payload));    
            } 
            else
            {
                executor.execute(new IndexedTask(i, 9, requestListenerHandler));
            }
    }

    /**
     * Adds to the second list of the event bundle role, which build passes on as the second list.
     */
    public void addListener(EventEntry entry) {
        ((List) this.secondary).add(entry);
    }

    /**
     * Logs with the current base context. Any failure is logged locally and swallowed, so billing
     * calls never throw from here.
     */
    public void logEvent(BillingEvent event) {
        try {
            logEventInternal(event, (LogContext) this.primary);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Consent role: primary holds the application wrapper and secondary the dependency provider.
     * provide() is called on every call, so each factory gets whatever the provider returns at
     * that time.
     */
    @Override
    public ServiceFactory createServiceFactory() {
        ApplicationHolder encapsulation = (ApplicationHolder) this.primary;
        Application requestProvider = (Application) encapsulation.application;

        DependencyProvider dependencyProvider = (DependencyProvider) this.secondary;
        ConsentDependency dependency = (ConsentDependency) dependencyProvider.provide();
        return new ServiceFactory(requestProvider, dependency);
    }

    /**
     * Adds to the first list, which build passes on as the first list.
     */
    public void addEventListener(EventEntry eventListener) {
        ((List) this.primary).add(eventListener);
    }

    /**
     * Wraps the two lists as they are, so entries added after build also show in the bundle.
     */
    public EventEntryBundle build() {
        return new EventEntryBundle((List) this.primary, (List) this.secondary);
    }

    /**
     * Creates the named codec, wraps it with an async callback thread and a queueing thread named
     * after the two suppliers' track types, then configures it with the config's format and
     * surface.
     */
    public AsyncCodecAdapter createCodec(CodecConfig config) throws IOException {
        String str = config.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec createByCodecName = null;
        try {
            String sectionName = "createCodec:" + str;
            int sdkInt = DeviceInfo.sdkInt;
            Trace.beginSection(sectionName);
            createByCodecName = MediaCodec.createByCodecName(str);
            String asyncThreadName = AsyncCodecAdapter.threadName(((TrackThreadSupplier) this.primary).trackType, "ExoPlayer:MediaCodecAsyncAdapter:");
            HandlerThread handlerThread = new HandlerThread(asyncThreadName);
            String queueThreadName = AsyncCodecAdapter.threadName(((TrackThreadSupplier) this.secondary).trackType, "ExoPlayer:MediaCodecQueueingThread:");
            HandlerThread handlerThread2 = new HandlerThread(queueThreadName);
            adapter = new AsyncCodecAdapter(createByCodecName, handlerThread, handlerThread2);
            Trace.endSection();
            AsyncCodecAdapter.configure(adapter, config.format, config.surface);
            return adapter;
        } catch (Exception e) {
            // Cleans up whatever exists when the failure happened: the adapter if it was built (it
            // owns the codec), otherwise just the raw codec. The exception is then rethrown.
            if (adapter == null) {
                if (createByCodecName != null) {
                    createByCodecName.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * The code i is stored in the base context and kept for every later log call. The duration j
     * applies only to this event, and 0 means no duration is set.
     */
    public void logEventWithDuration(BillingEvent event, int i, long j) {
        try {
            LogContextBuilder builder = (LogContextBuilder) ((LogContext) this.primary).toBuilder();
            builder.ensureMutable();
            LogContext.setCode((LogContext) builder.message, i);
            LogContext myKite = (LogContext) builder.build();
            this.primary = myKite;
            if (j != 0L) {
                LogContextBuilder builder2 = (LogContextBuilder) myKite.toBuilder();
                builder2.ensureMutable();
                LogContext.setDuration((LogContext) builder2.message, j);
                myKite = (LogContext) builder2.build();
            }
            logEventInternal(event, myKite);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Copies the event with its settings flag set to z. The stored base context is not changed,
     * and a nonzero j adds a duration to this entry only.
     */
    public void logEventWithFlag(BillingEvent event, long j, boolean z) {
        try {
            LogContext settings;
            RecordBuilder eventBuilder = (RecordBuilder) event.toBuilder();
            SettingsBuilder newSettingsBuilder = (SettingsBuilder) event.getSettings().toBuilder();
            newSettingsBuilder.ensureMutable();
            EventSettings.setFlag((EventSettings) newSettingsBuilder.message, z);
            eventBuilder.ensureMutable();
            BillingEvent.setSettings((BillingEvent) eventBuilder.message, (EventSettings) newSettingsBuilder.build());
            BillingEvent newEvent = (BillingEvent) eventBuilder.build();
            if (j == 0L) {
                settings = (LogContext) this.primary;
            } else {
                LogContextBuilder builder = (LogContextBuilder) ((LogContext) this.primary).toBuilder();
                builder.ensureMutable();
                LogContext.setDuration((LogContext) builder.message, j);
                settings = (LogContext) builder.build();
            }
            logEventInternal(newEvent, settings);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Only String, Long and Boolean values can be stored. Any other type, and null (which fails on
     * getClass), throws before anything is written. commit writes synchronously, and a false
     * result becomes an IOException.
     */
    public void putPreference(Object obj, String str) throws IOException {
        String str2 = (String) this.primary;
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        boolean commit;
        if (obj instanceof String) {
            commit = sharedPreferences.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            commit = sharedPreferences.edit().putLong(str, ((Long) obj).longValue()).commit();
        } else if (obj instanceof Boolean) {
            commit = sharedPreferences.edit().putBoolean(str, ((Boolean) obj).booleanValue()).commit();
        } else {
            String str3 = "Unexpected object class " + obj.getClass() + " for app " + str2;
            Log.e("PaidLifecycleSPHandler", str3);
            throw new IllegalArgumentException(str3);
        }
        if (!commit) {
            String str4 = "Failed to store " + str + " for app " + str2;
            Log.e("PaidLifecycleSPHandler", str4);
            throw new IOException(str4);
        }
    }

    /**
     * Event role: reports whether key i is flagged in the callbacks held by this holder.
     */
    public boolean isSet(int i) {
        return ((ConnectionCallbacks) this.primary).flags.get(i);
    }

    /**
     * Combines logEventWithDuration and logEventWithFlag: the code is stored for later calls,
     * while the flag and any nonzero duration apply to this entry only.
     */
    public void logEventWithDurationAndFlag(BillingEvent event, int i, long j, boolean z) {
        try {
            LogContextBuilder builder = (LogContextBuilder) ((LogContext) this.primary).toBuilder();
            builder.ensureMutable();
            LogContext.setCode((LogContext) builder.message, i);
            this.primary = (LogContext) builder.build();
            RecordBuilder eventBuilder = (RecordBuilder) event.toBuilder();
            SettingsBuilder newSettingsBuilder = (SettingsBuilder) event.getSettings().toBuilder();
            newSettingsBuilder.ensureMutable();
            EventSettings.setFlag((EventSettings) newSettingsBuilder.message, z);
            eventBuilder.ensureMutable();


            BillingEvent.setSettings((BillingEvent) eventBuilder.message, (EventSettings) newSettingsBuilder.build());
            BillingEvent newEvent = (BillingEvent) eventBuilder.build();
            LogContext settings;
            if (j == 0L) {
                settings = (LogContext) this.primary;
            } else {
                LogContextBuilder builder2 = (LogContextBuilder) ((LogContext) this.primary).toBuilder();
                builder2.ensureMutable();
                LogContext.setDuration((LogContext) builder2.message, j);
                settings = (LogContext) builder2.build();
            }
            logEventInternal(newEvent, settings);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Removing a key that is not present still commits; only a failed commit throws.
     */
    public void removePreference(String str) throws IOException {
        if (!((SharedPreferences) this.secondary).edit().remove(str).commit()) {
            String str2 = "Failed to remove " + str + " for app " + ((String) this.primary);
            Log.e("PaidLifecycleSPHandler", str2);
            throw new IOException(str2);
        }
    }

    /**
     * Sends the details as a log entry built on the current base context. Failures are logged and
     * swallowed.
     */
    public void logEventWithDetails(EventDetails details) {
        try {
            LogEntryBuilder event = LogEntry.newBuilder();
            event.setContext((LogContext) this.primary);
            event.ensureMutable();
            LogEntry.setDetails((LogEntry) event.message, details);
            LogEntry detailsProto = (LogEntry) event.build();
            ((FlagFactory) this.secondary).send(detailsProto);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    public void logEventWithPurchase(PurchaseEvent purchase) {
        try {
            FlagFactory flagFactory = (FlagFactory) this.secondary;
            LogEntryBuilder event = LogEntry.newBuilder();
            event.setContext((LogContext) this.primary);
            event.ensureMutable();
            LogEntry.setPurchase((LogEntry) event.message, purchase);
            flagFactory.send((LogEntry) event.build());
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null purchase state is ignored and nothing is sent.
     */
    public void logEventWithPurchaseState(PurchaseStateEvent purchaseState) {
        if (purchaseState == null) {
            return;
        }
        try {
            LogEntryBuilder detailsBuilder = LogEntry.newBuilder();
            detailsBuilder.setContext((LogContext) this.primary);
            detailsBuilder.ensureMutable();
            LogEntry.setPurchaseState((LogEntry) detailsBuilder.message, purchaseState);
            ((FlagFactory) this.secondary).send((LogEntry) detailsBuilder.build());
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The finally block unregisters the codec from the loudness helper and releases it even when
     * stop throws, so the codec is always released.
     */
    @Override
    public void release() {
        SettingsStore SettStore = (SettingsStore) this.secondary;
        MediaCodec mediaCodec = (MediaCodec) this.primary;

        try {
            // The codec is stopped before release only on API levels 30 to 32.
            if (SystemInfo.sdkInt >= 30 && SystemInfo.sdkInt < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (SystemInfo.sdkInt >= 35 && SettStore != null) {
                SettStore.unregisterCodec(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    /**
     * Common sink for the event logging methods: a null event sends nothing, otherwise one entry
     * pairing the given context and event goes to the flag holder.
     */
    public void logEventInternal(BillingEvent event, LogContext base) 
    {
        if (event == null) {
            return;
        }

        try {
            LogEntryBuilder eventBuilder = LogEntry.newBuilder();
            eventBuilder.setContext(base);
            eventBuilder.ensureMutable();
            LogEntry.setEvent((LogEntry) eventBuilder.message, event);
            LogEntry entry = (LogEntry) eventBuilder.build();
            ((FlagFactory) this.secondary).send(entry);
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Codec wrapper role: passes the bundle straight to setParameters on the wrapped codec.
     */
    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * Uses the context passed in, not the stored base context, so per-call settings do not change
     * later entries.
     */
    public void logEventWithSettings(ApiEvent event, LogContext settings) {
        try {
            LogEntryBuilder eventBuilder = LogEntry.newBuilder();
            eventBuilder.setContext(settings);
            eventBuilder.ensureMutable();
            LogEntry.setApiEvent((LogEntry) eventBuilder.message, event);
            ((FlagFactory) this.secondary).send((LogEntry) eventBuilder.build());
        } catch (Throwable th) {
            BillingLog.log("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The buffer offset is always 0; i2 holds the flags.
     */
    @Override
    public void queueSecureInputBuffer2(int i, CryptoData cryptoData, long j, int i2) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoData.cryptoInfo, j, i2);
    }

    /**
     * Queues i2 bytes from offset 0 of input buffer i with presentation time j and flags i3.
     */
    @Override
    public void queueInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.primary).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * Records the requested uri first, so it is kept if the source's open throws. After a
     * successful open it is replaced by the source's own uri, which must not be null.
     */
    @Override
    public long open(SourceSpec spec) throws IOException {
        this.secondary = spec.uri;
        Map map = Collections.EMPTY_MAP;
        ByteSource source = (ByteSource) this.primary;
        long open = source.open(spec);
        Uri uri = source.getUri();
        uri.getClass();
        this.secondary = uri;
        source.getResponseHeaders();
        return open;
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void releaseOutputBuffer2(int i) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, false);
    }

    /**
     * Builds a new registry on every call from fresh helper objects, the adapter's current value
     * and the registry option in secondary.
     */
    @Override
    public Object get() {
        IndexedFactory codecMatchTypeMap = new IndexedFactory(14);
        ValueHolder valueHolder = new ValueHolder(13);
        FallbackCheck fallbackTypeChecks = FallbackCheck.DEFAULT;
        DelegatingAdapter requestsMapAdapter = (DelegatingAdapter) this.primary;
        Object typeInfoMapFallbackFactory = requestsMapAdapter.get();

        return new TypeRegistry(codecMatchTypeMap, valueHolder, fallbackTypeChecks, (TypeInfoFactory) typeInfoMapFallbackFactory, (RegistryOption) this.secondary);
    }

    /**
     * Shared EGL role: returns the placeholder surface GlHelper makes current for this display and
     * context.
     */
    @Override
    public EGLSurface createEglSurface(EGLDisplay display, EGLContext context) throws GlException {
        return GlHelper.createFocusedPlaceholderSurface(display, context);
    }

    /**
     * Codec wrapper role: returns the codec's current output format.
     */
    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * True when either an override or the provider gives a non-null profile set for quality i.
     */
    @Override
    public boolean hasTrack(int i) {
        return getOverride(i) != null;
    }

    /**
     * Codec wrapper role: detaches the current output surface from the codec.
     */
    @Override
    public void clearOutputSurface() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    /**
     * Each new context shares the stored context. It is recorded so releaseContexts can destroy it
     * later.
     */
    @Override
    public EGLContext createContext(EGLDisplay display, int version, int[] attribs) throws GlException {
        EGLContext sharedContext = (EGLContext) this.primary;

        EGLContext graphicsContext = GlHelper.createContext(sharedContext, display, version, attribs);
        ((ArrayList) this.secondary).add(graphicsContext);
        return graphicsContext;
    }

    /**
     * Renders output buffer index at timestamp j, unlike releaseOutputBuffer2 which drops it
     * unrendered.
     */
    @Override
    public void releaseOutputBufferAt(int index, long j) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, j);
    }

    /**
     * Cancellation removes the stored listener key. A RemoteException is ignored and the new
     * completion source is not kept.
     */
    @Override
    public void onCanceled() {
        ServiceClient AdRequest = (ServiceClient) this.primary;

        ListenerKey what = (ListenerKey) this.secondary;
        try {
            AdRequest.removeListener(what, true, new TaskCompletionSource<>());
        } catch (RemoteException unused) {
        }
    }

    /**
     * Consent role: shows the loaded form on the stored activity with the stored dismiss listener.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show((Activity) this.primary, (ConsentForm.OnConsentFormDismissedListener) this.secondary);
    }

    /**
     * A zero timeout makes this non-blocking: it returns a negative value at once when no input
     * buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Non-blocking. Any other negative status or a buffer index is returned to the caller
     * unchanged.
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // -3 reports changed output buffers and is skipped.
        do {
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Transfer 3 or 10 uses the standard config. 6 and 7 use the HDR config and also need PQ or
     * HLG surface attributes unless the surface feeds an encoder, and any other value is rejected.
     */
    @Override
    public EGLSurface createWindowSurface(EGLDisplay display, Object obj, int colorTransfer, boolean isEncoderInputSurface) throws GlException {
        int[] surfaceAttributes = GlHelper.DEFAULT_SURFACE_ATTRIBUTES;
        int[] configAttributes;
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                throw new IllegalArgumentException(StringUtil.withNumber(colorTransfer, "Unsupported color transfer: "));
            }
            configAttributes = GlHelper.HDR_CONFIG_ATTRIBUTES;
            if (!isEncoderInputSurface) {
                if (colorTransfer == 6) {
                    // PQ output needs API 33 or later as well as the extension; HLG output needs
                    // only its extension.
                    if (SystemInfo.sdkInt < 33 || !GlHelper.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_pq")) {
                        throw new GlException("BT.2020 PQ OpenGL output isn't supported.");
                    }
                    surfaceAttributes = GlHelper.PQ_SURFACE_ATTRIBUTES;
                } else {
                    if (!GlHelper.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw new GlException("BT.2020 HLG OpenGL output isn't supported.");
                    }
                    surfaceAttributes = GlHelper.HLG_SURFACE_ATTRIBUTES;
                }
            }
        } else {
            configAttributes = GlHelper.SDR_CONFIG_ATTRIBUTES;
        }
        // Picks a config matching the chosen attributes, creates the window surface for obj and
        // throws if EGL reports an error.
        EGLSurface surface = EGL14.eglCreateWindowSurface(display, GlHelper.chooseConfig(display, configAttributes), obj, surfaceAttributes, 0);
        GlHelper.checkEglError("Error creating a new EGL surface");
        return surface;
    }

    /**
     * Only role 26 has its own text, printing the lower and upper bounds held in primary and
     * secondary.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 26:
                return "Bounds{lower=" + ((Bound) this.primary) + " upper=" + ((Bound) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Codec wrapper role: forwards the scaling mode to setVideoScalingMode.
     */
    @Override
    public void setScalingMode(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    /**
     * Same lookup as getOverride, so overrides apply to this interface too.
     */
    @Override
    public ProfileSet getTrackGroup(int i) {
        return getOverride(i);
    }

    /**
     * Codec wrapper role: fetches the input buffer for index i straight from the codec.
     */
    @Override
    public ByteBuffer getInputBuffer2(int i) {
        return ((MediaCodec) this.primary).getInputBuffer(i);
    }

    /**
     * Switches the codec's output to the given surface.
     */
    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    /**
     * Pairs the connection's flags with the session queue's event times in a new event holder and
     * hands it to the listener, along with the player handle kept in secondary.
     */
    @Override
    public void bindRenderer(Object obj, ConnectionCallbacks connectionCallbacks) {
        PlayerEventListener listener = (PlayerEventListener) obj;
        SessionQueue sessionQueue = (SessionQueue) this.primary;
        CodecAdapterHolder mappedTrackInfo = new CodecAdapterHolder(connectionCallbacks, sessionQueue.eventTimes);
        listener.onEvents((PlayerHandle) this.secondary, mappedTrackInfo);
    }

    /**
     * The bridge gets this holder and the listener. Callbacks arrive on the given handler.
     */
    @Override
    public void setFrameRenderedListener(final FrameListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedBridge(this, listener, 1), handler);
    }

    /**
     * Reports the wrapped source's uri, not the one cached in secondary by open.
     */
    @Override
    public Uri getUri() {
        return ((ByteSource) this.primary).getUri();
    }

    /**
     * Closing goes straight to the wrapped source; the uri cached in secondary is left as it is.
     */
    @Override
    public void close() throws IOException {
        ((ByteSource) this.primary).close();
    }

    /**
     * Returns the wrapped source's headers unchanged.
     */
    @Override
    public Map getResponseHeaders() {
        return ((ByteSource) this.primary).getResponseHeaders();
    }
}

/*
 * Records a rolling dash-cam buffer of MP4 segments and cuts event clips out of it. One shared
 * instance comes from getInstance. Callers set sourceProvider and sourceSession, then start opens
 * segments in files/dashcam_segments through a RouteRequest whose CacheWriteCallback is given each
 * file and its start time. scheduleEvent captures the event window, city and speed and posts a
 * delayed task. exportEvent splices the video track of the segments in the segments deque into one
 * file and posts an ExportTask. Delayed tasks run on a main-looper handler, and reset clears all
 * state together with those pending tasks.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import app.helpers.AppUtils;
import recording.ActiveRecording;
import app.recording.ExportTask;
import recording.OutputFileSpec;
import recording.OutputOptions;
import app.recording.PreviewUseCase;
import app.recording.UseCaseGroup;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import checks.Assertions;
import drawables.DrawableLoader;
import effects.SpannedOverlay;
import androidx.lifecycle.LifecycleOwner;
import overlay.OverlayPlacement;
import routes.RouteRequest;
import text.StringFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DashCamRecorder
{
   public final Context context;
   /**
    * Set only by getInstance in this class; reset does not clear it, so the same instance survives
    * resets.
    */
   public static DashCamRecorder instance;
   /**
    * Wall-clock time of the last reset call in ms; volatile so a read on another thread sees the
    * latest write.
    */
   public volatile long lastResetTime = 0;
   /** Until this time (ms) no screen binds the camera, e.g. while a rewarded unlock runs. */
   public volatile long rewardExpiresAt = 0;

   // --------- Recording state ----------
   public UseCaseGroup sourceProvider;
   /**
    * In this class it is only null-checked and cleared by reset; while it is null, start,
    * startSegment and scheduleEvent do nothing.
    */
   public PreviewUseCase sourceSession;
   /**
    * The segment being written; while it is non-null, startSegment will not open another, and
    * reset closes it.
    */
   public ActiveRecording recording;

   /**
    * Event window bounds in ms, -1 when no event is recorded; set by scheduleEvent and put back to
    * -1 by reset.
    */
   public long eventStart = -1L;
   public String eventTitle = "";
   public long eventEnd = -1L;
   /**
    * Trip id given to startEvent; exportEvent copies the clip into events/<eventId> when it is
    * positive and differs from the clip's start time.
    */
   public long eventId = -1L;
   public int eventSpeed = 0;

   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * started gates all recording, segmentStarting together with recording keeps at most one
    * segment opening at a time, and eventPending makes scheduleEvent ignore further requests until
    * reset.
    */
   public boolean segmentStarting = false, started = false, eventPending = false, stopRequested = false;

   /**
    * Segments searched by exportEvent, which reads each FileInfo's length as the segment start and
    * lastModified as the segment end, both in ms.
    */
   public final ArrayDeque<FileInfo> segments = new ArrayDeque<>();

   public DashCamRecorder(Context ctx)
   {
      this.context = ctx;
   }

   /**
    * Copies a finished clip into Movies/Roadcam through MediaStore, doing nothing before Android Q
    * or when the file is missing or empty. The row is inserted as pending, filled, then marked not
    * pending; a null output stream or any thrown error deletes the row, so no half-written entry
    * is left.
    */
   public static void exportToGallery(DashCamRecorder recorder, File file, long timestamp)
   {
      Context ctx = recorder.context;
      if (file.exists() && file.length() > 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      {
         // The display name holds the timestamp formatted to the second in the device's default
         // locale.
         String name = StringFormatter.concat("Roadcam_BlackBox_",
               new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date(timestamp)), ".mp4");
         ContentValues values = new ContentValues();
         values.put("_display_name", name);
         values.put("mime_type", "video/mp4");
         values.put("relative_path", Environment.DIRECTORY_MOVIES + "/Roadcam");
         values.put("datetaken", Long.valueOf(timestamp));
         // The entry stays pending until the copy has finished
         values.put("is_pending", Integer.valueOf(1));
         Uri uri = null;
         try
         {
            uri = ctx.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // A null insert leaves no row to clean up, so the method just returns.
            if (uri == null)
               return;
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = ctx.getContentResolver().openOutputStream(uri))
            {
               if (out == null)
               {
                  ctx.getContentResolver().delete(uri, null, null);
                  return;
               }
               // Copies in 64 KiB chunks; read returns -1 at end of file, which ends the loop.
               byte[] buf = new byte[65536];
               int r;
               while ((r = in.read(buf)) > 0)
                  out.write(buf, 0, r);
               out.flush();
            }
            // Clearing the values first makes the update change only is_pending, which makes the
            // finished entry visible to other apps.
            values.clear();
            values.put("is_pending", Integer.valueOf(0));
            ctx.getContentResolver().update(uri, values, null, null);
         }
         catch (Throwable t)
         {
            if (uri != null)
            {
               try
               {
                  ctx.getContentResolver().delete(uri, null, null);
               }
               catch (Throwable ignored)
               {
               }
            }
         }
      }
   }

   /**
    * synchronized so concurrent first calls build a single instance; the application context is
    * kept so the singleton holds no Activity alive.
    */
   public static synchronized DashCamRecorder getInstance(Context context)
   {
      if (instance == null)
      {
         instance = new DashCamRecorder(context.getApplicationContext());
      }
      return instance;
   }

   /** The overlay label of the clip export (ExportTask), the same as createTextOverlay. */
   public static SpannedOverlay createLabel(String text, float anchorX, float anchorY, float frameAnchorX, float frameAnchorY, float sizeScale, float alphaScale)
   {
      return createTextOverlay(text, anchorX, anchorY, frameAnchorX, frameAnchorY, sizeScale, alphaScale);
   }

   /**
    * Builds a white, bold, size-scaled label on a translucent black background across the whole
    * text, then places it with the given anchors. Every anchor coordinate must lie in [-1, 1] and
    * alphaScale must be at least 0 for the Assertions checks to pass; the scale pair is fixed at
    * 1, 1.
    */
   public static SpannedOverlay createTextOverlay(String text, float anchorX, float anchorY, float frameAnchorX, float frameAnchorY, float sizeScale, float alphaScale)
   {
      SpannableString string = new SpannableString(text);
      string.setSpan(new ForegroundColorSpan(Color.WHITE), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      string.setSpan(new RelativeSizeSpan(sizeScale), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // 0x66000000 is black with alpha 0x66, about 40 % opacity.
      string.setSpan(new BackgroundColorSpan(0x66000000), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      Float one = 1.0F;
      Float zero = 0.0F;
      // Default anchors, not used further
      Pair.create(zero, zero);
      Pair.create(zero, zero);
      Pair<Float, Float> scale = Pair.create(one, one);
      Assertions.checkArgument(-1.0F <= anchorX && anchorX <= 1.0F);
      Assertions.checkArgument(-1.0F <= anchorY && anchorY <= 1.0F);
      Pair<Float, Float> anchor = Pair.create(anchorX, anchorY);
      Assertions.checkArgument(-1.0F <= frameAnchorX && frameAnchorX <= 1.0F);
      Assertions.checkArgument(-1.0F <= frameAnchorY && frameAnchorY <= 1.0F);
      Pair<Float, Float> frameAnchor = Pair.create(frameAnchorX, frameAnchorY);
      Assertions.checkArgumentWithMessage("alphaScale needs to be greater than or equal to zero.", 0.0F <= alphaScale);
      OverlayPlacement placement = new OverlayPlacement(alphaScale, frameAnchor, anchor, scale);
      return new SpannedOverlay(string, placement);
   }

   /**
    * Returns the recorder to idle. Flags and event fields go back to their initial values, and
    * every pending handler callback is dropped so earlier delayed tasks cannot fire. The open
    * recording is closed, and the sources and segment list are cleared. start then does nothing
    * until sourceProvider and sourceSession are set again.
    */
   public final void reset()
   {
      lastResetTime = System.currentTimeMillis();
      started = false;
      segmentStarting = false;
      eventPending = false;
      stopRequested = false;
      eventStart = -1L;
      eventEnd = -1L;
      eventId = -1L;
      eventSpeed = 0;
      eventTitle = "";
      handler.removeCallbacksAndMessages(null);

      // The field is cleared before close, so code reached during close already finds recording
      // null; errors from close are ignored.
      ActiveRecording r = recording;
      recording = null;
      if (r != null)
         try
         {
            r.close();
         }
         catch (Throwable ignored)
         {
         }
      sourceProvider = null;
      sourceSession = null;
      segments.clear();
   }

   /**
    * Needs sourceProvider and sourceSession set first; a second call while started is a no-op.
    */
   public final void start(LifecycleOwner controller)
   {
      if (started || sourceProvider == null || sourceSession == null)
         return;
      started = true;
      startSegment(controller);
   }

   /**
    * Opens one new segment file, but only while started, with both sources set and no segment open
    * or being opened.
    */
   public final void startSegment(LifecycleOwner controller)
   {
      if (!started || sourceProvider == null || sourceSession == null || segmentStarting || recording != null)
         return;

      // Set before the asynchronous start so that a re-entrant call is stopped by the guard above;
      // only the failure path in this method clears it.
      segmentStarting = true;
      final Context ctx = context;
      File dir = new File(ctx.getFilesDir(), "dashcam_segments");
      if (!dir.exists())
         dir.mkdirs();
      // The start time names the file and is passed to the callback, so each segment's name
      // records when it began.
      final long segStart = System.currentTimeMillis();
      File outFile = new File(dir, "seg_" + segStart + ".mp4");

      // All required output properties are set here, so this never throws
      String missingProperties = "";
      if (!missingProperties.isEmpty())
         throw new IllegalStateException("Missing required properties:".concat(missingProperties));
      OutputFileSpec options = new OutputFileSpec(0L, 0L, outFile);
      OutputOptions out = new OutputOptions(options);
      UseCaseGroup b = sourceProvider;
      RouteRequest p = new RouteRequest();
      p.context = DrawableLoader.resolve(ctx);
      p.provider = b;
      p.output = out;
      try
      {
         // The callback gets this recorder, the file, its start time and the lifecycle owner, and
         // runs on the main executor.
         recording = p.start(AppUtils.getMainExecutor(ctx), new CacheWriteCallback(this, outFile, segStart, controller));
      }
      catch (IllegalStateException ise)
      {
         // If the start is rejected, the state is rolled back; when recording is still wanted, a
         // DeferredCallTask retries after one second.
         recording = null;
         segmentStarting = false;
         if (started && sourceProvider != null && sourceSession != null)
         {
            handler.postDelayed(new DeferredCallTask(this, controller, 0), 1000);
         }
         return;
      }
      // On success, CloseTask mode 0 is posted for 30 seconds after the segment start; reset
      // removes it if it runs first.
      handler.postDelayed(new CloseTask(this, 0), 30_000L);
      return;
   }

   /**
    * Records one event window with its context; it does nothing unless recording is running, and
    * while an event is pending later requests are dropped.
    */
   public final void scheduleEvent(long start, long end)
   {
      if (!started || sourceProvider == null || sourceSession == null)
         return;
      if (eventPending)
         return;

      eventPending = true;
      this.eventStart = start;
      this.eventEnd = end;

      // Capture metadata at time of request
      try
      {
         // Each read is guarded, so a failure leaves an empty title or zero speed instead of
         // aborting the event.
         String title = DigitalMainActivity.currentCity;
         eventTitle = (title == null) ? "" : title.trim();
      }
      catch (Throwable ignored)
      {
         eventTitle = "";
      }
      try
      {
         // Negative values are clamped, e.g. -3 becomes 0.
         eventSpeed = Math.max(0, (int) GpsService.currentSpeedKmh);
      }
      catch (Throwable ignored)
      {
         eventSpeed = 0;
      }

      // CloseTask mode 1 is posted to run 15 seconds after the request; in this class eventPending
      // is cleared only by reset.
      handler.postDelayed(new CloseTask(this, 1), 15_000L);
   }

   /**
    * eventId is stored before scheduleEvent checks its guards, so it is kept even when the event
    * itself is dropped.
    */
   public final void startEvent(long eventStartMillis, long eventEndMillis, long tripId)
   {
      this.eventId = tripId;
      scheduleEvent(eventStartMillis, eventEndMillis);
   }

   /**
    * Builds one MP4 from the video track of every stored segment that overlaps a 30-second window
    * centred on endMillis; startMillis only names the output folder and file. Only the video track
    * is copied. A non-empty result is handed to ExportTask and may also be copied under the trip
    * id.
    */
   public final void exportEvent(long startMillis, long endMillis)
   {
      // Example: endMillis = 100000 gives the window 85000 to 115000 ms.
      final long eventStartPad = endMillis - 15_000L;
      final long eventEndPad = endMillis + 15_000L;

      // Select segments overlapping the padded window
      ArrayList<FileInfo> selected = new ArrayList<>();
      for (FileInfo sp : segments)
      {
         // A segment is skipped when it ends at or before the window start or starts at or after
         // the window end; e.g. a segment from 80000 to 90000 ms is kept.
         if (sp.lastModified <= eventStartPad || sp.length >= eventEndPad)
            continue;
         selected.add(sp);
      }
      if (selected.isEmpty())
         return;

      // Target file: files/events/<startMillis>/final_<startMillis>.mp4
      Context ctx = context;

      File eventsRoot = new File(ctx.getFilesDir(), StringFormatter.concatLong("events/", startMillis));
      if (!eventsRoot.exists()) eventsRoot.mkdirs();
      File finalFile = new File(eventsRoot, "final_" + startMillis + ".mp4");

      // An earlier clip for the same start time is deleted so the muxer writes a fresh file.
      if (finalFile.exists())
      {
         try
         { finalFile.delete(); } catch (Throwable ignored) {}
      }

      MediaMuxer muxer = null;
      boolean muxerStarted = false;

      try
      {
         muxer = new MediaMuxer(finalFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
         int videoTrackIndex = -1;
         long cursorOut = 0L;
         // Each sample is read into this one 2 MiB buffer and written out before the next read.
         ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
         MediaCodec.BufferInfo bi = new MediaCodec.BufferInfo();

         for (int i = 0, n = selected.size(); i < n; i++)
         {
            FileInfo sp = selected.get(i);
            long segStart = sp.length;
            // Overlap of segment and window; the segment 80000 to 90000 with window 85000 to
            // 115000 gives 85000 to 90000.
            long interStart = Math.max(eventStartPad, segStart);
            long interEnd = Math.min(eventEndPad, sp.lastModified);
            if (interEnd <= interStart)
               continue;

            MediaExtractor ex = new MediaExtractor();
            try
            {
               ex.setDataSource(sp.file.getAbsolutePath());
               int videoIdx = -1;
               int tc = ex.getTrackCount();
               // Only the first video track is used.
               for (int t = 0; t < tc; t++)
               {
                  MediaFormat f = ex.getTrackFormat(t);
                  String mime = f.getString(MediaFormat.KEY_MIME);
                  if (mime != null && mime.startsWith("video/"))
                  {
                     videoIdx = t;
                     break;
                  }
               }
               // continue still runs the finally block, so the extractor is released for skipped
               // segments too.
               if (videoIdx < 0)
                  continue;
               ex.selectTrack(videoIdx);
               MediaFormat vf = ex.getTrackFormat(videoIdx);

               // The track and orientation come from the first segment that has video; later
               // segments are written into that same track with their samples unchanged.
               if (!muxerStarted)
               {
                  int rotation = 0;
                  if (vf.containsKey("rotation-degrees"))
                  {
                     try
                     { rotation = vf.getInteger("rotation-degrees"); } catch (Throwable ignored) {}
                  }
                  // MediaMuxer accepts setOrientationHint and addTrack only before start, which is
                  // why this block runs once.
                  muxer.setOrientationHint(rotation);

                  videoTrackIndex = muxer.addTrack(vf);
                  muxer.start();
                  muxerStarted = true;
               }

               // Overlap in microseconds from the segment start: 85000 to 90000 in a segment
               // starting at 80000 gives 5000000 to 10000000.
               long segStartUs = Math.max(0L, (interStart - segStart) * 1000L);
               long segEndUs = Math.max(segStartUs, (interEnd - segStart) * 1000L);

               // Starts reading at the sync frame at or before the window start, and keeps that
               // frame so the clip can be decoded.
               ex.seekTo(segStartUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
               // Without lowering the start to the sync frame's time, the loop below would skip
               // every sample before the window start and the clip would begin on a non-sync
               // frame.
               segStartUs = Math.min(segStartUs, Math.max(0L, ex.getSampleTime()));

               long firstTsUs = -1L;
               long lastTsUs = -1L;

               while (true)
               {
                  int sz = ex.readSampleData(buffer, 0);
                  long t = ex.getSampleTime();
                  // Stops at the end of the track or at the first sample past the window end.
                  if (sz < 0 || t < 0 || t > segEndUs)
                     break;
                  if (t < segStartUs)
                  {
                     ex.advance();
                     continue;
                  }
                  if (firstTsUs < 0)
                     firstTsUs = t;

                  bi.offset = 0;
                  bi.size = sz;
                  bi.flags = ex.getSampleFlags();
                  // Timestamps restart at cursorOut in each segment: the first written sample gets
                  // cursorOut, and later ones get their offset from it.
                  bi.presentationTimeUs = (t - firstTsUs) + cursorOut;
                  muxer.writeSampleData(videoTrackIndex, buffer, bi);
                  lastTsUs = t;
                  ex.advance();
               }

               // cursorOut moves past this segment's written span plus 33333 µs, so the next
               // segment's first sample follows the last one here; e.g. a span from 0 to 5000000
               // moves it by 5033333.
               if (firstTsUs >= 0 && lastTsUs >= firstTsUs)
                  cursorOut += (lastTsUs - firstTsUs) + 33_333L;
            }
            finally
            {
               try
               { ex.release(); }
               catch (Throwable ignored1)
               {
               }
            }
         }
      }
      catch (Throwable failure)
      {
         // Any failure aborts the export and discards the partial file
         try
         {
            if (finalFile.exists()) finalFile.delete();
         } catch (Throwable ignored) {}
      }

      // Runs after success and after failure: stop only if start was reached, then release,
      // ignoring errors from either.
      if (muxer != null)
      {
         try
         {
            if (muxerStarted)
               muxer.stop();
         }
         catch (Throwable ignored3)
         {
         }
         try
         {
            muxer.release();
         }
         catch (Throwable ignored4)
         {
         }
      }

      // Only a non-empty file is exported; the task gets endMillis plus the title and speed
      // captured by scheduleEvent.
      if (finalFile.exists() && finalFile.length() > 0)
      {
         // Hand the finished clip to the export task
         handler.post(new ExportTask(this, finalFile, endMillis, eventTitle, eventSpeed));
      }

      // If a canonical eventId is set and differs from timestamp, copy final file alongside
      if (eventId > 0 && eventId != startMillis)
      {
         // The copy keeps the name final_<startMillis>.mp4 and overwrites any earlier copy; errors
         // are ignored and both streams are closed in finally.
         if (finalFile.exists() && finalFile.length() > 0)
         {
            File eventsRoot2 = new File(ctx.getFilesDir(), "events/" + eventId);
            if (!eventsRoot2.exists()) eventsRoot2.mkdirs();
            File copy = new File(eventsRoot2, finalFile.getName());
            java.io.FileInputStream fis = null;
            java.io.FileOutputStream fos = null;
            try
            {
               fis = new java.io.FileInputStream(finalFile);
               fos = new java.io.FileOutputStream(copy);
               byte[] b = new byte[8192];
               int r;
               while ((r = fis.read(b)) > 0)
                  fos.write(b, 0, r);
               fos.flush();
            }
            catch (Throwable ignored1)
            {
            }
            finally
            {
               try
               {
                  if (fis != null) fis.close();
               } catch (Throwable ignored0) {}
               try
               {
                  if (fos != null) fos.close();
               } catch (Throwable ignored4) {}
            }
         }
      }
   }
}

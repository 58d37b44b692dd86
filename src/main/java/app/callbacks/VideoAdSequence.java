/*
 * Plays a two-stage clip sequence inside a dialog of DigitalMainActivity, and each stage posts a
 * new instance in the next mode. Modes 0 and 1 load one of two video resources into the VideoView,
 * start it through VideoPreparedListener, and register CompletionListener and ErrorListener built
 * around a follow-up instance in mode 3 or 2. Modes 2 and 3 fade the video out, then run mode 4 or
 * the default branch at the end of the fade. Those replace the video with a full-size still image,
 * fade it in and post TipDismissTask two seconds later. Every stage first checks that the dialog
 * is showing and the activity is neither finishing nor destroyed.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public class VideoAdSequence implements Runnable {
    public final int mode;
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;
    public final VideoView videoView;
    public final FrameLayout container;

    /**
     * Takes the container before the video, while the other constructor takes them the other way
     * round; both fill the same fields, so only the argument order at the call site decides which
     * one is chosen.
     */
    public VideoAdSequence(DigitalMainActivity activity, AlertDialog dialog, FrameLayout container, VideoView video, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.videoView = video;
        this.container = container;
    }

    public VideoAdSequence(DigitalMainActivity activity, AlertDialog dialog, VideoView video, FrameLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
        this.videoView = video;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    int alertState = DigitalMainActivity.alertStateD;
                    DigitalMainActivity activity = this.activity;
                    // If the activity is finishing or destroyed, the stage is skipped and the
                    // sequence ends, so no listener or URI is set on a view of a closing screen.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AlertDialog dialog = this.dialog;
                        if (dialog.isShowing()) {
                            VideoView video2 = this.videoView;
                            // Mode 0 leads to mode 3 and then the default branch, while mode 1
                            // leads to mode 2 and then mode 4.
                            VideoAdSequence adSequence = new VideoAdSequence(activity, dialog, video2, this.container, 3);
                            // The android.resource URI addresses a packaged resource by package
                            // name and numeric id.
                            video2.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/2131951625"));
                            video2.setOnPreparedListener(new VideoPreparedListener(video2, 0));
                            video2.setOnCompletionListener(new CompletionListener(adSequence, 0));
                            video2.setOnErrorListener(new ErrorListener(adSequence, 0));
                            // Fades the view in to full opacity over 300 ms while the clip
                            // prepares.
                            video2.animate().alpha(1.0f).setDuration(300L).start();
                        }
                    }
                    break;
                }
            case 1:
                {
                    int alertState = DigitalMainActivity.alertStateD;
                    DigitalMainActivity activity = this.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AlertDialog dialog = this.dialog;
                        if (dialog.isShowing()) {
                            VideoView video2 = this.videoView;
                            // The follow-up here is mode 2, which ends in mode 4 and
                            // TipDismissTask with mode 0.
                            VideoAdSequence adSequence = new VideoAdSequence(activity, dialog, video2, this.container, 2);
                            video2.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/2131951626"));
                            video2.setOnPreparedListener(new VideoPreparedListener(video2, 1));
                            video2.setOnCompletionListener(new CompletionListener(adSequence, 1));
                            video2.setOnErrorListener(new ErrorListener(adSequence, 1));
                            video2.animate().alpha(1.0f).setDuration(300L).start();
                        }
                    }
                    break;
                }
            case 2:
                {
                    AlertDialog dialog = this.dialog;
                    VideoView video = this.videoView;
                    FrameLayout container = this.container;
                    int alertState = DigitalMainActivity.alertStateD;
                    DigitalMainActivity activity = this.activity;
                    // The try swallows any exception from the checks or the animation, so a
                    // failing stage just ends the sequence without an image.
                    try {
                        if (dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                            // withEndAction runs mode 4 only after the 200 ms fade-out, so the
                            // video is removed once it is invisible.
                            video.animate().alpha(0.0f).setDuration(200L).withEndAction(new VideoAdSequence(activity, dialog, container, video, 4)).start();
                            break;
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
            case 3:
                {
                    final AlertDialog dialog2 = this.dialog;
                    final VideoView video2 = this.videoView;
                    final FrameLayout container2 = this.container;
                    final int state = DigitalMainActivity.alertStateD;
                    final DigitalMainActivity activity2 = this.activity;
                    activity2.getClass();
                    try {
                        if (dialog2.isShowing() && !activity2.isFinishing() && !activity2.isDestroyed()) {
                            // Same 200 ms fade as mode 2, but its end action is the default
                            // branch, which shows the other image and passes mode 1 to
                            // TipDismissTask.
                            video2.animate().alpha(0.0f).setDuration(200L).withEndAction(new VideoAdSequence(activity2, dialog2, container2, video2, 5)).start();
                            break;
                        }
                    } catch (Exception e2) {
                    }
                    break;
                }
            case 4:
                {
                    int currentState = DigitalMainActivity.alertStateD;
                    DigitalMainActivity currentActivity = this.activity;
                    AlertDialog currentDialog = this.dialog;
                    if (currentDialog.isShowing() && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        ViewGroup parent = this.container;
                        // The video view is swapped for an ImageView with -1 (MATCH_PARENT) in
                        // both dimensions, so the image fills the container, and the black
                        // background fills any space FIT_CENTER leaves around it.
                        parent.removeView(this.videoView);
                        ImageView imageView = new ImageView(currentActivity);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setBackgroundColor(Color.BLACK);
                        imageView.setImageResource(2131231401);
                        // The image starts transparent so the next call can fade it in over 300
                        // ms.
                        imageView.setAlpha(0f);
                        parent.addView(imageView);
                        imageView.animate().alpha(1.0f).setDuration(300L).start();
                        // TipDismissTask runs 2 s after posting, through the image view's message
                        // queue, with mode 0 here and mode 1 in the default branch.
                        imageView.postDelayed(new TipDismissTask(currentActivity, currentDialog, 0), 2000L);
                    }
                    break;
                }
            default:
                {
                    int currentStateQ = DigitalMainActivity.alertStateD;
                    DigitalMainActivity activity3 = this.activity;
                    activity3.getClass();
                    AlertDialog dialog3 = this.dialog;
                    // Mirrors mode 4 with a different image and passes mode 1 to TipDismissTask.
                    if (dialog3.isShowing() && !activity3.isFinishing() && !activity3.isDestroyed()) {
                        ViewGroup clipEndParent = this.container;
                        clipEndParent.removeView(this.videoView);
                        ImageView clipEndImage = new ImageView(activity3);
                        clipEndImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        clipEndImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        clipEndImage.setBackgroundColor(Color.BLACK);
                        clipEndImage.setImageResource(2131231198);
                        clipEndImage.setAlpha(0f);
                        clipEndParent.addView(clipEndImage);
                        clipEndImage.animate().alpha(1.0f).setDuration(300L).start();
                        clipEndImage.postDelayed(new TipDismissTask(activity3, dialog3, 1), 2000L);
                    }
                    break;
                }
        }
    }
}

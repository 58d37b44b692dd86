package app.callbacks;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/** The name the intro-video dialog posts its first step under; the steps are VideoAdSequence's. */
public final class VideoDialogLayoutRunnable extends VideoAdSequence {
    public VideoDialogLayoutRunnable(DigitalMainActivity activity, AlertDialog dialog, VideoView video, FrameLayout container, int mode) {
        super(activity, dialog, video, container, mode);
    }
}

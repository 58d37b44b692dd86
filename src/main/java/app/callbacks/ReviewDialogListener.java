/*
 * Handles clicks with three Object slots that are read according to the action code. Actions 0 and
 * 1 forward an offer token and a ProductOption to BillingPromptController.purchase. Any other
 * value marks the review question as asked, requests an in-app review through ReviewService and
 * ReviewClient, attaches a MultiCallback to the resulting Task and dismisses the dialog. The
 * request either fails at once with a StatusException when the service has no connection, or
 * queues a TaskCompletionSource on the ServiceConnector and posts the request to the connector's
 * handler.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;

import app.billing.ProductOption;
import app.errors.StatusException;
import app.feedback.ReviewClient;
import app.listeners.MultiCallback;
import app.logging.Logger;
import app.review.ReviewRunnable;
import app.review.ReviewService;
import app.reviewmodel.ReviewErrors;
import app.service.ServiceConnector;
import app.tasks.TaskCallback;

public final class ReviewDialogListener
implements View.OnClickListener {
    public final int action;
    /**
     * Slot types depend on the action: for 0 and 1 they are BillingPromptController, a String
     * token and a ProductOption; otherwise SharedPreferences, Activity and AlertDialog. A mismatch
     * fails with ClassCastException only when the click happens.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ReviewDialogListener(Object object, Object object2, Object object3, int action) {
        this.action = action;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ((BillingPromptController) this.first).purchase((String) this.second, (ProductOption) this.third);
                return;
            }
            case 1: {
                ((BillingPromptController) this.first).purchase((String) this.second, (ProductOption) this.third);
                return;
            }
            default: {
                SharedPreferences preferences = (SharedPreferences) this.first;
                Activity activity = (Activity) this.second;
                Dialog dialog = (AlertDialog) this.third;
                // The flag is written before the request starts, so it is stored even when the
                // review request later fails.
                preferences.edit().putBoolean("asked_once", true).apply();
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when the application context is null.
                Context context = applicationContext == null ? activity : applicationContext;
                Object[] args = new Object[1];
                ReviewService reviewService = new ReviewService(context);
                ReviewClient reviewClient = new ReviewClient(reviewService);
                ReviewService service = (ReviewService) reviewClient.service;
                Logger logger = ReviewService.LOGGER;
                args[0] = service.packageName;
                logger.info("requestInAppReview (%s)", args);
                Task task;
                if (service.connection == null) {
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore",
                                Logger.format(logger.tag, "Play Store app is either not installed or not the official version",
                                noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    // With no connection the error code -1 is used; when ReviewErrors.MESSAGES has
                    // no entry for it, the detail part is empty and the message becomes "Review
                    // Error(-1): ".
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrors.MESSAGES;
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrors.NAMES.get(errorCode) + ")");
                    Status status = new Status(-1, message, null, null);
                    task = Tasks.forException(new StatusException(status));
                } else {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    ServiceConnector connector = service.connection;
                    ReviewRunnable request = new ReviewRunnable(service, source, source, 0);
                    // Adding the source and attaching its completion callback both happen under
                    // connector.lock, so code that holds the same lock sees them together.
                    synchronized (connector.lock) {
                        connector.pendingSources.add(source);
                        source.getTask().addOnCompleteListener(new TaskCallback(7, connector, source));
                    }
                    synchronized (connector.lock) {
                        // getAndIncrement returns the count from before this request, so the log
                        // fires only when an earlier request already raised it above 0.
                        if (connector.connectCount.getAndIncrement() > 0) {
                            Logger connectorLogger = connector.logger;
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", Logger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    // The request runs later from the connector's handler, not here; the Task
                    // taken below is the one backed by the queued source.
                    ReviewRunnable dispatch = new ReviewRunnable(connector, source, request, 1);
                    connector.getHandler().post(dispatch);
                    task = source.getTask();
                }
                // Both kinds of Task get the same MultiCallback, and the dialog is dismissed right
                // away without waiting for the result.
                task.addOnCompleteListener(new MultiCallback(20, reviewClient, activity));
                dialog.dismiss();
                return;
            }
        }
    }
}

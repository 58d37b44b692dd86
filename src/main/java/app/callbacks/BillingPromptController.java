package app.callbacks;

import app.ads.CodecAdapterHolder;
import app.adapter.DelegatingAdapter;
import app.alerts.AlertCallback;
import app.collect.ReadOnlyList;
import app.collect.SingleReadOnlyList;
import app.helpers.AdManager;
import app.helpers.ProductParams;
import app.helpers.PurchaseInfo;
import app.ipc.protocol.ProtocolCodec;
import app.maps.ActionDelegate;
import app.query.ProductQuery;
import app.recording.DecorViewHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import java.util.ArrayList;

public final class BillingPromptController {
    public final DigitalMainActivity activity;
    public final AlertDialog dialog;

    public final Handler handler;

    public final LinearLayout panel;

    public final LinearLayout.LayoutParams panelParams;

    public final LinearLayout container;

    public final Button actionButton;

    public final TextView titleView;

    public final String[] labels;

    public final TextView subtitleView;

    public final String freeLabel;

    public final String productTitle;

    public final String monthlyPrice;

    public final String yearlyPrice;

    public final Button secondaryButton;

    public final String secondaryPrice;

    public final String trialLabel;

    public int attempt;

    public boolean active;

    public boolean cancelled;

    public BillingPromptController(DigitalMainActivity activity, AlertDialog dialog, Handler handler, LinearLayout panel,
            LinearLayout.LayoutParams panelParams, LinearLayout container, Button actionButton, TextView titleView,
            String[] labels, TextView subtitleView, String freeLabel, String productTitle, String monthlyPrice,
            String yearlyPrice, Button secondaryButton, String secondaryPrice, String trialLabel) {
        this.activity = activity;
        this.dialog = dialog;
        this.handler = handler;
        this.panel = panel;
        this.panelParams = panelParams;
        this.container = container;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.labels = labels;
        this.subtitleView = subtitleView;
        this.freeLabel = freeLabel;
        this.productTitle = productTitle;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.secondaryButton = secondaryButton;
        this.secondaryPrice = secondaryPrice;
        this.trialLabel = trialLabel;
        this.attempt = 0;
        this.active = false;
        this.cancelled = false;
    }

    public final boolean isDialogShowing() {
        if (dialog.isShowing()) {
            Activity host = activity;
            if (!host.isFinishing() && !host.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCurrentAttempt(int attemptNumber) {
        return isDialogShowing() && active && attempt == attemptNumber;
    }

    public final void showOutcome(int attemptNumber) {
        if (!isCurrentAttempt(attemptNumber)) {
            return;
        }
        active = false;
        handler.removeCallbacksAndMessages(null);
        panel.setVisibility(8);
        LinearLayout.LayoutParams params = panelParams;
        params.rightMargin = 0;
        container.setLayoutParams(params);
        actionButton.setEnabled(true);
        if (DigitalMainActivity.colorIndexM2 > 0) {
            titleView.setText(labels[0]);
            titleView.setBackground(null);
            titleView.setTextColor(-14829228);
            subtitleView.setText(labels[3]);
            actionButton.setTextSize(14f);
            actionButton.setText(labels[2]);
            actionButton.setOnClickListener(new ButtonClickListener(this, 1));
        } else {
            titleView.setText("Google Play");
            actionButton.setTextSize(12f);
            actionButton.setText(labels[5]);
            subtitleView.setText(freeLabel);
            actionButton.setOnClickListener(new ButtonClickListener(this, 0));
        }
    }

    /** The paywall's name for startAttempt: queries the prices and fills the buttons. */
    public final void loadPrices() {
        startAttempt();
    }

    public final void startAttempt() {
        if (!isDialogShowing() || cancelled) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        int localAttempt = attempt + 1;
        attempt = localAttempt;
        active = true;

        LinearLayout.LayoutParams params = panelParams;
        params.rightMargin = activity.dpToPx(6);
        container.setLayoutParams(params);
        panel.setVisibility(0);

        titleView.setText("★  " + productTitle);
        subtitleView.setText(freeLabel);
        actionButton.setTextSize(12f);
        actionButton.setText(monthlyPrice + " / " + yearlyPrice);
        secondaryButton.setText(monthlyPrice + " / " + secondaryPrice);
        actionButton.setEnabled(false);
        secondaryButton.setEnabled(false);
        actionButton.setOnClickListener(null);
        secondaryButton.setOnClickListener(null);

        if (DigitalMainActivity.colorIndexM2 > 0) {
            showOutcome(localAttempt);
            return;
        }
        handler.postDelayed(new DeferredCall(this, localAttempt, 0), 5000L);
        AdManager controller = activity.adController;
        if (controller == null) {
            showOutcome(localAttempt);
            return;
        }
        if (!controller.isReady()) {
            try {
                activity.showAdIfReady();
            } catch (Exception e) {
                Log.w("BILL", "Paywall connection failed", e);
                showOutcome(localAttempt);
                return;
            }
        }
        queryPrices(localAttempt);
    }

    public final void purchase(String priceLabel, PurchaseInfo product) {
        if (!isDialogShowing()) {
            return;
        }
        AdManager controller = activity.adController;
        if (controller == null || !controller.isReady() || DigitalMainActivity.colorIndexM2 > 0) {
            startAttempt();
            return;
        }

        // build billing product params
        DigitalMainActivity activityA = activity;
        activityA.getClass();

        CodecAdapterHolder params = new CodecAdapterHolder('\u0000', 18);
        params.secondary = product;

        if (product.getOffer() != null) {
            product.getOffer().getClass();
            String oldPlanId = product.getOffer().token;
            if (oldPlanId != null) {
                params.primary = oldPlanId;
            }
        }

        // apply new offer token/id
        String newOfferId = priceLabel;
        if (TextUtils.isEmpty(newOfferId)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        params.primary = newOfferId;

        ProductParams productParams = new ProductParams(params);
        SingleReadOnlyList immutableList = ReadOnlyList.of(productParams);

        ArrayList list = new ArrayList(immutableList);
        boolean empty = list.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        int size = list.size();
        for (int i = 0; i < size; ) {
            Object item = list.get(i);
            i++;
            if ((ProductParams) item == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }

        AlertCallback flowParams = new AlertCallback(6);
        flowParams.packageNameSet = !empty
                && !((ProductParams) list.get(0)).product.json.optString("packageName").isEmpty();

        boolean hasOldPurchase;
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            hasOldPurchase = false;
        } else {
            hasOldPurchase = true;
        }
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        flowParams.updateParams = new DecorViewHelper(5);

        flowParams.extraItems = new ArrayList();
        flowParams.products = ProtocolCodec.encode(list);

        activityA.adController.launchBilling(activityA, flowParams);
        dialog.dismiss();
    }

    public final void queryPrices(int attemptNumber) {
        if (!isCurrentAttempt(attemptNumber)) {
            return;
        }
        if (DigitalMainActivity.colorIndexM2 > 0) {
            showOutcome(attemptNumber);
            return;
        }
        AdManager controller = activity.adController;
        if (controller == null) {
            showOutcome(attemptNumber);
            return;
        }
        if (!controller.isReady()) {
            handler.postDelayed(new DeferredCall(this, attemptNumber, 1), 250L);
            return;
        }

        try {
            DelegatingAdapter paramsBuilder = new DelegatingAdapter(9);
            ProductQuery productQuery = new ProductQuery(3);
            productQuery.productId = "pro";
            productQuery.productType = "subs";
            paramsBuilder.setProductList(ReadOnlyList.of(productQuery.build()));
            ProtocolCodec queryProductDetailsParams = (ProtocolCodec) paramsBuilder.delegate;
            if (queryProductDetailsParams == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ActionDelegate processor = new ActionDelegate(paramsBuilder);
            activity.adController.queryProductDetails(processor,
                    new DialogActionHolder(this, attemptNumber, actionButton, yearlyPrice, secondaryButton, secondaryPrice));
        } catch (Exception e) {
            Log.w("BILL", "Paywall price query failed", e);
            showOutcome(attemptNumber);
        }
    }
}

/*
 * Fills the paywall's two purchase buttons from a product query result. It runs only while its
 * attempt number is still the controller's current one. It then finds the "pro" entry in
 * productDetails.target and takes the first yearly and the first monthly offer. If neither offer
 * exists, it hands the attempt to controller.showOutcome. Otherwise it marks the controller
 * inactive, clears the controller's handler queue and binds each button to its offer.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;

import app.delegate.TaggedDelegate;
import app.helpers.PurchaseInfo;
import app.result.QueryResult;

import java.util.List;

/**
 * Puts the prices of the "pro" subscription on the paywall's two buttons (yearly first, monthly
 * second) and lets each start its purchase. A failed query, a missing product or a stale attempt
 * shows the fallback instead.
 */
public final class DialogResultTask implements Runnable {
    public final BillingPromptController controller;
    public final int attempt;
    public final QueryResult result;
    public final TaggedDelegate productDetails;
    public final Button yearlyButton;
    public final String yearlyLabel;
    public final Button monthlyButton;
    public final String monthlyLabel;

    public DialogResultTask(BillingPromptController controller, int attempt, QueryResult result, TaggedDelegate productDetails, Button yearlyButton, String yearlyLabel, Button monthlyButton, String monthlyLabel) {
        this.controller = controller;
        this.attempt = attempt;
        this.result = result;
        this.productDetails = productDetails;
        this.yearlyButton = yearlyButton;
        this.yearlyLabel = yearlyLabel;
        this.monthlyButton = monthlyButton;
        this.monthlyLabel = monthlyLabel;
    }

    @Override
    public final void run() {
        // A stale attempt returns without touching the buttons or calling showOutcome, so an older
        // query result cannot overwrite a newer one.
        if (!controller.isCurrentAttempt(attempt)) {
            return;
        }
        PurchaseInfo product = null;
        // The list is searched only when result.a is 0 and target is a List; otherwise product
        // stays null and the showOutcome path below runs.
        if (result != null && result.a == 0 && productDetails != null && productDetails.target instanceof List) {
            for (Object item : (List) productDetails.target) {
                if (item instanceof PurchaseInfo && "pro".equals(((PurchaseInfo) item).productId)) {
                    product = (PurchaseInfo) item;
                    break;
                }
            }
        }
        PurchaseInfo.Offer yearly = null;
        PurchaseInfo.Offer monthly = null;
        if (product != null) {
            for (PurchaseInfo.Offer offer : product.offers) {
                // Only the first offer per period is kept: with two P1Y offers, the earlier one in
                // the list goes on the button. Offers with any other billing period are skipped.
                if ("P1Y".equals(offer.billingPeriod) && yearly == null) {
                    yearly = offer;
                } else if ("P1M".equals(offer.billingPeriod) && monthly == null) {
                    monthly = offer;
                }
            }
        }
        if (yearly == null && monthly == null) {
            controller.showOutcome(attempt);
            return;
        }
        // Removing with a null token drops every pending callback and message on that handler
        // before binding, so none of them runs after the buttons are set.
        controller.active = false;
        controller.handler.removeCallbacksAndMessages(null);
        bind(yearlyButton, yearlyLabel, yearly, product);
        bind(monthlyButton, monthlyLabel, monthly, product);
    }

    private void bind(Button button, String periodLabel, final PurchaseInfo.Offer offer, final PurchaseInfo product) {
        // A missing offer only disables its own button, so a product with just a monthly offer
        // still gets a working monthly button.
        if (offer == null) {
            button.setEnabled(false);
            return;
        }
        // E.g. formattedPrice "$4.99" with periodLabel "month" gives "$4.99 / month".
        button.setText(offer.formattedPrice + " / " + periodLabel);
        button.setEnabled(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.purchase(offer.token, product);
            }
        });
    }
}

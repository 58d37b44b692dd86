/*
 * Holds either a billing price result or a route-selection result, and the constructor used sets
 * the type. Type 0 checks that the result belongs to BillingPromptController's current attempt. If
 * monthly and yearly prices with offer tokens are all present, it fills two buttons and wires them
 * to purchase; any missing piece falls back to showOutcome. Type 1 picks the best of the fetched
 * routes and posts a RouteReadyTask to the RouteFetcher's handler.
 */
package app.callbacks;

import android.os.Handler;
import android.widget.Button;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.billing.PriceOption;
import app.billing.PriceResult;
import app.billing.ProductOption;
import app.car.RouteFetcher;
import app.car.RouteListener;
import app.delegate.TaggedDelegate;
import app.routing.RouteRequest;

public final class ValueUpdateTask
implements Runnable {
    /**
     * The generic slots are filled per type: for type 1, source holds a CameraListHolder, payload
     * holds the route list, firstTarget and secondTarget hold origin and destination, and extra
     * holds the RouteListener.
     */
    public final int type;
    public final Object owner;
    public final int number;
    public final Object source;
    public final Object payload;
    public final Object firstTarget;
    public final String text;
    public final Object secondTarget;
    public final Object extra;

    /**
     * For type 0 the first button later gets the yearly price with the first label, and the second
     * button gets the monthly price with the second label.
     */
    public ValueUpdateTask(BillingPromptController billingPromptController, int requestId, PriceResult priceResult, TaggedDelegate taggedDelegate, Button button, String label, Button button2, String label2) {
        this.type = 0;
        this.owner = billingPromptController;
        this.number = requestId;
        this.source = priceResult;
        this.payload = taggedDelegate;
        this.firstTarget = button;
        this.text = label;
        this.secondTarget = button2;
        this.extra = label2;
    }

    public ValueUpdateTask(RouteRequest routeRequest, int count, CameraListHolder routeInfo, ArrayList arrayList, LatLng latLng, LatLng latLng2, String label, RouteListener routeListener) {
        this.type = 1;
        this.owner = routeRequest;
        this.number = count;
        this.source = routeInfo;
        this.payload = arrayList;
        this.firstTarget = latLng;
        this.secondTarget = latLng2;
        this.text = label;
        this.extra = routeListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BillingPromptController billingPromptController = (BillingPromptController) this.owner;
                int requestId = this.number;
                PriceResult priceResult = (PriceResult) this.source;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.payload;
                Button button = (Button) this.firstTarget;
                String yearLabel = this.text;
                Button button2 = (Button) this.secondTarget;
                String monthLabel = (String) this.extra;
                // Results from an older attempt are dropped without any UI change, so only the
                // latest request can update the buttons.
                if (billingPromptController.isCurrentAttempt(requestId)) {
                    // Prices are shown only when uiActive is 0 or less and the billing response
                    // code is 0; every other case ends in showOutcome with the same requestId.
                    if (DigitalMainActivity.uiActive <= 0 && priceResult != null && priceResult.responseCode == 0) {
                        List products = (List) taggedDelegate.target;
                        if (products != null && !products.isEmpty()) {
                            ProductOption product = (ProductOption) products.get(0);
                            if (product == null) {
                                billingPromptController.showOutcome(requestId);
                            } else {
                                // P1M and P1Y are ISO 8601 periods for one month and one year;
                                // each lookup may return null, which makes its price and token
                                // null as well.
                                PriceOption priceOption = DigitalMainActivity.findMatchingStep(billingPromptController.activity, product, "P1M");
                                PriceOption priceOption2 = DigitalMainActivity.findMatchingStep(billingPromptController.activity, product, "P1Y");
                                String monthPrice = priceOption == null ? null : DigitalMainActivity.getStepName(billingPromptController.activity, priceOption);
                                String yearPrice = priceOption2 == null ? null : DigitalMainActivity.getStepName(billingPromptController.activity, priceOption2);
                                String monthToken = priceOption == null ? null : priceOption.offerToken;
                                String yearToken = priceOption2 == null ? null : priceOption2.offerToken;
                                // All four values must be present, with prices non-blank after
                                // trimming and tokens only non-empty; a month price of " ", for
                                // example, sends the flow to showOutcome.
                                if (monthPrice != null && !monthPrice.trim().isEmpty() && yearPrice != null && !yearPrice.trim().isEmpty()
                                        && monthToken != null && !monthToken.isEmpty() && yearToken != null && !yearToken.isEmpty()) {
                                    billingPromptController.active = false;
                                    // The null token removes every pending callback and message on
                                    // the controller's handler, not only those posted by this
                                    // task.
                                    billingPromptController.handler.removeCallbacksAndMessages(null);
                                    button.setText(DigitalMainActivity.buildTitleSpan(billingPromptController.activity, yearPrice, yearLabel));
                                    button2.setText(DigitalMainActivity.buildTitleSpan(billingPromptController.activity, monthPrice, monthLabel));
                                    button.setEnabled(true);
                                    button2.setEnabled(true);
                                    // Action 0 carries the yearly token and action 1 the monthly
                                    // one, and both purchase the same product.
                                    button.setOnClickListener(new ReviewDialogListener(billingPromptController, yearToken, product, 0));
                                    button2.setOnClickListener(new ReviewDialogListener(billingPromptController, monthToken, product, 1));
                                } else {
                                    billingPromptController.showOutcome(requestId);
                                }
                            }
                        } else {
                            billingPromptController.showOutcome(requestId);
                        }
                    } else {
                        billingPromptController.showOutcome(requestId);
                    }
                }
                return;
            }
            default: {
                CameraListHolder routeInfo = (CameraListHolder) this.source;
                LatLng origin = (LatLng) this.firstTarget;
                RouteRequest routeRequest = (RouteRequest) this.owner;
                RouteFetcher fetcher = (RouteFetcher) routeRequest.fetcher;
                ArrayList routes = (ArrayList) this.payload;
                int count = this.number;
                // Route 0 is used when count is 0 or less, or when findBestRouteIndex throws.
                int bestIndex = 0;
                if (count > 0) {
                    try {
                        bestIndex = RouteFetcher.findBestRouteIndex(fetcher, routeInfo, routes, origin);
                    } catch (Throwable ignored) {}
                }
                Handler handler = fetcher.handler;
                RouteListener routeListener = (RouteListener) this.extra;
                LatLng destination = (LatLng) this.secondTarget;
                String label = this.text;
                // The result is passed on through fetcher.handler, so RouteReadyTask runs on that
                // handler's thread rather than the caller's.
                handler.post(new RouteReadyTask(routeRequest, bestIndex, routes, destination, label, routeListener));
                return;
            }
        }
    }
}

/*
 * Implements many unrelated callback interfaces in one class; target holds the object each method
 * works on, and kind chooses the branch where one method serves several uses. Most methods cast
 * target to the type they expect and forward to it. Those types include an upload manager, an ad
 * callback, an action menu controller, an item adapter, a flow source, a layout manager, a pager
 * delegate, a signal collector and an entry joiner. A caller must therefore pair each instance
 * with the right target for the methods it will invoke, or the cast throws ClassCastException.
 * Location results move a map camera, and a map load starts a location fetch. readFirstCoordinate
 * parses a "coordinates" array from JSON.
 */
package app.callbacks;

import app.accessibility.ViewCommand;
import app.actionmenu.ActionMenuController;
import app.actionmenu.PopupCallback;
import app.ads.AdCallback;
import app.ads.AdEvent;
import app.ads.AdEventListener;
import app.ads.AdLog;
import app.ads.FutureListener;
import app.ads.SourceFlow;
import app.core.AppContainer;
import app.delegate.TaggedDelegate;
import app.flow.DataFlow;
import app.flow.FlowReceiver;
import app.flow.ForwardingReceiver;
import app.helpers.AppUtils;
import app.location.LocationClient;
import app.locationservices.LocationServiceRegistry;
import app.maps.MapLoadListener;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;
import app.pagination.PagerDelegate;
import app.recording.SuccessDispatcher;
import app.recycler.ChildBoundsCallback;
import app.recycler.ChildLayoutCallback;
import app.recycler.ItemAdapter;
import app.recycler.ItemLayoutParams;
import app.services.ServiceDescriptor;
import app.services.ServiceOptions;
import app.services.ServiceOptionsDefaults;
import app.services.ServiceSettings;
import app.signals.SignalCollector;
import app.signals.WebViewSession;
import app.state.SharedState;
import app.text.EntryJoiner;
import app.tracking.EventLogger;
import app.upload.RequestObserver;
import app.upload.UploadQueueManager;

import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiTargetCallback implements OnSuccessListener, MapLoadListener, ChildBoundsCallback, ChildLayoutCallback, AdEventListener, RequestObserver, MenuCallback, PopupCallback, FutureListener, DataFlow, ViewCommand {
    /**
     * In onSuccess, 0 selects the FindDistanceActivity branch and any other value the
     * LocationActivity branch. In the one-argument constructor it also decides what target is
     * created.
     */
    public final int kind;
    /**
     * Each method casts this to the type it needs. The two-argument constructor stores it
     * unchecked.
     */
    public final Object target;

    public MultiTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 20 gets an AtomicBoolean that starts false. Any other kind gets a new SharedState.
     */
    public MultiTargetCallback(int i) {
        this.kind = i;
        switch (i) {
            case 20:
                this.target = new AtomicBoolean(false);
                return;
            default:
                this.target = new SharedState();
                return;
        }
    }

    // Returns the first [x, y] pair of a "coordinates" array, whether it holds a point or a list of points.
    public static double[] readFirstCoordinate(JSONObject object) {
        // optJSONArray yields null for a missing key or a non-array value, and both lead to the
        // null return.
        JSONArray array = object.optJSONArray("coordinates");
        if (array != null && array.length() != 0) {
            Object first = array.opt(0);
            if (first instanceof JSONArray) {
                JSONArray point = (JSONArray) first;
                // For {"coordinates": [[12.5, 41.9], [12.6, 42.0]]} the first element is the pair
                // [12.5, 41.9], whose first entry is not an array, so that pair is returned. A
                // first element that is a plain number, as in [12.5, 41.9], is not a JSONArray and
                // falls through to null.
                if (point.length() >= 2 && !(point.opt(0) instanceof JSONArray)) {
                    // optDouble returns NaN for an entry that is not a number, so the result can
                    // hold NaN.
                    return new double[]{point.optDouble(0), point.optDouble(1)};
                }
                // This handles one more level of nesting. For [[[12.5, 41.9], ...]] the first
                // element is a list of pairs, and its first pair [12.5, 41.9] is returned.
                JSONArray nested = point.optJSONArray(0);
                if (nested != null && nested.length() >= 2) {
                    return new double[]{nested.optDouble(0), nested.optDouble(1)};
                }
            }
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Both branches reach the activity through the TaggedDelegate's MapReadyHandler. Kind 0
        // moves FindDistanceActivity's map, and every other kind moves LocationActivity's map
        // controller.
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.target;
                ((FindDistanceActivity) ((MapReadyHandler) taggedDelegate.delegate).activity).getClass();
                // With a null location or a null map the camera is left unchanged. Otherwise the
                // camera argument is built from the fix's latitude and longitude with 18.0f.
                if (location != null && ((FindDistanceActivity) ((MapReadyHandler) taggedDelegate.delegate).activity).map != null) {
                    ((FindDistanceActivity) ((MapReadyHandler) taggedDelegate.delegate).activity).map.moveCameraTo(ComparisonsKt.m(new LatLng(location.getLatitude(), location.getLongitude()), 18.0f));
                    return;
                }
                return;
            default:
                Location location2 = (Location) obj;
                TaggedDelegate taggedDelegate2 = (TaggedDelegate) this.target;
                ((LocationActivity) ((MapReadyHandler) taggedDelegate2.delegate).activity).getClass();
                if (location2 != null && ((LocationActivity) ((MapReadyHandler) taggedDelegate2.delegate).activity).mapController != null) {
                    ((LocationActivity) ((MapReadyHandler) taggedDelegate2.delegate).activity).mapController.moveCameraTo(ComparisonsKt.m(new LatLng(location2.getLatitude(), location2.getLongitude()), 18.0f));
                    return;
                }
                return;
        }
    }

    @Override // app.upload.RequestObserver
    public final void onRequestComplete(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((UploadQueueManager) this.target).handleResponse(str, i, iOException, bArr, map);
    }

    @Override // app.ads.AdEventListener
    public final void onEvent(AdEvent event) {
        ((AdCallback) this.target).handle(event);
    }

    @Override // app.menu.MenuCallback
    public final void onCloseMenu(MenuModel menu, boolean z) {
        // Closing a submenu also closes its root menu, passing false. The controller's callback is
        // told only if one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((ActionMenuController) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    public final void notifyInserted(int positionStart, int itemCount) {
        ((ItemAdapter) this.target).notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyRemoved(int positionStart, int itemCount) {
        ((ItemAdapter) this.target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override // app.flow.DataFlow
    public final Object collect(FlowReceiver receiver, Continuation continuation) {
        // The receiver is wrapped in a ForwardingReceiver of variant 1 before the source collects.
        // The suspension marker is returned unchanged so the coroutine can resume later. A
        // collection that completes without suspending reports Unit.
        Object collect = ((SourceFlow) this.target).collect(new ForwardingReceiver(receiver, 1), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override // app.menu.MenuCallback
    public final boolean onOpenSubMenu(MenuModel menu) {
        ActionMenuController controller = (ActionMenuController) this.target;
        // A request to open the controller's own menu returns false without forwarding. Any other
        // menu is cast to SubMenuModel, and the answer comes from the controller's callback, or
        // false when none is set.
        if (menu == controller.menu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        controller.getClass();
        MenuCallback callback = controller.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public final int getParentEnd() {
        androidx.recyclerview.widget.j_2 manager = (androidx.recyclerview.widget.j_2) this.target;
        return manager.n - manager.F();
    }

    @Override
    public final View getChildAt(int i) {
        return ((androidx.recyclerview.widget.j_2) this.target).u(i);
    }

    @Override
    public final int getParentStart() {
        return ((androidx.recyclerview.widget.j_2) this.target).E();
    }

    @Override
    public final int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The start edge includes the decoration inset and the left margin. For example, left 40
        // minus inset 4 minus margin 8 gives 28.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public final int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // This mirrors getChildStart on the right side: right 200 plus inset 4 plus margin 8 gives
        // 212.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override // app.maps.MapLoadListener
    public final void onLoaded() {
        MapReadyHandler mapReadyHandler = (MapReadyHandler) this.target;
        MapTrackingActivity activity = (MapTrackingActivity) mapReadyHandler.activity;
        ServiceDescriptor registryDescriptor = LocationServiceRegistry.descriptor;
        ServiceOptions options = ServiceOptionsDefaults.NONE;
        ServiceSettings settings = ServiceSettings.DEFAULT;
        ServiceDescriptor clientDescriptor = LocationClient.descriptor;
        // The client is built for the MapTrackingActivity before any permission is checked.
        LocationClient client = new LocationClient(activity, activity, clientDescriptor, options, settings);
        // checkSelfPermissionCompat returns 0 when a permission is granted, so the fetch runs if
        // fine or coarse location is granted. With neither granted, the method returns without
        // fetching. A successful fetch is handed to a SuccessDispatcher of kind 18.
        if (AppUtils.checkSelfPermissionCompat((MapTrackingActivity) mapReadyHandler.activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && AppUtils.checkSelfPermissionCompat((MapTrackingActivity) mapReadyHandler.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        client.fetchLocation().addOnSuccessListener(new SuccessDispatcher(18));
    }

    @Override // app.accessibility.ViewCommand
    public final boolean perform(View view) {
        // The next page is the view's current item plus one, so item 2 leads to page 3. The move
        // is applied to the delegate's pager, and the method returns true whether or not a move
        // happens.
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((PagerDelegate) this.target).pager;
        if (viewPager2.r) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    @Override // app.ads.FutureListener
    public final void onResult(Object obj) {
        WebViewSession session = (WebViewSession) obj;
        AdLog.info("Initialized webview successfully for SDKCore.");
    }

    @Override // app.ads.FutureListener
    public final void onFailure(Throwable th) {
        // A failure is reported three ways: to the app-wide error reporter, as an "sgf" event with
        // the exception message under "sgf_reason", and to the ad log. That message may be null.
        AppContainer.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalCollector collector = (SignalCollector) this.target;
        EventLogger.logEvent(collector.eventSink, collector.eventInfo, "sgf", new Pair<>("sgf_reason", th.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
    }

    public void appendEntries(StringBuilder builder, Iterator entries) throws IOException {
        // Entries are written as key=value and joined by the joiner's separator, with none before
        // the first or after the last. For example, {a=1, b=2} with separator "&" becomes a=1&b=2.
        // An empty iterator appends nothing.
        if (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            EntryJoiner joiner = (EntryJoiner) this.target;
            builder.append(EntryJoiner.toText(entry.getKey()));
            builder.append((CharSequence) "=");
            builder.append(EntryJoiner.toText(entry.getValue()));
            while (entries.hasNext()) {
                builder.append((CharSequence) joiner.separator);
                Map.Entry entry2 = (Map.Entry) entries.next();
                builder.append(EntryJoiner.toText(entry2.getKey()));
                builder.append((CharSequence) "=");
                builder.append(EntryJoiner.toText(entry2.getValue()));
            }
        }
    }
}

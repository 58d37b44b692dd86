/*
 * Search screen for choosing a destination. With an empty query it lists saved recent destinations
 * followed by a CLEAR row; otherwise it lists the Places autocomplete predictions held in
 * predictions. The Places SDK is initialized on first use, and each screen creates its own client
 * and session token. onGetTemplate rebuilds the whole SearchTemplate from query,
 * recentDestinations and predictions on every call, so changes to those fields appear only after
 * the template is rebuilt. Row clicks go to PlaceClickListener and the CLEAR row goes to
 * ScreenClickListener.
 */
package app.car;

import android.os.Handler;
import android.os.Looper;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.SearchTemplate;

import app.charts.EventChartSaveRunnable;
import app.constraints.ActionStripHelper;
import app.constraints.ListConstraints;
import app.constraints.TextConstraints;
import app.helpers.AppUtils;
import app.navigation.SensorSample;
import app.screen.LifecycleHolder;
import app.screen.ScreenStateObserver;
import app.template.ListBuilder2;
import app.template.RowBuilder;
import app.template.SearchBuilder;
import app.template.Template;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DestinationSearchScreen extends LifecycleHolder
{
    public final ControllerRef listener;

    public String query;

    public final PlacesClient placesClient;

    public final ArrayList<AutocompletePrediction> predictions;

    public ArrayList<SensorSample> recentDestinations;

    public final AutocompleteSessionToken sessionToken;

    public final Handler mainHandler;

    public int requestCount;

    public boolean isLoading;

    public boolean isSearching;

    public EventChartSaveRunnable callback;

    public DestinationSearchScreen(CarContext context, ControllerRef listener)
    {
        super(context);

        this.recentDestinations = new ArrayList<>();
        this.isSearching = false;
        this.query = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.predictions = new ArrayList<>();
        this.sessionToken = AutocompleteSessionToken.newInstance();
        this.requestCount = 0;
        this.isLoading = false;

        this.listener = listener;

        // Replaces the empty list set above with the saved destinations, read through the
        // application context.
        recentDestinations = AppUtils.loadRecentDestinations(
                context.getApplicationContext()
        );

        // The Places SDK is initialized once per process, with its key read from a string
        // resource.
        if (!Places.isInitialized())
        {
            Places.initializeWithNewPlacesApiEnabled(
                    context.getApplicationContext(),
                    context.getString(2132017377)
            );
        }

        placesClient = Places.createClient(context);

        lifecycle.addObserver(new ScreenStateObserver(this, 1));
    }

    @Override
    public Template onGetTemplate()
    {
        ListBuilder2 listBuilder =
                new ListBuilder2();

        // A null or whitespace-only query counts as empty and switches the list to recent
        // destinations.
        boolean emptyQuery =
                query == null || query.trim().isEmpty();

        if (emptyQuery)
        {
            for (SensorSample dest : recentDestinations)
            {
                if (dest == null)
                    continue;

                RowBuilder row =
                        new RowBuilder();

                row.setTitle(dest.label);

                // The validated CarText only runs the DEFAULT text constraints; the row receives a
                // new, identical instance.
                CarText text = CarText.create("Recent destination");
                TextConstraints.DEFAULT.validate(text);
                row.texts.add(CarText.create("Recent destination"));

                row.onClickDelegate =
                        OnClickDelegateImpl.create(
                                new PlaceClickListener(this, dest, 0)
                        );

                listBuilder.items.add(row.build());
            }

            // CLEAR is added last, and only when there is something to clear.
            if (!recentDestinations.isEmpty())
            {
                RowBuilder clearRow =
                        new RowBuilder();

                clearRow.setTitle("CLEAR");

                clearRow.onClickDelegate =
                        OnClickDelegateImpl.create(
                                new ScreenClickListener(
                                        this,
                                        1
                                )
                        );

                listBuilder.items.add(clearRow.build());
            }
        }

        else
        {
            for (AutocompletePrediction prediction : predictions)
            {
                // Passing null as the style returns the primary and secondary texts without
                // highlight spans.
                String title =
                        prediction.getPrimaryText(null).toString();

                String subtitle =
                        prediction.getSecondaryText(null).toString();

                RowBuilder row =
                        new RowBuilder();

                row.setTitle(title);

                row.onClickDelegate =
                        OnClickDelegateImpl.create(
                                new PlaceClickListener(this, prediction, 1)
                        );

                // A blank secondary text adds no second line.
                if (!subtitle.trim().isEmpty())
                {
                    CarText text = CarText.create(subtitle);
                    TextConstraints.DEFAULT.validate(text);
                    row.texts.add(CarText.create(subtitle));
                }

                listBuilder.items.add(row.build());
            }
        }

        SearchBuilder searchBuilder =
                new SearchBuilder(
                        new OffRouteCallback(this, 0)
                );

        searchBuilder.searchHint = "Search route..";

        searchBuilder.initialSearchText = Objects.requireNonNull(query);

        // The keyboard opens by default only when there are no recent destinations.
        searchBuilder.showKeyboardByDefault = recentDestinations.isEmpty();

        Action backAction = Action.BACK;

        ActionStripHelper.HEADER.validate(
                Collections.singletonList(backAction)
        );

        searchBuilder.headerAction = backAction;

        // A list is attached only when it has rows: recents for an empty query, predictions
        // otherwise. A typed query with no predictions yet therefore shows only the search bar.
        if ((emptyQuery && !recentDestinations.isEmpty()) || (!emptyQuery && !predictions.isEmpty()))
        {
            ItemList items = listBuilder.build();

            ListConstraints helper = ListConstraints.DEFAULT;
            // Rejects a selectable list when the DEFAULT constraints disallow selection, then
            // checks the rows against those constraints.
            if (items.getOnSelectedDelegate() != null && !helper.allowSelectable)
            {
                throw new IllegalArgumentException("Selectable lists are not allowed");
            }
            helper.validate(items.getItems());

            searchBuilder.itemList = items;
        }

        return new SearchTemplate(searchBuilder);
    }
}

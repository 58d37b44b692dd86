/*
 * Turns each text change into an autocomplete request delayed by SEARCH_DELAY_MS, and each submit
 * into an immediate one. Both go to the screen's main handler. At most one request stays pending,
 * held in screen.callback.
 */
package app.car;

import androidx.car.app.model.SearchTemplate;

/**
 * Search box of DestinationSearchScreen. Typing schedules an autocomplete request 400 ms later,
 * replacing any still pending; clearing the text shows the recent destinations again.
 */
public final class OffRouteCallback implements SearchTemplate.SearchCallback {
    public static final long SEARCH_DELAY_MS = 400L;

    public final DestinationSearchScreen screen;
    public final int kind;

    public OffRouteCallback(DestinationSearchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        search(searchText, SEARCH_DELAY_MS);
    }

    @Override
    public void onSearchSubmitted(String searchText) {
        search(searchText, 0L);
    }

    private void search(String searchText, long delayMs) {
        DestinationSearchScreen screen = this.screen;
        // Null text is stored as "", so the trim check below never sees null.
        screen.query = searchText == null ? "" : searchText;
        // The pending runnable is cancelled first, so only the latest text is searched. For
        // example, typing "ab" and then "abc" within 400 ms posts only the "abc" request.
        if (screen.callback != null) {
            screen.mainHandler.removeCallbacks(screen.callback);
            screen.callback = null;
        }
        // A whitespace-only query such as "  " counts as empty: the predictions are cleared and
        // the screen is redrawn without any request.
        if (screen.query.trim().isEmpty()) {
            screen.predictions.clear();
            screen.invalidate();
            return;
        }
        screen.callback = new app.charts.EventChartSaveRunnable(screen, screen.query, 0);
        screen.mainHandler.postDelayed(screen.callback, delayMs);
    }
}

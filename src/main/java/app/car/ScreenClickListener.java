package app.car;

import templates.ClickAction;

/**
 * Rows of DestinationSearchScreen that are not places: kind 1 is CLEAR, which wipes the recent
 * destinations (the same work as ResetClickListener's default kind).
 */
public final class ScreenClickListener implements ClickAction {
    public final DestinationSearchScreen screen;
    public final int kind;

    public ScreenClickListener(DestinationSearchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        new ResetClickListener(screen, kind).onClick();
    }
}

// Stand-in for the car app library's SearchTemplate (outside code).
package androidx.car.app.model;

import app.template.SearchBuilder;

public final class SearchTemplate implements templates.Template {
    public interface SearchCallback {
        default void onSearchTextChanged(String searchText) {}

        default void onSearchSubmitted(String searchText) {}
    }

    private final SearchCallback searchCallback;
    private final String searchHint;
    private final String initialSearchText;
    private final boolean showKeyboardByDefault;
    private final Action headerAction;
    private final ItemList itemList;

    public SearchTemplate(SearchBuilder builder) {
        this.searchCallback = builder.searchCallback;
        this.searchHint = builder.searchHint;
        this.initialSearchText = builder.initialSearchText;
        this.showKeyboardByDefault = builder.showKeyboardByDefault;
        this.headerAction = builder.headerAction;
        this.itemList = builder.itemList;
    }

    public SearchCallback getSearchCallback() {
        return searchCallback;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    public ItemList getItemList() {
        return itemList;
    }
}

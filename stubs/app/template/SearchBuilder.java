// Stand-in for the car app library's SearchTemplate.Builder (outside code).
package app.template;

import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.SearchTemplate;

/**
 * Unlike the library builder, it has no setters or build method.
 */
public class SearchBuilder {
    public final SearchTemplate.SearchCallback searchCallback;
    public String searchHint;
    public String initialSearchText;
    public boolean showKeyboardByDefault = true;
    public Action headerAction;
    public ItemList itemList;

    public SearchBuilder(SearchTemplate.SearchCallback searchCallback) {
        if (searchCallback == null) {
            throw new NullPointerException("callback");
        }
        this.searchCallback = searchCallback;
    }
}

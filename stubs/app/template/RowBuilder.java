// Stand-in for the car app library's Row.Builder (outside code).
package app.template;

import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;

import java.util.ArrayList;

public class RowBuilder {
    public CarText title;
    public final ArrayList<CarText> texts = new ArrayList<>();
    public OnClickDelegateImpl onClickDelegate;

    public RowBuilder setTitle(CharSequence title) {
        // No span check here, unlike the library's Row.Builder, which throws.
        this.title = CarText.create(title);
        return this;
    }

    public Row build() {
        if (title == null) {
            throw new IllegalStateException("A title must be set on the row");
        }
        return new Row(title, texts, onClickDelegate);
    }
}

// Stand-in for the car app library's Row (outside code).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Row {
    private final CarText title;
    private final List<CarText> texts;
    private final OnClickDelegateImpl onClickDelegate;

    public Row(CarText title, List<CarText> texts, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.texts = Collections.unmodifiableList(new ArrayList<>(texts));
        this.onClickDelegate = onClickDelegate;
    }

    public CarText getTitle() {
        return title;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }
}

// Stand-in for the car app library's MessageTemplate (outside code).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageTemplate implements templates.Template {
    private final CarText title;
    private final CarText message;
    private final CarText debugMessage;
    private final CarIcon icon;
    private final Action headerAction;
    private final List<Action> actions;

    public MessageTemplate(r0.u_2 builder) {
        this.title = builder.a;
        this.message = builder.b;
        this.debugMessage = builder.c;
        this.icon = builder.d;
        this.headerAction = builder.e;
        this.actions = builder.f == null ? Collections.<Action>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(builder.f));
    }

    public CarText getTitle() {
        return title;
    }

    public CarText getMessage() {
        return message;
    }

    public CarIcon getIcon() {
        return icon;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    public List<Action> getActions() {
        return actions;
    }
}

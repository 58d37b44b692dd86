// Stand-in for the Measurement set-user-property and set-current-screen tasks, renamed (outside
// code): the client keeps the value.
package app.config;

public class SetValueTask extends DialogDismissRunnable {
    public final MeasurementClient client;
    public final ScreenInfo screen;
    public final String name;
    public final Object value;

    public SetValueTask(MeasurementClient client, String origin, String name, Object value) {
        super(client, true);
        this.client = client;
        this.screen = null;
        this.name = name;
        this.value = value;
    }

    public SetValueTask(MeasurementClient client, ScreenInfo screen, String screenName, String screenClass) {
        super(client, true);
        this.client = client;
        this.screen = screen;
        this.name = screenName;
        this.value = screenClass;
    }

    @Override
    public void execute() {
        if (screen != null) {
            client.controller.currentScreenName = name;
            client.controller.currentScreenClass = value != null ? (String) value : screen.className;
        } else {
            client.userProperties.put(name, value);
        }
    }
}

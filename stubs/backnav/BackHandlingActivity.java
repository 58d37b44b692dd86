// Stand-in for the AndroidX ComponentActivity under a renamed package (outside code): the
// synthetic accessor that registers the back-invoker observer keeps the dispatcher it is handed.
package backnav;

import androidx.activity.ComponentActivity;

public class BackHandlingActivity extends ComponentActivity {
    public BackDispatcher backInvokerDispatcher;

    public static void _access$addObserverForBackInvoker(BackHandlingActivity activity, BackDispatcher dispatcher) {
        activity.backInvokerDispatcher = dispatcher;
    }
}

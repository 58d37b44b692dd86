// Stand-in for the AndroidX Credentials Play-services controller under a renamed name (outside
// code): hands out the callback its results go to.
package provider;

public class Provider {
    public Object callback;

    public Object provideCallback() {
        return callback;
    }
}

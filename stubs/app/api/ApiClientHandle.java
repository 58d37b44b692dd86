// Stand-in for Play services Api.Client (one built API client), renamed (outside code).
package app.api;

public class ApiClientHandle {
    public final ApiDescriptor api;

    public ApiClientHandle(ApiDescriptor api) {
        this.api = api;
    }

    public boolean usesSignIn() {
        return false;
    }
}

// Stand-in for Play services Api.AbstractClientBuilder, renamed (outside code).
package app.clientbuilder;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClientHandle;
import app.api.ApiDescriptor;
import app.clientconfig.ClientConfig;
import app.clientimpl.ClientCallbacks;

public class ClientBuilder {
    public final int variant;
    private ApiDescriptor api;

    public ClientBuilder(int variant) {
        this.variant = variant;
    }

    public final void attach(ApiDescriptor api) {
        this.api = api;
    }

    /**
     * Ignores its arguments and returns a bare handle, where Play services builders make each
     * API's own client.
     */
    public ApiClientHandle buildClient(Context context, Looper looper, ClientConfig config, Object options, ClientCallbacks connectionCallbacks, ClientCallbacks failedListener) {
        return new ApiClientHandle(api);
    }
}

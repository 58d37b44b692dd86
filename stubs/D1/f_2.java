// Stand-in for the Play BillingClient.Builder, obfuscated name (outside code): c = the purchases
// listener, b = the pending-purchases option, a() builds the client.
package D1;

import android.content.Context;

public class f_2 {
    public final Context context;
    public Object c;
    public Object b;

    public f_2(Context context) {
        this.context = context;
    }

    public a4.a_2 a() {
        return new a4.a_2();
    }
}

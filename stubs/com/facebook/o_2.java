// Stand-in for the Facebook SDK GraphRequest.Callback, obfuscated name (outside code).
package com.facebook;

public interface o_2 {
    void a(u_2 response);
}

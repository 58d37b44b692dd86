// Stand-in for the Facebook SDK GraphResponse, obfuscated name (outside code).
package com.facebook;

public class u_2 {
}

// Stand-in for the AndroidX work ListenableWorker.Result, obfuscated name (outside code).
package y3;

public class o_2 {
}

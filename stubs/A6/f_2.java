// Stand-in for a Google Places request parcelable, obfuscated name (outside code).
package A6;

public class f_2 {
}

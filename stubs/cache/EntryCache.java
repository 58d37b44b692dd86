// Stand-in for an SDK cache object under a renamed name (outside code); TaggedDelegate kind 23
// builds one as its target.
package cache;

public class EntryCache {
}

// Stand-in for the emoji2 MetadataRepoLoaderCallback, obfuscated name (outside code).
package P9;

public abstract class l {
    /** onFailed */
    public abstract void m(Throwable throwable);
}

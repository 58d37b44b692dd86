/*
 * Wrapper for a SgtmSettings message whose setValue calls ensureMutable, then sets the wrapped
 * message's level.
 */
package app.config;

public final class ConfigBuilderC extends MessageWrapper
{

    public ConfigBuilderC(LiteMessage message)
    {
        super(message);
    }

    public final void setValue(int i)
    {
        ensureMutable();
        ((SgtmSettings) this.message).setLevel(i);
    }
}

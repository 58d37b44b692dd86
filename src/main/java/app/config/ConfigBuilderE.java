/*
 * Thin wrapper that passes a LiteMessage up to MessageWrapper.
 */
package app.config;

public final class ConfigBuilderE extends MessageWrapper
{

    public ConfigBuilderE(LiteMessage message)
    {
        super(message);
    }
}

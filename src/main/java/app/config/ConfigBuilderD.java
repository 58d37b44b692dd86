/*
 * Thin wrapper that passes a LiteMessage up to MessageWrapper.
 */
package app.config;

public final class ConfigBuilderD extends MessageWrapper
{

    public ConfigBuilderD(LiteMessage message)
    {
        super(message);
    }
}

/*
 * Thin wrapper that passes a LiteMessage up to MessageWrapper.
 */
package app.config;

public final class ConfigBuilderB extends MessageWrapper
{

    public ConfigBuilderB(LiteMessage message)
    {
        super(message);
    }
}

/*
 * Abstract binder base for ReferrerService that passes null to BinderBase's constructor.
 */
package app.config;

public abstract class ServiceBase extends BinderBase implements ReferrerService {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    protected ServiceBase() {
        super(null);
    }
}

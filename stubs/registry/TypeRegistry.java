// Stand-in for the datatransport event store built by its factory, renamed (outside code).
package registry;

import helpers.ValueHolder;
import options.RegistryOption;
import recording.IndexedFactory;

public class TypeRegistry {
    public final IndexedFactory clock;
    public final ValueHolder uptime;
    public final FallbackCheck check;
    public final TypeInfoFactory schema;
    public final RegistryOption option;

    public TypeRegistry(IndexedFactory clock, ValueHolder uptime, FallbackCheck check, TypeInfoFactory schema, RegistryOption option) {
        this.clock = clock;
        this.uptime = uptime;
        this.check = check;
        this.schema = schema;
        this.option = option;
    }
}

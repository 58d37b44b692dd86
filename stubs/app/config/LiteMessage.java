// Stand-in for the protobuf-lite GeneratedMessageLite, renamed (outside code); GeneratedMessageLite
// is the same class under its other name. The bundled
// messages' schema strings are blank, so nothing here is schema-driven: builders copy fields, and
// serialisation is not available.
package app.config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage implements MessageLite, Cloneable {
    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
    private boolean immutable;

    public static void registerDefaultInstance(Class<?> type, LiteMessage instance) {
        instance.makeImmutable();
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static void registerDefault(Class<?> type, LiteMessage instance) {
        registerDefaultInstance(type, instance);
    }

    public static LiteMessage defaultInstanceOf(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    /** The message's generated operations, by number: 1 is-initialised, 3 info, 4 new message,
     * 5 new builder, 6 default instance. Each message overrides this or dispatch. */
    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        return dynamicMethod(method);
    }

    @SuppressWarnings("unchecked")
    public <B> B createBuilder() {
        return (B) dynamicMethod(5);
    }

    /** A builder that starts from a copy of this message. */
    @SuppressWarnings("unchecked")
    public <B> B toBuilder() {
        MessageWrapper builder = (MessageWrapper) dynamicMethod(5);
        builder.mergeFrom(this);
        return (B) builder;
    }

    public boolean isImmutable() {
        return immutable;
    }

    /** Freezes this message, its nested messages and its lists. */
    public void makeImmutable() {
        if (immutable) {
            return;
        }
        immutable = true;
        if (unknownFields != null) {
            unknownFields.isMutable = false;
        }
        for (Class<?> type = getClass(); type != LiteMessage.class && type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value instanceof AbstractProtoList) {
                        ((AbstractProtoList) value).isMutable = false;
                    } else if (value instanceof LiteMessage) {
                        ((LiteMessage) value).makeImmutable();
                    } else if (value instanceof FrozenMap) {
                        ((FrozenMap) value).mutable = false;
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A field that cannot be read stays as it is.
                }
            }
        }
    }

    /** A mutable shallow copy; frozen lists are copied by the message before they change. */
    public LiteMessage copy() {
        try {
            LiteMessage copy = (LiteMessage) super.clone();
            copy.immutable = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(CodedSizes output) {
        throw new UnsupportedOperationException("No message schema for " + getClass().getName());
    }

    public int getSerializedSize() {
        throw new UnsupportedOperationException("No message schema for " + getClass().getName());
    }

    public static Object invokeGetter(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}

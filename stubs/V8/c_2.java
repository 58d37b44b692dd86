// Stand-in for the Gson ReflectionHelper, obfuscated name (outside code).
package V8;

public final class c_2 {
    public static String b(java.lang.reflect.Constructor<?> constructor) {
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName() + "()";
    }
}

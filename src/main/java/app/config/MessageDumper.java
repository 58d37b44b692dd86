/*
 * Renders a GeneratedMessageLite as indented text through reflection. printMessage sorts the
 * message's public no-argument get methods by name and pairs them with set and has methods to
 * choose which fields to print, then hands each value to printField. printField flattens lists and
 * maps, turns names into snake_case, quotes strings and bytes, and recurses into nested messages
 * through printMessage two spaces deeper. Unknown fields come last, under their field numbers, and
 * appendIndent writes indentation from the SPACES buffer.
 */
package app.config;

import text.AppContainer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class MessageDumper {
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        if (value instanceof List) {
            // Each list element is printed on its own line under the same name, so a three-item
            // list gives three lines.
            for (Object element : (List) value) {
                printField(builder, indent, name, element);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Map entries recurse as Map.Entry values, which the branch below prints as a
                // nested block holding key and value.
                printField(builder, indent, name, entry);
            }
        } else {
            builder.append('\n');
            appendIndent(indent, builder);
            // An empty name is left as is, since charAt(0) would fail on it; unknown-field names
            // are digits and pass through unchanged.
            if (!name.isEmpty()) {
                // Turns the camelCase name into snake_case.
                StringBuilder snakeCase = new StringBuilder();
                snakeCase.append(Character.toLowerCase(name.charAt(0)));

                // The first character is lowered without a leading underscore, so fooBar and
                // FooBar both become foo_bar.
                for (int i = 1; i < name.length(); ++i) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        snakeCase.append("_");
                    }

                    snakeCase.append(Character.toLowerCase(ch));
                }

                name = snakeCase.toString();
            }

            builder.append(name);
            if (value instanceof String) {
                builder.append(": \"");
                String text = (String) value;
                FieldInfo empty = FieldInfo.EMPTY;
                // The string is encoded with the shared charset into a FieldInfo so it goes
                // through the same escaping as byte fields.
                builder.append(AppContainer.escapeBytes(new FieldInfo(text.getBytes(CharsetHolder.charset))));
                builder.append('"');
            } else if (value instanceof FieldInfo) {
                builder.append(": \"");
                builder.append(AppContainer.escapeBytes((FieldInfo) value));
                builder.append('"');
            } else if (value instanceof GeneratedMessageLite) {
                // A nested message opens a block, prints its fields two spaces deeper and closes
                // on its own line at the current indent.
                builder.append(" {");
                printMessage((GeneratedMessageLite) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                int inner = indent + 2;
                builder.append(" {");
                Map.Entry entry = (Map.Entry) value;
                printField(builder, inner, "key", entry.getKey());
                printField(builder, inner, "value", entry.getValue());
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else {
                builder.append(": ");
                // Numbers, booleans, enums and other values print through append(Object), which
                // uses their toString.
                builder.append(value);
            }
        }
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder builder, int indent) {
        HashSet setters = new HashSet<>();
        HashMap hazzers = new HashMap<>();
        // The TreeMap keeps getters sorted by name, and that order becomes the printed field
        // order.
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        int index = 0;

        // Only instance methods with names of three or more characters count. Set methods are
        // collected whatever their visibility or parameters, but has and get methods only when
        // public with no parameters.
        for (Method method : declaredMethods) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String name = ((String) entry.getKey()).substring(3);
            // getItemsList returning List prints as repeated items lines; OrBuilderList getters
            // and a bare getList are kept out of this path.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(builder, indent, name.substring(0, name.length() - 4),
                            GeneratedMessageLite.invokeGetter(getter, message));
                    continue;
                }
            }

            if (name.endsWith("Map") && !name.equals("Map")) {
                Method getter = (Method) entry.getValue();
                // Map getters must return Map, be public and lack @Deprecated; getLabelsMap prints
                // as labels.
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(builder, indent, name.substring(0, name.length() - 3),
                            GeneratedMessageLite.invokeGetter(getter, message));
                    continue;
                }
            }

            // A plain field prints only when a matching set method exists. A Bytes getter is
            // dropped when the name without Bytes also has a getter, so getNameBytes is skipped
            // next to getName.
            if (setters.contains("set".concat(name)) && (!name.endsWith("Bytes")
                    || !getters.containsKey("get".concat(String.valueOf(name.substring(0, name.length() - 5)))))) {
                Method getter = (Method) entry.getValue();
                Method hazzer = (Method) hazzers.get("has".concat(name));
                if (getter != null) {
                    Object value = GeneratedMessageLite.invokeGetter(getter, message);
                    // Fields without a has-method are skipped while they hold their default value.
                    if (hazzer == null) {
                        // Long values are not tested in this chain, so a zero long is still
                        // printed.
                        if (value instanceof Boolean) {
                            if (!(Boolean) value) {
                                continue;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() == 0) {
                                continue;
                            }
                        } else if (value instanceof Float) {
                            // Comparing raw bits treats only +0.0 as the default, so -0.0 is still
                            // printed.
                            if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                                continue;
                            }
                        } else if (value instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L) {
                                continue;
                            }
                        } else if (value instanceof String) {
                            if (value.equals("")) {
                                continue;
                            }
                        } else if (value instanceof FieldInfo) {
                            if (value.equals(FieldInfo.EMPTY)) {
                                continue;
                            }
                        } else if (value instanceof MessageLite
                                ? value == (GeneratedMessageLite) ((GeneratedMessageLite) value).dispatch(6)
                                : value instanceof Enum && ((Enum) value).ordinal() == 0) {
                            // A nested message counts as default only when it is the same object
                            // dispatch(6) returns; an enum counts as default at ordinal 0.
                            continue;
                        }
                    } else if (!(Boolean) GeneratedMessageLite.invokeGetter(hazzer, message)) {
                        continue;
                    }

                    printField(builder, indent, name, value);
                }
            }
        }

        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (; index < unknownFields.count; ++index) {
                // The >>> 3 drops the three wire-type bits to leave the field number, so tag 26
                // prints as field 3.
                printField(builder, indent, String.valueOf(unknownFields.tags[index] >>> 3), unknownFields.objects[index]);
            }
        }
    }

    public static void appendIndent(int count, StringBuilder builder) {
        // Spaces are appended in chunks of at most 80, the size of SPACES: an indent of 170 takes
        // 80, 80 and 10, and zero or less appends nothing.
        while (count > 0) {
            int chunk;
            if (count > 80) {
                chunk = 80;
            } else {
                chunk = count;
            }

            builder.append(SPACES, 0, chunk);
            count -= chunk;
        }
    }
}

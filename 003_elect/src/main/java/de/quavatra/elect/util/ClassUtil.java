/*
 * Answers enum checks and class names for objects and classes, treating an anonymous class as its
 * direct superclass. This makes the class body of an enum constant report the enum itself. A null
 * input gives null or "".
 */
package de.quavatra.elect.util;

import java.util.Optional;

public class ClassUtil {

    private ClassUtil() {
        super();
    }

    public static boolean isEnumClass(Class<?> clazz) {
        // Enum constants with their own body are anonymous subclasses of the enum, so an anonymous
        // class enclosed by an enum counts as an enum class here.
        return (clazz != null) && (clazz.isEnum() || (clazz.isAnonymousClass() && (clazz.getEnclosingClass() != null) && clazz.getEnclosingClass().isEnum()));
    }

    public static Class<?> getEnumClass(Enum<?> value) {
        if (value != null) {
            return getClass(value.getClass()).filter(ClassUtil::isEnumClass).orElse(null);
        } else {
            return null;
        }
    }

    public static String getClassName(Object value) {
        if (value != null) {
            return getClassName(value.getClass());
        } else {
            return "";
        }
    }

    public static String getClassName(Class<?> clazz) {
        return getClass(clazz).map(Class::getName).orElse("");
    }

    public static String getClassSimpleName(Object value) {
        if (value != null) {
            return getClassSimpleName(value.getClass());
        } else {
            return "";
        }
    }

    public static String getClassSimpleName(Class<?> clazz) {
        return getClass(clazz).map(Class::getSimpleName).orElse("");
    }

    /**
     * Goes up exactly one level. An anonymous class implementing only an interface therefore
     * resolves to Object, and its simple name becomes "Object" instead of "".
     */
    private static Optional<Class<?>> getClass(Class<?> candidate) {
        Class<?> result = candidate;
        if (result != null && result.isAnonymousClass()) {
            result = result.getSuperclass();
        }
        return Optional.ofNullable(result);
    }

}

// Stand-in for the host application's generic helpers.
package com.leonardo.infrastructure;

import java.util.Objects;
import java.util.Optional;

public final class Generics {

    private Generics() {
    }

    /** True when v equals one of the candidates. */
    @SafeVarargs
    public static <T> boolean isOneOf(T v, T... candidates) {
        for (T candidate : candidates) {
            if (Objects.equals(v, candidate)) {
                return true;
            }
        }
        return false;
    }

    /** v, or def when v is null. */
    public static <T> T nvl(T v, T def) {
        return v != null ? v : def;
    }

    /** min <= v <= max. */
    public static boolean inRange(Integer v, int min, int max) {
        return v >= min && v <= max;
    }

    /** o as the class of prototype, or empty when o is not of that class. */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> ifTryCast(Object o, T prototype) {
        if (prototype.getClass().isInstance(o)) {
            return Optional.of((T) o);
        }
        return Optional.empty();
    }
}

/*
 * Static helpers for null-tolerant equality and hashing, positive-value argument checks and
 * three-way comparison of primitives, plus one shared equality predicate.
 */
package util.checks;

import function.PairPredicate;

import java.util.Objects;

/**
 * 校验对象
 */
public final class ObjectUtils {

    public static final PairPredicate<Object, Object> IS_EQUAL = new EqualityPredicate();

    private ObjectUtils() {
        // Throwing here blocks instances even when the constructor is reached through reflection.
        throw new IllegalStateException("No instances!");
    }

    public static boolean equal(Object first, Object second) {
        // The identity test covers both-null and same-instance. A null first argument with a
        // non-null second gives false without calling equals.
        return first == second || (first != null && first.equals(second));
    }

    @SuppressWarnings("unchecked")
    public static <T> PairPredicate<T, T> equalsPredicate() {
        // One shared instance serves every type. The unchecked cast works because generics are
        // erased and the predicate accepts any Object.
        return (PairPredicate<T, T>) IS_EQUAL;
    }

    public static int hashCodeOf(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static <T> T checkNotNull(T reference, String msg) {
        Objects.requireNonNull(reference, msg);
        return reference;
    }

    /**
     * Zero counts as invalid. For example, value -3 with name "count" throws "count > 0 required
     * but it was -3".
     */
    public static int checkPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    public static long checkPositive(long value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    public static int compareInts(int primitive1, int primitive2) {
        // Compares instead of subtracting, since a difference such as Integer.MIN_VALUE minus 1
        // would overflow and flip the sign.
        return primitive1 < primitive2 ? -1 : primitive1 > primitive2 ? 1 : 0;
    }

    public static int compareLongs(long primitive1, long primitive2) {
        return primitive1 < primitive2 ? -1 : primitive1 > primitive2 ? 1 : 0;
    }

    /**
     * 校验对象是否 equal：obj1.equal(obj2)
     */
    public static final class EqualityPredicate implements PairPredicate<Object, Object> {

        @Override
        public boolean test(Object obj1, Object obj2) {
            return equal(obj1, obj2);
        }
    }
}

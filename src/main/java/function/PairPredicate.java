package function;

/**
 * A test on a pair of values.
 *
 * @param <T1> the first value's type
 * @param <T2> the second value's type
 */
public interface PairPredicate<T1, T2> {

    boolean test(T1 first, T2 second);
}

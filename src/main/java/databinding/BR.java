package databinding;

/**
 * Ids of the bindable properties of the app's layouts. The layouts bind no variable, so the only
 * id is _all (any property changed).
 */
public class BR {
    public static final int _all = 0;
}

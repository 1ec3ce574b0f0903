// Stand-in for androidx.databinding (databinding-runtime), which no served jar holds.
package androidx.databinding;

/**
 * Holder of binding adapters; the app's bindings use none, so it has no members.
 */
public interface DataBindingComponent {
}

// Stand-in for androidx.databinding (databinding-runtime), which no served jar holds.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. mapBindings collects a layout's views into the slots that the
 * generated code reads: the root by its "layout/<name>_<n>" tag, other views by a "binding_<n>"
 * tag or by id, and included layouts as their own bindings.
 */
public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View root;
    private ViewDataBinding container;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * The generated bindings here observe no LiveData, so the owner is not needed.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.container = this;
    }

    /**
     * Runs the pending bindings on the next pass of the root's message queue; an included
     * binding asks its container.
     */
    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        root.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (BOUND.containsKey(view)) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (isRoot) {
            // A root without the compiler's tag takes slot 0, where the compiler puts it.
            index = 0;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindIncluded(component, child, bindings, includes, index)) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * Binds the child as an included layout of the view in slot parentIndex, when its tag names
     * one; returns whether it did.
     */
    private static boolean bindIncluded(DataBindingComponent component, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (includes == null || parentIndex < 0 || includes.layouts[parentIndex] == null
                || !(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return false;
        }
        String text = (String) tag;
        String name = text.substring("layout/".length(), text.lastIndexOf('_'));
        for (int k = 0; k < includes.layouts[parentIndex].length; k++) {
            if (includes.layouts[parentIndex][k].equals(name)) {
                int slot = includes.indexes[parentIndex][k];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The layouts included under each slot: their names, the slots their bindings go to and
     * their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}

// Stand-in for the androidx.databinding runtime (no registry serves databinding-runtime): the base
// of every binding, holding the layout's root view; bindings look up their views in it.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(DataBindingComponent component, View root) {
        this.mBindingComponent = component;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /** The view with this id under the root (the root itself when it has the id). */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) root.findViewById(id);
    }
}

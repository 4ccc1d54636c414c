// Stand-in for the androidx.databinding runtime (no registry serves databinding-runtime): the
// component handed to each binding; the app defines no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for the class the data binding compiler writes into the app (no compiler runs here):
// the merged mapper DataBindingUtil asks, with the app's own mapper registered.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutDataBinderMapper());
    }
}

package u.s.a;

/**
 * Data binding mapper of a library module: it binds none of the app's layouts, so it answers as the
 * adapters library's mapper does.
 */
public class c extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

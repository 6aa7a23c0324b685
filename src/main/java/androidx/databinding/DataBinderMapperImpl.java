package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates. It delegates to the app module's mapper, which
 * in turn adds its own dependencies (the base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telvolia.promotor.DataBinderMapperImpl());
  }
}

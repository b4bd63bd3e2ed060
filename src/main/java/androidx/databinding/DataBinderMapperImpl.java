/*
 * Hands layout lookups to the app module's mapper, which the constructor registers once through
 * addMapper.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the app's mapper, which brings in the mappers
 * of its dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alsavia.DataBinderMapperImpl());
  }
}

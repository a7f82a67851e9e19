package androidx.databinding;

/**
 * As generated: the root mapper that DataBindingUtil instantiates by name. The app module's mapper
 * lists the mappers of the modules and libraries it depends on (collectDependencies), and
 * MergedDataBinderMapper adds those too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvator.followme.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The application's mapper, which DataBindingUtil creates by this name: it answers for the
 * layouts of com.miterix.spellingbee and, through that mapper's dependencies, the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.miterix.spellingbee.DataBinderMapperImpl());
  }
}

/*
 * Supplies the root mapper for data binding; its constructor only registers the app package by
 * name, so no lookup reaches the app's own mapper until that mapper is loaded on demand.
 */
package androidx.databinding;

/**
 * The merged mapper that data binding generates for the app and that DataBindingUtil creates with
 * {@code new DataBinderMapperImpl()}. It hands every lookup on to the app module's mapper,
 * com.transsion.shopnc.DataBinderMapperImpl, which in turn adds the base-adapters mapper. The app
 * mapper is named, not constructed: MergedDataBinderMapper loads "<package>.DataBinderMapperImpl"
 * by name the first time a lookup finds no binding, as it does for feature modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.transsion.shopnc");
  }
}

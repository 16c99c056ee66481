/*
 * Dagger's generated key holder for the @LazyClassKey(SearchViewModel.class) entry of
 * SearchViewModel_HiltModules.BindsModule, written out in dagger-compiler's form because this build does not run
 * it over the committed modules. The component reads the view model's class name from it.
 */
package persian.number.android.ui.search;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "persian.number.android.ui.search.SearchViewModel";

  @KeepFieldType
  SearchViewModel keepFieldType;
}

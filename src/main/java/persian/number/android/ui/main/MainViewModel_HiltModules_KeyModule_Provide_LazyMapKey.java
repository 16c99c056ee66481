/*
 * Dagger's generated key holder for the @LazyClassKey(MainViewModel.class) entry of
 * MainViewModel_HiltModules.KeyModule, written out in dagger-compiler's form because this build does not run
 * it over the committed modules. The component reads the view model's class name from it.
 */
package persian.number.android.ui.main;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "persian.number.android.ui.main.MainViewModel";

  @KeepFieldType
  MainViewModel keepFieldType;
}

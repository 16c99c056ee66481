/*
 * Dagger's generated key holder for the @LazyClassKey(RewardsViewModel.class) entry of
 * RewardsViewModel_HiltModules.BindsModule, written out in dagger-compiler's form because this build does not run
 * it over the committed modules. The component reads the view model's class name from it.
 */
package persian.number.android.ui.main;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class RewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "persian.number.android.ui.main.RewardsViewModel";

  @KeepFieldType
  RewardsViewModel keepFieldType;
}

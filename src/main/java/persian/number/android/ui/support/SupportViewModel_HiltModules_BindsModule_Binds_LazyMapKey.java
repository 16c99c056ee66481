/*
 * Dagger's generated key holder for the @LazyClassKey(SupportViewModel.class) entry of
 * SupportViewModel_HiltModules.BindsModule, written out in dagger-compiler's form because this build does not run
 * it over the committed modules. The component reads the view model's class name from it.
 */
package persian.number.android.ui.support;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "persian.number.android.ui.support.SupportViewModel";

  @KeepFieldType
  SupportViewModel keepFieldType;
}

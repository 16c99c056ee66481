/*
 * Dagger's generated key holder for the @LazyClassKey(SplashViewModel.class) entry of
 * SplashViewModel_HiltModules.BindsModule, written out in dagger-compiler's form because this build does not run
 * it over the committed modules. The component reads the view model's class name from it.
 */
package persian.number.android.ui.splash;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "persian.number.android.ui.splash.SplashViewModel";

  @KeepFieldType
  SplashViewModel keepFieldType;
}

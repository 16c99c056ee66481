/*
 * Exposes KeyModule's constant true flag as a Dagger Factory. It hands out one shared instance
 * because the factory keeps no state.
 */
package persian.number.android.ui.subscription;

import dagger.internal.Factory;

public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created the first time create touches this holder, and JVM class initialization
   * makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

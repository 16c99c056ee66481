/*
 * Wraps KeyModule's constant true flag as a Dagger Factory. Because it keeps no state, create
 * always returns the same instance.
 */
package persian.number.android.ui.support;

import dagger.internal.Factory;

public final class SupportTicketDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportTicketDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static shortcut that returns the flag without a factory object.
   */
  public static boolean provide() {
    return SupportTicketDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first reads it, and class initialization runs
   * that only once.
   */
  private static final class InstanceHolder {
    private static final SupportTicketDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportTicketDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

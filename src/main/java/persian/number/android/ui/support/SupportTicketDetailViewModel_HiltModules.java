/*
 * Adds SupportTicketDetailViewModel to Hilt's view model maps under one lazy class key.
 * BindsModule maps the key to the instance as a ViewModel, and KeyModule maps it to a true flag.
 */
package persian.number.android.ui.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportTicketDetailViewModel_HiltModules {
  private SupportTicketDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No construction happens here: the view model from its own binding is placed in the map,
     * widened to ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SupportTicketDetailViewModel.class)
    public abstract ViewModel binds(SupportTicketDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SupportTicketDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Enters RewardsViewModel into two maps keyed by its class. BindsModule maps the key to the
 * constructed instance, typed as ViewModel, and KeyModule maps the key to a constant true. The
 * true entry lets Hilt tell that it can supply this view model.
 */
package persian.number.android.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register {@link RewardsViewModel} in Hilt's ViewModel maps.
 */
public final class RewardsViewModel_HiltModules {
  private RewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(RewardsViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(RewardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RewardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers SubscriptionViewModel under its lazy class key in two Dagger maps: one holds the
 * instance typed as ViewModel, the other a boolean flag.
 */
package persian.number.android.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds writes no construction code of its own: whatever binding supplies
     * SubscriptionViewModel is what gets placed in the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SubscriptionViewModel.class)
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SubscriptionViewModel.class)
    public static boolean provide() {
      // Constant, so every lookup under this key yields true.
      return true;
    }
  }
}

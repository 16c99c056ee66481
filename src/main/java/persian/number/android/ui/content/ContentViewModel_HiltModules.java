/*
 * Puts ContentViewModel into two maps keyed by its class. BindsModule maps that key to the
 * constructed instance, upcast to ViewModel, and KeyModule maps the same key to a constant true.
 * The true entry lets Hilt's lookup recognise the class as one it can build before any instance
 * exists.
 */
package persian.number.android.ui.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger modules that register {@link ContentViewModel} in Hilt's ViewModel maps.
 */
public final class ContentViewModel_HiltModules {
  private ContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(ContentViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ContentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

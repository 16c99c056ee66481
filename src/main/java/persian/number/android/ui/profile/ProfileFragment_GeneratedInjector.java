/*
 * Declares the method Hilt's component calls to fill ProfileFragment's injected members.
 */
package persian.number.android.ui.profile;

/**
 * A Hilt injector for {@link ProfileFragment}.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}

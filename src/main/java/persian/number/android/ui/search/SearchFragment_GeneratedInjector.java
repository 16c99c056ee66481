/*
 * Declares the method Hilt's component calls to fill SearchFragment's injected members.
 */
package persian.number.android.ui.search;

/**
 * A Hilt injector for {@link SearchFragment}.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

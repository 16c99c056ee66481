/*
 * Declares the method Hilt's component calls to fill ContentFragment's injected members.
 */
package persian.number.android.ui.content;

/**
 * A Hilt injector for {@link ContentFragment}.
 */
public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}

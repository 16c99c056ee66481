/*
 * Declares the method Hilt's component calls to fill MainActivity's injected members.
 */
package persian.number.android.ui.main;

/**
 * A Hilt injector for {@link MainActivity}.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

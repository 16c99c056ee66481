/*
 * Declares the method through which ActivityC in App_HiltComponents injects an ActivitySplash.
 */
package persian.number.android;

public interface ActivitySplash_GeneratedInjector {
  void injectActivitySplash(ActivitySplash activitySplash);
}

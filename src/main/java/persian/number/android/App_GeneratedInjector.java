/*
 * Declares the method that SingletonC in App_HiltComponents implements to inject the App object.
 */
package persian.number.android;

public interface App_GeneratedInjector {
  void injectApp(App App);
}

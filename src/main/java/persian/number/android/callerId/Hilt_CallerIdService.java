/*
 * Hilt's generated base class for CallerIdService, written out in the form that the Hilt Gradle plugin
 * would generate, since this build runs only dagger-compiler. It injects the service in onCreate, before the service runs.
 */
package persian.number.android.callerId;

import androidx.annotation.CallSuper;
import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

public abstract class Hilt_CallerIdService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CallerIdService_GeneratedInjector) this.generatedComponent()).injectCallerIdService(UnsafeCasts.<CallerIdService>unsafeCast(this));
    }
  }
}

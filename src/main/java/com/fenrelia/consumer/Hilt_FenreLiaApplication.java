/*
 * Base class that builds the application's root component on demand and injects the application
 * into it once, at the start of onCreate.
 */
package com.fenrelia.consumer;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of FenreLiaApplication. Its component manager builds the root graph the first time the
 * component is asked for, with this application as the Context of ApplicationContextModule.
 */
public abstract class Hilt_FenreLiaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injection, so a second call to hiltInternalInject does nothing.
   */
  private boolean injected = false;

  /**
   * Final and created with the object, so every caller of componentManager shares one manager and
   * therefore one root component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerFenreLiaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FenreLiaApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so FenreLiaApplication's own onCreate code after its
    // super call finds its fields already set.
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * Being protected, a subclass may call it earlier; the flag then makes the call from onCreate a
   * no-op.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe only because FenreLiaApplication is the one subclass.
      ((FenreLiaApplication_GeneratedInjector) generatedComponent()).injectFenreLiaApplication(UnsafeCasts.<FenreLiaApplication>unsafeCast(this));
    }
  }
}

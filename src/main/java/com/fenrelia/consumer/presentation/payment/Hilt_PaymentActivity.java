/*
 * Base class that wires PaymentActivity into dependency injection. The constructor registers a
 * context-available listener that injects fields through the activity component, and
 * componentManager creates that component's manager lazily, exactly once. onCreate then fetches
 * the saved-state holder and seeds it with the default creation extras; onDestroy clears it. View
 * models obtained from this activity come from a factory built by DefaultViewModelFactories around
 * the superclass's factory.
 */
package com.fenrelia.consumer.presentation.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fenrelia.consumer.presentation.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile ensures that a manager written under the lock is seen fully by threads that read it
   * without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once inject has run, this stays true for the activity's lifetime.
   */
  private boolean injected = false;

  /**
   * Null until onCreate. It stays null when the application is not a GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_PaymentActivity() {
    super();
    // Registering in the constructor means injection runs as soon as a context becomes available,
    // ahead of code that reads injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an application that owns a component can supply the holder. Otherwise the holder stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that is already valid keeps
      // its values.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * This is an overridable hook, and componentManager calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the manager, through the double-checked lock in
    // componentManager.
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's factory is handed to DefaultViewModelFactories.getActivityFactory together
    // with this activity, which returns the factory used for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag stops a repeated context callback from injecting a second time.
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call during injection returns
      // immediately. unsafeCast assumes this object is a PaymentActivity, the type the injector
      // accepts.
      injected = true;
      ((PaymentActivity_GeneratedInjector) this.generatedComponent()).injectPaymentActivity(UnsafeCasts.<PaymentActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so the holder is set up after the base activity's own creation
    // work.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications without a component, for which initSavedStateHandleHolder
    // never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field plus the lock, checked twice, ensure only one manager is created, even
    // when callers arrive concurrently.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

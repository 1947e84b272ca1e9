/*
 * Base class that connects RequestDetailActivity to Hilt. The constructor registers a
 * context-available listener that runs injectActivity once, which obtains the activity component
 * through a lazily created ActivityComponentManager and injects the activity's fields. After
 * super.onCreate, a SavedStateHandleHolder is taken from the manager and given default creation
 * extras if invalid, then cleared in onDestroy. The default view-model factory is wrapped so
 * injected view models can be built.
 */
package com.fenrelia.consumer.presentation.request.request_detail;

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

public abstract class Hilt_RequestDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Read outside the lock in componentManager(), so volatile is needed for another thread to see a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Injects the activity as soon as a context becomes available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application has no Hilt component, which leaves the holder null. onDestroy
    // handles that case.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Ensures injection happens only once per activity instance, even if the listener runs more than
   * once.
   */
  private boolean injected = false;

  Hilt_RequestDetailActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply another manager. It is invoked once, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt, which delegates to it for view models it does not
    // handle itself.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity once through the generated component.
   */
  protected void injectActivity() {
    if (!injected) {
      // Marked first, so a nested call during injection returns without injecting again.
      injected = true;
      ((RequestDetailActivity_GeneratedInjector) generatedComponent())
          .injectRequestDetailActivity(UnsafeCasts.<RequestDetailActivity>unsafeCast(this));
    }
  }
}

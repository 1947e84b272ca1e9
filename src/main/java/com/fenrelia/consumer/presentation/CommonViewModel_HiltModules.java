/*
 * Registers CommonViewModel with Hilt's view-model lookup in two halves. BindsModule, installed in
 * the view-model component, puts the instance into a map keyed by the class's full name.
 * KeyModule, installed in the activity-retained component, adds the same string to the key set.
 * The two strings must match each other and the class name.
 */
package com.fenrelia.consumer.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = CommonViewModel.class
)
public final class CommonViewModel_HiltModules {
  /**
   * Private: the outer class only groups the two nested modules and is never instantiated.
   */
  private CommonViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenrelia.consumer.presentation.CommonViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's class name, the same string that keys it in the view-model map.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenrelia.consumer.presentation.CommonViewModel";
    }
  }
}

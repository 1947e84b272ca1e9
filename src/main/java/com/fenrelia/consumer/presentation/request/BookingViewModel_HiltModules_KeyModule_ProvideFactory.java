/*
 * Supplies the string key under which BookingViewModel is registered in Hilt's view-model key set,
 * as the qualifier below names. The key comes from
 * BookingViewModel_HiltModules.KeyModule.provide().
 */
package com.fenrelia.consumer.presentation.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always returns the one shared instance. The JVM builds it lazily the first time
    // InstanceHolder is touched, so no locking is needed here.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(BookingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Hands Dagger the ReviewDTOMapper binding by forwarding to NetworkModule.INSTANCE and rejecting a
 * null result. The factory has no fields, so one shared object can serve every request, and each
 * get() asks the module again instead of caching the mapper.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideReviewDtoMapperFactory implements Factory<ReviewDTOMapper> {
  @Override
  public ReviewDTOMapper get() {
    return provideReviewDtoMapper();
  }

  public static NetworkModule_ProvideReviewDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewDTOMapper provideReviewDtoMapper() {
    // A null from the module method throws here when the binding is injected, instead of surfacing
    // later as a null mapper.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewDtoMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideReviewDtoMapperFactory INSTANCE = new NetworkModule_ProvideReviewDtoMapperFactory();
  }
}

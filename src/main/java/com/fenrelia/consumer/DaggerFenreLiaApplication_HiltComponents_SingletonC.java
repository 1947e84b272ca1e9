/*
 * Builds and wires the app's dependency graph as a tree of nested components: one application-wide
 * component created through the static builder, plus child components for retained activity state,
 * activities, fragments, views, ViewModels and services. Each child component is made by its own
 * builder, which receives references to all of its ancestor components. Every provider in the
 * application component is wrapped in DoubleCheck, so the database, network stack, HTTP service,
 * mappers, repositories and session manager are created on first request and then reused. Each
 * provider is a SwitchingProvider whose integer id picks a case in a single switch; that case
 * builds the object from sibling provider fields, so initialize must finish before any get call.
 * ViewModels are built fresh on every request from those shared repositories and are looked up by
 * fully qualified class name.
 */
package com.fenrelia.consumer;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenrelia.consumer.data.local.AppDatabase;
import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;
import com.fenrelia.consumer.data.local.ServiceDao;
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.consumer.data.remote.AuthenticationInterceptor;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper;
import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource;
import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource;
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource;
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource;
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource;
import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource;
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource;
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource;
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource;
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource;
import com.fenrelia.consumer.di.DatabaseModule_ProvideAppDbFactory;
import com.fenrelia.consumer.di.DatabaseModule_ProvideAuthTokenDaoFactory;
import com.fenrelia.consumer.di.DatabaseModule_ProvideAuthTokenEntityMapperFactory;
import com.fenrelia.consumer.di.DatabaseModule_ProvideServicesDaoFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideAuthServiceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideAuthTokenDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideAuthTokenRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCommonRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCompaniesRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCompanyDetailsDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCompanyReviewsDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideConfirmEnquiryDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCostGuideDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideCostGuideRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideJobsRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideMoshiFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvidePaymentRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideProjectDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideProjectsDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideProjectsRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideRecommendedCompaniesMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideRetrofitFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideReviewDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideSearchServiceDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideServiceQuestionsDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideServiceQuestionsRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideServiceRequestDtoMapperFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvideServicesRemoteSourceFactory;
import com.fenrelia.consumer.di.NetworkModule_ProvidesOkHttpClientFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideAuthRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideAutoAuthPrefsManagerFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideCommonRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideCompaniesRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideCostGuideRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideJobsRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvidePaymentRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideProjectsRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideServiceQuestionsRepositoryFactory;
import com.fenrelia.consumer.di.RepositoryModule_ProvideServicesRepositoryFactory;
import com.fenrelia.consumer.presentation.BaseActivity_MembersInjector;
import com.fenrelia.consumer.presentation.CommonViewModel;
import com.fenrelia.consumer.presentation.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.auth.login.AuthActivity;
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel;
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.auth.splash.SplashViewModel;
import com.fenrelia.consumer.presentation.auth.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.company.CompanyViewModel;
import com.fenrelia.consumer.presentation.company.CompanyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.cost_summary.CostSummaryViewModel;
import com.fenrelia.consumer.presentation.cost_summary.CostSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.main_screen.home.HomeScreenViewModel;
import com.fenrelia.consumer.presentation.main_screen.home.HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.other_feature.setting.SettingViewModel;
import com.fenrelia.consumer.presentation.other_feature.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.payment.PaymentActivity;
import com.fenrelia.consumer.presentation.payment.PaymentViewModel;
import com.fenrelia.consumer.presentation.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.request.BookingViewModel;
import com.fenrelia.consumer.presentation.request.BookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.consumer.presentation.request.RequestActivity;
import com.fenrelia.consumer.presentation.request.request_detail.RequestDetailActivity;
import com.fenrelia.consumer.repository.AuthRepository;
import com.fenrelia.consumer.repository.CommonRepository;
import com.fenrelia.consumer.repository.CompaniesRepository;
import com.fenrelia.consumer.repository.CostGuideRepository;
import com.fenrelia.consumer.repository.JobsRepository;
import com.fenrelia.consumer.repository.PaymentsRepository;
import com.fenrelia.consumer.repository.ProjectsRepository;
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository;
import com.fenrelia.consumer.repository.SearchRepository;
import com.fenrelia.consumer.repository.ServiceQuestionsRepository;
import com.fenrelia.consumer.session.SessionManager;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Outer holder with no state of its own. The private constructor below blocks instantiation, so
 * the only way in is builder(); every component implementation is a private nested class reached
 * through the object that Builder.build returns.
 */
@DaggerGenerated
public final class DaggerFenreLiaApplication_HiltComponents_SingletonC {
  private DaggerFenreLiaApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Two builders that are each built produce two independent
   * graphs, each with its own singletons, for example two separate AppDatabase instances and two
   * OkHttpClients.
   */
  public static DaggerFenreLiaApplication_HiltComponents_SingletonC.Builder builder() {
    return new DaggerFenreLiaApplication_HiltComponents_SingletonC.Builder();
  }

  public static final class Builder {
    /**
     * The only input the application component needs. Its context feeds the database factory (case
     * 1) and the auto-auth prefs manager factory (case 2) in the application-level
     * SwitchingProvider.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public DaggerFenreLiaApplication_HiltComponents_SingletonC.Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module right here with a NullPointerException, so a missing
      // context shows up at this setter instead of on the first database access.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public FenreLiaApplication_HiltComponents.SingletonC build() {
      // build cannot proceed unless applicationContextModule was set, because cases 1 and 2 read
      // the context later. Calling build twice on the same builder yields two components that
      // share nothing.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl runs initialize, which only creates provider wrappers. No
      // database, HTTP client or repository exists until some get call asks for it.
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for a component tied to a view inside a fragment. It holds the full ancestor chain
   * (application, retained activity, activity, fragment), so the resulting component can reach
   * bindings from every scope above it.
   */
  private static final class ViewWithFragmentCBuilder implements FenreLiaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    /**
     * The only value the caller supplies; it stays null until view() is called, and build refuses
     * to run without it.
     */
    private View view;

    private ViewWithFragmentCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewWithFragmentCBuilder view(
        View view) {
      // Null is rejected at the setter, so build's requirement check below only catches the case
      // where view() was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The same four ancestor objects are passed on unchanged, so every view component made from
      // this builder shares its fragment's and activity's components.
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a fragment component, parented by the activity component that created it through
   * fragmentComponentBuilder. The fragment instance must be supplied before build.
   */
  private static final class FragmentCBuilder implements FenreLiaApplication_HiltComponents.FragmentC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCBuilder fragment(
        Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new fragment component keeps this activity component as its parent, which is how
      // fragments reach the activity's ViewModel factory (see
      // FragmentCImpl.getHiltInternalFactoryFactory).
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view component attached directly to an activity, with no fragment in the chain.
   * It mirrors ViewWithFragmentCBuilder minus the fragment parent.
   */
  private static final class ViewCBuilder implements FenreLiaApplication_HiltComponents.ViewC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Unlike the fragment-bound variant, the resulting component has no fragment ancestor.
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-ViewModel component. It is parented by the application and
   * retained-activity components only, not by an activity component, so ViewModels built through
   * it hold no reference to an Activity instance.
   */
  private static final class ViewModelCBuilder implements FenreLiaApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCBuilder savedStateHandle(
        SavedStateHandle handle) {
      // Null handles are rejected here; both this and viewModelLifecycle must be set before build.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCBuilder viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked in order; if either setter was skipped, build fails before
      // any ViewModelCImpl is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for an activity component, handed out by
   * ActivityRetainedCImpl.activityComponentBuilder. It needs the Activity instance before build.
   */
  private static final class ActivityCBuilder implements FenreLiaApplication_HiltComponents.ActivityC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCBuilder activity(
        Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component shares the retained component passed in here, so all activity
      // components made from one retained component see the same ActivityRetainedLifecycle.
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for the retained-activity component, whose only parent is the application component.
   * The SavedStateHandleHolder must be supplied before build.
   */
  private static final class ActivityRetainedCBuilder implements FenreLiaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The holder goes into ActivityRetainedCImpl's constructor and its initialize call.
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a service component, parented only by the application component. It requires the
   * Service instance before build.
   */
  private static final class ServiceCBuilder implements FenreLiaApplication_HiltComponents.ServiceC.Builder {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerFenreLiaApplication_HiltComponents_SingletonC.ServiceCBuilder service(
        Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FenreLiaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new DaggerFenreLiaApplication_HiltComponents_SingletonC.ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It keeps references to all four ancestors and declares
   * no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends FenreLiaApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    /**
     * Each component keeps a field pointing to itself, so it can pass itself to child builders
     * under the same name it uses for its ancestors.
     */
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It adds no bindings; it forwards ViewModel factory requests to its
   * activity and creates builders for views inside the fragment.
   */
  private static final class FragmentCImpl extends FenreLiaApplication_HiltComponents.FragmentC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment ViewModels are resolved against the same
      // nine keys and the same application-scoped repositories. Each call still yields a new
      // factory, because the activity method builds one per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, completing the four-level chain that
      // ViewWithFragmentCImpl stores.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity. It stores its three ancestors and
   * declares no bindings of its own.
   */
  private static final class ViewCImpl extends FenreLiaApplication_HiltComponents.ViewC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewCImpl viewCImpl = this;

    private ViewCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It performs field injection for five activity classes and creates
   * the ViewModel factory and the builders for fragment, view and ViewModel components. Every
   * builder it creates receives the same application and retained components this activity holds.
   */
  private static final class ActivityCImpl extends FenreLiaApplication_HiltComponents.ActivityC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl = this;

    private ActivityCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Each public inject override forwards to a private helper whose name ends in 2. The helper
      // performs the field write and returns the instance; the public method discards that return
      // value.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectPaymentActivity2(paymentActivity);
    }

    @Override
    public void injectRequestActivity(RequestActivity requestActivity) {
      injectRequestActivity2(requestActivity);
    }

    @Override
    public void injectRequestDetailActivity(RequestDetailActivity requestDetailActivity) {
      injectRequestDetailActivity2(requestDetailActivity);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call. It pairs the nine ViewModel keys with a fresh
      // ViewModelCBuilder, and that builder carries only the application and retained components,
      // so the ViewModels it creates depend only on application-scoped repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Nine keys, one per ViewModel class. The same nine classes appear, in the same alphabetical
      // order, as the entries of ViewModelCImpl.getHiltViewModelMap and as its SwitchingProvider
      // cases 0 to 8; a class listed here without a matching map entry would have no provider to
      // build it.
      return ImmutableSet.of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CompanyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CostSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A separate fresh builder; it is not the one captured inside the factory returned by
      // getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every call returns a new builder carrying this activity component as the fragment's
      // parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Every call returns a new builder for views parented directly by this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Only the SessionManager field is injected. Because sessionManagerProvider is
     * DoubleCheck-wrapped, all five activity types receive the same object. The first such get
     * runs application case 0, which calls authTokenDao() (forcing case 1, the database) and
     * fetches case 2, the prefs manager. Later activities reuse the cached manager at no extra
     * cost.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentActivity injectPaymentActivity2(PaymentActivity instance) {
      // Same SessionManager injection as MainActivity; PaymentActivity gets the identical shared
      // instance.
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestActivity injectRequestActivity2(RequestActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestDetailActivity injectRequestDetailActivity2(RequestDetailActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthActivity injectAuthActivity2(AuthActivity instance) {
      // AuthActivity receives the same shared SessionManager; nothing else is injected into it
      // here.
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-ViewModel component created by ViewModelCBuilder.build. Its nine providers are not wrapped
   * in DoubleCheck, so each get constructs a new ViewModel. Sharing happens only through the
   * application-scoped repositories passed to the constructors.
   */
  private static final class ViewModelCImpl extends FenreLiaApplication_HiltComponents.ViewModelC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl = this;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BookingViewModel> bookingViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<CompanyViewModel> companyViewModelProvider;

    private Provider<CostSummaryViewModel> costSummaryViewModelProvider;

    private Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private ViewModelCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize must run here, before anything can call getHiltViewModelMap. That map reads the
      // provider fields, and ImmutableMap rejects null values, so an unset field would throw.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The number on each line selects the matching case in SwitchingProvider.get below. If a
      // number here is changed without changing its case, the provider builds the wrong ViewModel
      // type, and the unchecked cast hides the mismatch until a caller uses the result.
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.companyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.costSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider casts let typed providers such as
      // Provider<AuthViewModel> be stored as Provider<ViewModel>. The map is sized for exactly
      // nine entries, and Guava's builder fails on build if two entries share a key.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(9).put("com.fenrelia.consumer.presentation.auth.login.AuthViewModel", ((Provider) authViewModelProvider)).put("com.fenrelia.consumer.presentation.request.BookingViewModel", ((Provider) bookingViewModelProvider)).put("com.fenrelia.consumer.presentation.CommonViewModel", ((Provider) commonViewModelProvider)).put("com.fenrelia.consumer.presentation.company.CompanyViewModel", ((Provider) companyViewModelProvider)).put("com.fenrelia.consumer.presentation.cost_summary.CostSummaryViewModel", ((Provider) costSummaryViewModelProvider)).put("com.fenrelia.consumer.presentation.main_screen.home.HomeScreenViewModel", ((Provider) homeScreenViewModelProvider)).put("com.fenrelia.consumer.presentation.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.fenrelia.consumer.presentation.other_feature.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.fenrelia.consumer.presentation.auth.splash.SplashViewModel", ((Provider) splashViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty. None of the ViewModels here take runtime-supplied constructor arguments, so
      // every ViewModel is resolved through getHiltViewModelMap.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all nine ViewModel providers, dispatching on id instead of having one
     * provider class per ViewModel. Each instance holds the two ancestor components and this
     * ViewModel component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(
          DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          DaggerFenreLiaApplication_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call constructs a new object, and the repository arguments are the application
        // singletons. Example: two get calls on id 3 return two different CompanyViewModel
        // instances that share one CompaniesRepository.
        switch (id) {
          case 0: // com.fenrelia.consumer.presentation.auth.login.AuthViewModel 
          // AuthViewModel receives the same AuthRepository singleton that
          // SingletonCImpl.authRepository() returns and that CommonViewModel also receives.
          return (T) new AuthViewModel(singletonCImpl.provideAuthRepositoryProvider.get());

          case 1: // com.fenrelia.consumer.presentation.request.BookingViewModel 
          // Five repositories are needed. On a cold graph the first call cascades:
          // ServiceQuestionsRepository (application case 12) pulls mappers 13 and 15 and remote
          // source 14, which pulls HtrServices (5), then Retrofit (6), then OkHttpClient (7) and
          // Moshi (8).
          return (T) new BookingViewModel(singletonCImpl.provideServiceQuestionsRepositoryProvider.get(), singletonCImpl.provideProjectsRepositoryProvider.get(), singletonCImpl.provideJobsRepositoryProvider.get(), singletonCImpl.provideCompaniesRepositoryProvider.get(), singletonCImpl.provideRecommendedCompaniesRepositoryProvider.get());

          case 2: // com.fenrelia.consumer.presentation.CommonViewModel 
          // CommonViewModel shares ProjectsRepository with BookingViewModel and AuthRepository
          // with AuthViewModel, because each of those providers returns its cached instance.
          return (T) new CommonViewModel(singletonCImpl.provideCommonRepositoryProvider.get(), singletonCImpl.provideServicesRepositoryProvider.get(), singletonCImpl.provideProjectsRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 3: // com.fenrelia.consumer.presentation.company.CompanyViewModel 
          return (T) new CompanyViewModel(singletonCImpl.provideCompaniesRepositoryProvider.get());

          case 4: // com.fenrelia.consumer.presentation.cost_summary.CostSummaryViewModel 
          return (T) new CostSummaryViewModel(singletonCImpl.provideCostGuideRepositoryProvider.get());

          case 5: // com.fenrelia.consumer.presentation.main_screen.home.HomeScreenViewModel 
          // HomeScreenViewModel, and likewise SettingViewModel and SplashViewModel below, take no
          // constructor arguments, so creating them touches no application singleton.
          return (T) new HomeScreenViewModel();

          case 6: // com.fenrelia.consumer.presentation.payment.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.providePaymentRepositoryProvider.get());

          case 7: // com.fenrelia.consumer.presentation.other_feature.setting.SettingViewModel 
          return (T) new SettingViewModel();

          case 8: // com.fenrelia.consumer.presentation.auth.splash.SplashViewModel 
          return (T) new SplashViewModel();

          // initialize assigns only ids 0 to 8, so reaching this branch means a provider was
          // created with an unhandled id; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component between the application component and the activity and ViewModel components. Its
   * only binding is a memoized ActivityRetainedLifecycle, and it hands out activity component
   * builders.
   */
  private static final class ActivityRetainedCImpl extends FenreLiaApplication_HiltComponents.ActivityRetainedC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle object one per retained component, so repeated
      // getActivityRetainedLifecycle calls return the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every call returns a new builder tied to this retained component, so activity components
      // built from it share its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(
          DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          DaggerFenreLiaApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is ever assigned in initialize; it delegates to the library factory that
        // produces the lifecycle object.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It holds only the application component and declares no bindings of
   * its own.
   */
  private static final class ServiceCImpl extends FenreLiaApplication_HiltComponents.ServiceC {
    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(
        DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-scoped component holding 42 DoubleCheck-wrapped providers, with ids 0 to 41.
   * Dependencies are resolved lazily at get time, so creating the component is cheap and the first
   * request for a repository may build a long chain of objects.
   */
  private static final class SingletonCImpl extends FenreLiaApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl = this;

    /**
     * The single database instance (case 1) that every DAO accessor below draws from.
     */
    private Provider<AppDatabase> provideAppDbProvider;

    /**
     * One prefs manager (case 2) shared by SessionManager, AuthRepository and SearchRepository.
     */
    private Provider<AutoAuthPrefsManager> provideAutoAuthPrefsManagerProvider;

    private Provider<SessionManager> sessionManagerProvider;

    /**
     * One HTTP client (case 7), built from an AuthenticationInterceptor. Retrofit (case 6) is
     * built from it, so every remote source uses this client.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The one HtrServices instance (case 5). Ten remote sources (cases 4, 14, 17, 21, 24, 30, 33,
     * 35, 38 and 41) each receive this same object.
     */
    private Provider<HtrServices> provideAuthServiceProvider;

    private Provider<AuthTokenRemoteSource> provideAuthTokenRemoteSourceProvider;

    private Provider<AuthTokenDTOMapper> provideAuthTokenDtoMapperProvider;

    private Provider<AuthTokenDTOMapperAfterVerification> provideAuthTokenDtoMapperAfterVerificationProvider;

    private Provider<AuthTokenEntityMapper> provideAuthTokenEntityMapperProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<ServiceQuestionsDTOMapper> provideServiceQuestionsDtoMapperProvider;

    private Provider<ServiceQuestionsRemoteSource> provideServiceQuestionsRemoteSourceProvider;

    private Provider<ServiceQuestionAnswerDTOMapper> provideServiceQuestionAnswerDtoMapperProvider;

    private Provider<ServiceQuestionsRepository> provideServiceQuestionsRepositoryProvider;

    private Provider<ProjectsRemoteSource> provideProjectsRemoteSourceProvider;

    private Provider<ProjectsDTOMapper> provideProjectsDtoMapperProvider;

    private Provider<ProjectDTOMapper> provideProjectDtoMapperProvider;

    private Provider<ProjectsRepository> provideProjectsRepositoryProvider;

    private Provider<JobsRemoteSource> provideJobsRemoteSourceProvider;

    private Provider<ServiceRequestDTOMapper> provideServiceRequestDtoMapperProvider;

    private Provider<JobsRepository> provideJobsRepositoryProvider;

    private Provider<CompaniesRemoteSource> provideCompaniesRemoteSourceProvider;

    /**
     * Despite its name, this field holds the CompanyRatingDTOMapper (case 25).
     */
    private Provider<CompanyRatingDTOMapper> provideCompanyReviewsDtoMapperProvider;

    private Provider<CompanyDetailsDTOMapper> provideCompanyDetailsDtoMapperProvider;

    private Provider<ReviewDTOMapper> provideReviewDtoMapperProvider;

    private Provider<CompaniesRepository> provideCompaniesRepositoryProvider;

    private Provider<RecommendedCompaniesDTOMapper> provideRecommendedCompaniesMapperProvider;

    private Provider<RecommendedCompaniesRemoteSource> provideRecommendedCompaniesRemoteSourceProvider;

    private Provider<ConfirmedEnquiryDTOMapper> provideConfirmEnquiryDtoMapperProvider;

    private Provider<RecommendedCompaniesRepository> provideRecommendedCompaniesRepositoryProvider;

    private Provider<CommonRemoteSource> provideCommonRemoteSourceProvider;

    private Provider<CommonRepository> provideCommonRepositoryProvider;

    /**
     * Holds the SearchRemoteSource (case 35); the field name says Services while the type says
     * Search.
     */
    private Provider<SearchRemoteSource> provideServicesRemoteSourceProvider;

    private Provider<SearchServiceDTOMapper> provideSearchServiceDtoMapperProvider;

    private Provider<SearchRepository> provideServicesRepositoryProvider;

    private Provider<CostGuideRemoteSource> provideCostGuideRemoteSourceProvider;

    private Provider<ServiceCostSummaryDTOMapper> provideCostGuideDtoMapperProvider;

    private Provider<CostGuideRepository> provideCostGuideRepositoryProvider;

    private Provider<PaymentRemoteSource> providePaymentRemoteSourceProvider;

    private Provider<PaymentsRepository> providePaymentRepositoryProvider;

    /**
     * The module is stored before initialize so that cases 1 and 2 can read it later. Their reads
     * happen at get time, not during construction.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not memoized: each call asks the factory for a DAO from the single cached database. It is
     * called from SessionManager (case 0), AuthRepository (case 3) and authenticationInterceptor,
     * and the first of these calls also forces the database into existence.
     */
    private AuthTokenDao authTokenDao() {
      return DatabaseModule_ProvideAuthTokenDaoFactory.provideAuthTokenDao(provideAppDbProvider.get());
    }

    /**
     * Creates a new interceptor on each call. Its only caller in this class is case 7, whose
     * DoubleCheck wrapper lets that case run once, so one interceptor exists per component.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return new AuthenticationInterceptor(authTokenDao());
    }

    /**
     * Same pattern as authTokenDao: a DAO from the single database on each call. Its only caller
     * here is SearchRepository (case 34).
     */
    private ServiceDao serviceDao() {
      return DatabaseModule_ProvideServicesDaoFactory.provideServicesDao(provideAppDbProvider.get());
    }

    /**
     * The fields are assigned in an order different from their ids, which is harmless because
     * SwitchingProvider reads sibling fields only when get is called, never at construction. The
     * real requirement is that every field is set before the first get. Each DoubleCheck wrapper
     * runs its case at most once per component and then returns the cached object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example: this wraps id 1, so the first get runs case 1 and builds the database from the
      // application context; every later get returns that same instance.
      this.provideAppDbProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.provideAutoAuthPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AutoAuthPrefsManager>(singletonCImpl, 2));
      // SessionManager (id 0) is assigned after ids 1 and 2, even though it depends on both;
      // nothing is resolved during initialize, so the order does not matter.
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 0));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 8));
      // Retrofit (id 6) depends on ids 7 and 8, assigned on the two lines above; the order is
      // again not load-bearing.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<HtrServices>(singletonCImpl, 5));
      this.provideAuthTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenRemoteSource>(singletonCImpl, 4));
      this.provideAuthTokenDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapper>(singletonCImpl, 9));
      this.provideAuthTokenDtoMapperAfterVerificationProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapperAfterVerification>(singletonCImpl, 10));
      this.provideAuthTokenEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenEntityMapper>(singletonCImpl, 11));
      // The first get on AuthRepository (id 3) resolves, in order: id 4, which needs 5, which
      // needs 6, which needs 7 (interceptor, then DAO, then id 1) and 8. It then resolves 9, 10,
      // 11, a fresh authTokenDao() call, and id 2.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 3));
      this.provideServiceQuestionsDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceQuestionsDTOMapper>(singletonCImpl, 13));
      this.provideServiceQuestionsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ServiceQuestionsRemoteSource>(singletonCImpl, 14));
      this.provideServiceQuestionAnswerDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceQuestionAnswerDTOMapper>(singletonCImpl, 15));
      // ServiceQuestionsRepository (id 12) needs ids 13, 14 and 15; 14 shares the HtrServices
      // already cached if AuthRepository was built first.
      this.provideServiceQuestionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceQuestionsRepository>(singletonCImpl, 12));
      this.provideProjectsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProjectsRemoteSource>(singletonCImpl, 17));
      this.provideProjectsDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectsDTOMapper>(singletonCImpl, 18));
      this.provideProjectDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectDTOMapper>(singletonCImpl, 19));
      this.provideProjectsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProjectsRepository>(singletonCImpl, 16));
      this.provideJobsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<JobsRemoteSource>(singletonCImpl, 21));
      this.provideServiceRequestDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRequestDTOMapper>(singletonCImpl, 22));
      this.provideJobsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobsRepository>(singletonCImpl, 20));
      this.provideCompaniesRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CompaniesRemoteSource>(singletonCImpl, 24));
      this.provideCompanyReviewsDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRatingDTOMapper>(singletonCImpl, 25));
      this.provideCompanyDetailsDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompanyDetailsDTOMapper>(singletonCImpl, 26));
      this.provideReviewDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDTOMapper>(singletonCImpl, 27));
      // CompaniesRepository (id 23) gathers remote source 24 and mappers 25, 26 and 27.
      this.provideCompaniesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CompaniesRepository>(singletonCImpl, 23));
      this.provideRecommendedCompaniesMapperProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedCompaniesDTOMapper>(singletonCImpl, 29));
      this.provideRecommendedCompaniesRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedCompaniesRemoteSource>(singletonCImpl, 30));
      this.provideConfirmEnquiryDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ConfirmedEnquiryDTOMapper>(singletonCImpl, 31));
      this.provideRecommendedCompaniesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedCompaniesRepository>(singletonCImpl, 28));
      this.provideCommonRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CommonRemoteSource>(singletonCImpl, 33));
      this.provideCommonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommonRepository>(singletonCImpl, 32));
      this.provideServicesRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchRemoteSource>(singletonCImpl, 35));
      this.provideSearchServiceDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<SearchServiceDTOMapper>(singletonCImpl, 36));
      // SearchRepository (id 34) is the only repository here that needs serviceDao(), so it is the
      // only path that opens that DAO.
      this.provideServicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 34));
      this.provideCostGuideRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CostGuideRemoteSource>(singletonCImpl, 38));
      this.provideCostGuideDtoMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceCostSummaryDTOMapper>(singletonCImpl, 39));
      this.provideCostGuideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CostGuideRepository>(singletonCImpl, 37));
      this.providePaymentRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRemoteSource>(singletonCImpl, 41));
      // PaymentsRepository (id 40) needs only its remote source (id 41); it is the last field
      // assigned.
      this.providePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsRepository>(singletonCImpl, 40));
    }

    @Override
    public void injectFenreLiaApplication(FenreLiaApplication fenreLiaApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No value is contributed for this flag, so the set is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call returns a new builder, so each retained component made from it gets its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Every call returns a new service component builder parented by this component.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public AuthRepository authRepository() {
      // Exposes the same AuthRepository singleton that is injected into AuthViewModel and
      // CommonViewModel, for code that reads it straight from the application component.
      return provideAuthRepositoryProvider.get();
    }

    /**
     * Single dispatching provider for all 42 application bindings. Each instance carries the
     * component and an id, and get runs the matching case. Because every instance is wrapped in
     * DoubleCheck in initialize, each case body runs once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(
          DaggerFenreLiaApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fenrelia.consumer.session.SessionManager 
          // SessionManager combines a fresh AuthTokenDao with the shared prefs manager. Resolving
          // it forces the database (case 1) and the prefs manager (case 2).
          return (T) new SessionManager(singletonCImpl.authTokenDao(), singletonCImpl.provideAutoAuthPrefsManagerProvider.get());

          case 1: // com.fenrelia.consumer.data.local.AppDatabase 
          // Both the database and, below, the prefs manager obtain their Context from the module
          // passed to the Builder.
          return (T) DatabaseModule_ProvideAppDbFactory.provideAppDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.fenrelia.consumer.data.local.AutoAuthPrefsManager 
          return (T) RepositoryModule_ProvideAutoAuthPrefsManagerFactory.provideAutoAuthPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.fenrelia.consumer.repository.AuthRepository 
          // Six dependencies go to the factory in this order: remote source, token DAO, two token
          // DTO mappers, the entity mapper, and the prefs manager. The DAO comes from a new
          // authTokenDao() call, not from a cached field.
          return (T) RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.provideAuthTokenRemoteSourceProvider.get(), singletonCImpl.authTokenDao(), singletonCImpl.provideAuthTokenDtoMapperProvider.get(), singletonCImpl.provideAuthTokenDtoMapperAfterVerificationProvider.get(), singletonCImpl.provideAuthTokenEntityMapperProvider.get(), singletonCImpl.provideAutoAuthPrefsManagerProvider.get());

          case 4: // com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource 
          return (T) NetworkModule_ProvideAuthTokenRemoteSourceFactory.provideAuthTokenRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 5: // com.fenrelia.consumer.data.remote.services.HtrServices 
          // The service object is created from the single Retrofit instance, so all remote sources
          // share one base configuration.
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Retrofit is built from the memoized client (case 7) and Moshi instance (case 8), so
          // these are created on the first service request.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.providesOkHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // The client factory receives a new AuthenticationInterceptor that wraps an
          // AuthTokenDao. Because the client is memoized, the token DAO it holds is the one
          // created on this first resolution.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.authenticationInterceptor());

          case 8: // com.squareup.moshi.Moshi 
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();

          case 9: // com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper 
          // Mapper cases such as this one take no arguments, so resolving them never triggers
          // database or network setup.
          return (T) NetworkModule_ProvideAuthTokenDtoMapperFactory.provideAuthTokenDtoMapper();

          case 10: // com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification 
          return (T) NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory.provideAuthTokenDtoMapperAfterVerification();

          case 11: // com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper 
          return (T) DatabaseModule_ProvideAuthTokenEntityMapperFactory.provideAuthTokenEntityMapper();

          case 12: // com.fenrelia.consumer.repository.ServiceQuestionsRepository 
          // Arguments go mapper, remote source, answer mapper; unlike most repositories here, the
          // remote source is not first.
          return (T) RepositoryModule_ProvideServiceQuestionsRepositoryFactory.provideServiceQuestionsRepository(singletonCImpl.provideServiceQuestionsDtoMapperProvider.get(), singletonCImpl.provideServiceQuestionsRemoteSourceProvider.get(), singletonCImpl.provideServiceQuestionAnswerDtoMapperProvider.get());

          case 13: // com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper 
          return (T) NetworkModule_ProvideServiceQuestionsDtoMapperFactory.provideServiceQuestionsDtoMapper();

          case 14: // com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource 
          return (T) NetworkModule_ProvideServiceQuestionsRemoteSourceFactory.provideServiceQuestionsRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 15: // com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper 
          return (T) NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory.provideServiceQuestionAnswerDtoMapper();

          case 16: // com.fenrelia.consumer.repository.ProjectsRepository 
          // ProjectsRepository receives the remote source first, then the list mapper (18) and the
          // single-project mapper (19).
          return (T) RepositoryModule_ProvideProjectsRepositoryFactory.provideProjectsRepository(singletonCImpl.provideProjectsRemoteSourceProvider.get(), singletonCImpl.provideProjectsDtoMapperProvider.get(), singletonCImpl.provideProjectDtoMapperProvider.get());

          case 17: // com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource 
          return (T) NetworkModule_ProvideProjectsRemoteSourceFactory.provideProjectsRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 18: // com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper 
          return (T) NetworkModule_ProvideProjectsDtoMapperFactory.provideProjectsDtoMapper();

          case 19: // com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper 
          return (T) NetworkModule_ProvideProjectDtoMapperFactory.provideProjectDtoMapper();

          case 20: // com.fenrelia.consumer.repository.JobsRepository 
          // JobsRepository needs only the jobs remote source and the service-request mapper.
          return (T) RepositoryModule_ProvideJobsRepositoryFactory.provideJobsRepository(singletonCImpl.provideJobsRemoteSourceProvider.get(), singletonCImpl.provideServiceRequestDtoMapperProvider.get());

          case 21: // com.fenrelia.consumer.data.remote.sources.JobsRemoteSource 
          return (T) NetworkModule_ProvideJobsRemoteSourceFactory.provideJobsRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 22: // com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper 
          return (T) NetworkModule_ProvideServiceRequestDtoMapperFactory.provideServiceRequestDtoMapper();

          case 23: // com.fenrelia.consumer.repository.CompaniesRepository 
          // Four arguments: the remote source, then the rating mapper (held in the field named for
          // reviews), the details mapper and the review mapper.
          return (T) RepositoryModule_ProvideCompaniesRepositoryFactory.provideCompaniesRepository(singletonCImpl.provideCompaniesRemoteSourceProvider.get(), singletonCImpl.provideCompanyReviewsDtoMapperProvider.get(), singletonCImpl.provideCompanyDetailsDtoMapperProvider.get(), singletonCImpl.provideReviewDtoMapperProvider.get());

          case 24: // com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource 
          return (T) NetworkModule_ProvideCompaniesRemoteSourceFactory.provideCompaniesRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 25: // com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper 
          return (T) NetworkModule_ProvideCompanyReviewsDtoMapperFactory.provideCompanyReviewsDtoMapper();

          case 26: // com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper 
          return (T) NetworkModule_ProvideCompanyDetailsDtoMapperFactory.provideCompanyDetailsDtoMapper();

          case 27: // com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper 
          return (T) NetworkModule_ProvideReviewDtoMapperFactory.provideReviewDtoMapper();

          case 28: // com.fenrelia.consumer.repository.RecommendedCompaniesRepository 
          // The mapper comes first, then the remote source and the confirmed-enquiry mapper,
          // matching the factory's parameter order.
          return (T) RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory.provideRecommendedCompaniesRepository(singletonCImpl.provideRecommendedCompaniesMapperProvider.get(), singletonCImpl.provideRecommendedCompaniesRemoteSourceProvider.get(), singletonCImpl.provideConfirmEnquiryDtoMapperProvider.get());

          case 29: // com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper 
          return (T) NetworkModule_ProvideRecommendedCompaniesMapperFactory.provideRecommendedCompaniesMapper();

          case 30: // com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource 
          return (T) NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory.provideRecommendedCompaniesRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 31: // com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper 
          return (T) NetworkModule_ProvideConfirmEnquiryDtoMapperFactory.provideConfirmEnquiryDtoMapper();

          case 32: // com.fenrelia.consumer.repository.CommonRepository 
          // CommonRepository depends only on its remote source, which in turn shares HtrServices.
          return (T) RepositoryModule_ProvideCommonRepositoryFactory.provideCommonRepository(singletonCImpl.provideCommonRemoteSourceProvider.get());

          case 33: // com.fenrelia.consumer.data.remote.sources.CommonRemoteSource 
          return (T) NetworkModule_ProvideCommonRemoteSourceFactory.provideCommonRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 34: // com.fenrelia.consumer.repository.SearchRepository 
          // Besides the remote source and mapper, this repository receives a ServiceDao from the
          // cached database and the shared prefs manager, so its first resolution may also create
          // both of those.
          return (T) RepositoryModule_ProvideServicesRepositoryFactory.provideServicesRepository(singletonCImpl.provideServicesRemoteSourceProvider.get(), singletonCImpl.provideSearchServiceDtoMapperProvider.get(), singletonCImpl.serviceDao(), singletonCImpl.provideAutoAuthPrefsManagerProvider.get());

          case 35: // com.fenrelia.consumer.data.remote.sources.SearchRemoteSource 
          return (T) NetworkModule_ProvideServicesRemoteSourceFactory.provideServicesRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 36: // com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper 
          return (T) NetworkModule_ProvideSearchServiceDtoMapperFactory.provideSearchServiceDtoMapper();

          case 37: // com.fenrelia.consumer.repository.CostGuideRepository 
          // CostGuideRepository pairs the cost-guide remote source (38) with the cost-summary
          // mapper (39).
          return (T) RepositoryModule_ProvideCostGuideRepositoryFactory.provideCostGuideRepository(singletonCImpl.provideCostGuideRemoteSourceProvider.get(), singletonCImpl.provideCostGuideDtoMapperProvider.get());

          case 38: // com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource 
          return (T) NetworkModule_ProvideCostGuideRemoteSourceFactory.provideCostGuideRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          case 39: // com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper 
          return (T) NetworkModule_ProvideCostGuideDtoMapperFactory.provideCostGuideDtoMapper();

          case 40: // com.fenrelia.consumer.repository.PaymentsRepository 
          // PaymentsRepository receives only the payment remote source, which in turn depends on
          // HtrServices.
          return (T) RepositoryModule_ProvidePaymentRepositoryFactory.providePaymentRepository(singletonCImpl.providePaymentRemoteSourceProvider.get());

          case 41: // com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource 
          return (T) NetworkModule_ProvidePaymentRemoteSourceFactory.providePaymentRemoteSource(singletonCImpl.provideAuthServiceProvider.get());

          // initialize assigns only ids 0 to 41, so any other value means a provider was created
          // with an unhandled id; the AssertionError reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

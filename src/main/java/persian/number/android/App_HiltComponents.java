/*
 * Defines the app's Dagger graph as a tree of components, with SingletonC at the root. Each child
 * is attached through a module whose subcomponents attribute names it and whose @Binds method
 * exposes the child's Builder under the matching Hilt builder type. The tree runs SingletonC to
 * ActivityRetainedC and ServiceC, then ActivityRetainedC to ActivityC and ViewModelC, then
 * ActivityC to FragmentC and ViewC, and finally FragmentC to ViewWithFragmentC. A child sees every
 * binding of its ancestors, so AppModule and NetworkModule bindings are visible at every level
 * below the root. Each component also implements injector and entry-point interfaces, and this is
 * how each activity, fragment, service and App gets its fields filled from the right level.
 */
package persian.number.android;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import persian.number.android.callerId.CallerIdEntryPoint;
import persian.number.android.callerId.CallerIdService_GeneratedInjector;
import persian.number.android.data.remote.ApiServiceEntryPoint;
import persian.number.android.data.remote.NetworkModule;
import persian.number.android.di.AppModule;
import persian.number.android.fcm.AppFirebaseMessagingService_GeneratedInjector;
import persian.number.android.ui.content.ContentFragment_GeneratedInjector;
import persian.number.android.ui.content.ContentViewModel_HiltModules;
import persian.number.android.ui.main.MainActivity_GeneratedInjector;
import persian.number.android.ui.main.MainViewModel_HiltModules;
import persian.number.android.ui.main.RewardsViewModel_HiltModules;
import persian.number.android.ui.profile.ProfileFragment_GeneratedInjector;
import persian.number.android.ui.profile.ProfileViewModel_HiltModules;
import persian.number.android.ui.search.SearchFragment_GeneratedInjector;
import persian.number.android.ui.search.SearchViewModel_HiltModules;
import persian.number.android.ui.splash.SplashViewModel_HiltModules;
import persian.number.android.ui.subscription.SubscriptionActivity_GeneratedInjector;
import persian.number.android.ui.subscription.SubscriptionViewModel_HiltModules;
import persian.number.android.ui.support.SupportActivity_GeneratedInjector;
import persian.number.android.ui.support.SupportTicketDetailActivity_GeneratedInjector;
import persian.number.android.ui.support.SupportTicketDetailViewModel_HiltModules;
import persian.number.android.ui.support.SupportViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * Private so the outer class is never instantiated; it only groups the nested modules and
   * components.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed in SingletonC below, which makes ServiceC a direct child of the root; listing this
   * module in another component instead would move ServiceC under that component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that asks for the generic ServiceComponentBuilder receive ServiceC's own Builder,
     * so it can build a ServiceC without naming the concrete class.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the root's child that in turn parents both
   * ActivityC and ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built beneath it and can use the
   * bindings it holds, including the SavedStateHandle and lifecycle modules.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child; view model bindings therefore cannot depend on anything bound only at activity level.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity level.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments receive activity bindings as well as everything bound
   * above them.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the deepest link in the tree: ViewWithFragmentC sits under a fragment,
   * while ViewC sits directly under an activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares no modules, so it only passes ancestor bindings through; CallerIdService and
   * AppFirebaseMessagingService are injected from here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, CallerIdService_GeneratedInjector, AppFirebaseMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each of the nine view models installs only its KeyModule here, while its BindsModule goes into
   * ViewModelC; when adding or removing a view model, keep both lists in step.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ContentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RewardsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          SupportTicketDetailViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // The builder that ActivityRetainedCBuilderModule hands out as
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the five activities named by its injector interfaces, and supplies their default view
   * model factories through the DefaultViewModelFactories entry point and its module.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ActivitySplash_GeneratedInjector, MainActivity_GeneratedInjector, SubscriptionActivity_GeneratedInjector, SupportActivity_GeneratedInjector, SupportTicketDetailActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of the nine view models together with the HiltViewModelFactory
   * module; the ViewModelFactoriesEntryPoint interface is how that factory reaches these bindings.
   */
  @Subcomponent(
      modules = {
          ContentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RewardsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          SupportTicketDetailViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules of its own, so views see only what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects ContentFragment, ProfileFragment and SearchFragment, and through
   * ViewWithFragmentCBuilderModule it can build view components that are tied to a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ContentFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, SearchFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares no modules, so views created under a fragment see only fragment, activity and higher
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, CallerIdEntryPoint, ApiServiceEntryPoint {
  }
}

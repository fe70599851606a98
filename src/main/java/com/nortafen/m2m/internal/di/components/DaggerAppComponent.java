/*
 * Wires the analytics and A/B test objects and fills their fields on request. The private
 * constructor runs initialize, which builds a chain of providers: AppModule factories at the root,
 * then the Yandex Metrica provider, the A/B tests manager, Analytics, AnalyticsManager, the config
 * manager and the location notify task, each made from providers set before it. Every public
 * dispatch method takes an existing object and hands it to a private inject method, which sets its
 * fields through that type's MembersInjector using values from these providers. Instances come
 * only from Builder, which needs an AppModule.
 */
package com.nortafen.m2m.internal.di.components;

import android.content.Context;

import com.nortafen.m2m.internal.actions.ConfigActionHandler;
import com.nortafen.m2m.internal.actions.ConfigActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DecisionActionHandler;
import com.nortafen.m2m.internal.actions.DecisionActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.modules.ABTestsModule;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestLocationNotifyNetTaskFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsConfigManagerFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_YandexMetricaAnalyticsProviderFactory;
import com.nortafen.m2m.internal.di.modules.AppModule;
import com.nortafen.m2m.internal.di.modules.AppModule_AppContextFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_ConnectivityUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_DebugUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_LocalDataFactory;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationManager_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler_MembersInjector;
import com.nortafen.m2m.internal.services.NotificationActionService;
import com.nortafen.m2m.internal.services.NotificationActionService_MembersInjector;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewClient;
import com.nortafen.m2m.internal.webview.M2MWebViewClient_MembersInjector;
import com.nortafen.m2m.internal.webview.M2MWebView_MembersInjector;

import pq.Provider;

import yo.Preconditions;
import yo.c_2;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and then left alone. Later factories hold
   * references to earlier ones, so these fields form one dependency chain shared by every inject
   * call.
   */
  private Provider<Context> appContextProvider;

  private Provider<LocalData> localDataProvider;

  private Provider<ConnectivityUtils> connectivityUtilsProvider;

  private Provider<DebugUtils> debugUtilsProvider;

  private Provider<YandexMetricaAnalyticsProvider> yandexMetricaProvider;

  /**
   * Shared input to Analytics, the config manager and the location notify task, so all three are
   * built from the same provider.
   */
  private Provider<AbTestsManager> abTestsManagerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Read by every inject method except injectConfigActionHandler, which takes analyticsProvider
   * instead.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  /**
   * Never resolved here; GeofencingBroadcastReceiver receives the provider itself and decides when
   * to call get.
   */
  private Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  private final DaggerAppComponent self = this;

  /**
   * Order matters: each create call reads the provider fields at the moment it runs, so a factory
   * placed above one of its inputs would capture a null field. For example, assigning
   * analyticsProvider before yandexMetricaProvider would hand AnalyticsModule_AnalyticsFactory a
   * null Yandex provider.
   */
  private void initialize(final AppModule appModule, final AnalyticsModule analyticsModule,
      final ABTestsModule abTestsModule) {
    // The first four depend only on AppModule, so they can go in any order among themselves, as
    // long as all of them come before the factories that read them.
    this.appContextProvider = c_2.a(AppModule_AppContextFactory.create(appModule));
    this.localDataProvider = c_2.a(AppModule_LocalDataFactory.create(appModule));
    this.connectivityUtilsProvider = c_2.a(AppModule_ConnectivityUtilsFactory.create(appModule));
    this.debugUtilsProvider = c_2.a(AppModule_DebugUtilsFactory.create(appModule));
    // Needs all four root providers above, and Analytics below depends on it in turn.
    this.yandexMetricaProvider = c_2.a(AnalyticsModule_YandexMetricaAnalyticsProviderFactory.create(analyticsModule, appContextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider));
    this.abTestsManagerProvider = c_2.a(ABTestsModule_AbTestsManagerFactory.create(abTestsModule, localDataProvider));
    this.analyticsProvider = c_2.a(AnalyticsModule_AnalyticsFactory.create(analyticsModule, yandexMetricaProvider, abTestsManagerProvider));
    // Placed after analyticsProvider because it needs both analyticsProvider and
    // localDataProvider.
    this.analyticsManagerProvider = c_2.a(AnalyticsModule_AnalyticsManagerFactory.create(analyticsModule, analyticsProvider, localDataProvider));
    this.abTestsConfigManagerProvider = c_2.a(ABTestsModule_AbTestsConfigManagerFactory.create(abTestsModule, abTestsManagerProvider));
    // Comes last because it needs three earlier providers: the A/B tests manager, the config
    // manager and Analytics.
    this.abTestLocationNotifyNetTaskProvider = c_2.a(ABTestsModule_AbTestLocationNotifyNetTaskFactory.create(abTestsModule, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider));
  }

  /**
   * Unlike the other inject methods, this one sets two fields, and only the first is resolved at
   * injection time.
   */
  private GeofencingBroadcastReceiver injectGeofencingBroadcastReceiver(
      GeofencingBroadcastReceiver instance) {
    // Resolved now, so the receiver keeps whatever object analyticsManagerProvider returns at
    // injection time.
    GeofencingBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The task is handed over as a provider, not as an instance
    GeofencingBroadcastReceiver_MembersInjector.injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
    return instance;
  }

  /**
   * The only target given the A/B tests config manager; both values are resolved with get at the
   * moment of injection.
   */
  private M2MBeaconMonitorDependencies injectBeaconMonitorDependencies(
      M2MBeaconMonitorDependencies instance) {
    M2MBeaconMonitorDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    M2MBeaconMonitorDependencies_MembersInjector.injectAbTestsConfigManager(instance, abTestsConfigManagerProvider.get());
    return instance;
  }

  /**
   * Reached only through Builder.build, so initialize always runs with a non-null AnalyticsModule
   * and ABTestsModule; the AppModule is whatever the builder held.
   */
  private DaggerAppComponent(AppModule appModuleParam, AnalyticsModule analyticsModuleParam,
      ABTestsModule abTestsModuleParam) {

    initialize(appModuleParam, analyticsModuleParam, abTestsModuleParam);

  }

  /**
   * Like most inject methods here, sets one field from analyticsManagerProvider.get() and returns
   * the same object it was given, so callers see the change on their own reference.
   */
  private M2MServiceUtilDependencies injectServiceUtilDependencies(
      M2MServiceUtilDependencies instance) {
    M2MServiceUtilDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private M2MWebView injectWebView(M2MWebView instance) {
    M2MWebView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private M2MWebViewClient injectWebViewClient(M2MWebViewClient instance) {
    M2MWebViewClient_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private NotificationActionService injectNotificationActionService(
      NotificationActionService instance) {
    NotificationActionService_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private PublisherPushActionHandler injectPublisherPushActionHandler(
      PublisherPushActionHandler instance) {
    PublisherPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private QueueInterstitialActionHandler injectQueueInterstitialActionHandler(
      QueueInterstitialActionHandler instance) {
    QueueInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The one target given Analytics itself rather than AnalyticsManager.
   */
  private ConfigActionHandler injectConfigActionHandler(ConfigActionHandler instance) {
    ConfigActionHandler_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  private DecisionActionHandler injectDecisionActionHandler(DecisionActionHandler instance) {
    DecisionActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private DisplayInterstitialActionHandler injectDisplayInterstitialActionHandler(
      DisplayInterstitialActionHandler instance) {
    DisplayInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocalPushActionHandler injectLocalPushActionHandler(LocalPushActionHandler instance) {
    LocalPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Targets the LocationBroadcastReceiver nested in FusedApiLocationUpdateRegHandler; its injector
   * class name joins both names.
   */
  private FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver injectLocationBroadcastReceiver(
      FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
    FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocationManager injectLocationManager(LocationManager instance) {
    LocationManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocationUpdatedHandler injectLocationUpdatedHandler(LocationUpdatedHandler instance) {
    LocationUpdatedHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Each dispatch method forwards to its inject method and drops the returned object, because
   * injection changes the argument in place.
   */
  @Override
  public void dispatchNotificationService(NotificationActionService service) {
    injectNotificationActionService(service);
  }

  @Override
  public void dispatchWebView(M2MWebView view) {
    injectWebView(view);
  }

  @Override
  public void dispatchConfigHandler(ConfigActionHandler handler) {
    injectConfigActionHandler(handler);
  }

  @Override
  public void dispatchQueueInterstitialHandler(QueueInterstitialActionHandler handler) {
    injectQueueInterstitialActionHandler(handler);
  }

  @Override
  public void dispatchLocalPushHandler(LocalPushActionHandler handler) {
    injectLocalPushActionHandler(handler);
  }

  @Override
  public void dispatchDecisionHandler(DecisionActionHandler handler) {
    injectDecisionActionHandler(handler);
  }

  @Override
  public void dispatchDisplayInterstitialHandler(DisplayInterstitialActionHandler handler) {
    injectDisplayInterstitialActionHandler(handler);
  }

  @Override
  public void dispatchServiceUtilDependencies(M2MServiceUtilDependencies dependencies) {
    injectServiceUtilDependencies(dependencies);
  }

  @Override
  public void dispatchBeaconMonitorDependencies(M2MBeaconMonitorDependencies dependencies) {
    injectBeaconMonitorDependencies(dependencies);
  }

  @Override
  public void dispatchWebViewClient(M2MWebViewClient client) {
    injectWebViewClient(client);
  }

  @Override
  public void dispatchLocationUpdatedHandler(LocationUpdatedHandler handler) {
    injectLocationUpdatedHandler(handler);
  }

  @Override
  public void dispatchLocationManager(LocationManager manager) {
    injectLocationManager(manager);
  }

  @Override
  public void dispatchPublisherPushHandler(PublisherPushActionHandler handler) {
    injectPublisherPushActionHandler(handler);
  }

  @Override
  public void dispatchLocationBroadcastReceiver(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver receiver) {
    injectLocationBroadcastReceiver(receiver);
  }

  /**
   * The geofencing receiver is the only target that ends up holding a provider, for the location
   * notify task.
   */
  @Override
  public void dispatchGeofencingBroadcastReceiver(GeofencingBroadcastReceiver receiver) {
    injectGeofencingBroadcastReceiver(receiver);
  }

  /**
   * Collects the three modules before construction; only AppModule can be set from outside.
   */
  public static final class Builder {
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private ABTestsModule abTestsModule;

    private Builder() {
    }

    /**
     * Returns this so calls chain, as in ComponentManager's builder().setAppModule(...).build().
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.b(appModule);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default here, unlike the other two modules, so it is checked before
      // anything is built.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // No setter exists for the other two modules, so on the first build both are null and fresh
      // instances are made; a second build on the same Builder reuses those instances.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (abTestsModule == null) {
        this.abTestsModule = new ABTestsModule();
      }
      // Each build call returns a new component with its own providers, even when the modules are
      // reused.
      return new DaggerAppComponent(appModule, analyticsModule, abTestsModule);
    }
  }
}

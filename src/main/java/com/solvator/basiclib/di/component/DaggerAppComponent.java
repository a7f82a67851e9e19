/*
 * Builds and holds the app's shared object graph from an AppModule and a NetworkModule. The
 * Builder collects the two modules, and the private constructor runs initialize, which wraps every
 * module factory in a caching provider. The accessors return those cached instances, and the two
 * inject methods set fields on an existing FollowMeApp or NormalWebActivity. Network objects are
 * built in a chain: an OkHttpClient.Builder plus three interceptors make the OkHttpClient, which
 * with Gson makes a Retrofit.Builder, then four API interfaces, then HttpManager. Nothing is built
 * until its provider's get() is first called.
 */
package com.solvator.basiclib.di.component;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.application.FollowMeApp_MembersInjector;
import com.solvator.basiclib.di.module.AppModule;
import com.solvator.basiclib.di.module.AppModule_ProvideAuthBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideCommonBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideConfigBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideFollowMeApplicationFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideMicroBlogBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideServiceFeeBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideTradeBusinessFactory;
import com.solvator.basiclib.di.module.AppModule_ProvideUserBusinessFactory;
import com.solvator.basiclib.di.module.NetworkModule;
import com.solvator.basiclib.di.module.NetworkModule_ProvideCustomLoggingInterceptorFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideFollowStarApiFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideGsonFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideHttpManagerFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideJsApiFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideRetrofitFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideSocialApiFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideTicketInterceptorFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideTokenInterceptorFactory;
import com.solvator.basiclib.di.module.NetworkModule_ProvideTradeApiFactory;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.mvp.base.NormalWebPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.TradeApi;
import com.solvator.basiclib.net.api.inter.AuthBusiness;
import com.solvator.basiclib.net.api.inter.CommonBusiness;
import com.solvator.basiclib.net.api.inter.ConfigBusiness;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.api.inter.UserBusiness;
import com.solvator.basiclib.net.interceptor.TicketInterceptor;
import com.solvator.basiclib.net.interceptor.TokenInterceptor;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.NormalWebActivity_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, and is never reassigned
   * afterwards.
   */
  private Provider<FollowMeApp> followMeApplicationProvider;

  private Provider<TradeBusiness> tradeBusinessProvider;

  private Provider<MicroBlogBusiness> microBlogBusinessProvider;

  private Provider<UserBusiness> userBusinessProvider;

  private Provider<AuthBusiness> authBusinessProvider;

  private Provider<CommonBusiness> commonBusinessProvider;

  private Provider<ConfigBusiness> configBusinessProvider;

  private Provider<ServiceFeeBusiness> serviceFeeBusinessProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<CustomLoggingInterceptor> customLoggingInterceptorProvider;

  private Provider<TokenInterceptor> tokenInterceptorProvider;

  private Provider<TicketInterceptor> ticketInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<SocialApi> socialApiProvider;

  private Provider<JsApi> jsApiProvider;

  private Provider<FollowStarApi> followStarApiProvider;

  private Provider<TradeApi> tradeApiProvider;

  private Provider<HttpManager> httpManagerProvider;

  /**
   * Only reached through Builder.build, which has already checked that appModule is set and filled
   * in a default networkModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call builds a new presenter, though all of them share the single Gson
   * instance from gsonProvider.
   */
  private NormalWebPresenter createNormalWebPresenter() {
    return new NormalWebPresenter(gsonProvider.get());
  }

  /**
   * The order of assignments matters because later factories receive earlier provider fields as
   * arguments. Moving a line above the providers it uses would pass null into that factory.
   * DoubleCheck.provider makes the first get() build the value and every later get() return that
   * same instance. That caching holds only within one component, so a second component keeps its
   * own separate copies.
   */
  private void initialize(final Builder builder) {
    // The eight AppModule bindings take no other dependencies, so they only need
    // builder.appModule.
    this.followMeApplicationProvider = DoubleCheck.provider(AppModule_ProvideFollowMeApplicationFactory.create(builder.appModule));
    this.tradeBusinessProvider = DoubleCheck.provider(AppModule_ProvideTradeBusinessFactory.create(builder.appModule));
    this.microBlogBusinessProvider = DoubleCheck.provider(AppModule_ProvideMicroBlogBusinessFactory.create(builder.appModule));
    this.userBusinessProvider = DoubleCheck.provider(AppModule_ProvideUserBusinessFactory.create(builder.appModule));
    this.authBusinessProvider = DoubleCheck.provider(AppModule_ProvideAuthBusinessFactory.create(builder.appModule));
    this.commonBusinessProvider = DoubleCheck.provider(AppModule_ProvideCommonBusinessFactory.create(builder.appModule));
    this.configBusinessProvider = DoubleCheck.provider(AppModule_ProvideConfigBusinessFactory.create(builder.appModule));
    this.serviceFeeBusinessProvider = DoubleCheck.provider(AppModule_ProvideServiceFeeBusinessFactory.create(builder.appModule));
    // Gson is created once here and then reused by the Retrofit.Builder, by gson() and by every
    // NormalWebPresenter.
    this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.okHttpClientBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientBuilderFactory.create(builder.networkModule));
    this.customLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideCustomLoggingInterceptorFactory.create(builder.networkModule));
    this.tokenInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideTokenInterceptorFactory.create(builder.networkModule));
    this.ticketInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideTicketInterceptorFactory.create(builder.networkModule));
    // The client depends on four earlier providers, so it must follow them. The first get() pulls
    // the client builder and all three interceptors before it builds the client.
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, okHttpClientBuilderProvider, customLoggingInterceptorProvider, tokenInterceptorProvider, ticketInterceptorProvider));
    // For example, the first socialApi() call gets this Retrofit.Builder, which in turn gets
    // okHttpClientProvider and gsonProvider. A later jsApi() call then reuses that same builder
    // and client without creating them again.
    this.retrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, okHttpClientProvider, gsonProvider));
    // All four API providers share the one retrofitBuilderProvider, so their interfaces sit on the
    // same client and Gson.
    this.socialApiProvider = DoubleCheck.provider(NetworkModule_ProvideSocialApiFactory.create(builder.networkModule, retrofitBuilderProvider));
    this.jsApiProvider = DoubleCheck.provider(NetworkModule_ProvideJsApiFactory.create(builder.networkModule, retrofitBuilderProvider));
    this.followStarApiProvider = DoubleCheck.provider(NetworkModule_ProvideFollowStarApiFactory.create(builder.networkModule, retrofitBuilderProvider));
    this.tradeApiProvider = DoubleCheck.provider(NetworkModule_ProvideTradeApiFactory.create(builder.networkModule, retrofitBuilderProvider));
    // HttpManager takes all four APIs plus the client, so it must be assigned last. Its first
    // get() can therefore trigger the whole network chain.
    this.httpManagerProvider = DoubleCheck.provider(NetworkModule_ProvideHttpManagerFactory.create(builder.networkModule, jsApiProvider, socialApiProvider, tradeApiProvider, followStarApiProvider, okHttpClientProvider));
  }

  /**
   * Sets the HttpManager on an app object that already exists, and returns the same instance it
   * was given.
   */
  private FollowMeApp injectFollowMeApp(FollowMeApp instance) {
    FollowMeApp_MembersInjector.injectHttpManager(instance, httpManagerProvider.get());
    return instance;
  }

  /**
   * Each inject gives the activity a newly built presenter, so two activities never share one.
   */
  private NormalWebActivity injectNormalWebActivity(NormalWebActivity instance) {
    NormalWebActivity_MembersInjector.injectPresenter(instance, createNormalWebPresenter());
    return instance;
  }

  /**
   * Like the other accessors below, this returns the one cached instance for this component.
   */
  @Override
  public AuthBusiness authBusiness() {
    return authBusinessProvider.get();
  }

  @Override
  public CommonBusiness commonBusiness() {
    return commonBusinessProvider.get();
  }

  @Override
  public ConfigBusiness configBusiness() {
    return configBusinessProvider.get();
  }

  @Override
  public FollowMeApp followMeApplication() {
    return followMeApplicationProvider.get();
  }

  @Override
  public FollowStarApi followStarApi() {
    return followStarApiProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Only injects fields into the given app. followMeApplication() returns the module's provided
   * app, which need not be this object.
   */
  @Override
  public void inject(FollowMeApp app) {
    injectFollowMeApp(app);
  }

  @Override
  public void inject(NormalWebActivity activity) {
    injectNormalWebActivity(activity);
  }

  @Override
  public JsApi jsApi() {
    return jsApiProvider.get();
  }

  @Override
  public MicroBlogBusiness microBlogBusiness() {
    return microBlogBusinessProvider.get();
  }

  @Override
  public ServiceFeeBusiness serviceFeeBusiness() {
    return serviceFeeBusinessProvider.get();
  }

  @Override
  public SocialApi socialApi() {
    return socialApiProvider.get();
  }

  @Override
  public TradeBusiness tradeBusiness() {
    return tradeBusinessProvider.get();
  }

  @Override
  public UserBusiness userBusiness() {
    return userBusinessProvider.get();
  }

  /**
   * A Builder can call build more than once. Each resulting component gets its own caches but
   * shares the same module objects.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build's null check only catches
     * a module that was never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppModule's canonical class name if appModule was never
     * set. A missing networkModule is not an error.
     */
    public AppComponent build() {
      if(appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is a NetworkModule made with its no-argument constructor. It is stored on the
      // Builder, so a later build reuses it.
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setting the module here replaces the default that build would otherwise create. Passing null
     * fails at once.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

/*
 * Supplies each trade-module fragment with a newly built presenter when its inject method is
 * called, drawing shared dependencies from the AppComponent given to the Builder. A public inject
 * overload forwards to a private injectXxx helper. That helper obtains the presenter from a
 * createXxx method or a plain constructor and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter. The create methods read gson(), socialApi() or
 * userBusiness() from the stored AppComponent on every call and reject a null result. No presenter
 * or UserNetService is cached, so every injection builds its own objects.
 */
package com.solvator.componenttrade.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.fragment.AccountManagerBuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.AccountManagerHistoryOrderFragment;
import com.solvator.componenttrade.ui.fragment.AccountManagerLimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.AccountManagerOrderFragment;
import com.solvator.componenttrade.ui.fragment.AttentionSymbolFragment;
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.DemoAttentionSymbolFragment;
import com.solvator.componenttrade.ui.fragment.DemoOtherSymbolFragment;
import com.solvator.componenttrade.ui.fragment.HistoryOrderFragment;
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment;
import com.solvator.componenttrade.ui.fragment.MarketChildFragment;
import com.solvator.componenttrade.ui.fragment.MarketMainFragment;
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment;
import com.solvator.componenttrade.ui.fragment.OrderFragment;
import com.solvator.componenttrade.ui.fragment.OtherSymbolFragment;
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailBillFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment;
import com.solvator.componenttrade.ui.fragment.SymbolDataFragment;
import com.solvator.componenttrade.ui.fragment.SymbolDiscussFragment;
import com.solvator.componenttrade.ui.fragment.SymbolFragment;
import com.solvator.componenttrade.ui.fragment.SymbolTradeFragment;
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment;
import com.solvator.componenttrade.ui.presenter.AccountManagerHistoryOrderPresenter;
import com.solvator.componenttrade.ui.presenter.AccountManagerOrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.AttentionSymbolFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.BuzzCutFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.FmAttentionSymbolFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter;
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.OtherSymbolFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolDiscussPresenter;
import com.solvator.componenttrade.ui.presenter.TradePresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once in initialize() and never replaced; build() guarantees it is non-null, so the create
   * methods call it without a null check on the component itself.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    // initialize must run before any inject call because every create method reads appComponent;
    // doing it in the constructor ensures that order.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new UserNetService, so this and the other network-backed presenters never
   * share one instance.
   */
  private AttentionSymbolFragmentPresenter createAttentionSymbolFragmentPresenter() {
    return new AttentionSymbolFragmentPresenter(createUserNetService());
  }

  private BuzzCutFragmentPresenter createBuzzCutFragmentPresenter() {
    // If appComponent.gson() returns null, checkNotNull throws NullPointerException with the given
    // message instead of handing null to the presenter. BuzzCutFragment and
    // AccountManagerBuzzCutFragment both use this method, and each gets its own presenter.
    return new BuzzCutFragmentPresenter(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SubscribeDetailBillPresenter createSubscribeDetailBillPresenter() {
    // Built in two steps: the generated factory creates the presenter, then
    // injectSubscribeDetailBillPresenter fills in socialApi and userBusiness, so the presenter is
    // complete before any fragment receives it.
    return injectSubscribeDetailBillPresenter(SubscribeDetailBillPresenter_Factory.newInstance());
  }

  private SubscribeDetailOrderPresenter createSubscribeDetailOrderPresenter() {
    // Same two-step pattern as the bill presenter, but only userBusiness is injected after
    // construction.
    return injectSubscribeDetailOrderPresenter(SubscribeDetailOrderPresenter_Factory.newInstance());
  }

  /**
   * DemoAttentionSymbolFragment uses this presenter type rather than
   * AttentionSymbolFragmentPresenter, though both are constructed the same way from a fresh
   * UserNetService.
   */
  private FmAttentionSymbolFragmentPresenter createFmAttentionSymbolFragmentPresenter() {
    return new FmAttentionSymbolFragmentPresenter(createUserNetService());
  }

  /**
   * Shared by MarketChildFragment, MarketMainFragment, OrderFragment and QuoteMainFragment; each
   * injection still gets a distinct OrderNewPresenter and UserNetService.
   */
  private OrderNewPresenter createOrderNewPresenter() {
    return new OrderNewPresenter(createUserNetService());
  }

  /**
   * Used by both OtherSymbolFragment and DemoOtherSymbolFragment.
   */
  private OtherSymbolFragmentPresenter createOtherSymbolFragmentPresenter() {
    return new OtherSymbolFragmentPresenter(createUserNetService());
  }

  private UserNetService createUserNetService() {
    // socialApi() is fetched from the AppComponent on each call; a null result throws
    // NullPointerException here, so no UserNetService is built around a missing API.
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private WebPresenter<WebPresenter.View> createWebPresenter() {
    // The type parameter is fixed to WebPresenter.View; SymbolDataFragment is the only fragment
    // given this presenter.
    return new WebPresenter<WebPresenter.View>(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // Copies the reference only; the Builder itself is not kept after construction.
    this.appComponent = builder.appComponent;
  }

  private AccountManagerBuzzCutFragment injectAccountManagerBuzzCutFragment(
      AccountManagerBuzzCutFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBuzzCutFragmentPresenter());
    return instance;
  }

  private AccountManagerHistoryOrderFragment injectAccountManagerHistoryOrderFragment(
      AccountManagerHistoryOrderFragment instance) {
    // Presenters without dependencies, like this one, are created directly with new rather than
    // through a create method.
    MFragment_MembersInjector.injectPresenter(instance, new AccountManagerHistoryOrderPresenter());
    return instance;
  }

  private AccountManagerLimitOrderFragment injectAccountManagerLimitOrderFragment(
      AccountManagerLimitOrderFragment instance) {
    // Shares the LimitOrderFragmentPresenter type with LimitOrderFragment.
    MFragment_MembersInjector.injectPresenter(instance, new LimitOrderFragmentPresenter());
    return instance;
  }

  private AccountManagerOrderFragment injectAccountManagerOrderFragment(
      AccountManagerOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new AccountManagerOrderNewPresenter());
    return instance;
  }

  private AttentionSymbolFragment injectAttentionSymbolFragment(AttentionSymbolFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createAttentionSymbolFragmentPresenter());
    return instance;
  }

  private BuzzCutFragment injectBuzzCutFragment(BuzzCutFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBuzzCutFragmentPresenter());
    return instance;
  }

  private DemoAttentionSymbolFragment injectDemoAttentionSymbolFragment(
      DemoAttentionSymbolFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createFmAttentionSymbolFragmentPresenter());
    return instance;
  }

  private DemoOtherSymbolFragment injectDemoOtherSymbolFragment(DemoOtherSymbolFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOtherSymbolFragmentPresenter());
    return instance;
  }

  private HistoryOrderFragment injectHistoryOrderFragment(HistoryOrderFragment instance) {
    // Gets a HistoryOrderNewPresenter, the same type the activity component gives
    // HistoryOrderActivity.
    MFragment_MembersInjector.injectPresenter(instance, new HistoryOrderNewPresenter());
    return instance;
  }

  private LimitOrderFragment injectLimitOrderFragment(LimitOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new LimitOrderFragmentPresenter());
    return instance;
  }

  private LimitTransactionFragment injectLimitTransactionFragment(
      LimitTransactionFragment instance) {
    // LimitTransactionFragment and MarketTransactionFragment both receive a
    // MarketTransactionPresenter.
    MFragment_MembersInjector.injectPresenter(instance, new MarketTransactionPresenter());
    return instance;
  }

  private MarketChildFragment injectMarketChildFragment(MarketChildFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderNewPresenter());
    return instance;
  }

  private MarketMainFragment injectMarketMainFragment(MarketMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderNewPresenter());
    return instance;
  }

  private MarketTransactionFragment injectMarketTransactionFragment(
      MarketTransactionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new MarketTransactionPresenter());
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderNewPresenter());
    return instance;
  }

  private OtherSymbolFragment injectOtherSymbolFragment(OtherSymbolFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOtherSymbolFragmentPresenter());
    return instance;
  }

  private QuoteMainFragment injectQuoteMainFragment(QuoteMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderNewPresenter());
    return instance;
  }

  private SubscribeDetailBillPresenter injectSubscribeDetailBillPresenter(
      SubscribeDetailBillPresenter instance) {
    // Fails fast on the first null dependency: if socialApi() is null, the NullPointerException is
    // thrown before userBusiness is injected, leaving the presenter only partly set up.
    SubscribeDetailBillPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    SubscribeDetailBillPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubscribeDetailBillFragment injectSubscribeDetailBillFragment(
      SubscribeDetailBillFragment instance) {
    // The presenter is fully member-injected inside createSubscribeDetailBillPresenter before it
    // is handed to the fragment.
    MFragment_MembersInjector.injectPresenter(instance, createSubscribeDetailBillPresenter());
    return instance;
  }

  private SubscribeDetailOrderPresenter injectSubscribeDetailOrderPresenter(
      SubscribeDetailOrderPresenter instance) {
    // Only userBusiness() is required here, and it must be non-null; this presenter does not
    // receive socialApi.
    SubscribeDetailOrderPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubscribeDetailOrderFragment injectSubscribeDetailOrderFragment(
      SubscribeDetailOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSubscribeDetailOrderPresenter());
    return instance;
  }

  private SymbolDataFragment injectSymbolDataFragment(SymbolDataFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createWebPresenter());
    return instance;
  }

  private SymbolDiscussFragment injectSymbolDiscussFragment(SymbolDiscussFragment instance) {
    // SymbolDiscussFragment and SymbolFragment both receive a new SymbolDiscussPresenter.
    MFragment_MembersInjector.injectPresenter(instance, new SymbolDiscussPresenter());
    return instance;
  }

  private SymbolFragment injectSymbolFragment(SymbolFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new SymbolDiscussPresenter());
    return instance;
  }

  private SymbolTradeFragment injectSymbolTradeFragment(SymbolTradeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new TradePresenter());
    return instance;
  }

  private TraderToolsFragment injectTraderToolsFragment(TraderToolsFragment instance) {
    // TraderToolsFragment has no dedicated presenter and gets a plain EPresenter.
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Each inject overload works only through its matching private helper; calling it twice on the
   * same fragment builds and passes a second presenter.
   */
  @Override
  public void inject(SubscribeDetailOrderFragment subscribeDetailOrderFragment) {
    injectSubscribeDetailOrderFragment(subscribeDetailOrderFragment);
  }

  @Override
  public void inject(SubscribeDetailBillFragment subscribeDetailBillFragment) {
    injectSubscribeDetailBillFragment(subscribeDetailBillFragment);
  }

  @Override
  public void inject(BuzzCutFragment buzzCutFragment) {
    injectBuzzCutFragment(buzzCutFragment);
  }

  @Override
  public void inject(TraderToolsFragment traderToolsFragment) {
    injectTraderToolsFragment(traderToolsFragment);
  }

  @Override
  public void inject(OtherSymbolFragment otherSymbolFragment) {
    injectOtherSymbolFragment(otherSymbolFragment);
  }

  @Override
  public void inject(LimitOrderFragment limitOrderFragment) {
    injectLimitOrderFragment(limitOrderFragment);
  }

  @Override
  public void inject(LimitTransactionFragment limitTransactionFragment) {
    injectLimitTransactionFragment(limitTransactionFragment);
  }

  @Override
  public void inject(MarketTransactionFragment marketTransactionFragment) {
    injectMarketTransactionFragment(marketTransactionFragment);
  }

  @Override
  public void inject(MarketMainFragment marketMainFragment) {
    injectMarketMainFragment(marketMainFragment);
  }

  @Override
  public void inject(MarketChildFragment marketChildFragment) {
    injectMarketChildFragment(marketChildFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    injectOrderFragment(orderFragment);
  }

  @Override
  public void inject(HistoryOrderFragment historyOrderFragment) {
    injectHistoryOrderFragment(historyOrderFragment);
  }

  @Override
  public void inject(AttentionSymbolFragment attentionSymbolFragment) {
    injectAttentionSymbolFragment(attentionSymbolFragment);
  }

  @Override
  public void inject(SymbolDiscussFragment symbolDiscussFragment) {
    injectSymbolDiscussFragment(symbolDiscussFragment);
  }

  @Override
  public void inject(SymbolTradeFragment symbolTradeFragment) {
    injectSymbolTradeFragment(symbolTradeFragment);
  }

  @Override
  public void inject(SymbolDataFragment symbolDataFragment) {
    injectSymbolDataFragment(symbolDataFragment);
  }

  @Override
  public void inject(AccountManagerOrderFragment orderFragment) {
    injectAccountManagerOrderFragment(orderFragment);
  }

  @Override
  public void inject(AccountManagerBuzzCutFragment buzzCutFragment) {
    injectAccountManagerBuzzCutFragment(buzzCutFragment);
  }

  @Override
  public void inject(AccountManagerLimitOrderFragment limitOrderFragment) {
    injectAccountManagerLimitOrderFragment(limitOrderFragment);
  }

  @Override
  public void inject(AccountManagerHistoryOrderFragment historyOrderFragment) {
    injectAccountManagerHistoryOrderFragment(historyOrderFragment);
  }

  @Override
  public void inject(QuoteMainFragment quoteMainFragmentNew) {
    injectQuoteMainFragment(quoteMainFragmentNew);
  }

  @Override
  public void inject(DemoAttentionSymbolFragment demoAttentionSymbolFragment) {
    injectDemoAttentionSymbolFragment(demoAttentionSymbolFragment);
  }

  @Override
  public void inject(DemoOtherSymbolFragment demoOtherSymbolFragment) {
    injectDemoOtherSymbolFragment(demoOtherSymbolFragment);
  }

  @Override
  public void inject(SymbolFragment symbolFragment) {
    injectSymbolFragment(symbolFragment);
  }

  /**
   * Works like the activity component's builder: a private constructor, one required AppComponent
   * setter and a build() that checks it was set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, so the null check in build() only
      // catches a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      if (appComponent == null) {
        // For example, builder().build() with no appComponent call throws IllegalStateException
        // whose message names the AppComponent class.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}

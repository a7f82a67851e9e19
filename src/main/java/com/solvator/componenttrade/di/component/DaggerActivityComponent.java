/*
 * Hands each trade-module activity a freshly built presenter when its inject method is called. A
 * caller gets a Builder from builder(), must pass a non-null AppComponent, then calls build().
 * Each public inject overload forwards to a private helper. That helper constructs the presenter
 * chosen for that activity type and passes it, with the activity, to
 * MActivity_MembersInjector.injectPresenter. The component keeps no fields, so no presenter or
 * other state is shared between calls or between activities.
 */
package com.solvator.componenttrade.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity;
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.activity.ShareOrderActivity;
import com.solvator.componenttrade.ui.activity.SymbolActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
import com.solvator.componenttrade.ui.activity.SymbolFollowerActivity;
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity;
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity;
import com.solvator.componenttrade.ui.activity.SymbolTradeActivity;
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity;
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter;
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter;
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The builder matters only for the AppComponent check in build(); nothing from it is kept, since
   * every presenter made here is built with a no-argument constructor.
   */
  private DaggerActivityComponent(Builder builder) {}

  /**
   * Returns a new, independent Builder on each call.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every inject overload builds a new presenter, so calling inject twice on the same activity
   * passes it a second, separate presenter instance.
   */
  @Override
  public void inject(SymbolChartActivity symbolTradeActivity) {
    injectSymbolChartActivity(symbolTradeActivity);
  }

  @Override
  public void inject(ShareOrderActivity shareOrderActivity) {
    injectShareOrderActivity(shareOrderActivity);
  }

  @Override
  public void inject(TradeAgreementActivity tradeAgreementActivity) {
    injectTradeAgreementActivity(tradeAgreementActivity);
  }

  @Override
  public void inject(SymbolChartDemoActivity symbolTradeActivity) {
    injectSymbolChartDemoActivity(symbolTradeActivity);
  }

  @Override
  public void inject(SymbolFollowerActivity followerActivity) {
    injectSymbolFollowerActivity(followerActivity);
  }

  @Override
  public void inject(SymbolSearchActivity searchActivity) {
    injectSymbolSearchActivity(searchActivity);
  }

  @Override
  public void inject(ProfitAndLossActivity profitAndLossActivity) {
    injectProfitAndLossActivity(profitAndLossActivity);
  }

  @Override
  public void inject(SymbolOrderActivity symbolOrderActivity) {
    injectSymbolOrderActivity(symbolOrderActivity);
  }

  @Override
  public void inject(HistoryOrderActivity historyOrderActivity) {
    injectHistoryOrderActivity(historyOrderActivity);
  }

  @Override
  public void inject(BuzzLimitOrderDetailActivity buzzLimitOrderDetailActivity) {
    injectBuzzLimitOrderDetailActivity(buzzLimitOrderDetailActivity);
  }

  @Override
  public void inject(SymbolActivity piqDetailActivity) {
    injectSymbolActivity(piqDetailActivity);
  }

  @Override
  public void inject(SymbolTradeActivity symbolTradeActivity) {
    injectSymbolTradeActivity(symbolTradeActivity);
  }

  @Override
  public void inject(SymbolDetailActivity symbolDetailActivity) {
    injectSymbolDetailActivity(symbolDetailActivity);
  }

  /**
   * Each helper returns the activity it received after injection; the public inject overloads
   * ignore that return value.
   */
  private BuzzLimitOrderDetailActivity injectBuzzLimitOrderDetailActivity(
      BuzzLimitOrderDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new BuzzLimitOrderDetailPresenter());
    return instance;
  }

  private HistoryOrderActivity injectHistoryOrderActivity(HistoryOrderActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new HistoryOrderNewPresenter());
    return instance;
  }

  /**
   * ProfitAndLossActivity gets a SymbolChartPresenter, the same presenter type as
   * SymbolChartActivity and SymbolChartDemoActivity, but always its own instance.
   */
  private ProfitAndLossActivity injectProfitAndLossActivity(ProfitAndLossActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  private ShareOrderActivity injectShareOrderActivity(ShareOrderActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new ShareOrderPresenter());
    return instance;
  }

  /**
   * Activities with no dedicated presenter (SymbolActivity, SymbolDetailActivity,
   * SymbolOrderActivity and SymbolTradeActivity) each receive a new plain EPresenter.
   */
  private SymbolActivity injectSymbolActivity(SymbolActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private SymbolChartActivity injectSymbolChartActivity(SymbolChartActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  private SymbolChartDemoActivity injectSymbolChartDemoActivity(SymbolChartDemoActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolChartPresenter());
    return instance;
  }

  private SymbolDetailActivity injectSymbolDetailActivity(SymbolDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private SymbolFollowerActivity injectSymbolFollowerActivity(SymbolFollowerActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolFollowerPresenter());
    return instance;
  }

  private SymbolOrderActivity injectSymbolOrderActivity(SymbolOrderActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private SymbolSearchActivity injectSymbolSearchActivity(SymbolSearchActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SymbolSearchPresenter());
    return instance;
  }

  private SymbolTradeActivity injectSymbolTradeActivity(SymbolTradeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private TradeAgreementActivity injectTradeAgreementActivity(TradeAgreementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new TradeAgreementPresenter());
    return instance;
  }

  /**
   * Collects the required AppComponent; the private constructor makes builder() the only way to
   * obtain one.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws NullPointerException on a null argument, so a null never
      // reaches the field through this setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Catches the case where appComponent(...) was never called; for example, builder().build()
      // throws IllegalStateException whose message names the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}

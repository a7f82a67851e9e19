/*
 * Declares this module's activity-scoped Dagger component, built on top of AppComponent. Its two
 * provision methods expose FollowStarApi and SocialApi. A component dependency shares only
 * provision methods, so these are what components depending on this one can reach. The other
 * methods are members-injection entry points, one per activity. They fill each activity's @Inject
 * fields from AppComponent's provisions or from types with @Inject constructors.
 */
package com.solvator.componentsocial.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.ui.activity.BlogDetailActivity
import com.solvator.componentsocial.ui.activity.BrandTraderListActivity
import com.solvator.componentsocial.ui.activity.FansActivity
import com.solvator.componentsocial.ui.activity.NewEntranceActivity
import com.solvator.componentsocial.ui.activity.SearchThemeActivity
import com.solvator.componentsocial.ui.activity.TestActivity
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity
import com.solvator.componentsocial.ui.activity.TradingShareActivity
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity
import com.solvator.componentsocial.ui.activity.broker.BrandTopListActivity
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.activity.broker.BrokerRankSearchActivity
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity
import com.solvator.componentsocial.ui.activity.record.SelectPcOrderActivity
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {

  /**
   * These two are the only types FragmentComponent can draw from this component. A type that
   * fragments need and that is not listed here must be added as a provision method.
   */
  fun followStarApi(): FollowStarApi
  fun socialApi(): SocialApi

  /**
   * Dagger resolves inject by the declared parameter type, so only that class and its superclasses
   * have fields injected. A new activity that needs injection needs its own overload here, and
   * must call it before touching injected fields.
   */
  fun inject(activity: BlogDetailActivity)

  fun inject(activity: BrandTraderListActivity)

  fun inject(activity: FansActivity)

  fun inject(activity: NewEntranceActivity)

  fun inject(activity: SearchThemeActivity)

  fun inject(activity: TestActivity)

  fun inject(activity: ThemeAndAttentionActivity)

  fun inject(activity: TradingShareActivity)

  fun inject(activity: SendLongBlogActivity)

  fun inject(activity: SendShortBlogActivity)

  fun inject(activity: BrandActivitiesActivity)

  fun inject(activity: BrandOperationManagementActivity)

  fun inject(activity: BrandTopListActivity)

  fun inject(activity: BriefHistoryActivity)

  fun inject(activity: BrokerBrandActivity)

  fun inject(activity: BrokerBrandNewActivity)

  fun inject(activity: BrokerRankSearchActivity)

  fun inject(activity: SetIntroActivity)

  fun inject(activity: UserCommentActivity)

  fun inject(activity: AddThemeActivity)

  fun inject(activity: InsertTradeRecordActivity)

  fun inject(activity: SelectPcOrderActivity)

  fun inject(activity: SelectTimeRangActivity)

  fun inject(activity: TopicGatherActivity)

  fun inject(activity: SubCommentActivity)
}

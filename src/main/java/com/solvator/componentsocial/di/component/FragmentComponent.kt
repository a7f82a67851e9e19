/*
 * Declares the fragment-scoped Dagger component, which depends on ActivityComponent rather than on
 * AppComponent directly. No modules are listed, so fragment fields can be filled only from what
 * ActivityComponent exposes or from types with @Inject constructors. ActivityComponent exposes
 * FollowStarApi and SocialApi. Each method injects one concrete fragment class, and a fragment has
 * to call its overload before using injected fields.
 */
package com.solvator.componentsocial.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment
import com.solvator.componentsocial.ui.fragment.BrandTraderFragment
import com.solvator.componentsocial.ui.fragment.BrandTraderListFragment
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment
import com.solvator.componentsocial.ui.fragment.FeedHomeFragment
import com.solvator.componentsocial.ui.fragment.FireNewsFragment
import com.solvator.componentsocial.ui.fragment.NewPositionTraderFragment
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment
import com.solvator.componentsocial.ui.fragment.SearchHistoryFragment
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment
import com.solvator.componentsocial.ui.fragment.TradingCompetitionFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandActivityFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandRankFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandReviewsFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.AttentionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentFragment
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment

import dagger.Component

/**
 * The scope must differ from the ActivityScope of the component this one depends on. The generated
 * builder has to receive a built ActivityComponent, so an activity-level component must exist
 * before any fragment injects.
 */
@FragmentScope
@Component(dependencies = [ActivityComponent::class])
interface FragmentComponent {

  /**
   * Overloads are picked at compile time by parameter type, and injection covers that class and
   * its superclasses only. A new fragment therefore needs its own line here.
   */
  fun inject(fragment: AttentionFragment)

  fun inject(fragment: BlogsFragment)
  fun inject(fragment: RecommendFragment)

  fun inject(fragment: RecordDetailsFragment)
  fun inject(fragment: NewPositionTraderFragment)
  fun inject(fragment: CommonThemeListFragment)
  fun inject(fragment: CommonUserListFragment)
  fun inject(fragment: FireNewsFragment)

  fun inject(fragment: TradingCompetitionFragment)
  fun inject(fragment: SearchHistoryFragment)
  fun inject(fragment: AttentionRootFragment)
  fun inject(fragment: ThemeAndAttentionFragment)

  fun inject(fragment: BrandTraderFragment)
  fun inject(fragment: BrandTraderListFragment)


  fun inject(fragment: BrandActivityFragment)
  fun inject(fragment: BrandCommentNewFragment)

  fun inject(fragment: BrandHomeFragment)
  fun inject(fragment: BrandHomeNewFragment)

  fun inject(fragment: BrandQuoteFragment)

  fun inject(fragment: BrandRankFragment)

  fun inject(fragment: BrandReviewsFragment)
  fun inject(fragment: BrandSignalFragment)
  fun inject(fragment: BriefIntroductionFragment)

  fun inject(fragment: SubCommentFragment)
  fun inject(fragment: UserVisitorFragment)
  fun inject(fragment: UserMainFragment)

  /**
   * The order of entries does not matter, so new fragments can be added anywhere in the interface.
   */
  fun inject(fragment: FeedHomeFragment)

}

/*
 * Fetches a brand's intro and, separately, whether it needs translation. On a successful response
 * with an intro or entries, it first reports the intro texts. It then parses entries and
 * translated entries into one combined item list for onItemSuccess. Missing data, an unsuccessful
 * response or a request error leads to showEmpty for the intro, and to false for the translation
 * flag.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.BrandTranslateRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandIntroResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.viewModel.BrandIntroItemViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BrandIntroPresenter @Inject constructor(
  private val socialApi: SocialApi
) : WPresenter<BrandIntroPresenter.View>() {

  interface View : IView {
    fun onIntroSuccess(intro: String?, translatedIntro: String?, introText: String?)

    fun isNeedTranslate(isNeedTranslate: Boolean)

    fun onItemSuccess(itemList: ArrayList<BrandIntroItemViewModel>)

    fun showEmpty()
  }

  fun loadBrandIntro(brokerId: Int, translate: Int, lang: String) {
    socialApi.getBrandIntro(brokerId, translate, lang)
      .compose(RxUtils.applySchedulers())
      .subscribeIoObserveMain()
      .subscribe(this::onBrandIntroResponse, this::onBrandIntroError)
      .addToComposite(mCompositeDisposable)
  }

  private fun onBrandIntroResponse(response: Response<BrandIntroResponse>?) {
    if (response != null && response.data != null && response.isSuccess) {
      // showEmpty is called only when both intro and entries are empty; translateEntries alone
      // does not count as content.
      if (TextUtils.isEmpty(response.data.intro) && TextUtils.isEmpty(response.data.entries)) {
        mView?.showEmpty()
      } else {
        // The intro texts are delivered first. The item list arrives in a separate onItemSuccess
        // callback from the zip stream.
        mView?.onIntroSuccess(
          response.data.intro,
          response.data.translatedIntro,
          response.data.introText
        )
        // Null or empty entries become "". Gson returns null for empty input, so the parse step
        // yields an empty list for that half.
        zipIntroWithTranslation(
          if (TextUtils.isEmpty(response.data.entries)) "" else response.data.entries,
          if (TextUtils.isEmpty(response.data.translateEntries)) "" else response.data.translateEntries
        )

      }
    } else {
      mView?.showEmpty()
    }
  }

  /**
   * A failed request is treated like missing data, so the view always leaves its loading state.
   */
  private fun onBrandIntroError(e: Throwable) {
    mView?.showEmpty()
  }

  fun checkTranslateNeeded(brokerId: Int, language: String?) {
    socialApi.isTranslate(
      BrandTranslateRequest().apply {
        this.brokerId = brokerId
        this.lang = language
      }
    )
      .compose(RxUtils.applySchedulers())
      .subscribeIoObserveMain()
      .subscribe(
        this::onTranslateFlagLoaded,
        this::onTranslateFlagError
      )
      .addToComposite(mCompositeDisposable)
  }

  private fun onTranslateFlagLoaded(response: Response<FlagResponse>?) {
    if (response != null && response.data != null && response.isSuccess) {
      mView?.isNeedTranslate(response.data.flag)
    } else {
      // Any unsuccessful or data-less response defaults to no translation.
      mView?.isNeedTranslate(false)
    }
  }

  private fun onTranslateFlagError(e: Throwable) {
    mView?.isNeedTranslate(false)
  }

  private fun zipIntroWithTranslation(intro: String, translatedIntro: String) {
    // Each Observable.just emits once, so zip emits exactly one combined list. An exception while
    // parsing either half goes to logIntroItemsError, and onItemSuccess is not called.
    Observable.zip(Observable.just(intro).map(this::parseIntroItems), Observable.just(
      translatedIntro
    )
      .map(this::parseTranslatedIntroItems),
      BiFunction { introItems: ArrayList<BrandIntroItemViewModel>, translatedItems: ArrayList<BrandIntroItemViewModel> ->
        this.concatIntroItems(
          introItems,
          translatedItems
        )
      })
      .subscribeIoObserveMain()
      .subscribe(this::onIntroItemsLoaded, this::logIntroItemsError)
      .addToComposite(mCompositeDisposable)
  }

  /**
   * Parses a JSON array of items and sorts them ascending by Order, so orders [3,1,2] become
   * 1,2,3. A null parse result gives an empty list.
   */
  private fun parseIntroItems(json: String): ArrayList<BrandIntroItemViewModel> {
    var introList = ArrayList<BrandIntroItemViewModel>()
    val gson = Gson()
    val parseResult =
      gson.fromJson<ArrayList<BrandIntroItemViewModel>>(
        json, object :
          TypeToken<ArrayList<BrandIntroItemViewModel>>() {

        }.getType()
      );
    if (parseResult != null) {
      introList.addAll(parseResult)
    }


    // The sort is stable, so items with equal Order keep their JSON order.
    introList.sortWith(Comparator { first, second ->
      first.Order.compareTo(second.Order)
    }
    );
    return introList
  }

  /**
   * Does the same parsing and Order sorting as parseIntroItems, applied to the translated entries.
   */
  private fun parseTranslatedIntroItems(json: String): ArrayList<BrandIntroItemViewModel> {
    var introList = ArrayList<BrandIntroItemViewModel>()
    val gson = Gson()
    val parseResult =
      gson.fromJson<ArrayList<BrandIntroItemViewModel>>(
        json, object :
          TypeToken<ArrayList<BrandIntroItemViewModel>>() {

        }.getType()
      );
    if (parseResult != null) {
      introList.addAll(parseResult)
    }


    introList.sortWith(Comparator { first, second ->
      first.Order.compareTo(second.Order)
    }
    );
    return introList
  }

  /**
   * Mutates and returns introItems. Each half is sorted on its own, so orders [1,2] and [1,2] combine as
   * 1,2,1,2.
   */
  private fun concatIntroItems(
    introItems: ArrayList<BrandIntroItemViewModel>,
    translatedItems: ArrayList<BrandIntroItemViewModel>
  ): ArrayList<BrandIntroItemViewModel> {
    introItems.addAll(translatedItems)
    return introItems
  }

  private fun onIntroItemsLoaded(list: ArrayList<BrandIntroItemViewModel>) {
    mView?.onItemSuccess(list)
  }

  /**
   * Errors are only printed, so the view keeps whatever items it already shows.
   */
  private fun logIntroItemsError(e: Throwable) {
    e.printStackTrace()
  }
}

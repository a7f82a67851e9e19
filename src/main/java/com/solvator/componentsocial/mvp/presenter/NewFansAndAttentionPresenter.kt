/*
 * Loads paged user lists for a social screen (followed users, fans, visitors, or a keyword search)
 * and reports each page to a View. A caller-supplied type code picks the list. A user id picks
 * whether the list belongs to the signed-in user or to someone else. Each loader requests page
 * currPage from SocialApi and maps the response into a CommonUseViewModel.ConvertModel that holds
 * the count, a success flag and the list. Only a successful page advances the shared currPage
 * counter, so reload must start a fresh list before loadData fetches the following pages. Every
 * subscription is registered with mCompositeDisposable from WPresenter.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentsocial.model.viewModel.CommonUseViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import javax.inject.Inject

/**
 * SocialApi is supplied through constructor injection and is the only source of list data.
 */
class NewFansAndAttentionPresenter @Inject constructor(private val socialApi: SocialApi)
	: WPresenter<NewFansAndAttentionPresenter.View>()
{


	/**
	 * This is the next page to request, starting at 1. One counter serves every list type, so
	 * switching the type without calling reload continues from the old type's page number.
	 */
	private var currPage = 1

	/**
	 * Sets the page back to 1 and passes isRefresh = true, so the View gets the first page flagged
	 * as a refresh.
	 */
	fun reload(userId: Int, type: Int, keyword: String)
	{
		this.currPage = 1
		this.loadData(userId, type, keyword, true)
	}

	/**
	 * Dispatches on type: 0 selects followed users, 2 selects visitors, 3 selects a keyword
	 * search, and any other value (1, for example) selects fans. The keyword is used only by type
	 * 3.
	 */
	fun loadData(userId: Int, type: Int, keyword: String, isRefresh: Boolean = false, pageSize: Int = 15)
	{
		when (type)
		{
			// attentions
			0 -> {
				// A positive id that differs from the signed-in user loads that user's list. An id
				// of 0, a negative id, or the user's own id loads the signed-in user's own list.
				if (userId > 0 && userId != UserManager.getUserId())
				{
					this.loadUserAttentions(type, userId, isRefresh, pageSize)
				}
				else
				{
					this.loadMyAttentions(type, isRefresh, pageSize)
				}
			}
			// visitors
			2 -> {
				// Visitors do not use the own-or-other split; the given userId goes straight to
				// the API.
				this.loadUserVisitors(type, userId, isRefresh, pageSize)
			}
			// keyword search
			3 -> {
				// The search path ignores userId.
				this.searchUsers(keyword, isRefresh, pageSize)
			}
			// fans
			else -> {
				// The fans path uses the same own-or-other rule as the attentions path.
				if (userId > 0 && userId != UserManager.getUserId())
				{
					this.loadUserFans(type, userId, isRefresh, pageSize)
				}
				else
				{
					this.loadMyFans(type, isRefresh, pageSize)
				}
			}
		}

	}

	/**
	 * Requests page currPage with a fixed size of 15 and an empty string as the third argument.
	 * The pageSize parameter is used only in the hasMore check after the response arrives.
	 */
	private fun loadMyAttentions(mType: Int, isRefresh: Boolean, pageSize: Int)
	{

		this.socialApi
				.getMyAttentions(this.currPage, 15, "")
				.subscribeIoObserveMain()
				.map { it ->
					if (it.isSuccess)
					{
						val datas = mutableListOf<CommonUseViewModel>()
						this.fillAttentionModels(it, datas)
						// The response's data.count becomes the total that is later shown and
						// posted. The filled list is wrapped with success set to true.
						CommonUseViewModel.ConvertModel(it.data.count, true, datas)
					}
					else
					{
						CommonUseViewModel.ConvertModel(it.data.count, false, null)
					}
				}
				.subscribe(
						{
							// A failed response reaches loadDataFail without advancing currPage;
							// the search loader does not check the success flag.
							if (it.success)
							{
								// hasMore is true when the returned list holds at least pageSize
								// items. With pageSize 15, a page of 15 gives true, while 7 items
								// or a null list give false.
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh,
						                                    it.list?.size ?: 0 >= pageSize,
						                                    it.list ?: arrayListOf())

								// The total is both handed to the View and posted on the default
								// EventBus as FansAttentionUserChange(type, count). Any other
								// listener can therefore pick up the count for this list type.
								this.mView?.getTotalNumSuccess(it.count)
								EventBus.getDefault()
										.post(FansAttentionUserChange(mType, it.count))
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							// Network or mapping exceptions land here. currPage is left unchanged,
							// so the same page is requested again next time.
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)

	}

	/**
	 * Fetches another user's followed list. This loader passes pageSize to the API, unlike
	 * loadMyAttentions.
	 */
	private fun loadUserAttentions(mType: Int, userId: Int, isRefresh: Boolean, pageSize: Int)
	{
		this.socialApi
				.getUserAttentions(userId, this.currPage, pageSize)
				.subscribeIoObserveMain()
				.map { it ->
					if (it.isSuccess)
					{
						val datas = mutableListOf<CommonUseViewModel>()
						this.fillAttentionModels(it, datas)
						CommonUseViewModel.ConvertModel(it.data.count, true, datas)
					}
					else
					{
						CommonUseViewModel.ConvertModel(it.data.count, false, null)
					}
				}
				.subscribe(
						{
							// map marks an unsuccessful response as not successful, so it is
							// reported through loadDataFail without advancing currPage.
							if (it.success)
							{
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh,
						                                    it.list?.size ?: 0 >= pageSize,
						                                    it.list ?: arrayListOf())

								this.mView?.getTotalNumSuccess(it.count)
								EventBus.getDefault()
										.post(FansAttentionUserChange(mType, it.count))
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)
	}

	/**
	 * The third argument is the current time in milliseconds, taken fresh on each call.
	 */
	private fun loadMyFans(mType: Int, isRefresh: Boolean, pageSize: Int)
	{
		this.socialApi
				.getMyFansSocial2(this.currPage, pageSize, System.currentTimeMillis())
				.subscribeIoObserveMain()
				.map { it ->
					if (it.isSuccess)
					{
						val datas = mutableListOf<CommonUseViewModel>()
						this.fillAttentionModels(it, datas)
						CommonUseViewModel.ConvertModel(it.data.count, true, datas)
					}
					else
					{
						CommonUseViewModel.ConvertModel(it.data.count, false, null)
					}
				}
				.subscribe(
						{
							if (it.success)
							{
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list
										?: ArrayList())

								this.mView?.getTotalNumSuccess(it.count)
								EventBus.getDefault()
										.post(FansAttentionUserChange(mType, it.count))
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)
	}

	/**
	 * Behaves like loadUserAttentions but for another user's fans. The items are filled the same
	 * way.
	 */
	private fun loadUserFans(mType: Int, userId: Int, isRefresh: Boolean, pageSize: Int)
	{
		this.socialApi
				.getUserFans(userId, this.currPage, pageSize)
				.subscribeIoObserveMain()
				.map { it ->
					if (it.isSuccess)
					{
						val datas = mutableListOf<CommonUseViewModel>()
						this.fillAttentionModels(it, datas)
						CommonUseViewModel.ConvertModel(it.data.count, true, datas)
					}
					else
					{
						CommonUseViewModel.ConvertModel(it.data.count, false, null)
					}
				}
				.subscribe(
						{
							if (it.success)
							{
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list
										?: ArrayList())

								this.mView?.getTotalNumSuccess(it.count)
								EventBus.getDefault()
										.post(FansAttentionUserChange(mType, it.count))
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)
	}

	/**
	 * The fourth API argument is always 0. Items are converted by fillVisitorModels, because they
	 * use a flatter userInfo shape than the other lists.
	 */
	private fun loadUserVisitors(mType: Int, userId: Int, isRefresh: Boolean, pageSize: Int)
	{
		this.socialApi
				.getUserVisitors(userId, this.currPage, pageSize, 0)
				.subscribeIoObserveMain()
				.map { it ->
					if (it.isSuccess)
					{
						val datas = mutableListOf<CommonUseViewModel>()
						this.fillVisitorModels(it, datas)
						CommonUseViewModel.ConvertModel(it.data.count, true, datas)
					}
					else
					{
						CommonUseViewModel.ConvertModel(it.data.count, false, null)
					}
				}
				.subscribe(
						{
							if (it.success)
							{
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list
										?: ArrayList())

								this.mView?.getTotalNumSuccess(it.count)
								EventBus.getDefault()
										.post(FansAttentionUserChange(mType, it.count))
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)
	}

	/**
	 * Unlike the other loaders, this one never calls getTotalNumSuccess and never posts an
	 * EventBus event.
	 */
	private fun searchUsers(keyword: String, isRefresh: Boolean, pageSize: Int)
	{
		this.socialApi
				.searchUserByKeyWord(this.currPage, pageSize, keyword)
				.subscribeIoObserveMain()
				.map { it ->
					val datas = mutableListOf<CommonUseViewModel>()
					// When the response fails or has no data, the list stays empty but is still
					// wrapped with success set to true.
					if (it.isSuccess && it.data != null)
					{
						// The ids the viewer already follows come with the page. A missing list
						// means no result is marked as followed.
						val attentionIds = it.data.attentionUserIds ?: ArrayList()
						it.data.items?.forEach model@{ model: SocialUserInfo ->
							if (model.baseInfo != null)
							{
								val id = model.baseInfo.userId
								val nickName = model.baseInfo.nickName
								val attentionNum = model.attentionCount
								val fansNum = model.fansCount
								val signature = model.baseInfo.userIntro
								val userRole = model.baseInfo.accountRole
								val userFlag = model.flag
								// Search results are never flagged as new.
								val isNew = false
								val isAttentionHe =
										attentionIds.contains(model.baseInfo.userId)
								// The response does not say whether a result follows the viewer,
								// so only the viewer-follows-them half of the relation is known.
								val isAttentionMe = false
								val userAttentionRelation =
										AttentionButton.wrapRelation(isAttentionHe, isAttentionMe)
								val commonUseViewModel =
										CommonUseViewModel(id,
										                   nickName,
										                   attentionNum,
										                   fansNum,
										                   signature,
										                   userRole,
										                   userFlag,
										                   isNew,
										                   userAttentionRelation)

								// Uses the thumbnail when it is non-empty, and otherwise falls
								// back to the full head image.
								commonUseViewModel.avatarUrl =
										if (!TextUtils.isEmpty(model.baseInfo.headImgThumbnail))
											model.baseInfo.headImgThumbnail
										else
											model.baseInfo.headImg

								datas.add(commonUseViewModel)
							}
						}
					}
					// totalCount is read from data, not from the count field used by the other
					// loaders.
					val totalCount = it.data.totalCount
					CommonUseViewModel.ConvertModel(totalCount, true, datas)
				}
				.subscribe(
						{
							// The mapped value is always built by map, so a page that emits
							// normally goes down the success branch.
							if (it != null)
							{
								this.currPage++

								this.mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list
										?: ArrayList())
							}
							else
							{
								this.mView?.loadDataFail()
							}
						},
						{
							it.printStackTrace()
							this.mView?.loadDataFail()
						})
				.addToComposite(this.mCompositeDisposable)
	}

	/**
	 * Appends one view model per item to datas, in response order. Missing nested fields default
	 * to 0, an empty string or false. A null items list adds nothing.
	 */
	private fun fillAttentionModels(it: ResponsePage2<GetMyAttentionResponse>,
	                                datas: MutableList<CommonUseViewModel>)
	{
		it.data?.items?.forEach model@{ model: GetMyAttentionResponse? ->
			val id = model?.userInfo?.baseInfo?.userId ?: 0
			val nickName = model?.userInfo?.baseInfo?.nickName ?: ""
			val attentionNum = model?.userInfo?.attentionCount ?: 0
			val fansNum = model?.userInfo?.fansCount ?: 0
			val signature = model?.userInfo?.baseInfo?.userIntro ?: ""
			val userRole = model?.userInfo?.baseInfo?.accountRole ?: 0
			val userFlag = model?.userInfo?.flag ?: 0
			val isNew = model?.isNew ?: false
			// The !! requires every item to be non-null. A null item throws inside map, and the
			// error consumer turns that into loadDataFail.
			val isAttentionHe = model!!.isAttentionHe
			val isAttentionMe = model.isAttentionMe

			model.run {
				val userAttentionRelation =
						AttentionButton.wrapRelation(isAttentionHe, isAttentionMe)
				val commonUseViewModel = CommonUseViewModel(id,
				                                            nickName,
				                                            attentionNum,
				                                            fansNum,
				                                            signature,
				                                            userRole,
				                                            userFlag,
				                                            isNew,
				                                            userAttentionRelation)

				// Uses the thumbnail if it is non-empty, otherwise the full image, and otherwise
				// an empty string.
				commonUseViewModel.avatarUrl = if (!TextUtils.isEmpty(model.userInfo?.baseInfo?.headImgThumbnail))
					model.userInfo?.baseInfo?.headImgThumbnail ?: ""
				else
					model.userInfo?.baseInfo?.headImg ?: ""

				datas.add(commonUseViewModel)
			}
		}
	}

	/**
	 * Reads id, name, intro and role directly from userInfo rather than from a baseInfo object.
	 * The avatar comes only from the thumbnail field.
	 */
	private fun fillVisitorModels(it: ResponsePage2<GetMyAttentionResponse>,
	                                datas: MutableList<CommonUseViewModel>)
	{
		it.data?.items?.forEach model@{ model: GetMyAttentionResponse? ->
			val id = model?.userInfo?.userId ?: 0
			val nickName = model?.userInfo?.nickName ?: ""
			val attentionNum = model?.userInfo?.attentionCount ?: 0
			val fansNum = model?.userInfo?.fansCount ?: 0
			val signature = model?.userInfo?.intro ?: ""
			val userRole = model?.userInfo?.accountRole ?: 0
			val userFlag = model?.userInfo?.flag ?: 0
			val isNew = false
			val avatarUrl = model?.userInfo?.avatarUrlThumbnail ?: ""
			// The server-supplied relationship is used as is, not rebuilt through
			// AttentionButton.wrapRelation.
			val relation = model!!.relationshipWithObserver

			model.run {
				val commonUseViewModel = CommonUseViewModel(id,
				                                            nickName,
				                                            attentionNum,
				                                            fansNum,
				                                            signature,
				                                            userRole,
				                                            userFlag,
				                                            isNew,
				                                            avatarUrl,
				                                            relation)

				datas.add(commonUseViewModel)
			}
		}
	}

	/**
	 * The presenter holds the View as the nullable mView. Each callback is skipped when no view is
	 * attached.
	 */
	interface View : IView {
		/**
		 * hasMore follows the full-page rule used by every loader. isRefresh is true only for
		 * loads started by reload, unless the caller passes it explicitly.
		 */
		fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<CommonUseViewModel>)
		fun getTotalNumSuccess(total: Int)
		fun loadDataFail()
	}
}

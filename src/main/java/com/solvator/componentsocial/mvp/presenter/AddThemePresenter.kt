/*
 * Loads topic labels from SocialApi and hands the results to its View. Each of the three requests
 * is composed with RxUtils.applySchedulers, and its disposable goes into mCompositeDisposable so
 * the base presenter can dispose it. The all-labels response is mapped to TopicLabelsBean.
 * Tab-list and search responses both pass through convertToTabBeans; search results get tabIndex
 * -1 because they belong to no tab. A failed tab-list load is only printed, so the view gets no
 * failure callback for it.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.SocialLablesListModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean
import javax.inject.Inject

class AddThemePresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<AddThemePresenter.View>() {

    interface View : IView {

        fun reqAllTopicLabelsSuc(data: ArrayList<TopicLabelsBean>)

        fun reqAllTopicLabelsFail()

        fun reqLabelsListSuc(data: ArrayList<AutoWrapTabBean>, tabIndex: Int)

        fun reqSearchListSuc(data: ArrayList<AutoWrapTabBean>)

        fun reqSearchListFail()
    }

    //每次请求的数据量
    private var pageSize = 50

    /**
     * 请求所有标签
     */
    fun loadAllTopicLabels() {
        // A null response or missing data or items still reaches reqAllTopicLabelsSuc, carrying an
        // empty list.
        val disposable = socialApi.alltopicLabels
            .compose(RxUtils.applySchedulers())
            .subscribe({
                val list = arrayListOf<TopicLabelsBean>()
                if (it != null) {
                    // category and sortNum arrive as values that parseToInt turns into the Int
                    // fields of the bean.
                    it.data?.items?.forEach { item ->
                        list.add(
                            TopicLabelsBean(
                                item.category.parseToInt(),
                                item.displayName,
                                item.sortNum.parseToInt()
                            )
                        )
                    }
                }
                mView?.reqAllTopicLabelsSuc(list)
            }) {
                it.printStackTrace()
                mView?.reqAllTopicLabelsFail()
            }
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 请求tab标签列表
     */
    fun loadLabelsList(category: Int, pageIndex: Int, tabIndex: Int) {
        // Asks for pageSize * 2, which is 100 per page. tabIndex is written into every bean and
        // passed back, so the view knows which tab the labels fill.
        val disposable = socialApi.getLabelsList(category, pageIndex, pageSize * 2)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                mView?.reqLabelsListSuc(convertToTabBeans(it, tabIndex), tabIndex)
            }) { it.printStackTrace() }
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 搜索标签
     */
    fun searchLabels(keyword: String, pageIndex: Int) {
        // Search pages use the plain pageSize of 50.
        val disposable = socialApi.getSearchLabelsList(keyword, pageIndex, pageSize)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                mView?.reqSearchListSuc(convertToTabBeans(it, -1))
            }) {
                it.printStackTrace()
                mView?.reqSearchListFail()
            }
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 转换为AutoWrapTabBean列表
     */
    private fun convertToTabBeans(
        it: Response<SocialLablesListModel>,
        tabIndex: Int
    ) = arrayListOf<AutoWrapTabBean>().apply {
        // Missing data or items yields an empty list, not an error.
        it.data?.items?.forEach { item ->
            add(AutoWrapTabBean().apply {
                title = item.title  //tag名称
                this.tabIndex = tabIndex //在所有标签中的tab位置索引
                this.category = item.category  //tag分类
                // The numeric id is stored as a String on the tab bean.
                this.id = item.id.toString()    //tag id
                ownerId = item.userId   //标签所属人id
                settledPermissions = item.settledPermissions
                brandInfo = item.brandInfo
            })
        }
    }

    /**
     * 所有标签实体模型
     */
    data class TopicLabelsBean(
        var category: Int,  //标签分类索引
        var title: String,  //标签名称
        var sortNum: Int    //位置index
    ) {
        /**
         * The label reads "SortNum" with a capital S, unlike the property name.
         */
        override fun toString(): String {
            return "TopicLabelsBean(category=$category, title=$title, SortNum=$sortNum)"
        }
    }
}

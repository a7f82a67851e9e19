/*
 * Shows a header list of recommended topics and hides itself when there is nothing to show.
 * setBlogType is the entry point. Only the value 9 builds the RecyclerView adapter over the shared
 * topics list and requests the topics for the current topicId, so setTopicId must be called before
 * it. The response is mapped to row models inside the Rx chain. The companion helpers then either
 * refill topics in place and notify the adapter, or hide the header. refresh repeats the request
 * for type 9, and tapping a row opens a web detail page.
 */
package com.solvator.componentsocial.widget.comment

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.TopicTopResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.TopicTopAdapter
import com.solvator.componentsocial.model.viewModel.TopicTopModel
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * 话题
 */
class TopicRecommendHeader : LinearLayout {
    companion object {
        /**
         * Maps a page response to row models: a failed page, a null data or list, or an empty list
         * each give a new empty list.
         */
        private fun convertPageToModels(page: ResponsePage<TopicTopResponse>): List<TopicTopModel> {
            val list = if (page.isSuccess) {
                val data = page.data
                data?.list
            } else {
                null
            }
            if (!list.isNullOrEmpty()) {
                return TopicTopModel.convertToTopicTopModel(list)
            }
            return ArrayList<TopicTopModel>()
        }

        /**
         * Runs on the subscriber side of loadTopicTop. A non-empty result replaces the contents of
         * topics rather than the list itself, because the adapter was built on that same list
         * object. An empty result hides the whole header.
         */
        private fun onTopicsLoaded(
            header: TopicRecommendHeader, list: List<TopicTopModel>
        ) {
            if (list.size > 0) {
                header.topics.clear()
                header.topics.addAll(list)
                header.visibility = View.VISIBLE

                // The adapter is created only in setupRecyclerView, so it is null until
                // setBlogType(9) has run.
                header.adapter?.notifyDataSetChanged()
            } else {
                header.visibility = View.GONE
            }
        }

        /**
         * Any failure of the request or the mapping hides the header, even if rows were loaded
         * earlier.
         */
        private fun onLoadError(header: TopicRecommendHeader, e: Throwable) {
            e.printStackTrace()
            header.visibility = View.GONE
        }

        /**
         * Reads the tapped item from the adapter's own data; an item that is not a TopicTopModel
         * gives a null model.
         */
        private fun onItemClick(
            header: TopicRecommendHeader, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            val item = adapter.data[position]
            val model = if (item is TopicTopModel) item else null
            // Rows whose type is 0 do not navigate.
            if (model?.type != 0) {
                // Builds the detail request from the row's blogId and the topic details path; the
                // other arguments are the same for every row.
                val blogDetailModel: BlogDetailModel = BlogDetailModel(
                    model?.blogId.parseToInt(),
                    0,
                    "index/details/topic",
                    false,
                    "",
                    false,
                    false,
                    null
                )
                // The view's context must be an Activity here, or the cast throws.
                ActivityRouterHelper.openDetailWeb(header.getContext() as Activity, blogDetailModel, 0)
            }
        }
    }

    private var context: Context? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: TopicTopAdapter? = null
    /**
     * Sent as the request parameter by loadTopicTop; stays 0 unless setTopicId runs before a load.
     */
    private var topicId = 0
    /**
     * Single list instance shared with the adapter; it is only cleared and refilled, never
     * reassigned.
     */
    private val topics: MutableList<TopicTopModel> = ArrayList()
    /**
     * Starts at 9, the only type for which the header loads and shows topics.
     */
    private var blogType = 9

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun ensureTopicsLoaded() {
        if (blogType == 9) {
            loadTopicTop()
        }
    }

    private fun setupItemClickListener() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                this@TopicRecommendHeader, adapter, view,
                position
            )
        }
    }

    private fun setupRecyclerView() {
        // With nested scrolling off, the list does not take part in a parent's nested scrolling.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = TopicTopAdapter(topics)
        recyclerView?.adapter = adapter
        setupItemClickListener()
    }

    private fun initView(context: Context) {
        this.context = context
        // Attaches the header layout to this LinearLayout; the layout must contain topicBlogRv.
        LayoutInflater.from(context).inflate(R.layout.social_topic_head, this, true)
        recyclerView = findViewById(R.id.topicBlogRv)
    }

    private fun loadTopicTop() {
        // The view's context must implement LifecycleProvider so the request is disposed with that
        // lifecycle. Schedulers from RxUtils are applied after the binding, and the page is mapped
        // before it reaches either consumer.
        HttpManager.getInstance().socialApi.getTopicTop(topicId).compose(
            (getContext() as LifecycleProvider<*>).bindToLifecycle()
        )?.compose<ResponsePage<TopicTopResponse>>(RxUtils.applySchedulers<ResponsePage<TopicTopResponse>>())?.map<List<TopicTopModel>>(
            object : Function<ResponsePage<TopicTopResponse>, List<TopicTopModel>> {
                @Throws(Throwable::class)
                override fun apply(value: ResponsePage<TopicTopResponse>): List<TopicTopModel> {
                    return convertPageToModels(value)
                }
            }
        )?.subscribe(object : Consumer<List<TopicTopModel>> {
            @Throws(Throwable::class)
            override fun accept(list: List<TopicTopModel>) {
                onTopicsLoaded(this@TopicRecommendHeader, list)
            }
        }, object : Consumer<Throwable> {
            @Throws(Throwable::class)
            override  fun accept(e: Throwable) {
                onLoadError(this@TopicRecommendHeader, e)
            }
        })
    }

    /**
     * Each call with 9 builds a new adapter and issues another request; any other type leaves the
     * header unloaded.
     */
    fun setBlogType(blogType: Int) {
        this.blogType = blogType
        if (blogType == 9) {
            setupRecyclerView()
        }
        ensureTopicsLoaded()
    }

    /**
     * Re-issues the topic request with the current topicId, only when the type is 9.
     */
    fun refresh() {
        if (blogType == 9) {
            ensureTopicsLoaded()
        }
    }

    /**
     * Takes effect only on the next load, so call it before setBlogType(9) or refresh.
     */
    fun setTopicId(topicId: Int) {
        this.topicId = topicId
    }
}

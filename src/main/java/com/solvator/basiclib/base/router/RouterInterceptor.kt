/*
 * Intercepts two routes, topic gather and trader detail, and asks the social API whether the
 * target is a brand user. If it is, it opens the brand broker page and stops the original
 * navigation; in every other case, including errors, navigation continues. Each path calls exactly
 * one callback method, so the routing never stalls.
 */
package com.solvator.basiclib.base.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandUserResponse
import com.solvator.basiclib.utils.RxUtils

@Interceptor(name = "RouterInterceptor", priority = 8)
class RouterInterceptor : IInterceptor {

    /**
     * Set in init, which ARouter calls before it uses process.
     */
    private lateinit var mContext: Context


    override fun init(context: Context) {
        this.mContext = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        //跳转交易员内容前拦截, 判断是否是品牌经纪商

        if (postcard.path == "/social/topicgather" || postcard.path == "/followtraders/traderdetail") {
            // The topic route sends only a tag id with userId 0, while the trader route sends only
            // a user id with tagId 0.
            val userId: Int
            val tagId: Int
            var source: String? = ""
            if (postcard.path == "/social/topicgather") {
                userId = 0
                // If the bundle has no id, the value -1 is sent.
                tagId = postcard.extras.getInt("id", -1)
                source = postcard.extras.getString("source")
            } else if (postcard.path == "/followtraders/traderdetail") {
                tagId = 0
                source = postcard.extras.getString("source")
                val mUserId: Int = postcard.extras.getInt("mUserId", -1)
                // A missing or non-positive mUserId falls back to brokerId. For example, mUserId 0
                // and brokerId 42 give userId 42.
                userId = if (mUserId <= 0) postcard.extras.getInt("brokerId", -1) else mUserId
            } else {
                // The outer check makes this branch unreachable, but Kotlin needs both vals
                // assigned on every branch.
                tagId = 0
                userId = 0
            }

            HttpManager.getInstance().socialApi.getIsBrandUser(userId, tagId).compose(RxUtils.applySchedulers())
                .subscribe({ response: Response<BrandUserResponse> ->
                    if (response.isSuccess && response.data != null) {
                        // A success response with non-null data is the only case that can reroute
                        // to the brand page.
                        if (response.data.isBrandUser) {
                            ActivityRouterHelper.openBrokerBrandNew(mContext, response.data.userId, source)

                            // The brand page has already been opened, so the original route is
                            // cancelled with no exception.
                            callback.onInterrupt(null)
                        } else {
                            callback.onContinue(postcard)
                        }
                    } else {
                        callback.onContinue(postcard)
                    }
                }, { e ->
                    e.printStackTrace()
                    // A request failure is treated the same as a non-brand user: the original
                    // route goes ahead.
                    callback.onContinue(postcard)
                })
        } else {
            callback.onContinue(postcard)
        }
    }

}

/*
 * Wraps hot broker items and converts an ad response into them.
 */
package com.solvator.componentsocial.model.viewModel

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel

class HotBrokerViewModel {
    var list: List<HotBrokerItemViewModel> = emptyList()
}

/**
 * 将广告数据转换为热门经纪商视图模型
 */
fun Response<List<AdInfoModel>>.convertToHotBrokerViewModel(): HotBrokerViewModel {
    return HotBrokerViewModel().apply {
        // Maps each ad to one item in order and turns every null field into an empty string, so an
        // empty data list gives an empty list.
        list = this@convertToHotBrokerViewModel.data.map {
            HotBrokerItemViewModel().apply {
                name = it.advertiserName ?: ""
                desc = it.body ?: ""
                avatar = it.image ?: ""
                link = it.mainLink ?: ""
            }
        }
    }
}

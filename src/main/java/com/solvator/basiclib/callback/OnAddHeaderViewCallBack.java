/*
 * Declares two callbacks: one receives a RecyclerView with its BaseQuickAdapter so the implementer
 * can attach a header view, the other receives one topic item from a topic-gather response.
 */
package com.solvator.basiclib.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.net.model.newmodel.response.TopicGatherModel;

public interface OnAddHeaderViewCallBack {

    void onAddHeaderView(RecyclerView recyclerView, BaseQuickAdapter adapter);

    interface OnGetTopicGatherCallBack {
        void onGetTopicGather(TopicGatherModel.ResponsePageData.TopicBean topicGather);
    }
}

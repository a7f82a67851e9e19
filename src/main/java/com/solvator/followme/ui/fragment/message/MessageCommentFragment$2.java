package com.solvator.followme.ui.fragment.message;

import android.widget.ListView;

import com.solvator.followme.ui.adapter.microblog.MsgBlogCommentAdapter;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

class MessageCommentFragment$2 implements XListWithLoadingEx.AddAdapterListener {
    final MessageCommentFragment fragment;
    
    MessageCommentFragment$2(MessageCommentFragment commentfragment) {
        super();
        fragment = commentfragment;
    }
    
    /**
     * The loaded list becomes comments and backs the adapter directly, so edits made by the
     * receiver show after notifyDataSetChanged. Setting adapter also stops setUserVisibleHint from
     * loading again.
     */
    @Override
    public void addAdapter(ListView listView, List data) {
        this.fragment.comments = data;
        this.fragment.adapter = new MsgBlogCommentAdapter(this.fragment.getActivity()
                , this.fragment.comments, this.fragment.imageLoader, this.fragment.contentType);
        this.fragment.listView.setAdapter(this.fragment.adapter);
    }
}

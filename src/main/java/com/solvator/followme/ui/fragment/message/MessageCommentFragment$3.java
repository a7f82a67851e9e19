package com.solvator.followme.ui.fragment.message;

import com.solvator.followme.widget.XListWithLoadingEx;

class MessageCommentFragment$3 implements XListWithLoadingEx.RequestDataListener {
    final MessageCommentFragment fragment;
    
    MessageCommentFragment$3(MessageCommentFragment commentfragment) {
        super();
        fragment = commentfragment;
    }
    
    /**
     * pageIndex is not used; requestComments derives the page from the list's current page.
     */
    @Override
    public void requestData(int pageIndex) {
        this.fragment.requestComments();
    }
}

package com.solvator.followme.ui.fragment;

import com.solvator.followme.BaseHandler;

/**
 * The handler a list or fragment hands to the old services: BaseHandler's shared codes (an expired
 * session, closing screens) first, then the subclass's own.
 */
public abstract class FragmentHandler extends BaseHandler {
}

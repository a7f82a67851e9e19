// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary, not served by the registry):
// where a swipe left an item: its left menu open, its right menu open, or shut.
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}

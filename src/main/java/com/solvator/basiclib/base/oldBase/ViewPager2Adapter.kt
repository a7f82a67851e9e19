/*
 * Feeds ViewPager2 from a fragment list that is owned by the caller, using each fragment's
 * hashCode as its stable item id. containsItem and getItemId use that same id so
 * FragmentStateAdapter can match the pages it kept against the list after updateFragments.
 */
package com.solvator.basiclib.base.oldBase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments = mutableListOf<Fragment>()

    constructor(fragment: Fragment, list: MutableList<Fragment>?) : this(
        fragment.childFragmentManager, fragment.lifecycle
    ) {
        if (list == null) {
            fragments.clear()
        } else {
            // The caller's list object itself is kept, not a copy, so later edits the caller makes
            // to it show through here.
            fragments = list
        }
    }

    constructor(fragmentActivity: FragmentActivity, list: MutableList<Fragment>?) : this(
        fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle
    ) {
        if (list == null) {
            fragments.clear()
        } else {
            fragments = list
        }
    }

    fun updateFragments(list:MutableList<Fragment>?){
        if (list == null) {
            fragments.clear()
        } else {
            fragments = list
        }
        notifyDataSetChanged()
    }

    /**
     * After a refresh, FragmentStateAdapter drops any saved fragment whose id is no longer found
     * in the current list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.find { it.hashCode().toLong() == itemId } != null
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * For the list [A, B], the ids are A.hashCode() and B.hashCode() widened to Long, so moving a
     * fragment keeps its id.
     */
    override fun getItemId(position: Int): Long {
        if (position < fragments.size) {
            return fragments[position].hashCode().toLong()
        }
        // A position beyond the list falls back to the base id, which is the position itself.
        return super.getItemId(position)
    }
}

/*
 * Test fragment that inflates its layout and shows the "title" argument in a TextView. The title
 * is read each time the view is created. Views found by id are cached until the view is destroyed.
 */
package com.solvator.basiclib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solvator.basiclib.R

class TestFragment: Fragment() {

    companion object {

        fun newInstance(title: String): Fragment {
            val args = Bundle()
            args.putString("title", title)
            val fragment = TestFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_test, container, false)
        val arguments = this.arguments
        // Without arguments the TextView keeps whatever text its layout gives it.
        if (arguments != null) {
            val textView: TextView = view.findViewById(R.id.tv_title)
            textView.text = arguments.getString("title")
        }
        return view
    }
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    fun clearViewCache() {
        viewCache.clear()
    }
    // 按 id 查找视图，优先从缓存中取
    fun findCachedView(id: Int): View? {
        // A lookup that finds nothing is not stored, so it is tried again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}

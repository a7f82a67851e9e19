/*
 * Provides a theme search screen that hosts one CommonThemeListFragment in R.id.container and
 * forwards keywords to it. Pressing the keyboard's search action sends the trimmed text. Clearing
 * the field, by typing or with the clear button, sends an empty keyword at once. The clear button
 * is shown only while the field holds non-blank text.
 */
package com.solvator.componentsocial.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivitySearchThemeBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment

/**
 * 主题搜索
 */
@Route(name = "主题搜索", path = "/social/search_theme_activity")
class SearchThemeActivity : MActivity<EPresenter, ActivitySearchThemeBinding>() {

    /**
     * Set near the end of initData, after the listeners are attached; the listeners reach it
     * through safe calls.
     */
    private var themeListFragment: CommonThemeListFragment?=null

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_theme
    }

    override fun initData() {
        binding?.ivHeaderBack?.setOnClickWithInterval { finish() }
        binding?.ivClear?.setOnClickWithInterval { binding?.edContent?.setText("") }
        binding?.edContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence also leaves the button visible, because a null isBlank() result
                // is not equal to true.
                binding?.ivClear?.isVisible = s?.isBlank() != true
                if (s?.isBlank() == true) {
                    // A blank field searches with "" right away, without the search key, e.g.
                    // right after ivClear empties the text.
                    themeListFragment?.search("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding?.edContent?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Text such as "  abc " is sent as "abc"; returning true consumes the search
                // action, and other actions return false so they are not consumed.
                themeListFragment?.search(binding?.edContent?.text.toString().trim())
                true
            } else false
        }
        // A fragment the manager already holds in the container is reused, so the screen never
        // adds a second list on top of it.
        themeListFragment = supportFragmentManager.findFragmentById(R.id.container) as? CommonThemeListFragment
        if (themeListFragment == null) {
            themeListFragment = CommonThemeListFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, themeListFragment!!)
                .commit()
        }
        // Hides the soft keyboard when the screen opens.
        KeyboardUtils.hideSoftInput(this)
    }

}

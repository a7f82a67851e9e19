package com.solvator.basiclib.base;

/**
 * Presenter 基类接口，页面销毁时 BaseActivity / BaseFragment 调用 onDestroy
 */
public interface BasePresenter {

    void onDestroy();
}

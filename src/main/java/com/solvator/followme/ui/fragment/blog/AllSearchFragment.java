/*
 * Builds a search-results list in code, with a header inflated from the people layout above twenty
 * text rows "test0" to "test19". The keyword comes in through the arguments and is stored in
 * onCreate.
 */
package com.solvator.followme.ui.fragment.blog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部搜索
 */
public class AllSearchFragment extends BaseFragment {


    private String keyword;

    /**
     * The keyword is stored under CONTENT_PARAMETER, where onCreate reads it back from the
     * arguments.
     */
    public static AllSearchFragment newInstance(String keyword) {

        AllSearchFragment fragment = new AllSearchFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_PARAMETER", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ListView listView = new ListView(getActivity());
        listView.setDivider(null);

        List<String> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            items.add("test" + i);
        }

        // Inflated against the list without being attached, so it gets the list's layout params;
        // addHeaderView adds it before the adapter is set.
        View headerView = inflater.inflate(R.layout.item_blog_search_all_people, listView, false);

        headerView.findViewById(R.id.tv_username4);
        headerView.findViewById(R.id.ai_avatar4);
        headerView.findViewById(R.id.tv_username3);
        headerView.findViewById(R.id.ai_avatar3);
        headerView.findViewById(R.id.tv_username2);
        headerView.findViewById(R.id.ai_avatar2);
        headerView.findViewById(R.id.tv_username1);
        headerView.findViewById(R.id.ai_avatar1);

        listView.addHeaderView(headerView);
        // Each string is written into the tv_username view of one row layout.
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_blog_search_find_people, R.id.tv_username, items));

        return listView;
    }

}

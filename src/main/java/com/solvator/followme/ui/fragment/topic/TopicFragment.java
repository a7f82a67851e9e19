/*
 * Builds a topic fragment that adds no behaviour of its own: newInstance returns a bare instance
 * without arguments, and onCreateView hands view creation straight to BaseFragment.
 */
package com.solvator.followme.ui.fragment.topic;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.BaseFragment;

public class TopicFragment extends BaseFragment {

    public static TopicFragment newInstance(){
        return new TopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

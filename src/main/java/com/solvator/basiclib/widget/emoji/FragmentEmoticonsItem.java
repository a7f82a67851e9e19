/*
 * Shows a fixed list of emoticons as a seven-column grid inside a fragment and forwards each
 * tapped cell to a registered listener. The constructor copies the given models and appends one
 * delete entry, so the last grid position is always the delete key. onCreateView builds the grid
 * and its adapter over that same list, and onItemClick reports the tapped model with a flag that
 * says whether it was that final entry.
 */
package com.solvator.basiclib.widget.emoji;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情显示item层
 */
@SuppressLint("ValidFragment")
public class FragmentEmoticonsItem extends Fragment implements AdapterView.OnItemClickListener {
    public static final int NUM_COLUMN = 7;
    public static final String DELETE_ICON = "Delete";
    private EmotionClickListener emotionClickListener = null;
    private List<EmoticonsModel> mListEmoticons = new ArrayList<>();
    private EmoticonsAdapter mAdapter;
    private KeyboardControlEditText mEditText;
    private GridView mGrid;

    public FragmentEmoticonsItem() {
        this(new ArrayList<EmoticonsModel>());
    }

    /**
     * Copies the caller's items into its own list and then appends the delete entry, so 20
     * emoticons give 21 cells, which is three full rows of seven.
     */
    public FragmentEmoticonsItem(List<EmoticonsModel> listData) {
        for(EmoticonsModel em : listData){
            mListEmoticons.add(em);
        }
        mListEmoticons.add(new EmoticonsModel(DELETE_ICON, R.mipmap.followme_v2_tweet_face_icondel));
    }

    private void fillData() {
        mAdapter = new EmoticonsAdapter(getActivity(), mListEmoticons);
        mGrid.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.view_emoji_item_content, null);
        mGrid = (GridView) view.findViewById(R.id.view_emoji_item_grid);
        mGrid.setNumColumns(NUM_COLUMN);
        mGrid.setOnItemClickListener(this);
        fillData();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // True only for the delete entry, which the constructor always places last.
        boolean isDel = position == mListEmoticons.size() - 1;

        EmoticonsModel bean = mListEmoticons.get(position);
        // With no listener registered, the tap is dropped.
        if(emotionClickListener != null){
            emotionClickListener.onClick(bean, isDel);
        }
    }
    //添加至常用表情
    private void addToOftenUse(EmoticonsModel em){

    }

    public void setEmotionClickListener(EmotionClickListener e){
        emotionClickListener = e;
    }

}

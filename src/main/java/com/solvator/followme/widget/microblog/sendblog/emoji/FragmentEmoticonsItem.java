/*
 * Shows one page of emoticons as a seven-column grid and reports taps to an EmotionClickListener.
 * The constructor copies the given emoticons into a private list and always appends a delete entry
 * as the last cell. A tap passes the tapped model together with a flag that is true only for that
 * last cell. The listener must be set before a tap happens, or the tap is dropped.
 */
package com.solvator.followme.widget.microblog.sendblog.emoji;

import com.solvator.basiclib.widget.emoji.EmoticonsAdapter;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.basiclib.widget.emoji.EmotionClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solvator.followme.R;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentEmoticonsItem extends Fragment implements
        AdapterView.OnItemClickListener {

    /**
     * Name given to the appended delete entry's model. Taps are classed as delete by position, not
     * by this name.
     */
    public static final String DELETE_ICON = "Delete";
    public static final int NUM_COLUMN = 7;
    private List<EmoticonsModel> mListEmoticons;
    private GridView mGrid;
    private EmoticonsAdapter mAdapter;
    private KeyboardControlEditText mEditText;

    private EmotionClickListener emotionClickListener = null;

    public FragmentEmoticonsItem() {
        this(new ArrayList<EmoticonsModel>());
    }

    /**
     * Builds a list one longer than the input. For example, 34 emoticons become 35 entries with
     * delete at index 34, and an empty input leaves only the delete cell.
     */
    public FragmentEmoticonsItem(List<EmoticonsModel> list) {
        mListEmoticons = new ArrayList<EmoticonsModel>();
        for (EmoticonsModel emoticonsModel : list) {
            mListEmoticons.add(emoticonsModel);
        }
        mListEmoticons.add(new EmoticonsModel(DELETE_ICON, R.mipmap.followme_v2_tweet_face_icondel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_emoji_item_content, null);
        mGrid = (GridView) view.findViewById(R.id.view_emoji_item_grid);
        mGrid.setNumColumns(NUM_COLUMN);
        mGrid.setOnItemClickListener(this);
        fillData();
        return view;
    }

    private void fillData() {
        // The adapter is rebuilt over the same owned list each time the view is created, so the
        // grid always matches the list built in the constructor.
        mAdapter = new EmoticonsAdapter(getActivity(), mListEmoticons);
        mGrid.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The delete cell is always last because the constructor appends it after the copy. On a
        // 35-entry page, position 34 sets this flag.
        boolean deleteIcon = position == (mListEmoticons.size() - 1);
        EmoticonsModel emotionsModel = mListEmoticons.get(position);
        // Without a listener the tap has no effect.
        if (emotionClickListener != null) {
            emotionClickListener.onClick(emotionsModel, deleteIcon);
        }
    }

    public void setEmotionClickListener(EmotionClickListener listener){
        this.emotionClickListener = listener;
    }

    private void addToOftenUse(EmoticonsModel emoticonsModel) {
    }
}

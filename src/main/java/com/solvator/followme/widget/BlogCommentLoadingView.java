/*
 * Loading indicator for blog comments that switches between three states: spinner shown, failure
 * message shown, or the whole view gone. Callers drive it with loading, loadFailWithPrompt or
 * loadSuccess. Each of the first two sets every visibility it relies on, so the calls can come in
 * any order.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class BlogCommentLoadingView extends RelativeLayout {

    private ProgressBar progressBar;

    private TextView prompt;

    public BlogCommentLoadingView(Context context)
    {
        this(context, null);
    }

    public BlogCommentLoadingView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BlogCommentLoadingView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_blog_comment_loading, this);

        progressBar = (ProgressBar) rootView.findViewById(R.id.view_loading_prompt_image);
        prompt = (TextView) rootView.findViewById(R.id.prompt_text);
    }

    /**
     * Shows the container too, since an earlier loadSuccess may have hidden it.
     */
    public void loading()
    {
        this.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        prompt.setVisibility(GONE);
    }

    /**
     * The id must be a string resource, since it is passed to setText(int).
     */
    public void loadFailWithPrompt(int promptResourseId)
    {
        this.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        prompt.setVisibility(VISIBLE);
        prompt.setText(promptResourseId);
    }

    /**
     * Only the container is hidden; the children keep their last state until loading or
     * loadFailWithPrompt resets them.
     */
    public void loadSuccess()
    {
        this.setVisibility(GONE);
    }
}

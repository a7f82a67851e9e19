/*
 * Inflates a share card into this frame and makes the whole card one tap target. A tap by a
 * logged-in user opens the share screen with a link built from the current user id and two string
 * resources. Any other user is sent to the default login route instead.
 */
package com.solvator.componentuser.widget.atyui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.activity.ShareActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.R;

/**
 * 跟随股神分享给好友
 */

public class FollowStarShareView extends FrameLayout implements View.OnClickListener{
    private Context context;

    private boolean skipLogin;

    public FollowStarShareView(@NonNull Context context) {
        this(context,null);
    }

    public FollowStarShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FollowStarShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView(){
        // Inflating with this view as the parent attaches the layout and returns this view, so the
        // listener below covers the whole card.
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_followstar_share_layout, this);
        view.setOnClickListener(this);
    }

    public void shareApp(boolean skipLogin){
        // Any exception from building the link or launching the share screen is only printed, so a
        // failed share leaves the screen as it was.
        try {
            ShareActivity.launchWithSkipLogin(context, UrlManager.getRiskUrl(UserManager.getUserIdString()), ResUtils.getString2(R.string.share_appname), ResUtils.getString2(R.string.share_content), "", true, 1,skipLogin);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (UserManager.isLoggedIn()) {
            shareApp(skipLogin);
        } else {
            ActivityRouterHelper.openLastLoginDefault();
        }
    }
}

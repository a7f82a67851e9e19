/*
 * A row of four icons under a micro-blog post (favorite, forward, comment, praise) that shows the
 * counts and states of the MicroBlogModel given to setMicroBlog. Each tap goes through one
 * OnCheckLoginClickListener. Favorite and praise send a request through sendOperate and
 * MicroBlogService. On a reply with what 0, the matching handler flips the local model, redraws
 * the icon and sends a local broadcast. Forward and comment start activities instead. A local
 * receiver, registered while the view is attached, updates the comment count when a broadcast's
 * blog id matches either bound model.
 */
package com.solvator.followme.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogCommonDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;
import com.solvator.followme.ui.blog.MicroBlogMainBody2Activity;
import com.solvator.followme.ui.activities.microblog.SendMicroBlogActivity;
import com.solvator.followme.ui.fragment.blog.AllBlog;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.microblog.MicroBlogOperateIcon;

public class BlogOperateView extends LinearLayout {

  public static final String TAG = BlogOperateView.class.getSimpleName();
  // 转发
  private static final int TYPE_FORWARD = 0;
  // 评论
  private static final int TYPE_COMMENT = 1;
  /**
   * When true, a comment tap always opens the composer, even if the post already has replies.
   */
  private boolean isToComment = false;
  MicroBlogModel mMicroBlogModel;
  MicroBlogOperateIcon favoriteNum;
  MicroBlogOperateIcon forwardNum;
  MicroBlogOperateIcon commentNum;
  MicroBlogOperateIcon praiseNum;
  /**
   * Stays -1 until setBlogType is called; it is sent as CONTENT_PARAMETER_2 in the favorite and
   * praise broadcasts and as CONTENT_PARAMETER_3 to the detail activity.
   */
  int mBlogType = -1;
  /**
   * An optional second model that receives the same favorite, praise and reply-count changes as
   * mMicroBlogModel.
   */
  MsgBlogCommentModel mMsgBlogCommentModel;
  Context mCtx;
  private RequestQueue mQueue;
  private AllBlog mFragment;
  private Activity mActivity;
  /**
   * An optional listener, set by addPraiseCallBack, that is told the new praise count after each
   * successful praise toggle.
   */
  private Handler mHandlerPraise;
  /**
   * Keeps registration idempotent, since regBlogUpdate runs both in the constructor and in
   * onAttachedToWindow.
   */
  private boolean mReceiverRegistered = false;
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      switch (intent.getAction()) {
        case "com.followMe.followMe.blog.ACTION_REFRESH_COMMENT_COUNT":
          //评论数发生变化
          int microID = intent.getIntExtra("CONTENT_PARAMETER_2", 0);
          // Both extras default to 0, so a broadcast without an id matches only a post whose id is
          // 0.
          int commentNum = intent.getIntExtra("CONTENT_PARAMETER", 0);
          // The two checks run independently, so if both models hold the same post, both get the
          // new reply count.
          if (mMicroBlogModel != null && mMicroBlogModel.getMicroBlog().getId() == microID) {
            BlogOperateView.this.commentNum.setText(String.valueOf(commentNum));
            mMicroBlogModel.getMicroBlog().setReplyCount(commentNum);
          }

          if (mMsgBlogCommentModel != null && mMsgBlogCommentModel.getMicroBlog().getId() == microID) {
            BlogOperateView.this.commentNum.setText(String.valueOf(commentNum));
            mMsgBlogCommentModel.getMicroBlog().setReplyCount(commentNum);
          }
          break;
        default:
          break;
      }
    }
  };
  private OnCheckLoginClickListener onCheckLoginClickListener = new OnCheckLoginClickListener() {
    @Override
    public final void afterCheckLoginDo(View v) {
      // Dispatches by identity against the four icon fields; any other view does nothing.
      if (v == favoriteNum) {
        changeFavoriteNumStatus();
      }
      if (v == commentNum) {
        redirectToMicroBody(TYPE_COMMENT);
      }
      if (v == praiseNum) {
        changePraiseStatus();
      }
      if (v == forwardNum) {
        redirectToMicroBody(TYPE_FORWARD);
      }
    }
  };

  /**
   * 收藏
   */
  private Handler mCollectionHandler = new BaseHandler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Only what 0 changes anything; 1 and 2 leave the model and the icon as they were.
      switch (msg.what) {
        case 0:
          changeFavoriteNumStatusIcon();
          Intent intent = new Intent();
          intent.setAction("com.followMe.followMe.blog.COLLECTION");
          // Other screens receive the post id and mBlogType so they can sync their copy of the
          // favorite state.
          intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel.getMicroBlog().getId());
          intent.putExtra("CONTENT_PARAMETER_2", mBlogType);
          LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
          break;
        case 1:
        case 2:
          //收藏失败
          break;
      }
    }
  };
  /**
   * 点赞
   */
  private Handler mPraiseHandler = new BaseHandler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          // Animates first, then flips the count and the state, then tells other screens through
          // the broadcast below.
          praiseNum.startAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.dianzan_anim));
          changePraiseStatusIcon();

          Intent intent = new Intent();
          intent.setAction("com.followMe.followMe.blog.FAVOURITE");
          intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel.getMicroBlog().getId());
          intent.putExtra("CONTENT_PARAMETER_2", mBlogType);
          LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
          break;
        case 1:
        case 2:
          break;
      }
    }
  };

  public BlogOperateView(Context context) {
    this(context, null);
  }

  public BlogOperateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlogOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mCtx = context;
    mQueue = VolleySingleton.getInstance().getRequestQueue();
    // Inflates into this view, so view_blog_operate must contain all four ids, or the
    // setOnClickListener calls below fail on null.
    View v = LayoutInflater.from(context).inflate(R.layout.view_blog_operate, this);
    favoriteNum = (MicroBlogOperateIcon) v.findViewById(R.id.fragment_micro_blog_all_item_operate_favorite);
    forwardNum = (MicroBlogOperateIcon) v.findViewById(R.id.fragment_micro_blog_all_item_operate_forwards);
    commentNum = (MicroBlogOperateIcon) v.findViewById(R.id.fragment_micro_blog_all_item_operate_comment);
    praiseNum = (MicroBlogOperateIcon) v.findViewById(R.id.fragment_micro_blog_all_item_operate_favorite_praise);
    favoriteNum.setOnClickListener(onCheckLoginClickListener);
    forwardNum.setOnClickListener(onCheckLoginClickListener);
    commentNum.setOnClickListener(onCheckLoginClickListener);
    praiseNum.setOnClickListener(onCheckLoginClickListener);

    // The comment-count receiver is registered at construction and again on each reattach.
    regBlogUpdate();
  }

  /**
   * 收藏或取消收藏
   */
  final void changeFavoriteNumStatus() {
    // Request type 22 routes the reply to mCollectionHandler in sendOperate.
    sendOperate(mMicroBlogModel, 22);
  }

  final void changeFavoriteNumStatusIcon() {
    // Flips the stored flag instead of reading a state from the reply, so the local state assumes
    // the request toggled it.
    mMicroBlogModel.setIsFavorites(!mMicroBlogModel.isFavorites());
    if (mMsgBlogCommentModel != null) {
      mMsgBlogCommentModel.setIsFavorites(mMicroBlogModel.isFavorites());
    }

    favoriteNum.startAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.dianzan_anim));
    boolean isFavorites = mMicroBlogModel.isFavorites();
    setFavoriteStatus(isFavorites);
    // The toast follows the new state: true gives favorite_success, false gives
    // cancel_favorite_success.
    int successInt = isFavorites ? R.string.favorite_success : R.string.cancel_favorite_success;
    new FollowMeToast(mCtx, successInt);
  }

  /**
   * 点赞
   */
  final void changePraiseStatus() {
    // Any request type other than 22, including this 21, routes the reply to mPraiseHandler.
    sendOperate(mMicroBlogModel, 21);
  }

  /**
   * 改变点赞图标
   */
  final void changePraiseStatusIcon() {
    // The count is adjusted from the old flag before the flag flips: with 5 praises and already
    // praised it becomes 4 and false, otherwise 6 and true.
    int praiseCount = mMicroBlogModel.getMicroBlog().getPraiseCount();
    if (mMicroBlogModel.isPraise()) {
      praiseCount--;
    } else {
      praiseCount++;
    }
    mMicroBlogModel.getMicroBlog().setPraiseCount(praiseCount);
    mMicroBlogModel.setIsPraise(!mMicroBlogModel.isPraise());
    if (mMsgBlogCommentModel != null) {
      mMsgBlogCommentModel.getMicroBlog().setPraiseCount(praiseCount);
      mMsgBlogCommentModel.setIsPraise(mMicroBlogModel.isPraise());
    }

    praiseNum.setText(String.valueOf(praiseCount));
    setPraiseStatus(mMicroBlogModel.isPraise());
    if (mHandlerPraise != null) {
      // The message has what 0 and carries the new count under CONTENT_PARAMETER.
      Message message = new Message();
      Bundle content = new Bundle();
      content.putInt("CONTENT_PARAMETER", praiseCount);
      message.setData(content);
      mHandlerPraise.sendMessage(message);
    }
  }

  /**
   * 跳转到主页 type：0 表示转发；1表示评论
   */
  final void redirectToMicroBody(int type) {
    Intent intent = new Intent();
    if (type == TYPE_COMMENT) {
      // The composer (extra 102) opens when isToComment is set or the reply count is 0 or less;
      // otherwise the detail activity opens.
      if (isToComment || mMicroBlogModel.getMicroBlog().getReplyCount() <= 0) {
        intent.setClass(mCtx, SendMicroBlogActivity.class);
        intent.putExtra("CONTENT_PARAMETER_2", 102);
      } else {
        intent.setClass(mCtx, MicroBlogMainBody2Activity.class);
        intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel);
        // Unboxes the view tag, so the caller must have tagged this view with an Integer first.
        intent.putExtra("CONTENT_PARAMETER_2", (int) getTag());
        intent.putExtra("CONTENT_PARAMETER_3", mBlogType);
        if (mFragment != null) {
          intent.putExtra("CONTENT_PARAMETER_3", mBlogType);
          // Starts through the parent fragment when there is one, else through the fragment's
          // activity, so request code 60 returns there.
          if (mFragment.getParentFragment() != null) {
            mFragment.getParentFragment().startActivityForResult(intent, 60);
          } else if (mFragment.getActivity() != null) {
            mFragment.getActivity().startActivityForResult(intent, 60);
          }
        }

        if (mActivity != null) {
          mActivity.startActivityForResult(intent, 60);
        }
        // Skips the plain startActivity below, so if neither mFragment nor mActivity is set, the
        // detail activity is not started.
        return;
      }
    } else if (type == TYPE_FORWARD) {
      // Forward always opens the composer with extra 103.
      intent.setClass(mCtx, SendMicroBlogActivity.class);
      intent.putExtra("CONTENT_PARAMETER_2", 103);
    }

    // Only the composer paths reach this point; they start from mCtx without expecting a result.
    intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel);
    mCtx.startActivity(intent);

  }

  private void regBlogUpdate() {
    if (mReceiverRegistered) {
      return;
    }
    mReceiverRegistered = true;
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.followMe.followMe.blog.ACTION_REFRESH_COMMENT_COUNT");
    LocalBroadcastManager.getInstance(mCtx).registerReceiver(broadcastReceiver, filter);
  }

  /**
   * 向服务器提交点赞或收藏操作
   */
  private void sendOperate(final MicroBlogModel microBlogModel, int requestType) {
    // Both favorite and praise send the post id with praiseType fixed at 0; only requestType tells
    // them apart.
    MicroBlogCommonDataType microBlogCommonDataType = new MicroBlogCommonDataType();
    microBlogCommonDataType.setRequestType(requestType);
    MicroBlogCommonDataType.MicroBlogCommonData microBlogCommonData = new MicroBlogCommonDataType.MicroBlogCommonData();
    microBlogCommonData.setMicroBlogID(microBlogModel.getMicroBlog().getId());
    microBlogCommonData.setPraiseType(0);
    microBlogCommonDataType.setData(microBlogCommonData);
    Handler handler = (requestType == 22) ? mCollectionHandler
        : mPraiseHandler;
    new MicroBlogService().operateBlog(mCtx, mQueue, handler, microBlogCommonDataType, requestType, TAG);
  }

  private void setContent(MicroBlogModel microBlogModel) {
    // Any exception, such as a null getMicroBlog(), is logged and leaves the icons only partly
    // updated.
    try {
      MicroBlogModel.MicroBlog microBlog = microBlogModel.getMicroBlog();

      forwardNum.setText(String.valueOf(microBlog.getForwardedCount()));
      commentNum.setText(String.valueOf(microBlog.getReplyCount()));
      int praiseCount = microBlogModel.getMicroBlog().getPraiseCount();
      praiseNum.setText(String.valueOf(praiseCount));

      setFavoriteStatus(microBlogModel.isFavorites());
      setPraiseStatus(microBlogModel.isPraise());

    } catch (Exception e) {
      LogUtils.e(e.toString());
    }
  }

  private void setFavoriteStatus(boolean isCancel) {
    // true shows the has_favorite title with the collect image; false shows the favorite title
    // with the collect_h image.
    int titleResId = (isCancel) ? R.string.has_favorite : R.string.favorite;
    int imageResId = (isCancel) ? R.mipmap.followme_v2_tweet_icon_collect : R.mipmap.followme_v2_tweet_icon_collect_h;
    favoriteNum.setTitle(mCtx.getString(titleResId));
    favoriteNum.setImage(imageResId);
  }

  private void setPraiseStatus(boolean isCancel) {
    // true shows the praise title with the like image; false shows the has_praise title with the
    // like_h image.
    int titleResId = (isCancel) ? R.string.praise : R.string.has_praise;
    int imageResId = (isCancel) ? R.mipmap.followme_v2_tweet_icon_like : R.mipmap.followme_v2_tweet_icon_like_h;

    praiseNum.setTitle(mCtx.getString(titleResId));
    praiseNum.setImage(imageResId);
  }

  private void showView(View view, boolean isShow) {
    // GONE rather than INVISIBLE, so hidden icons take no space in the LinearLayout.
    view.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  public void addPraiseCallBack(Handler handler) {
    mHandlerPraise = handler;
  }

  public void isToComment(boolean isToComment) {
    this.isToComment = isToComment;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    regBlogUpdate();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Resets the flag so the next onAttachedToWindow registers again.
    if (mReceiverRegistered) {
      LocalBroadcastManager.getInstance(mCtx).unregisterReceiver(broadcastReceiver);
      mReceiverRegistered = false;
    }
  }

  public void setActivity(Activity activity) {
    mActivity = activity;
  }

  public void setBlogType(int type) {
    mBlogType = type;
  }

  /**
   * 为评论按钮设值
   */
  public void setCommentCount(int count) {
    // Changes only the label; the model's reply count stays as it was.
    commentNum.setText(String.valueOf(count));
  }

  /**
   * 为转发按钮设值
   */
  public void setForwardCount(int count) {
    // Changes only the label; the model's forward count stays as it was.
    forwardNum.setText(String.valueOf(count));

  }

  public void setFragment(AllBlog fragment) {
    mFragment = fragment;
  }

  public void setMicroBlog(MicroBlogModel model) {
    mMicroBlogModel = model;
    // A null model is stored but leaves the icons showing their previous values.
    if (mMicroBlogModel != null) {
      setContent(mMicroBlogModel);
    }
  }

  public void setMsgCommentModel(MsgBlogCommentModel model) {
    // Stored only; the favorite and praise toggles update it, but it is never drawn.
    mMsgBlogCommentModel = model;
  }

  public void showWhichOperate(boolean isFavorite, boolean isForward, boolean isComment, boolean isPraise) {
    // Each flag shows its icon when true and removes it from the layout when false.
    showView(favoriteNum, isFavorite);
    showView(forwardNum, isForward);
    showView(commentNum, isComment);
    showView(praiseNum, isPraise);
  }
}

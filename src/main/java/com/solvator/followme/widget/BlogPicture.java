/*
 * A grid of up to nine image slots for a post. fillContentPicture hides every slot and then fills
 * them in index order from a list of image URLs. Each slot's tag holds its index, so a tap opens
 * the image viewer at that position with the whole list. The images field links filling and
 * clicking, so a fill must come before any tap can pass a list.
 */
package com.solvator.followme.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.ui.activities.microblog.BlogShowImageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BlogPicture extends GridLayout
    implements View.OnClickListener {
  /**
   * The list from the last fillContentPicture call, passed whole to the viewer on a tap.
   */
  ArrayList<String> images;
  SimpleDraweeView contentPicture1;
  SimpleDraweeView contentPicture2;
  SimpleDraweeView contentPicture3;
  SimpleDraweeView contentPicture4;
  SimpleDraweeView contentPicture5;
  SimpleDraweeView contentPicture6;
  SimpleDraweeView contentPicture7;
  SimpleDraweeView contentPicture8;
  SimpleDraweeView contentPicture9;
  private Context mCtx;
  /**
   * Kept from fillContentPicture but not used to load images; the draweeviews load by URI.
   */
  private ImageLoader mImageLoader;

  public BlogPicture(Context context) {
    this(context, null);
  }

  public BlogPicture(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlogPicture(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mCtx = context;
    View v = LayoutInflater.from(context).inflate(R.layout.view_blog_picture, this);
    contentPicture1 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_1);
    contentPicture2 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_2);
    contentPicture3 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_3);
    contentPicture4 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_4);
    contentPicture5 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_5);
    contentPicture6 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_6);
    contentPicture7 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_7);
    contentPicture8 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_8);
    contentPicture9 = (SimpleDraweeView) v.findViewById(R.id.fragment_blog_picture_9);

    // Tags 0 to 8 are list indices, read back in onClick as the starting position.
    contentPicture1.setTag(0);
    contentPicture2.setTag(1);
    contentPicture3.setTag(2);
    contentPicture4.setTag(3);
    contentPicture5.setTag(4);
    contentPicture6.setTag(5);
    contentPicture7.setTag(6);
    contentPicture8.setTag(7);
    contentPicture9.setTag(8);

    contentPicture1.setOnClickListener(this);
    contentPicture2.setOnClickListener(this);
    contentPicture3.setOnClickListener(this);
    contentPicture4.setOnClickListener(this);
    contentPicture5.setOnClickListener(this);
    contentPicture6.setOnClickListener(this);
    contentPicture7.setOnClickListener(this);
    contentPicture8.setOnClickListener(this);
    contentPicture9.setOnClickListener(this);
  }

  /**
   * @Description 初始化，9张图片全部都设置GONE
   */
  private void initPictures() {
    // Resetting first means that when the view is refilled, slots left over from a longer earlier
    // list do not stay visible.
    contentPicture1.setVisibility(View.GONE);
    contentPicture2.setVisibility(View.GONE);
    contentPicture3.setVisibility(View.GONE);
    contentPicture4.setVisibility(View.GONE);
    contentPicture5.setVisibility(View.GONE);
    contentPicture6.setVisibility(View.GONE);
    contentPicture7.setVisibility(View.GONE);
    contentPicture8.setVisibility(View.GONE);
    contentPicture9.setVisibility(View.GONE);
  }

  /**
   * @Description 显示第position张图片
   */
  private void showPicture(SimpleDraweeView contentPicture, List<String> images, int position) {
    // Rewrites the size query when present: "...&w=80&h=80" becomes "...&w=160&h=160"; URLs
    // without that substring pass through unchanged.
    contentPicture.setImageURI(Uri.parse(images.get(position).replace("&w=80&h=80",
        "&w=160&h=160")));
    contentPicture.setVisibility(View.VISIBLE);
  }

  /**
   * @Description 填充BlogPicture
   */
  public void fillContentPicture(ArrayList<String> images, ImageLoader imageLoader) {
    mImageLoader = imageLoader;
    this.images = images;
    try {
      // A null or empty list hides the whole grid instead of leaving empty slots.
      if (images != null && images.size() > 0) {
        this.setVisibility(View.VISIBLE);
        initPictures();
        // 图片不足9张时越界异常在此被吞掉，其余图片保持GONE
        showPicture(contentPicture1, images, 0);
        // Slots fill strictly by index: three URLs show slots 1 to 3 before get(3) ends the run,
        // and URLs after the ninth are never shown.
        showPicture(contentPicture2, images, 1);
        showPicture(contentPicture3, images, 2);
        showPicture(contentPicture4, images, 3);
        showPicture(contentPicture5, images, 4);
        showPicture(contentPicture6, images, 5);
        showPicture(contentPicture7, images, 6);
        showPicture(contentPicture8, images, 7);
        showPicture(contentPicture9, images, 8);
      } else {
        this.setVisibility(View.GONE);
      }
    } catch (Exception ex) {
    }
  }

  /**
   * @Description 图片点击事件，点击后跳转到BlogShowImageActivity
   */
  @Override
  public void onClick(View v) {
    // The tag is the slot index set in the constructor; unboxing it below needs that Integer to be
    // present.
    Integer id = (Integer) v.getTag();
    Intent intent = new Intent(mCtx, BlogShowImageActivity.class);
    intent.putExtra("CONTENT_PARAMETER", (int) id);
    intent.putExtra("CONTENT_PARAMETER_2", images);
    // mCtx must be an Activity for the transition cast on the next line.
    mCtx.startActivity(intent);
    ((Activity) mCtx).overridePendingTransition(R.anim.zoom_enter, 0);
  }
}

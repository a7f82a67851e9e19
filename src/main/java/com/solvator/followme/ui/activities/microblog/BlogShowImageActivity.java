/*
 * Shows a list of images full screen, one page per image, starting at the index given in the
 * launching intent. onCreate reads the address list and start index, then connects a ViewPager to
 * an adapter and a listener that keeps an "n/total" counter current. The adapter builds each page,
 * rewrites the address so a remote one asks for a bigger image and a local path becomes a file
 * URL, and loads it with Universal Image Loader while a progress view shows the percent loaded. A
 * tap on any image calls finish, which plays a zoom exit. If the list extra is missing, the pager
 * is never set up.
 */
package com.solvator.followme.ui.activities.microblog;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.SystemBarHelper;
import com.solvator.followme.widget.ImageViewViewer;
import com.solvator.followme.widget.TaskCompletedView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.List;

public class BlogShowImageActivity extends BaseActivity implements View.OnClickListener {

    List<String>        imageUrls;
    private ViewPager   viewPager;
    private int         currentIndex = 0;
    TextView            pageCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableStatusBarTint();
        setContentView(R.layout.activity_blog_show_image);
        SystemBarHelper.immersiveStatusBar(BlogShowImageActivity.this, 0.0F);
        // The list extra may be absent (null); the start index defaults to 0.
        imageUrls = getIntent().getStringArrayListExtra("CONTENT_PARAMETER_2");
        currentIndex = getIntent().getIntExtra("CONTENT_PARAMETER", 0);

        if (imageUrls != null) {
            viewPager = (ViewPager) findViewById(R.id.activity_blog_show_picture_viewpager);
            pageCounter = (TextView) findViewById(R.id.activity_blog_show_picture_pager);

            // The counter starts at "1/size"; after this only the page-change listener rewrites
            // it.
            pageCounter.setText("1/" + imageUrls.size());
            // With the limit equal to the list size, pages that have been built stay alive while
            // the user pages, so destroyItem is seldom reached.
            viewPager.setOffscreenPageLimit(imageUrls.size());
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default close transition;
        // 0 means no enter animation for the activity beneath.
        overridePendingTransition(0, R.anim.zoom_exit);
    }

    @Override
    public void onClick(View v) {
        // Registered on each page's image in instantiateItem, so any tap on an image closes the
        // viewer.
        finish();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Addition runs before concatenation because evaluation goes left to right: position 2
            // of 5 gives 3, then "3/5".
            pageCounter.setText(position + 1 + "/" + imageUrls.size());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated view itself, the object that instantiateItem returns.
            return view == object;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = imageUrls.get(position);

            if (url.startsWith("http")) {
                // request the larger, uncropped version of the thumbnail
                url = url.replace("&w=80&h=80", "&w=650&h=400")
                        .replace("&centerCut=1", "&centerCut=0") + (url.contains("?") ? "&" : "?") + "bg=0";
            } else {
                if (!URLUtil.isFileUrl(url)) {
                    url = "file://" + url;
                }
            }
            LogUtils.i(url);

            // Inflated without a parent, then attached to the pager by the addView call below.
            View view = LayoutInflater.from(BlogShowImageActivity.this)
                    .inflate(
                            R.layout.view_blog_show_image,
                            null);
            ImageViewViewer imageView = (ImageViewViewer) view.findViewById(R.id.image);
            final TaskCompletedView progressView =
                    (TaskCompletedView) view.findViewById(R.id.task_complete_view);

            // Null display options mean the loader's configured defaults apply.
            ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), null,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progressView.setProgress(0);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            progressView.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            progressView.setVisibility(View.GONE);

                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            // total can be 0 when the size is unknown, and this check prevents a
                            // division by zero; 512 of 2048 bytes gives 512*100/2048 = 25.
                            if (total != 0) {
                                progressView.setProgress(current * 100 / total);
                            }

                        }
                    });

            container.addView(view);
            imageView.setOnClickListener(BlogShowImageActivity.this);
            return view;
        }
    };

}

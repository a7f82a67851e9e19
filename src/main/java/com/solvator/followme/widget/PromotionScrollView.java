/*
 * A fragment showing a swipeable carousel of promotion images with a circle page indicator.
 * showData builds one ImageFragment per PromotionModel and sets up the pager's adapter. It uses
 * the pager and indicator found in onCreateView, so it must be called after the view exists. Each
 * ImageFragment loads its image only while it is marked visible to the user, and a tap opens the
 * promotion's web page with an encoded token appended.
 */
package com.solvator.followme.widget;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.promotion.PromotionModel;
import com.solvator.basiclib.utils.ActivityTools;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销滚动图部分
 */
public class PromotionScrollView extends Fragment {
	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;
	/**
	 * Pages backing the adapter. attachData only appends to this list and never clears it.
	 */
	List<Fragment> fragments = new ArrayList<>();


	private void attachData(List<PromotionModel> promotionModelList) {
		for (int i = 0; i < promotionModelList.size(); i++) {
			ImageFragment fr = new ImageFragment();
			fr.setPromotionModel(promotionModelList.get(i));
			fragments.add(fr);
		}

		// Uses the promotion count as the offscreen limit, so the pager keeps every page alive
		// once created; with 4 promotions, up to 4 pages on each side are retained.
		mViewPager.setOffscreenPageLimit(promotionModelList.size());
		mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {


			@Override
			public Fragment getItem(int index) {
				return fragments.get(index);
			}


			@Override
			public CharSequence getPageTitle(int position) {
				return "";
			}

			@Override
			public int getCount() {
				return fragments.size();

			}
		});
		// The indicator is bound after the adapter is set, so it reads a pager that already has
		// its pages.
		mIndicator.setViewPager(mViewPager);

		// With zero or one promotion the dots are hidden. INVISIBLE keeps their space in the
		// layout.
		if (promotionModelList != null && promotionModelList.size() <= 1) {
			mIndicator.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.view_promotion_scroll_view, null);
		mViewPager = (ViewPager) view.findViewById(R.id.view_emoji_item_viewpager);
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.view_emoji_item_indicator);
		mIndicator.notifyDataSetChanged();
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	public void showData(List<PromotionModel> promotionModelList) {
		this.attachData(promotionModelList);
		// The first page is on screen without any swipe, so it is marked visible here to make it
		// load its image. If its view does not exist yet, onCreateView loads the image because the
		// hint is already true.
		if (!fragments.isEmpty()) {
			fragments.get(0).setUserVisibleHint(true);
		}
	}

	public static class ImageFragment extends Fragment {
		private SimpleDraweeView image;
		PromotionModel promotionModel;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_promotion_scoll_image_item, null);
			image = (SimpleDraweeView) view.findViewById(R.id.image);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (promotionModel != null) {
						// The token's '=' characters become '@' before being sent as the query
						// parameter t; for example, "abc=" gives "?t=abc@". With no token, the URL
						// is left unchanged.
						String tokenParam = FollowMeApplication.getEncodedToken() != null ?
								"?t=" + FollowMeApplication.getEncodedToken().replace("=", "@") : "";
						String weburl = promotionModel.getWebUrl() + tokenParam;
						ActivityTools.toWebActivity(getActivity(), promotionModel.getTitle(), weburl);
					}
				}
			});
			// Loads the image at once only if the page is already visible. Other pages load when
			// the pager marks them visible.
			if (getUserVisibleHint() && promotionModel != null) {
				image.setImageURI(Uri.parse(promotionModel.getImageUrl()));
			}
			return view;
		}

		public void setPromotionModel(PromotionModel promotionModel) {
			// A null model is ignored, so the previous model, if any, is kept.
			if (promotionModel != null) {
				this.promotionModel = promotionModel;
			}
		}

		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
			if (isVisibleToUser) {
				// image is null until onCreateView runs; in that case the image is loaded there
				// instead.
				if (promotionModel != null && image != null)
					image.setImageURI(Uri.parse(promotionModel.getImageUrl()));
			}
		}
	}

}

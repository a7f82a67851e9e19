/*
 * Shows the combined search result for one keyword: a header with up to three topics, a strip of
 * matching users, and below them a blog list run by a child RecommendFragment. The keyword comes
 * from the fragment arguments. onCreateView embeds the child, registers a header callback that
 * installs a hidden people header, and then runs the global search. Each result rebuilds the user
 * adapter and the topic header inside that people header, and reveals the header when anything
 * matched. Follow and unfollow go through attentionUser, which updates the shown user and
 * broadcasts change events.
 */
package com.solvator.componentsocial.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.callback.blog.OnBlogRecyclerRefreshListener;
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener;
import com.solvator.basiclib.event.NotifyFansAndAttentionDataChangeEvent;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.expand.qmui.TipDialogHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.expand.view.listener.ConfirmListener;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.button.attentionbutton.OnAttentionButtonClickListener;
import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.net.SocialMicroBlogBusiness;
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.quickadapter.MultiAdapterWrap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 微博综合搜索
 */
public class AllSearchFragment extends BaseFragment {

    /**
     * Rebuilt on each search result. attentionUser and the tile binding's header-count check read
     * whichever adapter is current.
     */
    private RecyclerViewAdapter adapter;
    private SocialMicroBlogBusiness business;
    /**
     * The user strip inside the people header. Only createPeopleHeaderView assigns it, so it stays
     * null until the child's header callback has run.
     */
    private RecyclerView recyclerView;
    private View topicHeaderView;
    private View peopleHeaderView;
    /**
     * Totals reported by the server, which can exceed the items shown. They decide the more link,
     * the divider and the bottom padding.
     */
    private int userTotalCount = 0, topicTotalCount = 0;
    /**
     * The same list object for the whole view life: it is refilled in place and never replaced.
     */
    private List<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean> userItems;
    /**
     * Unlike userItems, this is replaced by reference with the server's list whenever topic info
     * is present.
     */
    private List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> topicItems;
    private RecommendFragment recommendFragment;
    private String keyword;


    /**
     * Stores the keyword under the CONTENT_PARAMETER argument key, which onCreate reads back, so
     * the keyword is kept with the fragment's arguments.
     */
    public static AllSearchFragment newInstance(String keyword) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_PARAMETER", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The keyword stays null when no arguments were set.
            keyword = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.blog_search_all_result, null);

        // The business object and both lists are created here, before searchGlobal runs below,
        // because its result path writes into them.
        business = new SocialMicroBlogBusinessImpl();
        userItems = new ArrayList<>();
        topicItems = new ArrayList<>();


        // The child blog list uses the same keyword and fills R.id.container through this
        // fragment's child fragment manager.
        recommendFragment = RecommendFragment.Companion.newInstanceWithKey(5, keyword);
        recommendFragment.setBlogRecyclerViewListener(new OnBlogRecyclerViewListener() {
            @Override
            public void onScrolled(@Nullable RecyclerView recyclerView, int dx, int dy) {
                // Scroll deltas of 10 pixels or less are ignored, so small movements do not
                // dismiss the keyboard.
                if (Math.abs(dy) > 10) {
                    //滚动时隐藏键盘
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }

            @Override
            public void onScrollStateChanged(@Nullable RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onRefreshEnd() {

            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, recommendFragment);
        transaction.commit();

        // Whenever the child asks for headers, the people header is rebuilt on the child's
        // adapter. showSearchResult later fills it and decides whether it shows.
        recommendFragment.setAddHeaderViewCallback((recyclerView, baseReaperAdapter) -> refreshPeopleHeader(recyclerView,baseReaperAdapter));

        //加载数据
        searchGlobal();


        // Pull-to-refresh in the child runs the global search again, so topics and users refresh
        // along with the blogs.
        recommendFragment.setBlogRefreshListener(new OnBlogRecyclerRefreshListener() {
            @Override
            public void onRefresh(@org.jetbrains.annotations.Nullable RecyclerView view) {
                searchGlobal();
            }
        });

        return layout;
    }

    /**
     * Removes every header the child adapter had, then adds a new people header that stays hidden
     * until a search result reveals it. A null adapter leaves everything untouched.
     */
    private void refreshPeopleHeader(RecyclerView recyclerView,  BaseQuickAdapter baseQuickAdapter){
        if (baseQuickAdapter != null){
            baseQuickAdapter.removeAllHeaderView();
            peopleHeaderView = createPeopleHeaderView();
            peopleHeaderView.setVisibility(View.GONE);
            baseQuickAdapter.addHeaderView(peopleHeaderView);
        }

    }

    @NonNull
    private View createPeopleHeaderView() {
        // Inflated without a parent. The nested RecyclerView is kept in the field so
        // showSearchResult can set its layout manager and adapter.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_blog_search_all_people, null, false);
        recyclerView = (RecyclerView) header.findViewById(R.id.recyclerView);
        return header;
    }

    private void searchGlobal() {
        // A null payload is dropped and the previous result stays on screen. A failure only prints
        // the stack trace.
        business.globalSearch(this, keyword, new ResponseCallback<GlobalSearchResultInfoModel>() {
            @Override
            public void onSuccess(GlobalSearchResultInfoModel data) {
                if (data == null) {
                    return;
                }
                showSearchResult(data);
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requires createPeopleHeaderView to have run first, since recyclerView and peopleHeaderView
     * are used here without null checks.
     */
    public void showSearchResult(GlobalSearchResultInfoModel model) {
        GlobalSearchResultInfoModel.UserInfoBean userInfoBean = model.getUserInfo();

        // Users are replaced only when the server sends a non-empty list. Otherwise the previous
        // users and their total stay.
        if (userInfoBean != null && userInfoBean.getItems() != null && !userInfoBean.getItems().isEmpty()) {
            userTotalCount = userInfoBean.getTotalCount();
            userItems.clear();
            userItems.addAll(userInfoBean.getItems());
        }

        if (model.getTopicInfo() != null) {
            topicItems = model.getTopicInfo().getItems();
            topicTotalCount = model.getTopicInfo().getTotalCount();
        }

        // A new adapter is built on every result, but it wraps the same userItems list that
        // attentionUser edits.
        adapter = new RecyclerViewAdapter(userItems);
        // Zero or one user gets a linear list, so a single entry uses the full row. Two or more
        // are laid out five per row, so 10 users give two rows.
        if (userItems.size() <= 1) {
            LinearLayoutManager mLayoutManage = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(mLayoutManage);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 5);
            recyclerView.setLayoutManager(mLayoutManager);
        }
        recyclerView.setAdapter(adapter);
        addTopicHeader(topicItems, adapter, recyclerView);
        // Header-with-empty lets the topic header show even when there are no users. Load-more is
        // turned off, so the strip never pages.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEnableLoadMore(false);

        // The people header is revealed when either topics or users exist. When both are empty it
        // stays hidden, as refreshPeopleHeader left it.
        if (topicItems.isEmpty() && userItems.isEmpty()){
            peopleHeaderView.setVisibility(View.GONE);
        }else {
            peopleHeaderView.setVisibility(View.VISIBLE);
        }

    }

    private void addTopicHeader(List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> items, RecyclerViewAdapter adapter, RecyclerView recyclerView) {
        // A fresh header is inflated on every call, so nothing carries over from an earlier
        // result. Each section keeps its layout default unless it is set below.
        topicHeaderView = View.inflate(mActivity, R.layout.header_recyclerview_global_search_all, null);
        if (!items.isEmpty()) {
            bindTopicItems(topicHeaderView, items);
            topicHeaderView.findViewById(R.id.divider_01).setVisibility(View.VISIBLE);
            // The more link appears when the server total exceeds the three slots, for example 5
            // topics in total with 3 shown. Tapping it moves the parent pager to page 2.
            if (topicTotalCount > 3) {
                topicHeaderView.findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
                topicHeaderView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The parent must be a SearchResultFragment, or this cast throws.
                        SearchResultFragment fragment = (SearchResultFragment) getParentFragment();
                        fragment.viewPager.setCurrentItem(2);
                    }
                });
            }
        }
        // The divider between the topic and user sections shows only when the server reports any
        // users.
        if (userTotalCount != 0) {
            topicHeaderView.findViewById(R.id.divider_02).setVisibility(View.VISIBLE);
        } else {
            topicHeaderView.findViewById(R.id.divider_02).setVisibility(View.GONE);
        }

        // Bottom padding is added only when more than one user is reported, which matches the grid
        // layout case.
        if (userTotalCount > 1){
            recyclerView.setPadding(0,0,0, (int) ResUtils.getDimension(R.dimen.y20));
        }
        adapter.addHeaderView(topicHeaderView);
    }

    /**
     * Fills the three fixed slots from the front of the list. Sizes other than 1 to 3 bind
     * nothing, so the slots keep their layout visibility.
     */
    private void bindTopicItems(View headerView, List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> items) {
        int size = items.size();
        ConstraintLayout container_01 = headerView.findViewById(R.id.container_01);
        ConstraintLayout container_02 = headerView.findViewById(R.id.container_02);
        ConstraintLayout container_03 = headerView.findViewById(R.id.container_03);
        switch (size) {
            case 3:
                bindTopicItem1(container_01, items.get(0));
                bindTopicItem2(container_02, items.get(1));
                bindTopicItem3(container_03, items.get(2));
                break;
            case 2:
                bindTopicItem1(container_01, items.get(0));
                bindTopicItem2(container_02, items.get(1));
                break;
            case 1:
                bindTopicItem1(container_01, items.get(0));
                break;
            default:
        }
    }

    /**
     * The three bindTopicItem methods differ only in which numbered view ids they look up inside
     * their container.
     */
    private void bindTopicItem1(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(
                item,
                container.findViewById(R.id.iv_pic_01),
                container.findViewById(R.id.tv_title_01),
                container.findViewById(R.id.tv_new_01),
                container.findViewById(R.id.tv_info_01));
        bindTopicClick(item, container);
    }

    private void bindTopicItem2(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(
                item,
                container.findViewById(R.id.iv_pic_02),
                container.findViewById(R.id.tv_title_02),
                container.findViewById(R.id.tv_new_02),
                container.findViewById(R.id.tv_info_02));
        bindTopicClick(item, container);
    }

    private void bindTopicItem3(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(
                item,
                container.findViewById(R.id.iv_pic_03),
                container.findViewById(R.id.tv_title_03),
                container.findViewById(R.id.tv_new_03),
                container.findViewById(R.id.tv_info_03));
        bindTopicClick(item, container);
    }

    private void fillTopicItem(
            GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item,
            ImageView iv_pic,
            TextView tv_title,
            TextView tv_new,
            TextView tv_info) {
        // The info line is the watch label, the read count, the discuss label and the comment
        // count, joined by single spaces, with both counts passed through
        // DoubleUtil.getThousandString.
        tv_info.setText(ResUtils.getString(R.string.social_watch_str) + " "
                + DoubleUtil.getThousandString(item.getStatisticsInfo().getReadCount()) + " "
                + ResUtils.getString(R.string.social_discuss_str) + " "
                + DoubleUtil.getThousandString(item.getStatisticsInfo().getCommentCount()));
        // Decodes as RGB_565 and applies a center crop before rounding the corners by the x12
        // dimension.
        GlideApp.with(mActivity)
                .asDrawable()
                .load(item.getIcon())
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCornersTransformation(ResUtils.getDimensionPixelSize(R.dimen.x12), 0)))
                .into(iv_pic);
        tv_title.setText(item.getTitle());
        tv_new.setVisibility(item.isIsNew() ? View.VISIBLE : View.GONE);

        // A settled-brand icon goes to the right of the title only when brand info exists with
        // auth status 20. In every other case the title's compound drawables are cleared.
        if (item.getBrandInfo() != null && item.getBrandInfo().getAuthStatus() == 20) {
            Drawable right = ResUtils.getDrawable(R.mipmap.social_icon_brand_settled_blue);
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            tv_title.setCompoundDrawablePadding((int) ResUtils.getDimension(R.dimen.x12));
        } else {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void bindTopicClick(GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item, View container) {
        // Each container gets its own one-slot array, captured by the lambda. The one-second guard
        // is therefore kept per topic slot and lasts as long as the listener.
        long[] lastTime = new long[]{0};
        container.setOnClickListener(v -> onTopicClick(lastTime, item, v));
    }

    private void onTopicClick(long[] lastTime, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX item, View v) {
        // Taps within 1000 ms of the last accepted one are ignored. If a tap is accepted at 5000,
        // a tap at 5800 fails 5800 > 6000 and is dropped. A tap at 6100 passes and resets the
        // time.
        if (System.currentTimeMillis() > lastTime[0] + 1000) {
            lastTime[0] = System.currentTimeMillis();
            // Category 2 opens a symbol page by the title with every # and $ removed, so #ABC$
            // becomes ABC. Other categories open the topic gather route by id, with the FromSearch
            // source.
            if (item.getCategory() == 2) {
                ActivityRouterHelper.openSymbolByName(item.getTitle().replace("#", "").replace("$", ""));
            } else {
                ARouter.getInstance()
                        .build("/social/topicgather")
                        .withInt("id", item.getId())
                        .withString("source", "FromSearch")
                        .navigation(mActivity);
            }
        }
    }

    /**
     * Shows users in two layouts keyed by item type. Type 1 is the compact avatar tile; type 0 is
     * the full row with counts and a follow button.
     */
    class RecyclerViewAdapter extends MultiAdapterWrap<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean, BaseViewHolder> implements LoadMoreModule {

        public RecyclerViewAdapter(List<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean> data) {
            super(data);
            addItemType(1, R.layout.item_blog_search_people);
            addItemType(0, R.layout.item_recyclerview_new_fans_and_attention);
        }

        @Override
        protected void convert(BaseViewHolder holder, GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item) {
            // Tile branch: it binds only the avatar and nickname, plus an overlay that turns the
            // tenth user into a more tile.
            if (item.getType() == 1) {
                ((AvatarViewPlus) holder.getView(R.id.avatar_image))
                        .setAvatarUrl(item.getBaseInfo().getAvatarUrl(), Integer.parseInt(item.getBaseInfo().getUserId()));

                ImageView icon_more = holder.getView(R.id.icon_more);
                ImageView avatar_image_place = holder.getView(R.id.avatar_image_place);

                icon_more.setVisibility(View.GONE);
                avatar_image_place.setVisibility(View.GONE);
                // The header count is subtracted to get the data index. With one header, the view
                // at adapter position 10 is data index 9, the tenth user. That user's nickname in
                // the model is overwritten with the more text, and its overlay opens the people
                // tab.
                if (holder.getAdapterPosition() - adapter.getHeaderLayoutCount() == 9) {
                    item.getBaseInfo().setNickName(ResUtils.getString(R.string.more));
                    icon_more.setVisibility(View.VISIBLE);
                    avatar_image_place.setVisibility(View.VISIBLE);
                    GlideApp.with(getContext())
                            .load(new ColorDrawable(ResUtils.getColor(R.color.black_half)))
                            .apply(new RequestOptions().circleCrop())
                            .into(avatar_image_place);
                    avatar_image_place.setOnClickListener(v -> showPeopleTab(v));
                }
                // The nickname is parsed as HTML. Any failure is logged and the text view keeps
                // its previous text.
                try {
                    ((TextView) holder.getView(R.id.nickname))
                            .setText(Html.fromHtml(item.getBaseInfo().getNickName()));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            } else {
                ((AvatarViewPlus) holder.getView(R.id.avatar_image))
                        .setAvatarUrl(item.getBaseInfo().getAvatarUrl(), Integer.parseInt(item.getBaseInfo().getUserId()));
                ViewHelperKt.setAccountRoleIcon(item.getBaseInfo().getAccountRole(), (ImageView) holder.getView(R.id.renzheng_account));
                // The attention and fans counts arrive as strings and must parse as integers, or
                // parseInt throws during binding.
                String attentionPeople = ResUtils.getFormattedString(R.string
                        .attention_people, Integer.parseInt(item.getAttentionCount()));
                String fansPeople = ResUtils.getFormattedString(R.string.fans_people, Integer.parseInt(item.getFansCount()));
                String fansAndAttentionCount = attentionPeople + " " + fansPeople;
                holder.setText(R.id.tv_info, fansAndAttentionCount);

                // The intro line is the localized label plus a full-width colon, followed by the
                // intro, or by a placeholder when the intro is null or empty.
                StringBuilder personalIndroduce = new StringBuilder(ResUtils.getString(R.string.personal_introduce) + "：");
                if (TextUtils.isEmpty(item.getBaseInfo().getIntro())) {
                    personalIndroduce.append(ResUtils.getString(R.string.no_write_introduction));
                } else {
                    personalIndroduce.append(item.getBaseInfo().getIntro());
                }

                holder.setText(R.id.tv_signature, personalIndroduce);
                String nickname = item.getBaseInfo().getNickName();
                holder.setText(R.id.tv_nickname, nickname);

                AttentionButton attention = holder.getView(R.id.attention);
                // The string user id is compared numerically with the signed-in user's id, and the
                // button is hidden on one's own entry.
                if (UserManager.getUserId() == Integer.parseInt(item.getBaseInfo().getUserId())) {
                    //如果是自己的个人中心，不需要展示关注按钮
                    attention.setVisibility(View.GONE);
                } else {
                    attention.setVisibility(View.VISIBLE);
                }
                // The relation is set in both cases, so the button reflects this item even while
                // it is hidden.
                attention.setRelation(item.getRelation());

                attention.setOnAttentionButtonListener(new OnAttentionButtonClickListener() {
                    @Override
                    public void onButtonClick(@NotNull AttentionButton.Relation relation, @NotNull View v) {
                        // The login check runs first. The block then follows the user when not yet
                        // following; otherwise it offers a single cancel option in a bottom sheet.
                        ViewHelperKt.checkLoginThen(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                if (!item.getRelation().isAttentionHe()) {
                                    attentionUser(Integer.parseInt(item.getBaseInfo().getUserId()));
                                } else {
                                    //如果已经关注，就进入取消关注
                                    List<Integer> list = new ArrayList<>();
                                    list.add(R.string.cancel_attention);

                                    ViewHelperKt.showBottomSheetDialog(mActivity, list, (dialog, sheetView, position,
                                                                                         tag) -> onAttentionActionClick(item, dialog, sheetView, position, tag));
                                }

                                return null;
                            }
                        });
                    }
                });
                // A row tap opens the user's profile with the nickname captured at bind time, -1,
                // and the FromSearch source.
                holder.itemView.setOnClickListener(v -> openUserProfile(nickname, item, v));
            }
        }

        /**
         * Moves the parent SearchResultFragment's pager to page 1. The more tile uses it.
         */
        private void showPeopleTab(View v) {
            SearchResultFragment fragment = (SearchResultFragment) getParentFragment();
            fragment.viewPager.setCurrentItem(1);
        }

        private void openUserProfile(String nickname, GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item, View v) {
            ActivityRouterHelper.openTraderDetailWithSource(
                    getContext(),
                    nickname,
                    Integer.parseInt(item.getBaseInfo().getUserId()),
                    -1,
                    "FromSearch");
        }

        /**
         * The dialog is dismissed first in every case. Only an Integer tag equal to the cancel
         * string id leads to a confirm prompt, and confirming calls attentionUser to turn the
         * follow off.
         */
        private void onAttentionActionClick(GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item, Dialog dialog, View v, int position, Object tag) {
            dialog.dismiss();

            if (tag instanceof Integer) {
                if (Integer.parseInt(tag.toString()) == R.string.cancel_attention) {
                    ViewHelperKt.showPromptDialog(mActivity, ResUtils.getString(R.string.social_confirm_cancel_attention_user),
                            new ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    attentionUser(Integer.parseInt(item.getBaseInfo().getUserId()));
                                }
                            },
                            ResUtils.getString(R.string.prompt), ResUtils.getString(R.string.confirm),
                            null);
                }
            }
        }


    }

    /**
     * One call serves both follow and unfollow. The same server call is made, and the local state
     * is flipped relative to what the first user entry held.
     */
    final void attentionUser(int id) {

        MicroBlogBusinessImpl microBlogBusiness = new MicroBlogBusinessImpl();
        microBlogBusiness.attentionUser(mActivity, id, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Both events are posted before the local update. The data-change event's type
                // lets this fragment's own handler tell it apart from changes made elsewhere.
                EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"));
                EventBus.getDefault().post(new NotifyFansAndAttentionDataChangeEvent(-1));

                // The local update touches only userItems.get(0), the first user entry, and does
                // nothing when the list is empty.
                if (!userItems.isEmpty()) {
                    GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item = userItems.get(0);
                    item.setRelation(
                            AttentionButton.Companion.wrapRelation(!item.getRelation().isAttentionHe(), item.getRelation().isAttentionMe()));
                    // The fans count is stored as a string and moved by one in the direction of
                    // the new relation, so 12 becomes 13 after a follow and goes back to 12 after
                    // an unfollow.
                    item.setFansCount(Integer.parseInt(item.getFansCount())
                            + (item.getRelation().isAttentionHe() ? 1 : -1) + "");
                    // A full data refresh redraws the tiles and rows from the edited item.
                    adapter.notifyDataSetChanged();
                    if (item.getRelation().isAttentionHe()) {
                        // The success tip text follows the new relation and is dismissed after
                        // 1000 ms.
                        TipDialogHelperKt.showAndDismiss(TipDialogHelperKt.createTipDialog(mActivity, ResUtils.getString(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS), 1000);
                    } else {
                        TipDialogHelperKt.showAndDismiss(TipDialogHelperKt.createTipDialog(mActivity, ResUtils.getString(R.string.cancel_attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS), 1000);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // On failure the list stays untouched and a failure tip shows for 1000 ms.
                LogUtils.e(e);
                TipDialogHelperKt.showAndDismiss(TipDialogHelperKt.createTipDialog(mActivity, ResUtils.getString(R.string.opera_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL), 1000);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables EventBus for this fragment; the @Subscribe handler below depends on it.
        return true;
    }

    @Subscribe
    public void event(NotifyFansAndAttentionDataChangeEvent event) {
        // Type -1 is what attentionUser posts. Any other type reloads the whole result.
        if (event.getType() != -1) {
            searchGlobal();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this fragment calls its business objects directly.
        return null;
    }

}

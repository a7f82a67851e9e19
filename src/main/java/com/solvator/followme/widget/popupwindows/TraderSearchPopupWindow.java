/*
 * Shows a full-screen popup for searching traders: the user picks one of eight sort orders and a
 * broker option, and types a nickname that drives a live suggestion list. Each sort radio stores
 * its TraderSortTypes value in its tag; onClick copies that tag into mSortType, broadcasts the
 * radio's id and rewrites the order title, while the radio group sets mBrokerType. Typing cancels
 * Volley requests tagged TAG, then refreshes the suggestion list through a request listener bound
 * to the current text, and picking a suggestion copies it into the input.
 * getTraderRankListDataType turns mSortType, mBrokerType and a list's current page into a
 * rank-list request.
 */
package com.solvator.followme.widget.popupwindows;


import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTraderRankListDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserNameTipDataType;
import com.solvator.followme.ui.adapter.trader.SearchUserNameTipAdapter;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.solvator.followme.widget.XListWithLoadingExString;
import com.solvator.followme.widget.radio.TraderSelectRadio;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class TraderSearchPopupWindow extends PopupWindow implements View.OnClickListener  {

    /**
     * Passed to getTraderByKey as its tag argument and given to cancelAll on each keystroke.
     */
    public final static String TAG = TraderSearchPopupWindow.class.getSimpleName();

    Context mContext;

    View mView;

    private TraderSelectRadio SYLAsc ;
    TraderSelectRadio SYLDesc ;
    private TraderSelectRadio ZSYAsc ;
    private TraderSelectRadio ZSYDesc ;
    private TraderSelectRadio HCLAsc ;
    private TraderSelectRadio HCLDesc ;
    private TraderSelectRadio LJJZAsc ;
    private TraderSelectRadio LJJZDesc ;

    LoginInput mInputNickName;

    RequestQueue mQueue;


    RadioGroup mRadioGroup;
    private Button mBtnReset;
    private Button mBtnSearch;

    /**
     * Holds the list last passed to addAdapter and is indexed by item clicks; it stays null until
     * the first suggestions arrive.
     */
    List mListFill;

    BaseAdapter mAdapter;

    XListWithLoadingExString mListView;

    /**
     * Starts at ROI_DESC and is overwritten by onClick with the clicked radio's tag.
     */
    private GetTraderRankListDataType.TraderSortTypes mSortType =
            GetTraderRankListDataType.TraderSortTypes.ROI_DESC;

    /**
     * 1 by default; the radio-group listener writes 1 for R.id.pico and 2 for R.id.jinfeng, and
     * any other checked id leaves it as it was.
     */
    int mBrokerType = 1;

    public TraderSearchPopupWindow(Context context, View.OnClickListener onSearchSubmitListener) {

        super(context);

        this.mContext = context;

        // Keeps the soft keyboard hidden when the popup opens, and pans the window instead of
        // resizing it when the keyboard appears.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mQueue = VolleySingleton.getInstance().getRequestQueue();


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.pop_trader_search, null);

        // 初始化各个排序按钮
        SYLAsc = (TraderSelectRadio) mView.findViewById(R.id.shouyilv_asc);
        SYLDesc = (TraderSelectRadio) mView.findViewById(R.id.shouyilv_desc);
        ZSYAsc = (TraderSelectRadio) mView.findViewById(R.id.profit_asc);
        ZSYDesc = (TraderSelectRadio) mView.findViewById(R.id.profit_desc);
        HCLAsc = (TraderSelectRadio) mView.findViewById(R.id.huichelv_asc);
        HCLDesc = (TraderSelectRadio) mView.findViewById(R.id.huichelv_desc);
        LJJZAsc = (TraderSelectRadio) mView.findViewById(R.id.jingzhi_asc);
        LJJZDesc = (TraderSelectRadio) mView.findViewById(R.id.jingzhi_desc);

        mTextOrderTitle = (TextView) mView.findViewById(R.id.order_title);


        mInputNickName = (LoginInput) mView.findViewById(R.id.login_user_pssword);
        mInputNickName.addTextChangeListener(mInputTextWatcher);
        mRadioGroup = (RadioGroup) mView.findViewById(R.id.radio_group);
        mRadioGroup.setOnCheckedChangeListener(mRadioCheckListener);

        mBtnReset = (Button) mView.findViewById(R.id.reset);
        mBtnSearch = (Button) mView.findViewById(R.id.search);

        mListView = (XListWithLoadingExString) mView.findViewById(R.id.listview);
        // 设置只能顶部刷新
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The list gets its data through searchUserRequestDataListener and binds results through
        // searchUserAdapterListener; the text watcher later swaps in its own request listener.
        mListView.setAddAdapterListener(searchUserAdapterListener);
        mListView.setRequestDataListener(searchUserRequestDataListener);
        mListView.getXListView().setOnItemClickListener(searchUserItemClickListener);

        // 不显示loading
        mListView.showLoadingView(false);

        mBtnReset.setOnClickListener(mResetClickListener);
        mBtnSearch.setOnClickListener(onSearchSubmitListener);

        // Tags must be set before SYLDesc.callOnClick below, because onClick casts the tag into
        // mSortType; without them mSortType would become null.
        SYLAsc.setTag(GetTraderRankListDataType.TraderSortTypes.ROI_ASC);
        SYLDesc.setTag(GetTraderRankListDataType.TraderSortTypes.ROI_DESC);
        ZSYAsc.setTag(GetTraderRankListDataType.TraderSortTypes.TotalProfit_ASC);
        ZSYDesc.setTag(GetTraderRankListDataType.TraderSortTypes.TotalProfit_DESC);
        HCLAsc.setTag(GetTraderRankListDataType.TraderSortTypes.Maximumdrawdown_ASC);
        HCLDesc.setTag(GetTraderRankListDataType.TraderSortTypes.Maximumdrawdown_DESC);
        LJJZAsc.setTag(GetTraderRankListDataType.TraderSortTypes.WeightROI_ASC);
        LJJZDesc.setTag(GetTraderRankListDataType.TraderSortTypes.WeightROI_DESC);

        SYLAsc.setOnClickListener(this);
        SYLDesc.setOnClickListener(this);

        ZSYAsc.setOnClickListener(this);
        ZSYDesc.setOnClickListener(this);
        HCLAsc.setOnClickListener(this);
        HCLDesc.setOnClickListener(this);
        LJJZAsc.setOnClickListener(this);
        LJJZDesc.setOnClickListener(this);

        SYLDesc.callOnClick();

        this.setContentView(mView);
        setTouchOutClose();
    }


    private AdapterView.OnItemClickListener searchUserItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Positions reported by the inner list view sit one above the index in
                    // mListFill, so position 1 selects the first suggestion.
                    String userName = (String) mListFill.get(position - 1);
                    mInputNickName.setText(userName);
                    mListView.setVisibility(View.INVISIBLE);
                }
            };

    /**
     * 每次输入框输入字符都会调用请求，然后走这个方法
     */
    private XListWithLoadingExString.AddAdapterListener searchUserAdapterListener =
            new XListWithLoadingExString.AddAdapterListener() {
                @Override
                public void addAdapter(PullToRefreshListView listview, List list) {
                    // Each delivery replaces the list and builds a fresh adapter over it rather
                    // than updating the previous one.
                    mListFill = list;
                    // 设置适配器，刷新列表数据
                    mAdapter = new SearchUserNameTipAdapter(mContext, mListFill);

                    mListView.setAdapter(mAdapter);
                }
            };

    private XListWithLoadingExString.RequestDataListener searchUserRequestDataListener =
            new XListWithLoadingExString.RequestDataListener() {
                // Reads the input at call time, unlike the listener installed by the text watcher,
                // which searches for the text captured when it was created.
                @Override
                public void requestData(int currentPage) {
                    // 这里到 getTraderByKey接口里面了
                    searchUser(mInputNickName.getText().toString());
                }
            };

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Runs before every edit: the suggestion list is shown and kept pullable only from the
            // top, and suggestions for the previous text are cleared and the adapter told to
            // redraw.
            mListView.setVisibility(View.VISIBLE);

            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            if (mListFill != null && mAdapter != null) {
                mListFill.clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Volley's cancelAll drops queued or running requests with this tag, so an older
            // search is not left in flight when the key changes.
            if (mQueue != null) {
                mQueue.cancelAll(TAG);
            }

            final String searchKey = mInputNickName.getText().toString();

            // For blank input the previous request listener stays in place, and no refresh runs.
            if (!StringUtils.isBlank(searchKey)) {
                // searchKey is captured per keystroke, so a later refresh still searches for this
                // exact text until a non-blank edit installs a newer listener.
                mListView.setRequestDataListener(new XListWithLoadingExString.RequestDataListener() {
                    @Override
                    public void requestData(int currentPage) {
                        searchUser(searchKey);
                    }
                });


                // Runs only after the new listener is set, so the refresh works from the current
                // key.
                mListView.refreshWithClearData();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Only empty input hides the list; blank but non-empty text keeps it visible even
            // though onTextChanged starts no search.
            if ("".equals(mInputNickName.getText().toString())) {
                mListView.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Builds a request of type 71 with search user type 1 for the given key and hands it to a new
     * TraderService together with the shared queue, mListView's handler and TAG.
     */
    final void searchUser(String searchKey) {

        SearchUserNameTipDataType dataType = new SearchUserNameTipDataType();
        //数据实体类 保存了请求的参数
        SearchUserNameTipDataType.SearchUserNameTipData data = new SearchUserNameTipDataType.SearchUserNameTipData();

        data.setSearchKey(searchKey);
        data.setSearchUserType(1);

        dataType.setRequestType(71);
        dataType.setRequestData(data);

        TraderService traderService = new TraderService();
        traderService.getTraderByKey(mContext, mQueue, mListView.getHandler(), dataType, TAG);
    }

    private void setTouchOutClose()
    {
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v,MotionEvent event)
            {

                // Dismissal only tests above and left of pop_layout: with its left at 40, a
                // release at x = 10 dismisses, while one at x = 200 below the panel's top keeps it
                // open.
                int height=mView.findViewById(R.id.pop_layout).getTop();
                int leftwidth=mView.findViewById(R.id.pop_layout).getLeft();

                int y=(int) event.getY();
                int x = (int) event.getX();

                if (event.getAction()== MotionEvent.ACTION_UP)
                {

                    if (y<height)
                    {
                        dismiss();
                    }

                    if (x<leftwidth)
                    {
                        dismiss();
                    }
                }

                // Consuming every action, including ACTION_DOWN, keeps ACTION_UP arriving at this
                // listener.
                return true;

            }
        });
    }

    /**
     * 生成搜索请求
     */
    public GetTraderRankListDataType getTraderRankListDataType(XListWithLoadingEx parent) {

        // Builds a new request from current state on every call: page size 15, request type 72,
        // isPublish 1, time range 4, plus mSortType and mBrokerType.
        GetTraderRankListDataType dataType = new GetTraderRankListDataType();
        GetTraderRankListDataType.GetTraderRankListData data =
                new GetTraderRankListDataType.GetTraderRankListData();

        // The parent's current page is read at call time, so paging through parent yields
        // successive pages with the same filters.
        data.setPageIndex(parent.getCurrentPage());
        data.setPageSize(15);

        // req key
        dataType.setRequestType(72);

        GetTraderRankListDataType.TraderSearchParameter parameter =
                new GetTraderRankListDataType.TraderSearchParameter();

        // 默认设置pico
        parameter.setBrokerType(mBrokerType);

        parameter.setIsPublish(1);

        data.setSeachParameter(parameter);
        // 默认拿收益率降序
        data.setSortType(mSortType);
        data.setTimeRange(4);

        dataType.setRequestData(data);

        return dataType;
    }

    @Override
    public void onClick(View v) {

        // Receivers of this action get the tapped radio's view id under CONTENT_PARAMETER; the
        // sort type comes from the tag, not the id.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", v.getId());

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        mSortType = (GetTraderRankListDataType.TraderSortTypes) v.getTag();

        TraderSelectRadio rdo = (TraderSelectRadio) v;
        // An order value of 0 gives low_to_up and anything else up_to_low; for example, a radio
        // titled T with order 1 shows T followed by the up_to_low text.
        int orderRes = rdo.getOrderBy() == 0 ? R.string.low_to_up : R.string.up_to_low;
        // 刷新标题
        String orderStr = mContext.getString(orderRes);

        String finalTitle = rdo.getTitle() + orderStr;
        mTextOrderTitle.setText(finalTitle);
    }

    /**
     * 恢复所有数据到deafult
     */
    private final View.OnClickListener mResetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The first child of radio_group must be a RadioButton for the cast; checking it fires
            // mRadioCheckListener, which changes mBrokerType only if that child's id is pico or
            // jinfeng, and re-clicking SYLDesc sets mSortType back to ROI_DESC.
            mInputNickName.setText("");
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            SYLDesc.callOnClick();
        }
    };

    private RadioGroup.OnCheckedChangeListener mRadioCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if(checkedId == R.id.pico){
                mBrokerType = 1;
            }
            if(checkedId == R.id.jinfeng){
                mBrokerType = 2;
            }
        }
    };
    /**
     * Shows the chosen sort title; assigned in the constructor before SYLDesc.callOnClick, which
     * writes to it.
     */
    private TextView mTextOrderTitle;
}

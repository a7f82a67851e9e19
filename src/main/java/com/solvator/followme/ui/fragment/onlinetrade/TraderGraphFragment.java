/*
 * Shows a candlestick chart for one trading symbol and lets the user place buy or sell orders from
 * it. onCreate settles the symbol and period from the arguments, the last saved choice or the
 * first loaded symbol. onCreateView binds the views and calls scheduleRefresh, which waits for the
 * symbol map selected by isMt4 before loading the newest page of candles. EventBus price events
 * then update the chart live while no history page is loading, and dragging the chart fetches
 * older pages by raising pageIndex. Separately, recent trade dynamics are fetched, filtered to
 * profitable ones and cycled in a flipper that asks for a fresh batch after one full cycle.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.NewsService;
import com.solvator.followme.business.OnlineTxService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.data.realm.RealmBusiness;
import com.solvator.followme.data.shareprefernce.KChartCacheSharePref;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.event.ChangeSymbol;
import com.solvator.followme.httpprotocol.request.onlinetransaction.GetSymbolKLineListDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTradeDynamicsDataType;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.SymnbolKLineModel;
import com.solvator.followme.model.trader.TradeDynamicModel;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.CustomMarqueeView;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.MPChartView.kchart.KAndBarChart;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.TraderFlipperView;
import com.solvator.followme.widget.TransactionChangeView;
import com.solvator.followme.widget.popupwindows.KTimeRangePopupWindow;
import com.solvator.followme.widget.traderOrderView.TradeOperateFactory;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Left and right clicks from the transaction view arrive here as sell and buy requests through
 * onLeftClick and onRightClick.
 */
public class TraderGraphFragment extends BaseFragment implements TransactionChangeView.OnLeftRightClickListener{

	EditTextWithControl handEdit;
	private TransactionChangeView transactionChangeView;
	KAndBarChart kChart;
	TextView symbolText;
	CustomMarqueeView marqueeView;
	private ViewFlipper flipper;
	PromptPopupWindow promptWindow;

	/**
	 * Set the first time setUserVisibleHint runs while a view exists, so that path refreshes the
	 * digits only once per instance.
	 */
	private boolean userVisibleLoaded=false;
	private boolean initialized=true;
	/**
	 * Chooses which static map supplies symbols and digits: MT4TraderMainFragment.symbols when
	 * true, TraderMainFragment.symbolMap otherwise. It is true when the argument key is missing,
	 * and it stays false when there are no arguments at all.
	 */
	private boolean isMt4;

	/**
	 * Keeps news and trade dynamics to one request per instance, even when the view is created
	 * again.
	 */
	private boolean dataRequested=false;

	/**
	 * Display labels for the periods, in the same order as timeRangeKeys, so index i of one list
	 * matches index i of the other.
	 */
	private List<String> timeRanges;

	private RelativeLayout topView;
	private TextView kTypeText;
	KTimeRangePopupWindow timeRangePopup;
	/**
	 * Period keys sent as the request type name and switched on in getTimeRange.
	 */
	List<String> timeRangeKeys;
	LinearLayout timeRangeLayout;

	ProgressBar loadProgress;

	public TraderGraphFragment() {
	}

	/**
	 * The symbol is left unset, so onCreate falls back to the saved or the first available symbol.
	 */
	public static TraderGraphFragment newInstance(boolean isMt4) {
		TraderGraphFragment fragment = new TraderGraphFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("CONTENT_PARAMETER",isMt4);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Stores the starting symbol under a second key, which onCreate reads before it tries any
	 * fallback.
	 */
	public static TraderGraphFragment newInstance(boolean isMt4,String symbol) {
		TraderGraphFragment fragment = new TraderGraphFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("CONTENT_PARAMETER",isMt4);
		bundle.putString("CONTENT_PARAMETER_2",symbol);
		fragment.setArguments(bundle);
		return fragment;
	}

	private View.OnClickListener flipperClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Finds the label by the position of period in timeRangeKeys, and a period not in the list
	 * shows the first label. For example, period "240" is at index 5, so the sixth label is shown
	 * and also marked as selected in the popup. Exceptions are logged rather than thrown.
	 */
	private void updateSymbolTitle(){
		try{
			int ind = timeRangeKeys.indexOf(period);
			if (ind < 0){
				ind = 0;
			}
			kTypeText.setText(timeRanges.get(ind));
			symbolText.setText(symbol);
			if (timeRangePopup != null){
				timeRangePopup.setSelectValue(timeRanges.get(ind));
			}
		}catch (Exception e){
			LogUtils.e(e.toString());
			e.printStackTrace();
		}
	}


	/**
	 * Runs on the chart's view queue. While the symbol map chosen by isMt4 has no entries, it
	 * retries every 1500 ms with no limit, and loads the chart only once a symbol resolves.
	 */
	private void scheduleRefresh(long delay){
		kChart.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (checkSymbolAvailable()){
					updateSymbolTitle();
					refreshDigits();

					// Live updates are switched on before the load, but price events still wait
					// until loadingHistory is cleared by the draw listener.
					realtimeEnabled = true;
					loadKLineData();
				}else{
					scheduleRefresh(1500L);
				}
			}
		}, delay);
	}

	/**
	 * Clearing loadingHistory when the chart finishes drawing lets price events and drag paging go
	 * ahead again after a successful load.
	 */
	private KAndBarChart.DrawChartCompeleteListener chartDrawListener = new KAndBarChart.DrawChartCompeleteListener() {

		@Override
		public void onDrawComplete() {
			loadingHistory = false;
		}

		@Override
		public void onShow(int drawCount) {
		}
	};

	/**
	 * Keeps only the profitable trades, newest first, and shows them in the flipper.
	 */
	private void showProfitableDynamics(List<TradeDynamicModel> list){
		List<TradeDynamicModel> profitable = new ArrayList<>();
		// Reverses the caller's list in place before filtering, so the list passed in is left
		// reversed.
		Collections.reverse(list);
		for(TradeDynamicModel dm : list){
			if (dm.getProfit() > 0.0F){
				profitable.add(dm);
			}
		}
		showTradeDynamics(profitable);
	}

	/**
	 * Rebuilds the flipper from scratch, and item views are only created while the fragment is
	 * attached to an activity.
	 */
	private void showTradeDynamics(List<TradeDynamicModel> list){
		if (flipper != null){
			flipper.stopFlipping();
			flipper.removeAllViews();
			for(TradeDynamicModel dm : list){
				if (getActivity() != null){
					TraderFlipperView v = new TraderFlipperView(getActivity());
					v.setData(dm);
					flipper.addView(v);
				}
			}

			// Each item stays on screen for 3000 ms.
			flipper.setFlipInterval(3000);
			flipper.setAutoStart(true);
			flipper.startFlipping();
			// Schedules a reload after one full cycle: with 10 items the message fires after 30000
			// ms, and flipHandler then fetches the dynamics again, which repeats the loop. With
			// zero items the message is sent with no delay.
			if (getActivity() != null)
				flipHandler.sendEmptyMessageDelayed(0, 3000 * flipper.getChildCount());
		}
	}

	/**
	 * Acts only when a different period is picked: it saves the new pair, stops and hides the
	 * marquee, clears the chart's mark panels and reloads from the newest page.
	 */
	private KTimeRangePopupWindow.OnItemClickListener timeItemClickListener = new KTimeRangePopupWindow.OnItemClickListener() {
		@Override
		public void onItemClick(View parent, int pos, long id) {
			if (!period.equals(timeRangeKeys.get(pos))){
				period = timeRangeKeys.get(pos);

				KChartCacheSharePref.setLastSymbolAndK(getActivity(), symbol, period);

				marqueeView.stopScroll();
				marqueeView.setVisibility(View.GONE);
				kChart.getMarkPanelList().clear();
				loadKLineData();
			}
		}
	};

	private View.OnClickListener timeRangeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleTimeRangePopup();
		}
	};

	/**
	 * The dropdown is shifted left by half the width of the time range layout.
	 */
	private void toggleTimeRangePopup(){
		if (timeRangePopup.isShowing()){
			timeRangePopup.dismiss();
		}else{
			int width = timeRangeLayout.getWidth();
			timeRangePopup.showAsDropDown(timeRangeLayout, -width / 2, 0);
		}
	}

	/**
	 * Makes sure the current symbol is one of the loaded symbols of the map chosen by isMt4, falling
	 * back to the first one. Returns false when that map has no symbols yet.
	 */
	private boolean checkSymbolAvailable(){
		boolean hasMt4Symbols = isMt4 && MT4TraderMainFragment.symbols != null && MT4TraderMainFragment.symbols.size() > 0;
		boolean hasSymbols = !isMt4 && TraderMainFragment.symbolMap != null && TraderMainFragment.symbolMap.size() > 0;
		if (hasMt4Symbols){
			if (MT4TraderMainFragment.symbols.keySet().contains(symbol)){
				return true;
			}
			// The fallback is the first key in the map's iteration order, written into the symbol
			// field as a side effect.
			Iterator<String> i = MT4TraderMainFragment.symbols.keySet().iterator();
			if (i.hasNext()){
				symbol = i.next();
				return true;
			}
		}
		if (hasSymbols){
			if (TraderMainFragment.symbolMap.keySet().contains(symbol)){
				return true;
			}
			Iterator<String> i = TraderMainFragment.symbolMap.keySet().iterator();
			if (i.hasNext()){
				symbol = i.next();
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes the first price event that reaches the chart trigger one extra refreshDigits call.
	 */
	private boolean firstPrice = true;

	boolean priceEnabled = true;

	/**
	 * Page 1 is the newest window of candles, and each step back covers the 200 candles before it.
	 */
	int pageIndex = 1;

	/**
	 * True while a candle request is running. It blocks live price refreshes and further drag
	 * paging.
	 */
	boolean loadingHistory = false;

	/**
	 * Gates live chart refreshes together with loadingHistory.
	 */
	boolean realtimeEnabled = true;

	private ResponseHandler<SymnbolKLineModel> klineHandler = new ResponseHandler<SymnbolKLineModel>() {
		@Override
		public void onSuccess(final SymnbolKLineModel symnbolKLineModel) {
			LogUtils.i("now received symbol kline data");
			loadingHistory = false;
			loadProgress.setVisibility(View.GONE);
		}

		@Override
		public void onError(String errorMsg) {
			LogUtils.i("kline error = " + errorMsg);
			priceEnabled = true;
			realtimeEnabled = true;
			loadingHistory = false;
			loadProgress.setVisibility(View.GONE);
		}
	};

	/**
	 * Saves the chart range, resets paging and requests the newest page. On success the loading
	 * flag stays set here and is cleared by chartDrawListener. The response also replaces the
	 * cached candles for this symbol and period.
	 */
	final void loadKLineData(){
		kChart.saveChartRange();

		try{
			// Reset so that drag paging works again for a new symbol or period.
			noMoreData = false;
			LogUtils.i("****************************");
			LogUtils.i("***  start load candle chart ");
			LogUtils.i("****************************");

			updateSymbolTitle();

			// Captured at request time, so a later change of symbol or period cannot mislabel this
			// response or its cache.
			final String currentSymbol = symbol;
			final String currentPeriod = period;

			LogUtils.i("**** start load online candle data ****");
			loadingHistory = true;
			loadProgress.setVisibility(View.VISIBLE);
			// Must be reset before getTimeRange so that the window ends at the current time.
			pageIndex = 1;

			GetSymbolKLineListDataType.GetSymbolKLineListData klineListData = new GetSymbolKLineListDataType.GetSymbolKLineListData();
			klineListData.setSymbol(currentSymbol);
			String[] range = getTimeRange(currentPeriod);
			klineListData.setBeginTime(range[0]);
			klineListData.setEndTime(range[1]);
			klineListData.setTypeName(currentPeriod);

			new OnlineTxService().getSymbolKLineList(getActivity(), requestQueue, klineListData, new ResponseHandler<List<SymnbolKLineModel>>() {
				@Override
				public void onSuccess(final List<SymnbolKLineModel> symnbolKLineModels) {
					List<SymnbolKLineModel> list = symnbolKLineModels;

					LogUtils.e("real data size = " + list.size());

					if(list != null && list.size() >= 0){
						// Reversed before it reaches the chart. loadMoreKLineData reverses its
						// pages the same way, so all pages share one order.
						Collections.reverse(list);

						loadProgress.setVisibility(View.GONE);
						kChart.initData(list, currentSymbol, currentPeriod);

						// replace the cached candles of this symbol and period
						RealmBusiness.getInstance();
						FragmentActivity activity = getActivity();
						// One Realm file per pair, for example symbol "EURUSD" with period "60"
						// gives the name "EURUSD60".
						String realmName = currentSymbol + currentPeriod;
						Realm realm = Realm.getInstance(new RealmConfiguration.Builder(activity).name(realmName)
								.migration(RealmBusiness.migration).deleteRealmIfMigrationNeeded().build());
						long start = System.currentTimeMillis();
						// Clearing and copying run in two transactions, so the cache keeps only
						// the latest first page.
						realm.beginTransaction();
						realm.where(SymnbolKLineModel.class).findAll().clear();
						realm.commitTransaction();
						realm.beginTransaction();
						realm.copyToRealm(list);
						realm.commitTransaction();
						realm.close();
						LogUtils.i("save time waste " + (System.currentTimeMillis() - start));
					}
				}

				@Override
				public void onError(String errorMsg) {
					LogUtils.e(errorMsg);
					// No draw will follow a failure, so the flag is cleared here to unblock price
					// updates and paging.
					loadingHistory = false;
					loadProgress.setVisibility(View.GONE);
				}
			}, TAG);
		}catch (Exception e){
			LogUtils.e(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * pageIndex is raised before getTimeRange, so the request covers the window just before the
	 * oldest candles already loaded.
	 */
	private void loadMoreKLineData(String currentSymbol, String currentPeriod){
		pageIndex++;
		loadingHistory = true;
		GetSymbolKLineListDataType.GetSymbolKLineListData klineListData = new GetSymbolKLineListDataType.GetSymbolKLineListData();
		klineListData.setSymbol(currentSymbol);
		String[] range = getTimeRange(currentPeriod);
		klineListData.setBeginTime(range[0]);
		klineListData.setEndTime(range[1]);
		klineListData.setTypeName(currentPeriod);

		new OnlineTxService().getSymbolKLineList(getActivity(), requestQueue, klineListData, new ResponseHandler<List<SymnbolKLineModel>>() {
			@Override
			public void onSuccess(List<SymnbolKLineModel> list) {
				loadProgress.setVisibility(View.GONE);
				LogUtils.e("real data size = " + list.size());
				Collections.reverse(list);

				// The chart gets the count of new candles, and then they are inserted at position
				// 0, in front of the loaded ones.
				int toX = list.size();
				kChart.toWitchXIndex(toX);

				kChart.addAll(list, 0);

				// An empty page sets noMoreData, which stops onChartTranslate from asking again.
				if(list != null && list.size() == 0){
					noMoreData = true;
				}
			}

			@Override
			public void onError(String errorMsg) {
				// Undoing the increment makes a later drag retry the same window.
				pageIndex--;
				loadingHistory = false;
				loadProgress.setVisibility(View.GONE);
				LogUtils.e(errorMsg);
			}
		}, TAG);
	}

	/**
	 * Returns the begin and end of the pageIndex window as formatted dates. For key "60" the span
	 * is 60 × 60 × 200 × 1000 = 720,000,000 ms, which is 200 hours. Page 1 then runs from now
	 * minus 200 h to now, and page 2 from now minus 400 h to now minus 200 h. A key not in the
	 * switch keeps 1 minute.
	 */
	private String[] getTimeRange(String key){
		// minutes covered by one candle of the period
		long span = 1L;
		switch (key){
			case "1":
				span = 1L;
				break;
			case "5":
				span = 5L;
				break;
			case "15":
				span = 15L;
				break;
			case "30":
				span = 30L;
				break;
			case "60":
				span = 60L;
				break;
			case "240":
				span = 240L;
				break;
			case "day":
				span = 420L;
				break;
			case "week":
				span = 1440L;
				break;
			case "month":
				span = 43200L;
				break;
		}

		// one page covers 200 candles, in milliseconds
		span = span * 60L * 200L * 1000L;

		// Despite its name, this is the begin time of the window, and next is its end.
		Date now = new Date(System.currentTimeMillis() - pageIndex * span);

		Date next = new Date(System.currentTimeMillis() - span * (pageIndex - 1));

		String nowStr = DateUtils.formatDateTime(now);
		String nextStr = DateUtils.formatDateTime(next);

		return new String[]{nowStr, nextStr};
	}

	/**
	 * Looks up the current symbol in the map chosen by isMt4 and passes the found object to the
	 * transaction view. It stores the digit count on the chart and returns it, defaulting to 5
	 * when the symbol is not in the map.
	 */
	private int refreshDigits(){
		int digit = 5;
		if(isMt4){
			MT4Symbol symbolObj = MT4TraderMainFragment.symbols.get(symbol);
			if (symbolObj != null){
				digit = symbolObj.getDigits();
				transactionChangeView.setValue(symbolObj);
			}
		}else{
			Symbol symbolObj = TraderMainFragment.symbolMap.get(symbol);
			if (symbolObj != null){
				digit = symbolObj.getDigits();
				transactionChangeView.setValue(symbolObj);
			}
		}
		kChart.digit = digit;

		return digit;
	}

	/**
	 * Has three paths. On the first order with quick ordering off, it shows the quick-order
	 * setting dialog. With quick ordering on, it places the order at once. Otherwise it asks for
	 * confirmation first. A placed order shows the "in order" prompt near the clicked view.
	 */
	private void takeOrder2(final boolean isBuy, final View view){
		if (SettingSharePrefernce.isFirstTakeOrder(getActivity()) && !SettingSharePrefernce.isQuickTakeOrder(getActivity())){
			View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quick_take_order,null);
			final CheckBox checkBox=(CheckBox)dialogView.findViewById(R.id.cb_accept);

			CustomPromptDialog.Builder builder=new CustomPromptDialog.Builder(getActivity());

			builder.setContentView(dialogView).
					setTitle(R.string.quick_take_order_setting).
					setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming requires the agreement box to be ticked. The quick-order
							// setting is saved and the original button is clicked again from the
							// callback.
							if(!checkBox.isChecked()){
								new FollowMeToast(getActivity(), R.string.please_agree_and_select_protocal);
								return;
							}
							dialog.dismiss();
							SettingSharePrefernce.setFastOpenTrade(getActivity(), checkBox.isChecked(), new SettingSharePrefernce.SuccessCallBack() {
								@Override
								public void onSuccess() {
									view.performClick();
								}
							});

						}
					}).setNegativeButton(R.string.setting_later, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					view.performClick();
				}
			});
			builder.create().show();

			// Marked as soon as the dialog is shown, so the performClick from either button takes
			// one of the other two paths instead of reopening this dialog.
			SettingSharePrefernce.markFirstTakeOrderDone(getActivity());
		}else if(SettingSharePrefernce.isQuickTakeOrder(getActivity())){
			boolean takeResult = TradeOperateFactory.getInstance().getOrderOperate().takeOrder(getActivity(),symbol, handEdit,isBuy);

			if(takeResult){
				// The prompt closes after 5 through closeLater, or earlier when a
				// ResultEventResponse or MT4ResultEventResponse arrives.
				promptWindow.showAtLocation(view);
				promptWindow.closeLater(5);
			}
		}else{
			String direction;
			if(isBuy){
				direction=getString(R.string.buyin);
			}else{
				direction=getString(R.string.sold_out);
			}

			// Builds the question from the direction, the hand count typed in handEdit, the hand
			// label and the symbol.
			CharSequence formatMsg= TextUtils.concat(direction, handEdit.getValueStr(), getString(R.string.hand), symbol);

			String message=getString(R.string.placeholder_are_you_sure, formatMsg);
			CustomPromptDialog.Builder builder=new CustomPromptDialog.Builder(getActivity());
			builder.setTitle(R.string.confirm_take_order).
					setMessage(message).
					setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).
					setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							boolean takeResult = TradeOperateFactory.getInstance().getOrderOperate().takeOrder(getActivity(),symbol, handEdit,isBuy);

							if(takeResult){
								promptWindow.showAtLocation(view);
								promptWindow.closeLater(5);
							}
						}
					}).create().show();
		}

	}

	/**
	 * Relies on onCreate having built timeRanges for the popup. The top view is shown only for
	 * logged-in broker accounts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_trader_graph, container, false);

		transactionChangeView = (TransactionChangeView)contentView.findViewById(R.id.transaction_change_view);
		marqueeView = (CustomMarqueeView) contentView.findViewById(R.id.horizontal_scroll_view);

		marqueeView.setScrollCompleteListener(scrollListener);
		flipper = (ViewFlipper) contentView.findViewById(R.id.view_flipper);
		flipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.push_bottom_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.push_bottom_out));
		kChart = (KAndBarChart) contentView.findViewById(R.id.k_chart);
		kChart.setDrawChartCompeleteListener(chartDrawListener);

		kChart.setOnChartGestureListener(chartGestureListener);
		symbolText = (TextView)contentView.findViewById(R.id.symbol_text);
		kTypeText = (TextView) contentView.findViewById(R.id.symbol_k);
		handEdit=(EditTextWithControl)contentView.findViewById(R.id.etwc_shoushu);
		timeRangeLayout = (LinearLayout)contentView.findViewById(R.id.time_range);
		timeRangeLayout.setOnClickListener(timeRangeClickListener);

		transactionChangeView.setOnLeftRightClickListener(this);

		topView = (RelativeLayout) contentView.findViewById(R.id.top_view);

		loadProgress = (ProgressBar) contentView.findViewById(R.id.load_progress);

		int visible = View.GONE;
		if(FollowMeApplication.isLoggedIn() && FollowMeApplication.isBrokerAccount()){
			visible  = View.VISIBLE;
		}
		topView.setVisibility(visible);

		flipper.setOnClickListener(flipperClickListener);

		timeRangePopup = new KTimeRangePopupWindow(getActivity(), timeRanges);
		timeRangePopup.setOnItemClickListener(timeItemClickListener);

		promptWindow=new PromptPopupWindow(getActivity());
		promptWindow.setPromptText(R.string.online_transaction_in_order, true);

		if (!dataRequested){
			loadNews();
			loadTradeDynamics();
			dataRequested = true;
		}

		// Shows the current symbol and period right away, even before scheduleRefresh finds the
		// symbols loaded.
		updateSymbolTitle();

		refreshDigits();

		//refresh page content
		scheduleRefresh(0);

		return contentView;
	}

	final void loadNews() {
		new NewsService().requestTopFirewireNews(requestQueue, getActivity(), new
				ResponseHandler() {
					@Override
					public void onSuccess(Object response) {
					}

					@Override
					public void onError(String promptMsg) {

					}

				}, TAG);
	}

	/**
	 * Requests page 0 with 50 items. The list arrives as msg.obj in dynamicsHandler.
	 */
	final void loadTradeDynamics(){
		LogUtils.i("graph fragment load trade dynamic");
		TraderService traderService = new TraderService();
		GetTradeDynamicsDataType dataType = new GetTradeDynamicsDataType();
		GetTradeDynamicsDataType.GetTradeDynamicsData tradeDynamicsData = new GetTradeDynamicsDataType
				.GetTradeDynamicsData();
		dataType.setRequestData(tradeDynamicsData);
		dataType.setRequestType(68);
		tradeDynamicsData.setPageIndex(0);
		tradeDynamicsData.setPageSize(50);

		traderService.getTradeDynamics(getActivity(), requestQueue, dynamicsHandler, dataType, TAG);
	}

	/**
	 * Ignores a null or empty result. In that case nothing new is shown and no reload message is
	 * scheduled, so the flipper cycle stops.
	 */
	private Handler dynamicsHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.obj == null)return;
			List<TradeDynamicModel> list = (List<TradeDynamicModel>) msg.obj;
			if (list != null && list.size() > 0){
				showProfitableDynamics(list);
			}
		}
	};

	/**
	 * Fires one full flip cycle after showTradeDynamics and fetches the dynamics again, which
	 * keeps the flipper content current.
	 */
	private Handler flipHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {

			loadTradeDynamics();
		}
	};

	/**
	 * 上面刷新完毕事件
	 */
	private CustomMarqueeView.ScrollCompleteListener scrollListener=new CustomMarqueeView.ScrollCompleteListener(){
		@Override
		public void onScrollComplete() {
			// Once the marquee has finished, it is hidden and the chart's mark panel is redrawn.
			marqueeView.setVisibility(View.GONE);
			kChart.refreshMakePanel();
		}

		@Override
		public void onClick() {
		}
	};

	private OnChartGestureListener chartGestureListener = new OnChartGestureListener() {

		@Override
		public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture
				lastPerformedGesture) {
		}

		@Override
		public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture
				lastPerformedGesture) {
		}

		@Override
		public void onChartLongPressed(MotionEvent me) {
		}

		@Override
		public void onChartDoubleTapped(MotionEvent me) {
		}

		@Override
		public void onChartSingleTapped(MotionEvent me) {
		}

		@Override
		public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
		}

		@Override
		public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
		}

		@Override
		public void onChartTranslate(MotionEvent me, float dX, float dY) {
			// dragging towards older candles loads the previous page
			if (dX > 0 && !noMoreData && !loadingHistory){
				loadProgress.setVisibility(View.VISIBLE);
				loadMoreKLineData(symbol, period);
			}
		}
	};

	/**
	 * Set when an older page comes back empty, and reset by loadKLineData.
	 */
	boolean noMoreData = false;

	String symbol;
	/**
	 * Holds a key from timeRangeKeys, not a display label.
	 */
	String period;

	@Subscribe
	public void onEvent(ChangeSymbol e) {
		symbol = e.symbol;

		KChartCacheSharePref.setLastSymbolAndK(getContext(), symbol, period);

		loadKLineData();
	}

	/**
	 * 报价更新事件
	 */
	@Subscribe
	public void onEvent(PriceEventResponse e) {
		// Digits are only worked out for the displayed symbol, so prices for other symbols are
		// passed to the chart with 0.
		int digits = 0;
		String offerSymbol = e.getOffersymb();
		if (TextUtils.equals(symbol,offerSymbol)){
			digits = refreshDigits();
		}

		// Prices that arrive while a page is loading are not drawn.
		if (realtimeEnabled && !loadingHistory){
			kChart.refresh(e, digits);

			priceEnabled = false;

			if (firstPrice){
				refreshDigits();
				firstPrice = false;
			}
		}
	}

	@Subscribe
	public void onEvent(ResultEventResponse e){
		if(promptWindow!=null&&promptWindow.isShowing()) {
			promptWindow.dismiss();
		}
	}

	@Subscribe
	public void onEvent(MT4ResultEventResponse e){
		if(promptWindow!=null&&promptWindow.isShowing()) {
			promptWindow.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);

		requestQueue = VolleySingleton.getInstance().getRequestQueue();

		timeRanges = new ArrayList<String>(){
			{
				add(getString(R.string.one_minute));
				add(getString(R.string.five_minute));
				add(getString(R.string.fifty_minute));
				add(getString(R.string.half_hour));
				add(getString(R.string.one_hour));
				add(getString(R.string.four_hour));
				add(getString(R.string.one_day));
				add(getString(R.string.one_week));
				add(getString(R.string.one_month));
			}
		};

		timeRangeKeys = new ArrayList<String>(){
			{
				add("1");
				add("5");
				add("15");
				add("30");
				add("60");
				add("240");
				add("day");
				add("week");
				add("month");
			}
		};

		Bundle bundle=getArguments();
		if(bundle!=null){
			// Defaults to true when the key is absent.
			isMt4=bundle.getBoolean("CONTENT_PARAMETER", true);
			symbol = bundle.getString("CONTENT_PARAMETER_2", null);
		}

		if (StringUtils.isBlank(symbol)){
			String [] last = KChartCacheSharePref.getLastSymbolAndK(getActivity());
			if (last != null){
				symbol = last[0];

				if (StringUtils.isBlank(symbol)){
					if (isMt4) {
						Iterator<String> i = MT4TraderMainFragment.symbols.keySet().iterator();
						if (i.hasNext()){
							symbol = i.next();
						}
					}else{
						Iterator<String> i = TraderMainFragment.symbolMap.keySet().iterator();
						if (i.hasNext()){
							symbol = i.next();
						}
					}
				}
			}
		}

		period = KChartCacheSharePref.getLastSymbolAndK(getActivity())[1];
		if (StringUtils.isBlank(period)){
			period = "1";
		}

		LogUtils.i("************** ");
		LogUtils.i("** symbol = " + symbol + "  key = " + period);
		LogUtils.i("************** ");

		// Saves the resolved pair so that the next instance starts from it.
		KChartCacheSharePref.setLastSymbolAndK(getActivity(), symbol, period);
	}

	RequestQueue requestQueue;

	@Override
	public void onResume() {
		super.onResume();
		// A non-blank static pendingSymbol replaces the current symbol on each resume, followed by
		// a refresh of the digits and the chart.
		if (isAdded() && !StringUtils.isBlank(pendingSymbol)){
			symbol = pendingSymbol;

			refreshDigits();
			scheduleRefresh(0);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

		// Cancels the Volley requests tagged with TAG, so their responses are not delivered after
		// destruction.
		requestQueue.cancelAll(TAG);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Keeps the visible chart range when the view is torn down.
		kChart.saveChartRange();
	}

	@Override
	public void onLeftClick(View view) {
		takeOrder2(false, view);
	}

	@Override
	public void onRightClick(View view) {
		takeOrder2(true, view);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Refreshes the digits only once, the first time the hint changes while a view exists.
		if(getView()!=null&&!userVisibleLoaded){
			refreshDigits();
			userVisibleLoaded=true;
		}
	}

	/**
	 * Set from outside this class and read in onResume to switch the displayed symbol.
	 */
	public static String pendingSymbol=null;
}

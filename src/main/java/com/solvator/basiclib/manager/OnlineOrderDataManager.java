package com.solvator.basiclib.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvator.basiclib.constants.SPKey;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel;
import com.solvator.basiclib.event.OrderTypeDataChangeDeal;
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent;
import com.solvator.basiclib.event.SocketOnConnectEvent;
import com.solvator.basiclib.event.SymbolsErrorEvent;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest;
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse;
import com.solvator.basiclib.net.websocket.WebSocketObserver;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the symbols of the current trading account in memory: the fourth-broker (CFD) symbols, the
 * MT4 symbols, the demo quote symbols, the symbol types, the optional (priority) symbols of the
 * account and the followed demo symbols. Prices in these models are updated in place by
 * WebSocketObserver. Every finished load posts SocketLoadDataSucccessEvent, a failed one posts
 * SymbolsErrorEvent, and a changed optional or followed list posts OrderTypeDataChangeDeal.
 */
public class OnlineOrderDataManager {

	/**
	 * Code of the OrderTypeDataChangeDeal posted when an optional or followed list changed.
	 */
	private static final int CODE_SYMBOL_LIST_CHANGED = 0;
	/**
	 * Code of the SymbolsErrorEvent posted when the symbol request fails.
	 */
	private static final int CODE_SYMBOL_LOAD_FAILED = -1;
	/**
	 * Optional symbol names of an account are cached under this prefix plus brokerId_account.
	 */
	private static final String KEY_OPTIONAL_SYMBOLS = "symbol_optional_list_";
	/**
	 * Broker whose accounts trade Symbol (CFD) models, see UserManager.isFourthBroker.
	 */
	private static final int FOURTH_BROKER_ID = 4;

	private static volatile OnlineOrderDataManager instance;

	/**
	 * Told once the cached symbols have been read (true), or that no cache exists (false).
	 */
	public interface OnDataLoadedListener {
		void onLoaded(boolean loaded);
	}

	private final Gson gson = new Gson();

	// The maps are replaced, never cleared, so a list being iterated on the UI thread keeps its
	// old content while a new load lands.
	private Map<String, Symbol> symbols = new LinkedHashMap<>();//第四经纪商品种 (other accounts: their symbols by name, as Symbol)
	private Map<String, MT4Symbol> mt4Symbols = new LinkedHashMap<>();//MT4账户品种
	private Map<String, MT4Symbol> demoMt4Symbols = new LinkedHashMap<>();//模拟报价品种
	private List<SymbolTypeModel> symbolTypes = new ArrayList<>();//品种分类
	private List<Symbol> optionalList = new ArrayList<>();//第四经纪商自选
	private List<MT4Symbol> mt4OptionalList = new ArrayList<>();//MT4自选
	private List<MT4Symbol> attentionList = new ArrayList<>();//关注的模拟品种

	/**
	 * brokerId_account whose symbols are held, "" before the first account load.
	 */
	private String accountKey = "";
	private boolean cacheLoaded = false;
	private OnDataLoadedListener cacheLoadedListener;
	private OnDataLoadedListener refreshListener;
	private Disposable symbolDisposable;
	private Disposable attentionDisposable;

	private OnlineOrderDataManager() {
		EventBus.getDefault().register(this);
	}

	public static OnlineOrderDataManager getInstance() {
		if (instance == null) {
			synchronized (OnlineOrderDataManager.class) {
				if (instance == null) {
					instance = new OnlineOrderDataManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Called when the main page starts: reads the cached symbols off the main thread, then loads
	 * fresh data when the socket is already connected (otherwise the connect event does it).
	 */
	@SuppressLint("CheckResult")
	public static void init() {
		final OnlineOrderDataManager manager = getInstance();
		Observable.fromCallable(() -> {
			if (!manager.cacheLoaded) {
				manager.loadCache();
			}
			return true;
		}).compose(RxUtils.applySchedulers())
				.subscribe(loaded -> {
					manager.notifyCacheLoaded();
					if (NewAppSocket.Manager.Companion.getInstance().isConnected()) {
						manager.requestSymbolData();
					}
				}, Throwable::printStackTrace);
	}

	/**
	 * Reads the cache when it was not read yet, then requests the symbols and the followed list.
	 * The listener, if any, is told when the symbol request ends.
	 */
	public void refresh(OnDataLoadedListener listener) {
		refreshListener = listener;
		if (!cacheLoaded) {
			loadCache();
		}
		if (HttpManager.getInstance() == null) {
			// the network startup has not run yet; the socket's connect event asks again
			return;
		}
		requestSymbolData();
		refreshAttentionList();
	}

	/**
	 * Connected (or reconnected): the symbols are loaded again, which also renews the quote
	 * subscription.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SocketOnConnectEvent event) {
		requestSymbolData();
	}

	/**
	 * Names and descriptions come in the app language, so they are loaded again.
	 */
	public void onLanguageChanged() {
		requestSymbolData();
	}

	/**
	 * The listener is told once: at once when the cache was already read, else when it is read.
	 */
	public void setCacheLoadedListener(OnDataLoadedListener listener) {
		if (listener != null && cacheLoaded) {
			listener.onLoaded(!demoMt4Symbols.isEmpty());
			return;
		}
		cacheLoadedListener = listener;
	}

	//-------------------------- 品种数据 ---------------------------------------

	/**
	 * Loads the tradeable symbols of the logged-in account, then their details from the broker.
	 * A guest only has the demo symbols, which are posted as they are.
	 */
	@SuppressLint("CheckResult")
	public void requestSymbolData() {
		if (!UserManager.isLoggedIn()) {
			if (!TextUtils.isEmpty(accountKey)) {
				// logged out: the account's symbols are dropped, the demo ones stay
				resetAccountSymbols("");
			}
			onSymbolsLoaded();
			return;
		}
		final int brokerId = UserManager.getBrokerId2();
		final String account = UserManager.getAccount();
		final String key = brokerId + "_" + account;
		if (!TextUtils.equals(key, accountKey)) {
			// another account: its symbols are not the ones held
			resetAccountSymbols(key);
		}
		if (symbolDisposable != null && !symbolDisposable.isDisposed()) {
			symbolDisposable.dispose();
		}
		symbolDisposable = HttpManager.getInstance().getSocialApi()
				.getTradeSymbolsList(UserManager.getUserId(), UserManager.getAccountIndex2())
				.flatMap(response -> {
					if (!response.isSuccess() || response.getData() == null || response.getData().getSymbols() == null) {
						throw new IllegalStateException(response.getMessage());
					}
					BrokerTypeRequest request = new BrokerTypeRequest();
					request.setBrokerID(brokerId);
					request.setAccount(account);
					request.setSymbols(response.getData().getSymbols());
					return HttpManager.getInstance().getTradeApi().getBrokerType(request);
				})
				.compose(RxUtils.applySchedulers())
				.subscribe(response -> {
					BrokerSymbolsResponse data = response.getData();
					if (!response.isSuccess() || data == null || data.getItems() == null || !TextUtils.equals(key, accountKey)) {
						onSymbolsFailed();
						return;
					}
					setAccountSymbols(brokerId, data.getItems());
					onSymbolsLoaded();
				}, throwable -> {
					throwable.printStackTrace();
					onSymbolsFailed();
				});
	}

	private void resetAccountSymbols(String key) {
		accountKey = key;
		symbols = new LinkedHashMap<>();
		mt4Symbols = new LinkedHashMap<>();
		optionalList = new ArrayList<>();
		mt4OptionalList = new ArrayList<>();
	}

	/**
	 * Builds the account maps from the broker symbols: a fourth-broker account gets Symbol models,
	 * any other account MT4Symbol models. The optional flags are set from the optional names saved
	 * for the account.
	 */
	private void setAccountSymbols(int brokerId, List<BrokerSymbol> items) {
		List<String> optionalNames = readOptionalNames();
		if (brokerId == FOURTH_BROKER_ID) {
			Map<String, Symbol> map = new LinkedHashMap<>();
			for (BrokerSymbol item : items) {
				Symbol symbol = toSymbol(brokerId, item);
				map.put(symbol.getOffersymb(), symbol);
			}
			List<Symbol> optional = new ArrayList<>();
			for (String name : optionalNames) {
				Symbol symbol = map.get(name);
				if (symbol != null && !optional.contains(symbol)) {
					symbol.setUserSelected(true);
					optional.add(symbol);
				}
			}
			symbols = map;
			optionalList = optional;
		} else {
			Map<String, MT4Symbol> map = new LinkedHashMap<>();
			for (BrokerSymbol item : items) {
				MT4Symbol symbol = toMt4Symbol(brokerId, item);
				map.put(symbol.getSymbol(), symbol);
			}
			List<MT4Symbol> optional = new ArrayList<>();
			for (String name : optionalNames) {
				MT4Symbol symbol = map.get(name);
				if (symbol != null && !optional.contains(symbol)) {
					symbol.setUserSelected(true);
					optional.add(symbol);
				}
			}
			mt4Symbols = map;
			mt4OptionalList = optional;
			// the order pages of a non-fourth account look its symbols up in getSymbolMap() by name
			Map<String, Symbol> byName = new LinkedHashMap<>();
			for (BrokerSymbol item : items) {
				Symbol symbol = toSymbol(brokerId, item);
				byName.put(symbol.getOffersymb(), symbol);
			}
			symbols = byName;
			// a demo-broker account trades the demo quote symbols, they are kept for the quote page
			if (AccountManager.isDemoBroker(brokerId)) {
				// the list held is the user's (a symbol unfollowed on its page is gone from it): its names are kept
				if (!attentionList.isEmpty()) {
					saveAttentionNames();
				}
				demoMt4Symbols = new LinkedHashMap<>(map);
				saveDemoCache();
				attentionList = findDemoSymbols(readNames(SPKey.symbolDemoAttentionList));
				notifyOptionalChanged();
			}
		}
		addSymbolTypes();
	}

	private MT4Symbol toMt4Symbol(int brokerId, BrokerSymbol item) {
		MT4Symbol symbol = new MT4Symbol();
		copyBase(item, symbol);
		symbol.setBrokerId(brokerId);
		symbol.setSymbol(item.getSymbol());
		symbol.setDigits(item.getDigits());
		symbol.setAsk(StringUtils.getStringByDigits(item.getAsk(), item.getDigits()));
		symbol.setBid(StringUtils.getStringByDigits(item.getBid(), item.getDigits()));
		symbol.setBidChange(item.getBidChange());
		symbol.setStops_level(item.getStopsLevel());
		symbol.setContractsize(item.getContractSize());
		symbol.setMargin_currency(item.getMarginCurrency());
		symbol.setProfitMode(item.getProfitMode());
		symbol.setMargincal(item.getMarginMode());
		symbol.setHedged(item.getMarginHedged());
		symbol.setMinNum(item.getMinNum());
		symbol.setMaxNum(item.getMaxNum());
		symbol.setStepNum(item.getNumStep());
		MT4Symbol demo = demoMt4Symbols.get(item.getSymbol());
		if (demo != null) {
			symbol.setSymbolType(demo.getSymbolType());
		}
		return symbol;
	}

	private Symbol toSymbol(int brokerId, BrokerSymbol item) {
		Symbol symbol = new Symbol();
		copyBase(item, symbol);
		symbol.setBrokerId(brokerId);
		symbol.setOffersymb(item.getSymbol());
		symbol.setDigits(item.getDigits());
		symbol.setAsk(StringUtils.getStringByDigits(item.getAsk(), item.getDigits()));
		symbol.setBid(StringUtils.getStringByDigits(item.getBid(), item.getDigits()));
		symbol.setBidChange(item.getBidChange());
		symbol.setStops_level(item.getStopsLevel());
		symbol.setMinNum(item.getMinNum());
		symbol.setMaxNum(item.getMaxNum());
		symbol.setStepNum(item.getNumStep());
		MT4Symbol demo = demoMt4Symbols.get(item.getSymbol());
		if (demo != null) {
			symbol.setSymbolType(demo.getSymbolType());
		}
		return symbol;
	}

	private static void copyBase(BaseSymbolModel from, BaseSymbolModel to) {
		to.setBrokeIdSymbolName(from.getBrokeIdSymbolName());
		to.setChineseName(from.getChineseName());
		to.setDescription(from.getDescription());
		to.setGroupText(from.getGroupText());
		to.setOpenEnable(from.isOpenEnable());
		to.setTradeEnable(from.isTradeEnable());
		to.setCloseEnable(from.isCloseEnable());
		to.setLabelID(from.getLabelID());
		to.setClose(from.getClose());
		to.setMissEnable(from.isMissEnable());
		to.setIcons(from.getIcons());
		to.setSessions(from.getSessions());
	}

	/**
	 * Adds a type for every symbol type met in the held symbols that has none yet, titled with the
	 * symbols' group text, and keeps the types sorted.
	 */
	private void addSymbolTypes() {
		List<SymbolTypeModel> types = new ArrayList<>(symbolTypes);
		List<BaseSymbolModel> all = new ArrayList<>();
		all.addAll(symbols.values());
		all.addAll(mt4Symbols.values());
		all.addAll(demoMt4Symbols.values());
		for (BaseSymbolModel model : all) {
			int type = model instanceof Symbol ? ((Symbol) model).getSymbolType() : ((MT4Symbol) model).getSymbolType();
			if (findSymbolType(types, type) == null && !TextUtils.isEmpty(model.getGroupText())) {
				SymbolTypeModel typeModel = new SymbolTypeModel();
				typeModel.setTypeId(String.valueOf(type));
				typeModel.setSort(type);
				typeModel.setEnUS(model.getGroupText());
				typeModel.setZhCN(model.getGroupText());
				typeModel.setZhHK(model.getGroupText());
				types.add(typeModel);
			}
		}
		Collections.sort(types);
		symbolTypes = types;
		SPUtils.getInstance().put(SPKey.symbolsType, gson.toJson(types));
	}

	private static SymbolTypeModel findSymbolType(List<SymbolTypeModel> types, int type) {
		for (SymbolTypeModel model : types) {
			if (TextUtils.equals(model.getTypeId(), String.valueOf(type))) {
				return model;
			}
		}
		return null;
	}

	private void onSymbolsLoaded() {
		subscribeQuotes();
		EventBus.getDefault().post(new SocketLoadDataSucccessEvent());
		if (refreshListener != null) {
			refreshListener.onLoaded(true);
			refreshListener = null;
		}
	}

	private void onSymbolsFailed() {
		EventBus.getDefault().post(new SymbolsErrorEvent(CODE_SYMBOL_LOAD_FAILED));
		if (refreshListener != null) {
			refreshListener.onLoaded(false);
			refreshListener = null;
		}
	}

	/**
	 * A logged-in account gets the quotes of its optional symbols first, a guest the demo quotes.
	 */
	private void subscribeQuotes() {
		WebSocketObserver observer = NewAppSocket.Manager.Companion.getInstance().getObserver();
		if (observer == null || !observer.isConnected()) {
			return;
		}
		if (UserManager.isLoggedIn()) {
			observer.resumeSymbolSocket(getOptionalNames(), UserManager.getBrokerId2(), UserManager.getAccount());
		} else {
			observer.activateDemoQuote();
		}
	}

	//-------------------------- 缓存 ---------------------------------------

	/**
	 * Reads the demo symbols, the symbol types and the followed demo names saved by an earlier
	 * run.
	 */
	private synchronized void loadCache() {
		try {
			String demoJson = SPUtils.getInstance().getString(SPKey.symbolDemoList, "");
			if (!TextUtils.isEmpty(demoJson)) {
				List<MT4Symbol> demoList = gson.fromJson(demoJson, new TypeToken<List<MT4Symbol>>() {
				}.getType());
				Map<String, MT4Symbol> map = new LinkedHashMap<>();
				if (demoList != null) {
					for (MT4Symbol symbol : demoList) {
						map.put(symbol.getSymbol(), symbol);
					}
				}
				demoMt4Symbols = map;
			}
			String typeJson = SPUtils.getInstance().getString(SPKey.symbolsType, "");
			if (!TextUtils.isEmpty(typeJson)) {
				List<SymbolTypeModel> types = gson.fromJson(typeJson, new TypeToken<List<SymbolTypeModel>>() {
				}.getType());
				if (types != null) {
					Collections.sort(types);
					symbolTypes = types;
				}
			}
			attentionList = findDemoSymbols(readNames(SPKey.symbolDemoAttentionList));
		} catch (Exception e) {
			e.printStackTrace();
		}
		cacheLoaded = true;
	}

	private void notifyCacheLoaded() {
		if (cacheLoadedListener != null) {
			cacheLoadedListener.onLoaded(!demoMt4Symbols.isEmpty());
			cacheLoadedListener = null;
		}
		if (!demoMt4Symbols.isEmpty()) {
			EventBus.getDefault().post(new SocketLoadDataSucccessEvent());
		}
	}

	private void saveDemoCache() {
		SPUtils.getInstance().put(SPKey.symbolDemoList, gson.toJson(new ArrayList<>(demoMt4Symbols.values())));
	}

	private List<String> readNames(String key) {
		String json = SPUtils.getInstance().getString(key, "");
		if (TextUtils.isEmpty(json)) {
			return new ArrayList<>();
		}
		List<String> names = gson.fromJson(json, new TypeToken<List<String>>() {
		}.getType());
		return names == null ? new ArrayList<>() : names;
	}

	private List<String> readOptionalNames() {
		return readNames(KEY_OPTIONAL_SYMBOLS + accountKey);
	}

	//-------------------------- 品种查询 ---------------------------------------

	public Map<String, Symbol> getSymbolMap() {
		return symbols;
	}

	public Map<String, Symbol> getSymbols() {
		return symbols;
	}

	public Map<String, Symbol> getFourthBrokerSymbolMap() {
		return symbols;
	}

	public Map<String, Symbol> getFourthSymbolMap() {
		return symbols;
	}

	public Map<String, MT4Symbol> getMt4SymbolMap() {
		return mt4Symbols;
	}

	public Map<String, MT4Symbol> getMT4SymbolMap() {
		return mt4Symbols;
	}

	public Map<String, MT4Symbol> getMt4Symbols() {
		return mt4Symbols;
	}

	/**
	 * The MT4 symbols of the logged-in account.
	 */
	public Map<String, MT4Symbol> getAccountSymbolMap() {
		return mt4Symbols;
	}

	/**
	 * The MT4 symbols the broker of the logged-in account offers.
	 */
	public Map<String, MT4Symbol> getBrokerMt4SymbolMap() {
		return mt4Symbols;
	}

	public Map<String, MT4Symbol> getDemoSymbolMap() {
		return demoMt4Symbols;
	}

	public Map<String, MT4Symbol> getDemoMt4Symbols() {
		return demoMt4Symbols;
	}

	/**
	 * Looked up after the account's MT4 map: the demo quote symbols.
	 */
	public Map<String, MT4Symbol> getSecondaryMt4SymbolMap() {
		return demoMt4Symbols;
	}

	public List<SymbolTypeModel> getSymbolTypeMap() {
		return symbolTypes;
	}

	public List<SymbolTypeModel> getSymbolTypes() {
		return symbolTypes;
	}

	/**
	 * The symbol of the current account: the fourth-broker map, the MT4 map of a logged-in account
	 * (then the demo map), or the demo map for a guest. Null when none has the name.
	 */
	public BaseSymbolModel getSymbolModel(String symbolName) {
		if (TextUtils.isEmpty(symbolName)) {
			return null;
		}
		if (UserManager.isFourthBroker()) {
			return symbols.get(symbolName);
		}
		if (UserManager.isLoggedIn()) {
			MT4Symbol symbol = mt4Symbols.get(symbolName);
			if (symbol != null) {
				return symbol;
			}
		}
		return demoMt4Symbols.get(symbolName);
	}

	public BaseSymbolModel getSymbolByName(String symbolName) {
		return getSymbolModel(symbolName);
	}

	/**
	 * Like getSymbolModel, but a name that is no symbol name is also matched against the
	 * broker-qualified names.
	 */
	public BaseSymbolModel getBaseSymbolModelFromName(String symbolName) {
		BaseSymbolModel model = getSymbolModel(symbolName);
		if (model != null || TextUtils.isEmpty(symbolName)) {
			return model;
		}
		for (BaseSymbolModel symbol : currentSymbols()) {
			if (TextUtils.equals(symbol.getBrokeIdSymbolName(), symbolName)) {
				return symbol;
			}
		}
		return null;
	}

	/**
	 * Chinese name of a symbol of the given broker, matched by symbol name or broker-qualified
	 * name: "" for a known symbol without one, null when the symbol is not known.
	 */
	public String getSymbolCnName(int brokerId, String symbolName) {
		if (TextUtils.isEmpty(symbolName)) {
			return null;
		}
		List<BaseSymbolModel> candidates = new ArrayList<>();
		if (brokerId == FOURTH_BROKER_ID) {
			candidates.addAll(symbols.values());
		} else {
			candidates.addAll(mt4Symbols.values());
		}
		candidates.addAll(demoMt4Symbols.values());
		for (BaseSymbolModel symbol : candidates) {
			if (TextUtils.equals(symbol.getSymbolName(), symbolName) || TextUtils.equals(symbol.getBrokeIdSymbolName(), symbolName)) {
				return symbol.getChineseName() == null ? "" : symbol.getChineseName();
			}
		}
		return null;
	}

	/**
	 * All symbols of the current account, see getSymbolModel.
	 */
	private List<BaseSymbolModel> currentSymbols() {
		if (UserManager.isFourthBroker()) {
			return new ArrayList<>(symbols.values());
		}
		if (UserManager.isLoggedIn()) {
			return new ArrayList<>(mt4Symbols.values());
		}
		return new ArrayList<>(demoMt4Symbols.values());
	}

	/**
	 * Fourth-broker symbols of one symbol type.
	 */
	public List<Symbol> getSymbolList(int symbolType) {
		List<Symbol> list = new ArrayList<>();
		for (Symbol symbol : symbols.values()) {
			if (symbol.getSymbolType() == symbolType) {
				list.add(symbol);
			}
		}
		return list;
	}

	/**
	 * MT4 symbols of the logged-in account of one symbol type.
	 */
	public List<MT4Symbol> getMt4SymbolList(int symbolType) {
		List<MT4Symbol> list = new ArrayList<>();
		for (MT4Symbol symbol : mt4Symbols.values()) {
			if (symbol.getSymbolType() == symbolType) {
				list.add(symbol);
			}
		}
		return list;
	}

	public List<MT4Symbol> getMt4SymbolListByType(int symbolType) {
		return getMt4SymbolList(symbolType);
	}

	/**
	 * Symbols of the current account (see getSymbolModel) of one symbol type.
	 */
	public List<BaseSymbolModel> getSymbolListByType(int symbolType) {
		List<BaseSymbolModel> list = new ArrayList<>();
		for (BaseSymbolModel model : currentSymbols()) {
			int type = model instanceof Symbol ? ((Symbol) model).getSymbolType() : ((MT4Symbol) model).getSymbolType();
			if (type == symbolType) {
				list.add(model);
			}
		}
		return list;
	}

	public List<BaseSymbolModel> getSymbolsByType(int symbolType) {
		return getSymbolListByType(symbolType);
	}

	public List<BaseSymbolModel> symbolsByType(int symbolType) {
		return getSymbolListByType(symbolType);
	}

	//-------------------------- 自选品种 ---------------------------------------

	public List<Symbol> getOptionalList() {
		return optionalList;
	}

	public List<MT4Symbol> getMt4OptionalList() {
		return mt4OptionalList;
	}

	/**
	 * The optional symbols of the current account.
	 */
	public List<BaseSymbolModel> getAttentionSymbols() {
		if (UserManager.isFourthBroker()) {
			return new ArrayList<>(optionalList);
		}
		return new ArrayList<>(mt4OptionalList);
	}

	private List<String> getOptionalNames() {
		List<String> names = new ArrayList<>();
		for (BaseSymbolModel model : getAttentionSymbols()) {
			names.add(model.getSymbolName());
		}
		return names;
	}

	/**
	 * Rebuilds the optional lists from the selected flags of the held symbols: selected ones keep
	 * their place, newly selected ones go to the end, then the lists are saved.
	 */
	public void refreshOptionalList() {
		List<Symbol> optional = new ArrayList<>();
		for (Symbol symbol : optionalList) {
			if (symbol.isUserSelected() && !optional.contains(symbol)) {
				optional.add(symbol);
			}
		}
		for (Symbol symbol : symbols.values()) {
			if (symbol.isUserSelected() && !optional.contains(symbol)) {
				optional.add(symbol);
			}
		}
		List<MT4Symbol> mt4Optional = new ArrayList<>();
		for (MT4Symbol symbol : mt4OptionalList) {
			if (symbol.isUserSelected() && !mt4Optional.contains(symbol)) {
				mt4Optional.add(symbol);
			}
		}
		for (MT4Symbol symbol : mt4Symbols.values()) {
			if (symbol.isUserSelected() && !mt4Optional.contains(symbol)) {
				mt4Optional.add(symbol);
			}
		}
		optionalList = optional;
		mt4OptionalList = mt4Optional;
		saveOptionalList();
	}

	/**
	 * Saves the optional names of the account on the device, renews the priority quotes and tells
	 * the lists.
	 */
	public void saveOptionalList() {
		if (!TextUtils.isEmpty(accountKey)) {
			SPUtils.getInstance().put(KEY_OPTIONAL_SYMBOLS + accountKey, gson.toJson(getOptionalNames()));
		}
		subscribeQuotes();
		notifyOptionalChanged();
	}

	/**
	 * Sends the optional names of the account to the server, and saves them like
	 * saveOptionalList.
	 */
	@SuppressLint("CheckResult")
	public void saveOptionalSymbols() {
		if (UserManager.isLoggedIn()) {
			SetOptionalSymbolRequest request = new SetOptionalSymbolRequest();
			request.getPrioritySymbols().addAll(getOptionalNames());
			HttpManager.getInstance().getTradeApi()
					.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
					.compose(RxUtils.applySchedulers())
					.subscribe(response -> {
					}, Throwable::printStackTrace);
		}
		saveOptionalList();
	}

	public void notifyOptionalChanged() {
		EventBus.getDefault().post(new OrderTypeDataChangeDeal(CODE_SYMBOL_LIST_CHANGED));
	}

	//-------------------------- 关注的模拟品种 ---------------------------------------

	public List<MT4Symbol> getAttentionList() {
		return attentionList;
	}

	/**
	 * Adds the demo symbol with this broker-qualified name to the followed list.
	 */
	public void addAttention(String brokeIdSymbolName) {
		if (TextUtils.isEmpty(brokeIdSymbolName)) {
			return;
		}
		for (MT4Symbol symbol : attentionList) {
			if (TextUtils.equals(symbol.getBrokeIdSymbolName(), brokeIdSymbolName)) {
				return;
			}
		}
		List<MT4Symbol> found = findDemoSymbols(Collections.singletonList(brokeIdSymbolName));
		if (found.isEmpty()) {
			return;
		}
		attentionList.add(found.get(0));
		saveAttentionNames();
		notifyOptionalChanged();
	}

	/**
	 * Loads the followed symbols of the user; a guest keeps the ones saved on the device.
	 */
	@SuppressLint("CheckResult")
	public void refreshAttentionList() {
		if (!UserManager.isLoggedIn()) {
			attentionList = findDemoSymbols(readNames(SPKey.symbolDemoAttentionList));
			notifyOptionalChanged();
			return;
		}
		if (attentionDisposable != null && !attentionDisposable.isDisposed()) {
			attentionDisposable.dispose();
		}
		attentionDisposable = HttpManager.getInstance().getSocialApi()
				.attentionSymbol()
				.compose(RxUtils.applySchedulers())
				.subscribe(response -> {
					if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
						// the names are kept, so symbols that load later are found too (setAccountSymbols)
						SPUtils.getInstance().put(SPKey.symbolDemoAttentionList, gson.toJson(response.getData().getList()));
						attentionList = findDemoSymbols(response.getData().getList());
					}
					notifyOptionalChanged();
				}, throwable -> {
					throwable.printStackTrace();
					notifyOptionalChanged();
				});
	}

	/**
	 * The demo symbols with these names, in the order of the names. A name is a broker-qualified
	 * name or a symbol name.
	 */
	private List<MT4Symbol> findDemoSymbols(List<String> names) {
		List<MT4Symbol> list = new ArrayList<>();
		for (String name : names) {
			MT4Symbol found = demoMt4Symbols.get(name);
			if (found == null) {
				for (MT4Symbol symbol : demoMt4Symbols.values()) {
					if (TextUtils.equals(symbol.getBrokeIdSymbolName(), name)) {
						found = symbol;
						break;
					}
				}
			}
			if (found != null && !list.contains(found)) {
				list.add(found);
			}
		}
		return list;
	}

	private void saveAttentionNames() {
		List<String> names = new ArrayList<>();
		for (MT4Symbol symbol : attentionList) {
			names.add(symbol.getBrokeIdSymbolName());
		}
		SPUtils.getInstance().put(SPKey.symbolDemoAttentionList, gson.toJson(names));
	}
}

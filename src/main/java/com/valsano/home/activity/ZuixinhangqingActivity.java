/*
 * Drives a latest-price-quote screen with two tabs: the full quote list and the followed list,
 * each a paged ListView inside a SmartRefreshLayout. Filter buttons for date, city, kind, steel
 * factory, part name, texture and spec open popups. Choosing a value stores it in a field, resets
 * the filters that depend on it, sets the page back to 1 and calls initData, whose reply passes
 * through bindListAdapter into loadListPage. focusMode, set by switchTab, decides which tab a
 * request and its reply belong to. Page counters advance only after a non-empty reply, and the
 * followed tab has a manage mode for selecting items and unfollowing them through submitOperate.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.model.GetNewPriceListBean;
import com.valsano.home.model.GetTodayQuoteKindBean;
import com.valsano.home.model.GetTodayQuotePartNameBean;
import com.valsano.home.model.GetTodayQuoteSpecsBean;
import com.valsano.home.model.GetTodayQuoteSteelFactoryBean;
import com.valsano.home.model.GetTodayQuoteTextureBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.LatestPriceAdapter;
import app.network2.ApiClient;
import app.network2.EmptyUtils;

import api.HomeApi;

import net.BaseObserver;

import popup.CategoryPopup2;
import popup.CityPickerPopup;
import popup.QuoteFilterPopup;
import popup.SortPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import tf.FactoryItem;

import ui.calendar.CalendarPopupWindow;

/**
 * Activity holding all filter state for both tabs and acting as the click listener for every
 * filter button, filter layout, tab title and manage control.
 */
public class ZuixinhangqingActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * 最新行情,查看关注
	 *
	 */
	@BindView(2670)
	public ImageView backImageView;
	@BindView(3160)
	public ShapeTextView rightTitle;
	@BindView(3333)
	public ShapeTextView topTitle;	
	@BindView(2713)
	public RadioButton cb_select_date;
	@BindView(2703)
	public RadioButton cb_chengshi_zxhq;//城市
	@BindView(2717)
	public RadioButton cb_zhonglei_zxhq;//种类
	@BindView(2707)
	public RadioButton cb_jiancai_zxhq;//材质
	@BindView(2704)
	public RadioButton cb_factory;//钢厂
	@BindView(2710)
	public RadioButton cb_pinming;//品名
	@BindView(2706)
	public TextView cb_jiage;//价格排序
	@BindView(2934)
	public View layout_caizhi; //材质
	@BindView(2938)
	public View layout_factory;//钢厂布局
	@BindView(2940)
	public View layout_jiage; //价格布局
	@BindView(2943)
	public View layout_pinming; //品名布局
	@BindView(2908)
	public ImageView iv_select_factory;
	@BindView(2909)
	public ImageView iv_select_jiage;
	@BindView(2911)
	public ImageView iv_select_pinming;
	@BindView(2910)
	public ImageView iv_select_jiancai;
	@BindView(3066)
	public View newst_layout_left; //最新行情布局
	@BindView(2939)
	public View layout_focus; //关注布局
	@BindView(3067)
	public View newst_layout_right; //关注页布局
	@BindView(3000)
	public ListView lv_zuixinhangqing;//listview
	@BindView(2998)
	public ListView lv_newest_have_noticed; //关注listview
	@BindView(3404)
	public TextView tv_manage; //管理按钮
	@BindView(2907)
	public ImageView iv_select_all; //全选图标
	@BindView(3375)
	public TextView tv_delete;
	@BindView(3152)
	public SmartRefreshLayout refreshlayoutFocus;
	@BindView(3151)
	public SmartRefreshLayout refreshlayoutThenewest;
	@BindView(3378)
	public TextView tv_empty; //空字符
	@BindView(3379)
	public TextView tv_empty_focus; //空字符
	@BindView(3003)
	public View manage_layout; //管理布局
	@BindView(3324)
	public Toolbar toolbar;

	/**
	 * Built at field initialization, before ButterKnife binds the views, so initView assigns the
	 * array again once the bound buttons exist.
	 */
	public RadioButton[] filterButtons ={cb_zhonglei_zxhq,cb_select_date,cb_factory,cb_chengshi_zxhq,cb_pinming}; //过滤的btn

	public PopupWindow guidePopup;//引导页
	public LatestPriceAdapter quoteAdapter; //最新部分的适配器
	/**
	 * City sent with every list, kind and factory request; it starts at the configured default,
	 * and its display name is set on the city button in initView.
	 */
	private String cityId=ApiConfig.DEFAULT_CITY_ID;
	public ProgressDialog progressDialog;
	public CityPickerPopup cityPopup;//城市
	/**
	 * Next page to request on the followed tab: reset to 1 by refresh, tab switch or unfollow, and
	 * raised by one after each non-empty reply.
	 */
	private int focusPage=1; //关注的page
	/**
	 * Next page to request on the latest tab: reset to 1 by refresh, tab switch or any filter
	 * change, and raised by one after each non-empty reply.
	 */
	private int newestPage=1; //最新的page
	public QuoteFilterPopup partNamePopup;//品名筛选界面
	public LatestPriceAdapter focusAdapter; //关注下边的适配器
	/**
	 * Selected kind id, sent to the list, factory and part-name requests; "0" blocks opening the
	 * factory popup until a kind is chosen.
	 */
	private String steelTypeId="2"; //钢种ID
	public CategoryPopup2 kindPopup;
	/**
	 * Holds "-1" from setTodayDate until a date is picked or updateDate copies one from a reply.
	 */
	private String date;
	/**
	 * Request maps reused across calls; each call overwrites its keys before sending.
	 */
	private Map<String, String> kindParams=new HashMap<String, String>();
	private Map<String, String> factoryParams=new HashMap<String, String>();
	private Map<String, String> partParams=new HashMap<String, String>();
	public CalendarPopupWindow datePopup;//日期选择类
	public Map<String, CitylistBean> cityCache=new HashMap<String, CitylistBean>();//缓存城市
	public CategoryPopup2 factoryPopup;
	public List<FactoryItem> factoryList=new ArrayList<FactoryItem>(); //钢厂数组		
	public List<FactoryItem> kindList=new ArrayList<FactoryItem>(); //钢种类数组		
	private String steelPlace; //钢厂
	/**
	 * Sort direction for the latest tab, flipped by togglePriceSort and reapplied by
	 * applySortOrder after each load.
	 */
	private boolean priceAscending=true;
	/**
	 * True while the followed tab is showing; initData, bindListAdapter, loadListPage and the
	 * empty or list views all branch on it.
	 */
	private boolean focusMode;
	private String partName; //品名
	/**
	 * Set to the same value as partName; fetchSpecs sends it as the part name when it asks for
	 * specs.
	 */
	private String partCode; //请求规格时用的品名
	private String texture; //材质
	private String specs; //规格
	private String textureId;
	private String specsId;
    /**
     * Part-name replies keyed by the id of the reply bean; bindPartNames writes to it.
     */
    public Map<String, GetTodayQuotePartNameBean> partNameCache=new HashMap<String, GetTodayQuotePartNameBean>();
	/**
	 * Read from MMKV in initView and sent as memberID, so the followed list and follow changes are
	 * tied to the logged-in user.
	 */
	private String memberId=""; //用户id
	/**
	 * Current select-all state of the followed list; toggleSelectAll flips it and swaps the icon.
	 */
	private boolean selectAll;

	public ProgressDialog loadingDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zuikxinhangqing);
		// Binding has to come before initView, because initView uses the bound views right away.
		ButterKnife.bind(this);
		initView();
		// Creates the progress dialog that finishLoading closes once the first reply arrives.
		showProgressDialog(); //加载
		// First load, for the latest tab, page 1, with date still "-1".
		initData();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	
	@Override
	public void onDestroy() {		
		super.onDestroy();
		// The date popup is dismissed and released here; the other popups are dismissed.
		if(datePopup!=null){
			datePopup.dismiss();
			datePopup=null;
		}
		if(guidePopup!=null){
			guidePopup.dismiss();
		}
		// Its argument is not used; the call dismisses every popup that still exists.
		dismissPopups(null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Shown once, the first time the window gains focus.
		if(hasFocus&&guidePopup==null){
			showGuidePopup(); //显示引导页面
		}
	}
	
	/**
	 * Requests one page of 20 quotes for the current tab with every filter field. type is "2" for
	 * the followed tab and "1" for the latest tab, and the page comes from that tab's own counter.
	 * Success passes the reply to bindListAdapter. Failure closes the loading indicators and shows
	 * the current tab's empty view.
	 */
	private void initData(){
		boolean focus=focusMode;
		String type=focus?"2":"1";
		int page=focus?focusPage:newestPage;
		Map<String, String> params=new HashMap<String, String>();
		params.put("date",date);
		params.put("cityId",cityId);
		params.put("steelTypeId",steelTypeId);
		params.put("partName",partName);
		params.put("texture",texture);
		params.put("specs",specs);
		params.put("steelPlace",steelPlace);
		params.put("type", type); //1:全部，2:关注
		params.put("memberID", memberId); //用户ID
		ApiClient.create(HomeApi.class).getNewPriceList(params, page, 20)
		.compose(ProgressTransformers.<GetNewPriceListBean> withProgressText(this, ""))
		.subscribe(new BaseObserver<GetNewPriceListBean>() {
				@Override
				public void onSuccess(GetNewPriceListBean jsonBean) {
					bindListAdapter(jsonBean);
				}	
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					finishLoading();
					showEmptyState();
				}
			});	
	
	}
	
	/**
	 * Reads the member id, sets up the status bar and both refresh layouts, and registers this
	 * activity as the click listener for the filter, tab and manage views. It ends by writing
	 * today's month and day on the date button.
	 */
	private void initView() {
		//登录用到，获取用户id
		MMKV kv = MMKV.defaultMMKV();
		memberId = kv.decodeString("memberID","");
		ImmersionBar.setTitleBar(this, toolbar);
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.init();
		
		cb_chengshi_zxhq.setText(ApiConfig.DEFAULT_CITY_NAME);
		topTitle.setText("最新行情");
		refreshlayoutThenewest.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
		refreshlayoutThenewest.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		refreshlayoutFocus.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
		refreshlayoutFocus.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		rightTitle.setOnClickListener(this);
		topTitle.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		iv_select_all.setOnClickListener(this);
		refreshlayoutThenewest.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
			
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A pull-to-refresh reloads from page 1. A load-more reuses the counter, which
				// already points at the next page.
				newestPage=1;
				initData();
			}
			
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				initData();				
			}
		});
		
		// Registered through setOnRefreshLoadMoreListener. Both callbacks still reload whichever tab
		// focusMode selects.
		refreshlayoutFocus.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
			
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				focusPage=1;
				initData();				
			}
			
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				initData();				
			}
		});
		backImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.top_back_pic));
		// Now holds the bound buttons, replacing the array built before binding.
		filterButtons=new RadioButton[]{cb_zhonglei_zxhq,cb_select_date,cb_factory,cb_chengshi_zxhq,cb_pinming};
		cb_pinming.setOnClickListener(this);
		cb_chengshi_zxhq.setOnClickListener(this);
		backImageView.setOnClickListener(this);
		cb_select_date.setOnClickListener(this);
		cb_factory.setOnClickListener(this);
		layout_factory.setOnClickListener(this);
		layout_pinming.setOnClickListener(this);
		layout_caizhi.setOnClickListener(this);
		layout_jiage.setOnClickListener(this);
		cb_zhonglei_zxhq.setOnClickListener(this);
		cb_jiancai_zxhq.setOnClickListener(this);
		cb_jiage.setOnClickListener(this);
		tv_manage.setOnClickListener(this);
		// Runs last, after the date button has been bound and set up.
		setTodayDate();
	}
	
	private void checkCityCache() {
		if(cityCache.get("citybean")!=null){			
		}
	}
	
	/**
	 * 选择数据日期
	 * @param v
	 */
	private void showDatePicker(View v) {
		if(datePopup==null){
			datePopup=new CalendarPopupWindow(this, CalendarPopupWindow.LAYOUT_DEFAULT, true);			
		}
		toggleDatePopup(v);
		datePopup.setCallback(new CalendarPopupWindow.DateSelectCallback() {
			@Override
			public void onDateSelected(String selectedDateForRequest,
					String selectedDateTxt, int cylinderNumPos, View clickedView) {
				// "-1" from the calendar is ignored, so date and the button text stay as they
				// were.
				if(!selectedDateForRequest.equals("-1")){
					date=selectedDateForRequest;						
					String selectedDate=selectedDateForRequest.split("-")[1]+"-"+selectedDateForRequest.split("-")[2];
					String selectedMonthString=selectedDateForRequest.split("-")[1];
					String selectedDayString=selectedDateForRequest.split("-")[2];
					
					// Pads the month and day to two digits for the button; for example a request
					// date with parts "yyyy", "3" and "9" shows "03-09", while date keeps the
					// unpadded form.
					selectedMonthString=selectedMonthString.length()>1?selectedMonthString:("0"+selectedMonthString);
					selectedDayString=selectedDayString.length()>1?selectedDayString:("0"+selectedDayString);
					
					selectedDate=selectedMonthString+"-"+selectedDayString;					
					cb_select_date.setText(selectedDate);
					newestPage=1;
					showLoadingDialog();
					// A new date drops the factory and part filters, since those lists are fetched
					// per date.
					clearFactoryForDate();
					initData();
				}
			}
		});			
	}
	
	/**
	 * 选择的时间对于的条件
	 */
	private void clearFactoryForDate(){
		resetFactory();
	}
	/**
	 * Writes today's month and day on the date button as MM-dd. Calendar.MONTH counts from 0,
	 * hence the +1: a MONTH value of 2 gives "3", padded to "03". date itself is left at "-1".
	 */
	private void setTodayDate() {
		Calendar calendar=Calendar.getInstance();
		calendar.get(Calendar.YEAR);
		String thisMonthString=(calendar.get(Calendar.MONTH)+1)+"";
		String thisDayString=calendar.get(Calendar.DAY_OF_MONTH)+"";
		thisMonthString=thisMonthString.length()>1?thisMonthString:("0"+thisMonthString);
		thisDayString=thisDayString.length()>1?thisDayString:("0"+thisDayString);
		String todayDate=thisMonthString+"-"+thisDayString;	
		cb_select_date.setText(todayDate);
		date="-1";
	}
	
	/**
	 * 显示指引页面
	 */
	private void showGuidePopup(){
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = mLayoutInflater.inflate(R.layout.guidepopupwindow, null);
		TextView tv_iknow=(TextView) popupView.findViewById(R.id.tv_iknow);
		if (guidePopup==null) {
			guidePopup=new PopupWindow(popupView);	
		}
		guidePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		guidePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		guidePopup.setClippingEnabled(false);
		guidePopup.setAnimationStyle(R.anim.custom_toast_dialog_alpha_in);
		guidePopup.showAtLocation(cb_chengshi_zxhq, Gravity.NO_GRAVITY, 0, 0);	
		tv_iknow.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				guidePopup.dismiss();
			}
		});
	}



	/**
	 * 更新时间
	 * @param jsonBean
	 */
	private void updateDate(GetNewPriceListBean jsonBean) {
		String originalDateString=jsonBean.getData().get(0).getDate();
		if (originalDateString.contains(" ")) { //带时间的格式，日期部分以"/"或"-"分隔
			String[] firstCase=originalDateString.split(" ");
			if (firstCase.length>0) {
				if (firstCase[0].contains("-")) {
					String[] actDateArray=firstCase[0].split("-");
					if (actDateArray.length>2) {
						String month=actDateArray[1];
						month=month.length()>=2?month:"0"+month;
						String day=actDateArray[2];
						day=day.length()>=2?day:"0"+day;
						this.date=actDateArray[0]+"-"+month+"-"+day;
					}
				}else if(firstCase[0].contains("/")){
					String[] actDateArray=firstCase[0].split("/");
					if (actDateArray.length>2) {
						String month=actDateArray[1];
						month=month.length()>=2?month:"0"+month;
						String day=actDateArray[2];
						day=day.length()>=2?day:"0"+day;
						this.date=actDateArray[0]+"-"+month+"-"+day;
					}
				}
			}			
		}else{ //不带时间的格式，以"-"分隔
			if (originalDateString.contains("-")) {
				String[] actDateArray=originalDateString.split("-");
				if (actDateArray.length>2) {
					String month=actDateArray[1];
					String day=actDateArray[2];
					month=month.length()>=2?month:"0"+month;
					day=day.length()>=2?day:"0"+day;
					this.date=originalDateString;
					cb_select_date.setText(month+"-"+day);
				}
			}			
		}
		cb_select_date.setChecked(true);
	}
	/**
	 * Binds a reply to the current tab's adapter. The first reply creates the adapter. After that,
	 * a reply for page 1 or lower replaces its data, and later pages are appended in loadListPage.
	 * Only the latest-tab adapter gets long click and the follow listener.
	 */
	private void bindListAdapter(GetNewPriceListBean jsonBean) {
		if(focusMode==false){
			if(quoteAdapter==null){
				quoteAdapter=new LatestPriceAdapter(this, jsonBean);
				quoteAdapter.setLongClickEnabled(true);
				lv_zuixinhangqing.setAdapter(quoteAdapter);
			}else{
				if(newestPage<=1){
					quoteAdapter.setData(jsonBean);
				}
			}
			quoteAdapter.setSubscribeListener(new LatestPriceAdapter.SubscribeListener() {			
				@Override
				public void onSubscribeChanged(int operateType, String priceIds) {
					// Any positive value from the adapter is sent as operate type 2; zero or less
					// is sent as 1.
					operateType=operateType>0?2:1;
					submitOperate(operateType,priceIds);
				}
			});
			loadListPage(lv_zuixinhangqing,refreshlayoutThenewest,jsonBean,quoteAdapter,newestPage);
		}else {
			if(focusAdapter==null){
				focusAdapter=new LatestPriceAdapter(this, jsonBean);
				lv_newest_have_noticed.setAdapter(focusAdapter);
			}else{
				if(focusPage<=1){
					focusAdapter.setData(jsonBean);
				}
			}
			loadListPage(lv_newest_have_noticed,refreshlayoutFocus,jsonBean,focusAdapter,focusPage);
		}
		
		
	}
	
	/**
	 * Shared page handler for both tabs. A null reply, a non-200 status, null data or empty data
	 * shows the empty view only when page is 1 or lower; the counter is not raised, so the next
	 * load-more asks for the same page again. Otherwise it syncs the date, stops the refresh
	 * animations, appends pages after the first, chooses the empty or list view from the adapter
	 * count, and raises the tab's counter. For example, newestPage 1 loads and becomes 2; a
	 * load-more then fetches and appends page 2 and leaves it at 3.
	 */
	private void loadListPage(ListView listView,RefreshLayout refreshlayout,GetNewPriceListBean jsonBean, LatestPriceAdapter adapter, int page) {
		if (jsonBean==null) {
			if(page<=1){
				showEmptyState();
			}
			finishLoading();
			return;
		}
		if (jsonBean.getStatuscode()!=200) {
			if(page<=1){
				showEmptyState();
			}
			finishLoading();
			return;
		}
		if (jsonBean.getData()==null) {
			if(page<=1){
				showEmptyState();
			}
			finishLoading();
			return;
		}
		if (jsonBean.getData().size()<=0) {
			if(page<=1){
				showEmptyState();
			}
			finishLoading();
			return;
		}
		updateDate(jsonBean);
		refreshlayout.finishRefresh();
		refreshlayout.finishLoadMore();
		if(adapter==null){
			adapter=new LatestPriceAdapter(this, jsonBean);
			listView.setAdapter(adapter);
		}else{
			// Page 1 was already put in the adapter by bindListAdapter, so appending it here would
			// show it twice.
			if(page!=1){ //第一页不加数据
				adapter.appendData(jsonBean);
			}
		}	
		if(adapter.getCount()<=0){
			showEmptyState();
		}else{
			showListView();
		}
		finishLoading();
		// On the followed tab, a long press on any row enters manage mode.
		if (focusMode) {
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					showManageMode();
					return true;
				}
			});
		}
		if(focusMode){
			focusPage+=1;
		}else{
			newestPage+=1;
		}
	}
	
	/**
	 * On the followed tab the whole layout_focus is hidden, not just the list.
	 */
	private void showEmptyState(){
			if(focusMode==false){
				tv_empty.setVisibility(View.VISIBLE);
				lv_zuixinhangqing.setVisibility(View.GONE);
			}else{
				tv_empty_focus.setVisibility(View.VISIBLE);
				layout_focus.setVisibility(View.GONE);
			}
	}
	private void showListView(){
		if(focusMode==false){
			tv_empty.setVisibility(View.GONE);
			lv_zuixinhangqing.setVisibility(View.VISIBLE);
			// Each load on the latest tab reapplies the current price sort to the adapter's rows.
			applySortOrder();
		}else{
			tv_empty_focus.setVisibility(View.GONE);
			layout_focus.setVisibility(View.VISIBLE);
			lv_newest_have_noticed.setVisibility(View.VISIBLE);
		}
	}
	
	private void showSortMenu(View v) {
		SortPopup window=new SortPopup(this);
		window.show(v);
	}	
	private void showLatestTab() {
		switchTab(0);
		tv_manage.setVisibility(View.INVISIBLE);
	}
	private void showFocusTab() {
		switchTab(1);
		tv_manage.setVisibility(View.VISIBLE);
	}	
	/** 钢厂 */
	private void showFactoryPopup(final RadioButton v) {
		if(steelTypeId.equals("0")){
			ToastHelper.showToast(this, "请先选择种类");
			return;
		}
		iv_select_factory.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
		factoryParams.put("date", date);
		factoryParams.put("cityId", cityId);
		factoryParams.put("steelTypeId", steelTypeId);
		if(factoryPopup!=null){
			toggleFactoryPopup(v);
		}else{
			ApiClient.create(HomeApi.class).getTodayQuoteSteelFactory(factoryParams)
			.compose(ProgressTransformers.<GetTodayQuoteSteelFactoryBean> withProgressText(this, ""))
			.subscribe(new BaseObserver<GetTodayQuoteSteelFactoryBean>() {
				@Override
				public void onSuccess(
						GetTodayQuoteSteelFactoryBean jsonBean) {
					finishLoading();
					if (jsonBean.getStatuscode()==200) {
						bindFactories(jsonBean,v);
					}else {
						ToastHelper.showToast(ZuixinhangqingActivity.this, "当前没有符合条件的钢厂");
					}
				}	
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					finishLoading();
					Log.e("=========", "onError:GetTodayQuoteSteelFactory:"+e.toString());
				}
			});				
		}
	}
	
	private void clearFactorySelection() {
		resetFactory();
	}
	
	
	/**
	 * 规格
	 */
	private void showSpecPopup(View v){
		if (partNamePopup!=null&&!partNamePopup.isShowing()) {
			partNamePopup.toggle(v);
		}else {
			partNamePopup.dismiss();
		}
		if(kindPopup!=null){
			kindPopup.dismiss();
		}
		if(cityPopup!=null){
			cityPopup.dismiss();
		}
		if(factoryPopup!=null){
			factoryPopup.dismiss();
		}
	}
	
	/** 品名 */
	private void showPartPopup(final View v,final String part) {		
		iv_select_pinming.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
		iv_select_jiancai.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_xiala_xuanzjong));
		partParams.put("date", date);
		partParams.put("cityId", cityId);
		partParams.put("steelPlace", steelPlace);
		partParams.put("steelTypeId", steelTypeId);
		if(partNamePopup!=null){
			showSpecPopup(v);
		}else{
			ApiClient.create(HomeApi.class).getTodayQuotePartName(partParams)
			.compose(ProgressTransformers.<GetTodayQuotePartNameBean> withProgressText(this, ""))
			.subscribe(new BaseObserver<GetTodayQuotePartNameBean>() {
				@Override
				public void onSuccess(GetTodayQuotePartNameBean jsonBean) {
					bindPartNames(jsonBean,v,part);
					finishLoading();
				}	
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					finishLoading();
				}
			});				
		}
	}

	/**
	 * Expects focusAdapter to exist; it is reached by a long press on the followed list, which
	 * only happens after that adapter is built.
	 */
	private void showManageMode() {
		tv_manage.setVisibility(View.VISIBLE);
		manage_layout.setVisibility(View.VISIBLE);
		focusAdapter.toggleSelectMode();
	}

	/**
	 * Toggles select mode back only when the manage bar was visible, so select mode and the bar
	 * never fall out of step.
	 */
	private void hideManage() {
		tv_manage.setVisibility(View.INVISIBLE);
		if(manage_layout.getVisibility()==View.VISIBLE&&focusAdapter!=null){
			focusAdapter.toggleSelectMode();
		}
		manage_layout.setVisibility(View.GONE);
	}
	
	/**
	 * 删除选择的条目
	 */
	private void deleteSelected() {
		if(TextUtils.isEmpty(focusAdapter.getSelectedIds())){
			return;
		}
		hideManage();
		// Drops the last character of the id string, the separator after the final id. With
		// nothing checked nothing is sent.
		String priceIds=focusAdapter.getSelectedIds().substring(0, focusAdapter.getSelectedIds().length()-1);
		submitOperate(1,priceIds);
	}

	/**
	 * The flag flips even when focusAdapter is null, so the icon always matches the flag.
	 */
	private void toggleSelectAll() {
		selectAll=!selectAll;
		if (focusAdapter!=null) {
			focusAdapter.selectAll(selectAll);
		}
		if(selectAll){
			iv_select_all.setImageResource(R.drawable.icon_sel);
		}else{
			iv_select_all.setImageResource(R.drawable.icon_nor);
		}
	}
	
	/**
	 * 关注操作
	 * @param operateType 1 表示取消关注
	 * @param priceIds
	 */
	private void submitOperate(int operateType, String priceIds) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("operateType",operateType+"");
		params.put("memberID",memberId+"");
		params.put("priceIds",priceIds+"");
		ApiClient.create(HomeApi.class).setSubscribePrice(params).compose(ProgressTransformers.<BaseBean> withProgressText(this,""))
		.subscribe(new BaseObserver<BaseBean>() {
			
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
			
			@Override
			public void onSuccess(BaseBean jsonBean) {
				ToastHelper.showToast(ZuixinhangqingActivity.this, ""+jsonBean.getMsg());
				// The result must be numeric, or parseInt throws. Only a positive result refreshes
				// the latest-tab list, and on the focus tab reloads the focused list from page 1.
				int result=Integer.parseInt(jsonBean.getResult());					
				if(result>0){
					quoteAdapter.notifyDataSetChanged();
					if(focusMode){
						focusPage=1;
						initData();
					}
				}
			}	
		});	
	
	}

	/**
	 * 解析品名列表
	 * @param jsonBean
	 * @param popupParent
	 * @param title
	 */
	private void bindPartNames(GetTodayQuotePartNameBean jsonBean, View popupParent, String title) {
		Log.e("=========", "getTodayQuotePartNameBean: "+new com.google.gson.Gson().toJson(jsonBean));
		if (jsonBean==null) {
			ToastHelper.showToast(this, "当前没有符合条件的"+title);
			return;
		}
		if (jsonBean.getData()==null) {
			ToastHelper.showToast(this, "当前没有符合条件的"+title);
			return;
		}
		if (jsonBean.getData().size()<=0) {
			ToastHelper.showToast(this, "当前没有符合条件的"+title);
			return;
		}
		partNameCache.put(jsonBean.getId(), jsonBean);
		if(partNamePopup==null){
			partNamePopup=new QuoteFilterPopup(this, jsonBean);				
			partNamePopup.setListener(new QuoteFilterPopup.OnFilterSelectedListener() {			
				@Override
				public void onFilterSelected(String[] data, int filterLevel) {
					// All three fields are copied before the level is checked, so even a clear
					// first stores the row and then blanks it.
					partName=data[1];
					partCode=data[1];
					texture=data[2];
					textureId=data[2];
					specs=data[3];
					specsId=data[3];
					if(filterLevel==1){
						cb_pinming.setText("品名");
						fetchTextures(data[1]);
						setFilterText(cb_pinming, partName);
						
					}else if(filterLevel==2){
						cb_jiancai_zxhq.setText("材质");
						setFilterText(cb_jiancai_zxhq, texture);
						fetchSpecs(data[2]);
					}else if (filterLevel==3) {
					}else if (filterLevel==200) {
						newestPage=1;
						showLoadingDialog();
						initData();
					}else if (filterLevel==-200) {
						partName="";
						texture="";
						specs="";
						cb_pinming.setChecked(false);
						cb_jiancai_zxhq.setChecked(false);
					}
					if(TextUtils.isEmpty(data[0])==false){
						if(data[0].equals("ok")){ //重置筛选条件
							if(TextUtils.isEmpty(data[1])){
								cb_pinming.setChecked(false);
								cb_pinming.setText("品名");
							}
							if(TextUtils.isEmpty(data[2])){
								cb_jiancai_zxhq.setChecked(false);
								cb_jiancai_zxhq.setText("材质");
							}
						}
					}
				}
			});
		}
		if(partNamePopup.isShowing()==false){
			partNamePopup.toggle(popupParent);
		}
		
	}
	/**
	 * 设置材质列表
	 * @param str
	 */
	private void fetchTextures(String str) {
		textureParams.put("partName", str);
		textureParams.put("date", date);
		textureParams.put("cityId", cityId);
		textureParams.put("steelTypeId", steelTypeId);
		textureParams.put("steelPlace", steelPlace);
		ApiClient.create(HomeApi.class).getTodayQuoteTexture(textureParams)
		.compose(ProgressTransformers.<GetTodayQuoteTextureBean> withProgressText(this, ""))
		.subscribe(new BaseObserver<GetTodayQuoteTextureBean>() {
			@Override
			public void onSuccess(GetTodayQuoteTextureBean jsonBean) {
				finishLoading();
				if (jsonBean==null) {
					return;
				}
				partNamePopup.setTextureData(jsonBean);
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				finishLoading();
			}
		});	
		
	}
	/**
	 * Copies the reply's kinds into kindList, which is cleared first. It builds the kind popup
	 * once and then shows it. Choosing a kind stores its id, writes its name on the button, resets
	 * the factory and part filters, and reloads page 1.
	 */
	private void bindKinds(GetTodayQuoteKindBean jsonBean, RadioButton v) {
		finishLoading();
		if(kindList==null){
			kindList=new ArrayList<FactoryItem>();
		}else{
			kindList.clear();
		}		
		if (jsonBean==null) {
			ToastHelper.showToast(this, "当前没有符合条件的种类");
			return;
		}
		if (jsonBean.getData()==null) {
			ToastHelper.showToast(this, "当前没有符合条件的种类");
			return;
		}
		if (jsonBean.getData().size()<=0) {
			ToastHelper.showToast(this, "当前没有符合条件的种类");
			return;
		}
		for(int i=0;i<jsonBean.getData().size();i++){
			kindList.add(jsonBean.getData().get(i));
		}
		if(kindPopup==null){
			kindPopup=new CategoryPopup2(this, kindList);
			kindPopup.setCategoryListener(new CategoryPopup2.CategoryChosenListener() {	
				@Override
				public void onCategoryChosen(String[] categories) {
					steelTypeId=categories[0];
					newestPage=1;
					cb_zhonglei_zxhq.setText(categories[1]);
					resetFactory();
					initData();
				}
			});
		}		
		showKindPopup(v);
	}

	/**
	 * Reached only when kindPopup exists. It closes the other popups and toggles the kind popup.
	 */
	private void showKindPopup(View v) {
		if (partNamePopup!=null) {
			partNamePopup.dismiss();
		}
		if (kindPopup!=null&&kindPopup.isShowing()==false) {
			kindPopup.toggle(v);
		}else {
			kindPopup.dismiss();
		}
		if(cityPopup!=null){
			cityPopup.dismiss();
		}
		if(factoryPopup!=null){
			factoryPopup.dismiss();
		}
	}

	/**
	 * 解析钢厂列表
	 * @param jsonBean
	 * @param v
	 */
	private void bindFactories(GetTodayQuoteSteelFactoryBean jsonBean, final RadioButton v) {
		if(factoryList==null){
			factoryList=new ArrayList<FactoryItem>();
		}else{
			factoryList.clear();
		}
		if (jsonBean==null) {
			ToastHelper.showToast(this, "当前没有符合条件的钢厂");
			return;
		}
		if (jsonBean.getData()==null) {
			ToastHelper.showToast(this, "当前没有符合条件的钢厂");
			return;
		}
		if (jsonBean.getData().size()<=0) {
			ToastHelper.showToast(this, "当前没有符合条件的钢厂");
			return;
		}
		GetTodayQuoteSteelFactoryBean steelFactoryBean=new GetTodayQuoteSteelFactoryBean();
		steelFactoryBean.setSteelFactoryIdName("不限");
		factoryList.add(steelFactoryBean); //先加一个选项，钢厂不限
		for(int i=0;i<jsonBean.getData().size();i++){
			factoryList.add(jsonBean.getData().get(i));
		}
		if(factoryPopup==null){
			factoryPopup=new CategoryPopup2(this, factoryList);
			factoryPopup.setCategoryListener(new CategoryPopup2.CategoryChosenListener() {	
				@Override
				public void onCategoryChosen(String[] categories) {
					if(!categories[1].equals("不限")){
						steelPlace=categories[1];
						cb_factory.setText(categories[1]);
					}else {
						steelPlace="";
						cb_factory.setText("钢厂");
					}					
					newestPage=1;
					resetPartFilter();					
					showLoadingDialog();
					initData();
				}
			});
		}else{
			factoryPopup.setCategories(factoryList);
		}
		factoryPopup.toggle(v);		
	}
	
	/**
	 * Clears the factory and everything after it. Setting factoryPopup to null makes the next open
	 * fetch a new list.
	 */
	private void resetFactory() {
		cb_factory.setText("钢厂");
		cb_factory.setChecked(false);
		factoryPopup=null;
		steelPlace="";
		resetPartFilter();
	}

	/**
	 * Clears the kind, factory and part filters in that order. steelTypeId "0" then blocks the
	 * factory popup until a kind is chosen again.
	 */
	private void resetKind() {
		cb_zhonglei_zxhq.setText("种类");
		cb_zhonglei_zxhq.setChecked(false);
		kindPopup=null;
		steelTypeId="0";
		resetFactory();
	}
	
	/**
	 * Clears part name, texture and spec. Setting the popup to null makes the next open fetch part
	 * names again.
	 */
	private  void resetPartFilter(){
		partName="";
		texture = "";
		specs="";
		cb_jiancai_zxhq.setText("材质");
		cb_pinming.setText("品名");
		cb_jiancai_zxhq.setChecked(false);
		cb_pinming.setChecked(false);
		partNamePopup=null;
	}

	
	/**
	 * 城市
	 * @param v
	 */
	private void onCityClick(RadioButton v) {
		if(cityPopup!=null){
			toggleCityPopup(v);
		}else{
			loadCities(v);
		}	
	}
	/**
	 * A non-empty value becomes the button text and checks the button. An empty value only
	 * unchecks it and keeps the old text.
	 */
	private void setFilterText(RadioButton view, String tx) {
		if(!TextUtils.isEmpty(tx)){
			view.setText(tx);
			view.setChecked(true);
		}else{
			view.setChecked(false);
		}
	}

	/**
	 * 根据选中状态设置按钮右侧的下拉图标
	 */
	private void updateArrowIcon(RadioButton button) {
		Drawable selectedIcon=getResources().getDrawable(R.drawable.icon_xiala_xuanzjong);
		Drawable unselectedIcon=getResources().getDrawable(R.drawable.icon_xiala_weixuanzhong);
		if(button.isChecked()){
			unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
			button.setCompoundDrawables(null, null, unselectedIcon, null);
		}else{
			selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
			button.setCompoundDrawables(null, null, selectedIcon, null);
		}
	}

	/**
	 * 品种
	 * @param v
	 */
	private void onKindClick(final RadioButton v) {
		if(EmptyUtils.isEmptyString(cityId)){
			ToastHelper.showToast(this, "请先选择城市");
			return;
		}
		kindParams.put("cityId",cityId);
		kindParams.put("date",date);
		if(kindPopup!=null){
			showKindPopup(v);
		}else{
			//显示加载中界面
			ApiClient.create(HomeApi.class).getTodayQuoteKind()
			.compose(ProgressTransformers.<GetTodayQuoteKindBean> withProgressText(this, ""))
			.subscribe(new BaseObserver<GetTodayQuoteKindBean>() {
				@Override
				public void onSuccess(GetTodayQuoteKindBean jsonBean) {
					if (jsonBean.getStatuscode()==200) {
						bindKinds(jsonBean,v);
					}				
					finishLoading();
				}	
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					finishLoading();
					Log.e("=======", "onError: GetTodayQuoteKind:"+e.toString());
				}
			});	
			
		}	
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.backImageView) {
			finish();
		} else if (id == R.id.cb_chengshi_zxhq) {
			RadioButton cb_chengshi_zxhq=(RadioButton)view;
			onCityClick(cb_chengshi_zxhq);
		} else if (id == R.id.cb_zhonglei_zxhq) {
			RadioButton cb_zhonglei_zxhq=(RadioButton)view;
			onKindClick(cb_zhonglei_zxhq);//钢种
		} else if (id == R.id.cb_select_date) {
			showDatePicker(view);
		} else if (id == R.id.cb_jiancai_zxhq) {
			showPartPopup(view,"材质");
		} else if (id == R.id.layout_caizhi) { //材质布局
			showPartPopup(view,"材质");
		} else if (id == R.id.cb_factory) {
			RadioButton factoryb=(RadioButton)view;
			showFactoryPopup(factoryb);
		} else if (id == R.id.layout_factory) {
			showFactoryPopup(cb_factory);
		} else if (id == R.id.cb_pinming) {
			showPartPopup(view,"品名");
		} else if (id == R.id.layout_pinming) {
			showPartPopup(view,"品名");
		} else if (id == R.id.cb_jiage) {
			togglePriceSort(cb_jiage);
		} else if (id == R.id.layout_jiage) {
			togglePriceSort(cb_jiage);
		} else if (id == R.id.topTitle) {
			showLatestTab();
		} else if (id == R.id.iv_select_all) {
			toggleSelectAll();
		} else if (id == R.id.rightTitle) {
			showFocusTab();
		} else if (id == R.id.tv_manage) {
			// Leaves manage mode: the button and manage_layout are hidden and select mode ends.
			hideManage();
		} else if (id == R.id.tv_delete) {
			deleteSelected();
		}
	}
	
	/**
	 * 切换tab，切换TAB 对应的筛选条件和对应的大布局
	 * @param i 0是最新行情，1是看关注
	 */
	private void switchTab(int i) {
		if (i==1) {
			focusMode=true;
			topTitle.setTextColor(0xff666666);
			topTitle.setSolidColor(0);
			rightTitle.setTextColor(0xffffffff);
			rightTitle.setSolidColor(0xffff7100);
			newst_layout_right.setVisibility(View.VISIBLE);
			newst_layout_left.setVisibility(View.GONE);
			// Switching to the focus tab resets its counter. Only the first switch starts a
			// request; the reply is bound to whichever tab focusMode names when it arrives.
			focusPage=1;
			if (initialLoaded==0) {
				loadNewPrices();
				initialLoaded=1;
			}
		}else {
			focusMode=false;
			rightTitle.setTextColor(0xff666666);
			rightTitle.setSolidColor(0);
			topTitle.setTextColor(0xffffffff);
			topTitle.setSolidColor(0xffff7100);
			newst_layout_left.setVisibility(View.VISIBLE);
			newst_layout_right.setVisibility(View.GONE);
			newestPage=1;
		}
	}
	/**
	 * Set after the first switch to the followed tab, so the initial load of that tab happens only
	 * once.
	 */
	private int initialLoaded=0;
	/**
	 * Same request as initData, except type is always "2", the followed list.
	 */
	private void loadNewPrices() {
		int page=focusMode?focusPage:newestPage;
		Map<String, String> params=new HashMap<String, String>();
		params.put("date",date);
		params.put("cityId",cityId);
		params.put("steelTypeId",steelTypeId);
		params.put("partName",partName);
		params.put("texture",texture);
		params.put("specs",specs);
		params.put("steelPlace",steelPlace);
		params.put("type", "2");
		params.put("memberID", memberId); //用户ID
		ApiClient.create(HomeApi.class).getNewPriceList(params, page, 20)
		.compose(ProgressTransformers.<GetNewPriceListBean> withProgressText(this, ""))
		.subscribe(new BaseObserver<GetNewPriceListBean>() {
				@Override
				public void onSuccess(GetNewPriceListBean jsonBean) {
					bindListAdapter(jsonBean);
				}	
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					finishLoading();
					showEmptyState();
				}
			});	
	}
	
	
	
	/**
	 * Closes the other filter popups and toggles the calendar. showDatePicker creates datePopup
	 * before calling this.
	 */
	private void toggleDatePopup(View popParent){
		if(kindPopup!=null){
			kindPopup.dismiss();
		}		
		if(cityPopup!=null){
			cityPopup.dismiss();
		}
		if(partNamePopup!=null){
			partNamePopup.dismiss();
		}
		if(factoryPopup!=null){
			factoryPopup.dismiss();
		}
		if(datePopup!=null&&datePopup.isShowing()==false){
			datePopup.toggle(popParent);
		}else{
			datePopup.dismiss();
		}
	}
	@Override
	public void onBackPressed() {
		if(cityPopup!=null&&cityPopup.isShowing()){
			cityPopup.dismiss();
			cityPopup=null;
		}else if (datePopup!=null&&datePopup.isShowing()) {
			datePopup.dismiss();
			datePopup=null;
		}else if (partNamePopup!=null&&partNamePopup.isShowing()) {
			partNamePopup.dismiss();
			partNamePopup=null;
		}else if (kindPopup!=null&&kindPopup.isShowing()) {
			kindPopup.dismiss();
			kindPopup=null;
		}else if (factoryPopup!=null&&factoryPopup.isShowing()) {
			factoryPopup.dismiss();
			factoryPopup=null;
		}else {
			super.onBackPressed();
		}			
	}
	
	/**
	 * Called from the success and error paths of every request. It closes the progress dialog, the
	 * loading dialog and the refresh animations of both tabs.
	 */
	private void finishLoading(){
		DialogUtil.closeProgressDialog(progressDialog);
		refreshlayoutThenewest.finishRefresh();
		refreshlayoutThenewest.finishLoadMore();
		refreshlayoutFocus.finishRefresh();
		refreshlayoutFocus.finishLoadMore();
		if (loadingDialog!=null) {
			DialogUtil.dismissDialog(loadingDialog);
		}
	}
	
	/**
	 * Only called when factoryPopup exists. It closes the part, kind and city popups and then
	 * toggles the factory popup.
	 */
	private void toggleFactoryPopup(RadioButton popupParent){
		if(partNamePopup!=null&&partNamePopup.isShowing()){
			partNamePopup.dismiss();
		}
		if(kindPopup!=null){
			kindPopup.dismiss();
		}
		if(cityPopup!=null){
			cityPopup.dismiss();
		}
		if(factoryPopup!=null&&factoryPopup.isShowing()==false){
			factoryPopup.toggle(popupParent);
		}else{
			factoryPopup.dismiss();
		}
	}
	/**
	 * Created only once; later calls show the existing instance again.
	 */
	private void showLoadingDialog(){
		if(loadingDialog==null){
			loadingDialog=DialogUtil.createDialog(this,"");
		}else if(!loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}
	/**
	 * Applies the current direction without flipping it: sortByPrice(0) while priceAscending is
	 * true, otherwise sortByPrice(1).
	 */
	private void applySortOrder(){
		if(quoteAdapter==null){
			return;
		}
		if(priceAscending){
			quoteAdapter.sortByPrice(0);
		}else{
			quoteAdapter.sortByPrice(1);
		}
	}
	
	/**
	 * Flips the direction, sorts the latest list and swaps the sort icon. With no adapter yet,
	 * only the flag changes, and the next load applies it.
	 */
	private void togglePriceSort(View v){
		priceAscending=!priceAscending;
		if(quoteAdapter==null){
			return;
		}else{
			if(priceAscending){
				quoteAdapter.sortByPrice(0);
				iv_select_jiage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_paixu_2));
			}else{
				quoteAdapter.sortByPrice(1);
				iv_select_jiage.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_paixu));
			}
		}	
		dismissPopups(v);
	}
	
	private void dismissPopups(View popupParent) {
		if(kindPopup!=null){
			kindPopup.dismiss();
		}		
		if(cityPopup!=null){
			cityPopup.dismiss();
		}
		if(partNamePopup!=null){
			partNamePopup.dismiss();
		}		
		if(factoryPopup!=null){
			factoryPopup.dismiss();
		}
		if(datePopup!=null){
			datePopup.dismiss();
		}
	}
	/**
	 * Fetches the province and city list with the loading dialog shown. On error it shows a
	 * "failed to get cities" toast.
	 */
	private void loadCities(final RadioButton kindbtn){
		showLoadingDialog();
		ApiClient.create(HomeApi.class).getProvinceCityListAlt()
				.compose(ProgressTransformers.<CitylistBean> withProgressText(this, ""))
				.subscribe(new BaseObserver<CitylistBean>() {
					@Override
					public void onSuccess(CitylistBean jsonBean) {
						handleCityList(jsonBean,kindbtn);
						finishLoading();
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						finishLoading();
						Log.e("=====", "onError:ZuixinhangqingActivity.selectCity:"+e.toString());
						ToastHelper.showToast(ZuixinhangqingActivity.this, "获取城市失败");
					}
				});
	}
	/**
	 * Builds the city popup from a 200 reply the first time. Choosing a city whose first value is
	 * not "3" clears the factory filters, stores categories[2] as the city id, shows categories[1]
	 * on the button and reloads page 1. The toggle runs whatever the status.
	 */
	private void handleCityList(CitylistBean jsonBean,RadioButton anchor){
		if(jsonBean.getStatuscode()==200){
			if (jsonBean!=null&&cityPopup==null){
				cityPopup=new CityPickerPopup(ZuixinhangqingActivity.this);
				cityPopup.setListener(new CityPickerPopup.CityChosenListener() {
					@Override
					public void obtain(String[] categories) {
						if(!categories[0].equals("3")){
							clearFactorySelection();
							cityId=categories[2];
							newestPage=1;
							showLoadingDialog();
							cb_chengshi_zxhq.setText(""+categories[1]);
							initData();
						}
					}
				});
				cityPopup.setCityData(jsonBean);
			}
		}
		toggleCityPopup(anchor);
	}
	/**
	 * Closes the other popups and then toggles the city popup; it does nothing to it if it is
	 * null.
	 */
	private void toggleCityPopup(RadioButton anchor){
		if(partNamePopup!=null){
			partNamePopup.dismiss();
		}
		if(kindPopup!=null){
			kindPopup.dismiss();
		}
		if(factoryPopup!=null){
			factoryPopup.dismiss();
		}
		if(cityPopup!=null&&cityPopup.isShowing()==false){
			cityPopup.toggle(anchor);
		}else if(cityPopup!=null){
			cityPopup.dismiss();
		}
	}
	
	/**
	 * Adds the system status_bar_height dimension to the display height in pixels.
	 */
	private int getScreenHeight(){
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int height = getResources().getDisplayMetrics().heightPixels;
		return height+getResources().getDimensionPixelSize(resourceId);
	}
	
	/**
	 * Creates the dialog only once; finishLoading closes it.
	 */
	private void showProgressDialog(){
		if(progressDialog==null){
			progressDialog=DialogUtil.createProgressDialog(this, "");
		}
	}
	private Map<String, String> textureParams=new HashMap<String, String>();
	/**
	 * Asks for the specs of a texture, using partCode as the part name plus the current date,
	 * city, kind and factory, and hands them to the open part popup.
	 */
	private void fetchSpecs(String string) {
		Map<String, String> params=new HashMap<String, String>();
		params.put("date", date);
		params.put("cityId", cityId);
		params.put("partName", partCode);
		params.put("steelTypeId", steelTypeId);
		params.put("steelPlace", steelPlace);
		params.put("textureName", string);
		ApiClient.create(HomeApi.class).getTodayQuoteSpecs(params)
		.compose(ProgressTransformers.<GetTodayQuoteSpecsBean> withProgressText(this, ""))
		.subscribe(new BaseObserver<GetTodayQuoteSpecsBean>() {
			@Override
			public void onSuccess(GetTodayQuoteSpecsBean jsonBean) {
				partNamePopup.setSpecsData(jsonBean);
				finishLoading();
			}	
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				finishLoading();
			}
		});		
	}
}

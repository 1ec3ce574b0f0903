/*
 * A custom NestedScrollView that inflates and drives an entry form made of expandable pick lists
 * plus price, ton and warehouse edit fields. setResourceBean fills the header texts from a bean or
 * from placeholders, clears every list, and starts server requests that refill the lists for type
 * codes "1", "4" and "5" and the factory list. Tapping a header layout toggles its grid. The
 * material and spec lists are fetched on demand with the chosen product name as keyword. The
 * address is picked level by level through a CityPicker fed by getData. getUpdateOrAddData reads
 * back the header texts and edit fields, checks them, and builds a SteelResourceBean.
 */
package com.valsano.user.compontent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import toasts.ToastHelper;

import app.adapter.ProductAdapter;
import app.adapter.SteelFactoryAdapter;

import com.valsano.base.component.ZGWGridView;
import com.valsano.bean.AllCityBean;
import com.valsano.bean.CityBean;
import com.valsano.bean.DistrictBean;
import com.valsano.bean.ProvinceBean;
import com.valsano.style.cityjd.JDCityConfig;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.ProductBean;
import com.valsano.user.model.SteelFactoryBean;
import com.valsano.user.model.SteelResourceBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.List;

import citypicker.CityPicker;

import listener.OnAddressPickListener;

/**
 * The view registers itself as click listener for the seven header layouts. Each ProductAdapter
 * field is paired with a header TextView that shows its selected name or a placeholder text.
 */
public class MyNestedScrollView extends NestedScrollView implements View.OnClickListener {
	@BindView(R2.id.productImg)
	public ImageView productImg;
	@BindView(R2.id.productNameTv)
	public TextView   productNameTv;
	@BindView(R2.id.productLayout)
	public RelativeLayout productLayout;
	@BindView(R2.id.productListView)
	public ZGWGridView        productListView;
	/**
	 * Filled by type code "1" responses. Its selected name goes into productNameTv, whose text is
	 * the keyword for the material and spec requests.
	 */
	private ProductAdapter pmAdapter;

	@BindView(R2.id.materialImg)
	public ImageView   materialImg;
	@BindView(R2.id.materialTv)
	public TextView    materialTv;
	@BindView(R2.id.materialLayout)
	public RelativeLayout materialLayout;
	@BindView(R2.id.typeNameListView)
	public ZGWGridView        typeNameListView;
	/**
	 * Filled by type code "2" responses with productNameTv's text as keyword. It is emptied
	 * whenever a product item is picked.
	 */
	private ProductAdapter czAdapter;

	@BindView(R2.id.ggImg)
	public ImageView   ggImg;
	@BindView(R2.id.ggTv)
	public TextView    ggTv;
	@BindView(R2.id.ggLayout)
	public RelativeLayout ggLayout;
	@BindView(R2.id.ggListView)
	public ZGWGridView    ggListView;
	/**
	 * Filled by type code "3" responses, also keyed by productNameTv's text, and emptied on a
	 * product pick.
	 */
	private ProductAdapter  ggAdapter;

	@BindView(R2.id.lengthImg)
	public ImageView   lengthImg;
	@BindView(R2.id.lengthTv)
	public TextView    lengthTv;
	@BindView(R2.id.lengthLayout)
	public RelativeLayout lengthLayout;
	@BindView(R2.id.lengthListView)
	public ZGWGridView        lengthListView;
	/**
	 * Filled by type code "4" responses and shown in lengthListView, with its selection copied
	 * into lengthTv.
	 */
	private ProductAdapter heightAdapter;

	@BindView(R2.id.calcWeightImg)
	public ImageView   calcWeightImg;
	@BindView(R2.id.calcWeightTv)
	public TextView    calcWeightTv;
	@BindView(R2.id.calcWeightLayout)
	public RelativeLayout calcWeightLayout;
	@BindView(R2.id.calcWeightListView)
	public ZGWGridView        calcWeightListView;
	/**
	 * Filled by type code "5" responses.
	 */
	private ProductAdapter calcWeightAdapter;

	@BindView(R2.id.factoryImg)
	public ImageView   factoryImg;
	@BindView(R2.id.factoryTv)
	public TextView    factoryTv;
	@BindView(R2.id.factoryLayout)
	public RelativeLayout    factoryLayout;
	@BindView(R2.id.factoryListView)
	public ZGWGridView           factoryListView;
	/**
	 * Uses its own adapter class and is filled only by getSteelMillData, not by
	 * getProductFormServer.
	 */
	private SteelFactoryAdapter factoryAdapter;

	@BindView(R2.id.addressImg)
	public ImageView      addressImg;
	@BindView(R2.id.addressTv)
	public TextView       addressTv;
	@BindView(R2.id.addressLayout)
	public RelativeLayout addressLayout;

	/**
	 * getUpdateOrAddData requires this to be non-empty and parse to at least 1000.
	 */
	@BindView(R2.id.priceEdit)
	public AppCompatEditText priceEdit;
	/**
	 * Optional: getUpdateOrAddData submits an empty value as "0".
	 */
	@BindView(R2.id.tonEdit)
	public AppCompatEditText tonEdit;
	@BindView(R2.id.stockAreaEdit)
	public AppCompatEditText stockAreaEdit;  //仓库

	/**
	 * Each flag mirrors whether its grid is visible and is passed to showListView. It is flipped
	 * by a header tap and again by an item pick, so picking an item closes the grid it came from.
	 * Only the product list starts open.
	 */
	private boolean showPro= true;
	private boolean showMaterial = false;
	private boolean isShowGG = false;
	private boolean isLength = false;
	private boolean isCalcWeight = false;
	private boolean isFactory = false;
	/**
	 * Created in setProvinceData. cityData and setDistrictData call it, so they rely on the
	 * province response having built it first.
	 */
	private CityPicker cityPicker;
	/**
	 * Provinces in response order. The clickIndex the picker reports back is an index into this
	 * list.
	 */
	private ArrayList<ProvinceBean>mProvinceBeanArrayList=new ArrayList<>();
	private Context    mContext;
	private String     addressStr;
	/**
	 * Set in onCitySelected before the district request goes out; setDistrictData stores the
	 * districts in this object.
	 */
	private CityBean   selectCityBean;
	/**
	 * Set by setResourceBean. Only "update" lets setListData preselect list items, and the value
	 * is copied into the built bean.
	 */
	private String     type;
	/**
	 * Set to "0" in add mode and to the bean's id otherwise.
	 */
	private String     productSynchId="";
	/**
	 * Code of the last city or county picked in the address picker, or the bean's code when
	 * editing.
	 */
	private String     deliveryCode  ="";
	/**
	 * Non-empty only in add mode when a bean is passed in.
	 */
	private String     relatedId     ="";

	/**
	 * Each constructor stores the context before initView, because inflation and the adapters in
	 * initView read mContext.
	 */
	public MyNestedScrollView(@NonNull Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		// With attachToRoot true, the layout is added as this view's child and the root is
		// returned. ButterKnife then binds the annotated fields from it, so this must come before
		// any listener or adapter setup.
		ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.resource_nested_scrollview, this, true));
		productLayout.setOnClickListener(this);
		materialLayout.setOnClickListener(this);
		ggLayout.setOnClickListener(this);
		lengthLayout.setOnClickListener(this);
		calcWeightLayout.setOnClickListener(this);
		factoryLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);

		// The grids need their adapters before any server response can arrive and fill them.
		initDrawerList();
		// Loads product names at once, with type code "1" and an empty keyword. setResourceBean
		// requests them again.
		getProductFormServer("1","");
	}

	/**
	 * Marks the tapped row, copies its name into the header, colours the header orange for a
	 * non-empty name, and redraws the grid. The other item handlers below follow the same steps
	 * for their own adapter and header.
	 */
	private void onCalcWeightItemSelected(AdapterView<?> parent, View view, int position, long id) {
		calcWeightAdapter.setSelectedPosition(position);
		calcWeightTv.setText(calcWeightAdapter.getSelectedName());
		setTextColor(calcWeightAdapter.getSelectedName(),calcWeightTv);
		calcWeightAdapter.notifyDataSetChanged();
		// The tap came from the open grid, so flipping the flag hides it.
		isCalcWeight = !isCalcWeight;
		showListView(isCalcWeight,calcWeightImg,calcWeightListView);
	}

	private void onGgItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ggAdapter.setSelectedPosition(position);
		ggTv.setText(ggAdapter.getSelectedName());
		setTextColor(ggAdapter.getSelectedName(),ggTv);
		ggAdapter.notifyDataSetChanged();
		isShowGG = !isShowGG;
		showListView(isShowGG,ggImg,ggListView);
	}

	private void onMaterialItemSelected(AdapterView<?> parent, View view, int position, long id) {
		czAdapter.setSelectedPosition(position);
		materialTv.setText(czAdapter.getSelectedName());
		setTextColor(czAdapter.getSelectedName(),materialTv);
		czAdapter.notifyDataSetChanged();
		showMaterial = !showMaterial;
		showListView(showMaterial,materialImg,typeNameListView);
	}

	private void onLengthItemSelected(AdapterView<?> parent, View view, int position, long id) {
		heightAdapter.setSelectedPosition(position);
		lengthTv.setText(heightAdapter.getSelectedName());
		setTextColor(heightAdapter.getSelectedName(),lengthTv);
		heightAdapter.notifyDataSetChanged();
		isLength = !isLength;
		showListView(isLength,lengthImg,lengthListView);
	}

	private void onFactoryItemSelected(AdapterView<?> parent, View view, int position, long id) {
		factoryAdapter.setSelectedPosition(position);
		factoryTv.setText(factoryAdapter.getSelectedName());
		setTextColor(factoryAdapter.getSelectedName(),factoryTv);
		factoryAdapter.notifyDataSetChanged();
		isFactory = !isFactory;
		showListView(isFactory,factoryImg,factoryListView);
	}

	/**
	 * The material and spec lists depend on the product, so both are emptied and their headers go
	 * back to grey placeholder text. They are only refetched when their header is tapped again.
	 */
	private void onProductItemSelected(AdapterView<?> parent, View view, int position, long id) {
		pmAdapter.setSelectedPosition(position);
		productNameTv.setText(pmAdapter.getSelectedName());
		setTextColor(pmAdapter.getSelectedName(),productNameTv);
		pmAdapter.notifyDataSetChanged();
		showPro = !showPro;
		//重置材质
		czAdapter.setProducts(null);
		czAdapter.setSelectedPosition(-1);
		czAdapter.notifyDataSetChanged();
		materialTv.setText("选择产品材质");
		setTextColor("",materialTv);
		//重置规格
		ggAdapter.setProducts(null);
		ggAdapter.setSelectedPosition(-1);
		ggAdapter.notifyDataSetChanged();
		ggTv.setText("选择规格");
		setTextColor("",ggTv);
		showListView(showPro, productImg, productListView);
	}

	/**
	 * Five ProductAdapter instances each hold their own list. The click lambdas forward to the
	 * per-list handlers above.
	 */
	private void initDrawerList() {
		pmAdapter = new ProductAdapter(mContext);
		productListView.setAdapter(pmAdapter);
		czAdapter = new ProductAdapter(mContext);
		typeNameListView.setAdapter(czAdapter);
		ggAdapter = new ProductAdapter(mContext);
		ggListView.setAdapter(ggAdapter);
		heightAdapter = new ProductAdapter(mContext);
		lengthListView.setAdapter(heightAdapter);
		calcWeightAdapter = new ProductAdapter(mContext);
		calcWeightListView.setAdapter(calcWeightAdapter);
		factoryAdapter = new SteelFactoryAdapter(mContext);
		factoryListView.setAdapter(factoryAdapter);
		productListView.setOnItemClickListener((parent, view, position, id) -> onProductItemSelected(parent, view, position, id));
		typeNameListView.setOnItemClickListener((parent, view, position, id) -> onMaterialItemSelected(parent, view, position, id));
		ggListView.setOnItemClickListener((parent, view, position, id) -> onGgItemSelected(parent, view, position, id));
		lengthListView.setOnItemClickListener((parent, view, position, id) -> onLengthItemSelected(parent, view, position, id));
		calcWeightListView.setOnItemClickListener((parent, view, position, id) -> onCalcWeightItemSelected(parent, view, position, id));
		factoryListView.setOnItemClickListener((parent, view, position, id) -> onFactoryItemSelected(parent, view, position, id));
	}

	/**
	 * typeCode picks which adapter setListData fills. keyword is the product name for "2" and "3"
	 * and empty for the others. A response counts only when statuscode is 200 and result parses to
	 * a positive integer. For example, result "12" fills the list, while "0" shows the server's
	 * msg as a toast.
	 */
	private void getProductFormServer(final String typeCode, String keyword) {
		ApiClient.create(ApiService.class).getGsmDefaultData(typeCode,keyword).compose(ProgressTransformers.ioToMain()).subscribe(new BaseObserver<ProductBean>() {
			@Override
			public void onSuccess(ProductBean productBean) {
				if (productBean.getStatuscode()==200&& Integer.parseInt(productBean.getResult())>0){
					setListData(typeCode,productBean.getData());
				}else{
					ToastHelper.showToast(mContext,productBean.getMsg());
				}
			}
		});
	}
	//获取钢厂信息
	private void getSteelMillData(){
		ApiClient.create(ApiService.class).getSteelMillData().compose(ProgressTransformers.ioToMain()).subscribe(new BaseObserver<SteelFactoryBean>() {
			@Override
			public void onSuccess(SteelFactoryBean bean) {
				if (bean.getStatuscode()==200&& Integer.parseInt(bean.getResult())>0){
					setFactoryData(bean.getData());
				}else{
					ToastHelper.showToast(mContext,bean.getMsg());
				}
			}
		});
	}

	/**
	 * Preselects the first factory whose name equals factoryTv's text, which comes from the bean
	 * or an earlier pick. If nothing matches, for example while the header shows its placeholder,
	 * the selection stays at the -1 left by resetState.
	 */
	private void setFactoryData(List<SteelFactoryBean> data) {
		factoryAdapter.setSteelFactories(data);
		for (int i = 0; i < data.size(); i++) {
			if (factoryTv.getText().toString().equals(data.get(i).getSteelName())){
				factoryAdapter.setSelectedPosition(i);
				break;
			}
		}
		factoryAdapter.notifyDataSetChanged();
	}

	/**
	 * An empty material or spec list shows a toast but is still stored, so the grid clears. Codes
	 * outside "1" to "5" are ignored. Preselection runs only in "update" mode and for a non-empty
	 * list.
	 */
	private void setListData(String typeCode,List<ProductBean> datas) {
		if ("2".equals(typeCode)&&datas.size()==0){
			ToastHelper.showToast(mContext,"材质暂无数据");
		}else if ("3".equals(typeCode)&&datas.size()==0){
			ToastHelper.showToast(mContext,"规格暂无数据");
		}
		if ("1".equals(typeCode)) {//品名
			pmAdapter.setProducts(datas);
			if ("update".equals(type)&&datas.size()>0){
				setPosition(pmAdapter,productNameTv,datas);
			}
			pmAdapter.notifyDataSetChanged();
		} else if ("2".equals(typeCode)) {//材质
			czAdapter.setProducts(datas);
			if ("update".equals(type)&&datas.size()>0){
				setPosition(czAdapter,materialTv,datas);
			}
			czAdapter.notifyDataSetChanged();
		} else if ("3".equals(typeCode)) {//规格
			ggAdapter.setProducts(datas);
			if ("update".equals(type)&&datas.size()>0){
				setPosition(ggAdapter,ggTv,datas);
			}
			ggAdapter.notifyDataSetChanged();
		}else if ("4".equals(typeCode)){//长度
			heightAdapter.setProducts(datas);
			if ("update".equals(type)&&datas.size()>0){
				setPosition(heightAdapter,lengthTv,datas);
			}
			heightAdapter.notifyDataSetChanged();
		}else if ("5".equals(typeCode)){//计重方式
			calcWeightAdapter.setProducts(datas);
			if ("update".equals(type)&&datas.size()>0){
				setPosition(calcWeightAdapter,calcWeightTv,datas);
			}
			calcWeightAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Linear scan that matches item names against the header's current text. The first match wins.
	 * With no match, the adapter's selection is left unchanged.
	 */
	private void setPosition(ProductAdapter adapter,TextView view,List<ProductBean>datas){
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).getName().equals(view.getText().toString())){
				adapter.setSelectedPosition(i);
				break;
			}
		}
	}

	/**
	 * ClickGuard.isFastClick is checked before any flag flips, so a quick double tap is ignored
	 * instead of opening and closing the grid again.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.productLayout){
			if (ClickGuard.isFastClick())return;
			showPro = !showPro;
			showListView(showPro, productImg, productListView);
		}else if (v.getId()==R.id.materialLayout){
			if (ClickGuard.isFastClick())return;
			showMaterial = !showMaterial;
			showListView(showMaterial,materialImg,typeNameListView);
			// The grid is toggled before this check, so with no product chosen it still opens or
			// closes, but empty, and only the request is skipped. The request is sent on both
			// opening and closing.
			if (TextUtils.isEmpty(productNameTv.getText().toString())||"选择产品品名".equals(productNameTv.getText().toString())){
				ToastHelper.showToast(mContext,"请先选择品名");
				return;
			}
			getProductFormServer("2",productNameTv.getText().toString());
		}else if (v.getId()==R.id.ggLayout){
			if (ClickGuard.isFastClick())return;
			isShowGG = !isShowGG;
			showListView(isShowGG,ggImg,ggListView);
			if (TextUtils.isEmpty(productNameTv.getText().toString())||"选择产品品名".equals(productNameTv.getText().toString())){
				ToastHelper.showToast(mContext,"请先选择品名");
				return;
			}
			getProductFormServer("3",productNameTv.getText().toString());
		}else if (v.getId()==R.id.lengthLayout){
			if (ClickGuard.isFastClick())return;
			isLength = !isLength;
			showListView(isLength,lengthImg,lengthListView);
		}else if (v.getId()==R.id.calcWeightLayout){
			if (ClickGuard.isFastClick())return;
			isCalcWeight = !isCalcWeight;
			showListView(isCalcWeight,calcWeightImg,calcWeightListView);
		}else if (v.getId()==R.id.factoryLayout){
			if (ClickGuard.isFastClick())return;
			isFactory = !isFactory;
			showListView(isFactory,factoryImg,factoryListView);
		}else if (v.getId()==R.id.addressLayout){
			if (ClickGuard.isFastClick())return;
			// Starts a new address pick at province level ("1"). The 0 index is not used for
			// provinces.
			getData(0,"1","");
		}
	}

	/**
	 * queCity picks the level: "1" provinces, "2" cities of the province at clickIndex, "3"
	 * districts of selectCityBean. atNumber is the parent code. Failed responses are dropped
	 * without a toast.
	 */
	public void getData(final int clickIndex,final String queCity,final String atNumber){
		ApiClient.create(ApiService.class).getCityData(queCity,atNumber).compose(ProgressTransformers.ioToMain()).subscribe(new BaseObserver<AllCityBean>() {
			@Override
			public void onSuccess(AllCityBean bean) {
				if (bean.getStatuscode()==200&&Integer.parseInt(bean.getResult())>0){
					if ("1".equals(queCity)){
						setProvinceData(bean.getData());
					}else if ("2".equals(queCity)){
						cityData(clickIndex,bean.getData());
					}else if ("3".equals(queCity)){
						setDistrictData(clickIndex,bean.getData());
					}
				}
			}
		});
	}

	/**
	 * Both cityId and code take the item's code. The list is attached to the province at
	 * clickIndex before the picker is told to refresh that index.
	 */
	private void cityData(int clickIndex, List<AllCityBean> data) {
		ProvinceBean provinceBean = mProvinceBeanArrayList.get(clickIndex);
		ArrayList<CityBean> cityBeans = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			CityBean cityBean = new CityBean();
			cityBean.setName(data.get(i).getName());
			cityBean.setCityId(data.get(i).getCode());
			cityBean.setCode(data.get(i).getCode());
			cityBeans.add(cityBean);
		}
		provinceBean.setCityList(cityBeans);
		cityPicker.updateCityData(clickIndex);
	}

	/**
	 * Unlike provinces and cities, the district cityId comes from getCodeId. The list is stored on
	 * selectCityBean, the city picked last.
	 */
	private void setDistrictData(int clickIndex, List<AllCityBean> data) {
		ArrayList<DistrictBean> districtBeen = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			DistrictBean districtBean = new DistrictBean();
			districtBean.setCityId(data.get(i).getCodeId());
			districtBean.setName(data.get(i).getName());
			districtBean.setCode(data.get(i).getCode());
			districtBeen.add(districtBean);
		}
		selectCityBean.setCityList(districtBeen);
		cityPicker.updateDistrictData(clickIndex,selectCityBean);
	}

	/**
	 * A null or empty response returns early and keeps any earlier picker. Otherwise the province
	 * list is rebuilt and a fresh picker is configured with PRO_CITY_DIS, given its listeners and
	 * shown.
	 */
	private void setProvinceData(List<AllCityBean> data) {
		if (data == null || data.size() == 0) return;
		mProvinceBeanArrayList.clear();
		for (int i = 0; i < data.size(); i++) {
			ProvinceBean provinceBean = new ProvinceBean();
			provinceBean.setName(data.get(i).getName());
			provinceBean.setCode(data.get(i).getCode());
			provinceBean.setCityId(data.get(i).getCode());
			mProvinceBeanArrayList.add(provinceBean);
		}
		cityPicker = new CityPicker();
		JDCityConfig jdCityConfig = new JDCityConfig.JDCityConfigBuilder().build();
		jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);//省市区全展开
		cityPicker.init(mContext,mProvinceBeanArrayList);
		cityPicker.setConfig(jdCityConfig);
		cityPicker.setOnAddressPickListener(new OnAddressPickListener() {
			@Override
			public void onCancel() {

			}

			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
				// The final pick replaces the provisional city name and code written by
				// onCitySelected with the county's.
				addressStr = county.getName();
				setTextColor(addressStr,addressTv);
				deliveryCode = county.getCode();
				addressTv.setText(addressStr);
			}

		});
		cityPicker.showCityPicker();
		cityPicker.setOnCityChangeListener(new CityPicker.OnCityChangeListener() {
			@Override
			public void onCitySelected(int clickIndex, String queCity, CityBean cityBean) {
				// Records the city as the address at once, so a city is kept even if no county is
				// chosen. Then it asks for that city's districts with the level the picker
				// reports.
				addressStr = cityBean.getName();
				setTextColor(addressStr,addressTv);
				deliveryCode = cityBean.getCode();
				addressTv.setText(addressStr);
				selectCityBean = cityBean;
				getData(clickIndex,queCity,cityBean.getCode());
			}

			@Override
			public void onRequestData(int clickIndex, String queCity, String atNumber) {
				getData(clickIndex,queCity,atNumber);
			}
		});
	}

	/**
	 * GONE takes the grid out of the layout, so the scroll content shrinks. The arrow drawable
	 * swaps to match the state.
	 */
	private void showListView(boolean show,ImageView imageView,ZGWGridView gridView) {
		gridView.setVisibility(show?VISIBLE:GONE);
		imageView.setBackgroundResource(show ? R.drawable.resource_drawer_arrow : R.drawable.resource_drawer_arrow_down);
	}

	//重置状态
	private void resetState() {
		pmAdapter.setSelectedPosition(-1);
		cleanAdapter(czAdapter);
		cleanAdapter(ggAdapter);
		cleanAdapter(heightAdapter);
		cleanAdapter(heightAdapter);
		cleanAdapter(calcWeightAdapter);
		factoryAdapter.setSteelFactories(null);
		factoryAdapter.setSelectedPosition(-1);
		factoryAdapter.notifyDataSetChanged();
		showPro = true;
		showListView(showPro,productImg,productListView);
		showMaterial  = false;
		showListView(showMaterial,materialImg,typeNameListView);
		isShowGG = false;
		showListView(isShowGG,ggImg,ggListView);
		isLength = false;
		showListView(isLength,lengthImg,lengthListView);
		isCalcWeight = false;
		showListView(isCalcWeight,calcWeightImg,calcWeightListView);
		isFactory = false;
		showListView(isFactory,factoryImg,factoryListView);
	}

	/**
	 * Empties the list, clears the selection with -1, and redraws.
	 */
	private void cleanAdapter(ProductAdapter adapter) {
		adapter.setProducts(null);
		adapter.setSelectedPosition(-1);
		adapter.notifyDataSetChanged();
	}

	/**
	 * "add" clears every field and placeholder. productSynchId becomes "0", and relatedId takes
	 * the passed bean's productSynchId when a bean is given. Any other type needs a non-null bean:
	 * its price and its ton must each parse as a double, and a zero in either is shown as
	 * an empty field.
	 */
	public void setResourceBean(SteelResourceBean bean,String type){
		// Stored first because the response callbacks started at the end of this method read type
		// to decide on preselection.
		this.type = type;
		if ("add".equals(type)){
			productNameTv.setText("选择产品品名");
			setTextColor("",productNameTv);
			materialTv.setText("选择产品材质");
			setTextColor("",materialTv);
			ggTv.setText("选择规格");
			setTextColor("",ggTv);
			lengthTv.setText("选择长度");
			setTextColor("",lengthTv);
			calcWeightTv.setText("选择方式");
			setTextColor("",calcWeightTv);
			factoryTv.setText("选择钢厂");
			setTextColor("",factoryTv);
			addressTv.setText("选择地址");
			setTextColor("",addressTv);
			priceEdit.setHint("请输入价格");
			priceEdit.setText("");
			tonEdit.setHint("请输入吨位");
			tonEdit.setText("");
			stockAreaEdit.setText("");
			stockAreaEdit.setHint("请输入仓库");
			productSynchId = "0";
			deliveryCode = "";
			if (bean==null){
				relatedId = "";
			}else {
				relatedId = bean.getProductSynchId();
			}
		}else{
			// Each header falls back to its placeholder when the bean field is empty. The raw
			// field goes to setTextColor, so empty fields show grey.
			productNameTv.setText(TextUtils.isEmpty(bean.getPm())?"选择产品品名":bean.getPm());
			setTextColor(bean.getPm(),productNameTv);
			materialTv.setText(TextUtils.isEmpty(bean.getCz())?"选择产品材质":bean.getCz());
			setTextColor(bean.getCz(),materialTv);
			ggTv.setText(TextUtils.isEmpty(bean.getGg())?"选择规格":bean.getGg());
			setTextColor(bean.getGg(),ggTv);
			lengthTv.setText(TextUtils.isEmpty(bean.getHeight())?"选择长度":bean.getHeight());
			setTextColor(bean.getHeight(),lengthTv);
			calcWeightTv.setText(TextUtils.isEmpty(bean.getCalcWeight())?"选择方式":bean.getCalcWeight());
			setTextColor(bean.getCalcWeight(),calcWeightTv);
			factoryTv.setText(TextUtils.isEmpty(bean.getProductArea())?"选择钢厂":bean.getProductArea());
			setTextColor(bean.getProductArea(),factoryTv);
			addressTv.setText(TextUtils.isEmpty(bean.getDeliveryArea())?"选择地址":bean.getDeliveryArea());
			setTextColor(bean.getDeliveryArea(),addressTv);
			// For example, "3500" is kept, while "0" or "0.00" parse to 0 and leave the field
			// empty so its hint shows.
			priceEdit.setText(TextUtils.isEmpty(bean.getPrice())||Double.parseDouble(bean.getPrice())==0?"":bean.getPrice());
			tonEdit.setText(TextUtils.isEmpty(bean.getTon())||Double.parseDouble(bean.getTon())==0?"":bean.getTon());
			stockAreaEdit.setText(TextUtils.isEmpty(bean.getStockArea())?"":bean.getStockArea());
			productSynchId = bean.getProductSynchId();
			deliveryCode = bean.getDeliveryCode();
			relatedId = "";
		}
		// Runs after the texts are set, so the lists that refill from these requests can be
		// matched against the new header texts. Material and spec are not requested here and load
		// when their headers are tapped.
		resetState();
		getProductFormServer("1","");
		getProductFormServer("4","");
		getProductFormServer("5","");
		getSteelMillData();
	}

	/**
	 * Material and spec are optional. Every other header that is empty or still shows its
	 * placeholder adds its name and a separator to hint. For example, if the product and the
	 * address are missing, the hint lists both, and substring removes the trailing separator
	 * before the toast.
	 */
	public SteelResourceBean getUpdateOrAddData(){
		String hint = "请选择";
		if (TextUtils.isEmpty(productNameTv.getText().toString())||"选择产品品名".equals(productNameTv.getText().toString())){
			hint+="产品品名、";
		}
		if (TextUtils.isEmpty(lengthTv.getText().toString())||"选择长度".equals(lengthTv.getText().toString())){
			hint+="长度、";
		}
		if (TextUtils.isEmpty(calcWeightTv.getText().toString())||"选择方式".equals(calcWeightTv.getText().toString())){
			hint+="计重方式、";
		}
		if (TextUtils.isEmpty(factoryTv.getText().toString())||"选择钢厂".equals(factoryTv.getText().toString())){
			hint+="钢厂、";
		}
		if (TextUtils.isEmpty(addressTv.getText().toString())||"选择地址".equals(addressTv.getText().toString())){
			hint+="地址、";
		}
		// If nothing was appended, hint still equals its starting prefix.
		if (!"请选择".equals(hint)){
			ToastHelper.showToast(mContext,hint.substring(0,hint.length()-1));
			return  null;
		}
		// The price checks run only after every required header is filled, and they stop at the
		// first failure.
		if (TextUtils.isEmpty(priceEdit.getText().toString())) {
			ToastHelper.showToast(mContext, "请输入价格且不能小于1000");
			return null;
		} else if (Double.parseDouble(priceEdit.getText().toString()) < 1000) {
			ToastHelper.showToast(mContext, "价格不能小于1000");
			return null;
		} else if (TextUtils.isEmpty(stockAreaEdit.getText().toString())) {
			ToastHelper.showToast(mContext, "请输入仓库");
			return null;
		}
		SteelResourceBean bean = new SteelResourceBean();
		bean.setPm(productNameTv.getText().toString());
		// Placeholder text for the optional fields is sent as an empty string, not as a value.
		bean.setCz(TextUtils.isEmpty(materialTv.getText().toString())||"选择产品材质".equals(materialTv.getText().toString())?"":materialTv.getText().toString());
		bean.setGg(TextUtils.isEmpty(ggTv.getText().toString())||"选择规格".equals(ggTv.getText().toString())?"":ggTv.getText().toString());
		bean.setHeight(lengthTv.getText().toString());
		bean.setCalcWeight(calcWeightTv.getText().toString());
		bean.setProductArea(factoryTv.getText().toString());
		bean.setDeliveryArea(addressTv.getText().toString());
		bean.setPrice(priceEdit.getText().toString());
		// Sending "0" for an empty ton matches setResourceBean, which shows a zero ton as an empty
		// field.
		bean.setTon(TextUtils.isEmpty(tonEdit.getText().toString())?"0":tonEdit.getText().toString());
		bean.setStockArea(stockAreaEdit.getText().toString());
		// type and the three ids come from setResourceBean or the address picker, not from any
		// view.
		bean.setType(type);
		bean.setProductSynchId(productSynchId);
		bean.setDeliveryCode(deliveryCode);
		bean.setRelatedId(relatedId);
		return bean;
	}

	/**
	 * An empty string gives the home_news_time_color colour and any other text gives orange.
	 * Callers pass "" when showing a placeholder.
	 */
	private void setTextColor(String str,TextView textView){
		textView.setTextColor(TextUtils.isEmpty(str)?mContext.getResources().getColor(R.color.home_news_time_color):mContext.getResources().getColor(R.color.orange));
	}
}

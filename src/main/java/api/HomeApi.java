package api;

import cl.GET;
import cl.POST;
import cl.Query;

import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.model.GCZXAllCityBean;
import com.valsano.home.model.GetKindBean;
import com.valsano.home.model.GetNewPriceListBean;
import com.valsano.home.model.GetSteelTypeBean;
import com.valsano.home.model.GetTodayQuoteKindBean;
import com.valsano.home.model.GetTodayQuotePartNameBean;
import com.valsano.home.model.GetTodayQuotePriceListBean;
import com.valsano.home.model.GetTodayQuoteSpecsBean;
import com.valsano.home.model.GetTodayQuoteSteelFactoryBean;
import com.valsano.home.model.GetTodayQuoteTextureBean;
import com.valsano.home.model.HQVIPBean;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.HomeItemBean;
import com.valsano.home.model.HomeTabBean;
import com.valsano.home.model.PriceMapBean;
import com.valsano.home.model.PriceTrendBean;
import com.valsano.home.model.PriceTrendLineChartBean;
import com.valsano.home.model.ProductDetailBean;
import com.valsano.home.model.ShoppingBean;
import com.valsano.home.model.SteelCityMapBean;
import com.valsano.home.model.SteelMapBean;
import com.valsano.home.model.ZiXunTabBean;
import com.valsano.home.model.ZiXunTotalBean;
import com.valsano.home.model.ZiXunZHBean;

import java.util.Map;

import cl.Body;
import uh.z_2;

/**
 * Several methods share one path and differ only in parameters or response type, so changing a
 * path means changing every method that uses it.
 */
public interface HomeApi {

    /**
     * 获取钢厂中心列表
     */
    @GET("api/SteelOutlet/GetSteelSaleList") z_2<SteelMapBean> getSteelSaleList(
            @Query("cityName") String cityName, @Query("pm") String pm, @Query("cz") String cz,
            @Query("height") String height);

    /**
     * 获取今日行情地图数据
     */
    @GET("api/TodayQuote/GetMap") z_2<PriceMapBean> getPriceMap();

    /**
     * 获取用户的偏好配置
     *
     * @param MemberId 用户ID
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<ZiXunTabBean> getZiXunPreference(
            @Query("memberId") String MemberId, @Query("settingTypeId") String SettingTypeId,
            @Query("UmengToken") String UmengToken);

    /**
     * 获取钢材价格行情列表
     */
    @POST("api/MarketQuotations/GetNewPriceList") z_2<GetNewPriceListBean> getNewPriceList(
            @Body Map<String, String> map, @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 获取城市列表
     */
    @GET("api/TodayQuote/GetTodayQuoteProvince") z_2<CitylistBean> getProvinceCityList();

    /**
     * 获取今日行情材质
     */
    @POST("api/TodayQuote/GetTodayQuoteTexture") z_2<GetTodayQuoteTextureBean> getTodayQuoteTexture(
            @Body Map<String, String> map);

    /**
     * 获取行情大小类
     */
    @GET("api/TodayQuote/GetTodayQuoteKind") z_2<GetTodayQuoteKindBean> getTodayQuoteKind();

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId") z_2<HomeTabBean> setPreferenceTab(
            @Body Map<String, String> map);

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId")
    z_2<HomeTabBean> setPreferenceTabSecond(@Body Map<String, String> map);

    /**
     * 订阅钢材价格
     */
    @POST("api/MarketQuotations/SetSubscribePrice") z_2<BaseBean> setSubscribePrice(
            @Body Map<String, String> map);

    /**
     * 领取优惠券
     */
    @POST("api/QuoteFee/ReceiveVoucher") z_2<BaseBean> receiveVoucher(
            @Body Map<String, String> map);

    /**
     * 获取新闻列表
     */
    @GET("api/Master/GetIndexList") z_2<HomeItemBean> getIndexList(
            @Query("memberId") String memberId, @Query("newsCategory") int newsCategory,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取城市列表
     */
    @GET("api/TodayQuote/GetTodayQuoteProvince") z_2<CitylistBean> getProvinceCityListAlt();

    /**
     * 根据商品Id获取商品信息
     */
    @GET("api/SteelOutlet/GetProductDetail") z_2<ProductDetailBean> getProductDetail(
            @Query("productId") String productId);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<ZiXunTabBean> getZiXunPreferenceUmeng(
            @Query("memberId") String memberId, @Query("settingTypeId") String settingTypeId,
            @Query("umengToken") String umengToken);

    /**
     * 获取多领域资讯列表
     */
    @GET("api/Master/GetMulNewsIndexList") z_2<ZiXunZHBean> getMulNewsIndexList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取用户信息
     */
    @GET("api/Account/GetUserInfoByMemberId") z_2<UserBean> getUserInfo(
            @Query("memberId") String memberId);

    /**
     * 获取购物车商品列表
     */
    @GET("api/SteelOutlet/GetCartList") z_2<ShoppingBean> getCartList(
            @Query("memberId") String memberId);

    /**
     * 获取地图数据
     */
    @GET("api/TodayQuote/MapDataResult") z_2<PriceMapBean> getMapDataResult();

    /**
     * 获取规格
     */
    @POST("api/TodayQuote/GetTodayQuoteSpecs") z_2<GetTodayQuoteSpecsBean> getTodayQuoteSpecs(
            @Body Map<String, String> map);

    /**
     * 获取钢材价格行情列表
     */
    @POST("api/MarketQuotations/GetTodayQuotePriceList") z_2<GetTodayQuotePriceListBean> getTodayQuotePriceList(
            @Body Map map, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 设置关注
     */
    @POST("api/Master/SetMemberCare") z_2<BaseBean> setMemberCare(
            @Body Map<String, String> map);

    /**
     * 获取多领域资讯列表
     */
    @GET("api/Master/GetMulNewsIndexList") z_2<ZiXunTotalBean> getMulNewsIndexTotal(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 根据UmengToken获取资讯配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<ZiXunTabBean> getZiXunPreferenceByToken(
            @Query("UmengToken") String UmengToken, @Query("memberId") String memberId,
            @Query("settingTypeId") String settingTypeId);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<ZiXunTabBean> getPreferenceByUmengToken(
            @Query("memberId") String memberId, @Query("settingTypeId") String settingTypeId,
            @Query("umengToken") String umengToken);

    /**
     * 获取钢材类型
     */
    @GET("api/TodayQuote/GetSteelType") z_2<GetSteelTypeBean> getSteelType();

    /**
     * Unlike the other news lists, this has no pageIndex or pageSize. top is a String query value,
     * so callers pass it already as text.
     */
    @GET("api/Master/GetIndexExpressNewsList")
    z_2<HangQingItemBean> getIndexExpressNewsList(
            @Query("memberId") String memberId, @Query("top") String top);

    /**
     * 获取品名指标图品名
     */
    @GET("api/MarketQuotations/GetPriceChartPart") z_2<PriceTrendBean> getPriceChartPart();

    /**
     * 获取品名指标走势图数据
     */
    @GET("api/MarketQuotations/GetPriceTrendList") z_2<PriceTrendLineChartBean> getPriceTrendList(
            @Query("partSpecsTypeId") String partSpecsTypeId,
            @Query("cityName") String cityName, @Query("trendType") String trendType);

    /**
     * 加载行情新闻
     */
    @GET("api/QuoteNews/GetQuoteNewsList") z_2<HangQingItemBean> getQuoteNewsList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId") z_2<HomeTabBean> setPreference(
            @Body Map<String, String> map);

    /**
     * 获取钢材城市列表
     */
    @GET("api/SteelOutlet/GetSteelSaleCityList") z_2<GCZXAllCityBean> getSteelSaleCityList(
            @Query("isHot") String isHot);

    /**
     * 获取钢件大小类
     */
    @GET("api/TodayQuote/GetKind") z_2<GetKindBean> getKind();

    /**
     * 添加商品到购物车
     */
    @POST("api/SteelOutlet/AddToCart") z_2<BaseBean> addToCart(@Body Map<String, String> map);

    /**
     * 获取品名
     */
    @POST("api/TodayQuote/GetTodayQuotePartName") z_2<GetTodayQuotePartNameBean> getTodayQuotePartName(
            @Body Map<String, String> map);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<HomeTabBean> getPreferenceWithPhoneType(
            @Query("MemberId") String MemberId, @Query("SettingTypeId") String SettingTypeId,
            @Query("UmengToken") String UmengToken, @Query("phoneType") String phoneType);

    /**
     * 获取城市默认数据
     */
    @GET("api/SteelOutlet/GetDefaultData") z_2<SteelCityMapBean> getDefaultSteelData(
            @Query("cityName") String cityName);

    /**
     * 加载行情新闻
     */
    @GET("api/QuoteNews/GetQuoteNewsList") z_2<HangQingItemBean> getQuoteNewsPage(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") z_2<HomeTabBean> getPreferenceWithPhone(
            @Query("memberId") String MemberId, @Query("settingTypeId") String SettingTypeId,
            @Query("umengToken") String UmengToken, @Query("phoneType") String phoneType);

    /**
     * 获取今日行情钢厂
     */
    @POST("api/TodayQuote/GetTodayQuoteSteelFactory") z_2<GetTodayQuoteSteelFactoryBean> getTodayQuoteSteelFactory(
            @Body Map<String, String> map);

    /**
     * 获取今日新闻
     */
    @GET("api/QuoteNews/GetTodayNewsArticleList") z_2<HangQingItemBean> getTodayNewsArticleList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 判断用户是否为行情会员
     */
    @POST("api/Account/IsHqMember") z_2<HQVIPBean> isHqMember(@Body Map<String, String> map);
}

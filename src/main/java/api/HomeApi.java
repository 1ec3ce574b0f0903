/*
 * Declares the Retrofit HTTP endpoints for steel prices, today's quotes, news, member preferences,
 * steel outlet products and the cart, each returning an RxJava Observable of a response bean
 * parsed from the JSON reply. GET methods put every argument into the URL query string under the
 * exact key in its @Query annotation. POST methods send a Map as the request body, and two of them
 * also add pageIndex and pageSize to the query. The interface keeps no state, so its methods can
 * be called in any order, and each paged method leaves tracking the current page index to the
 * caller.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

import retrofit2.http.Body;
import io.reactivex.Observable;

/**
 * Several methods target the same path: six read api/Preference/GetPreferenceByMemberId, three
 * post to SetPreferenceByMemberId, and pairs read GetTodayQuoteProvince, GetMulNewsIndexList and
 * GetQuoteNewsList. They differ only in method name, in the case of query keys (memberId against
 * MemberId, settingTypeId against SettingTypeId, umengToken against UmengToken), in argument
 * order, in an extra phoneType key or in the bean the reply is parsed into. Retrofit sends each
 * key exactly as written, so a change to one of these endpoints must be repeated in every method
 * that uses it.
 */
public interface HomeApi {

    /**
     * 获取钢厂中心列表
     */
    @GET("api/SteelOutlet/GetSteelSaleList") Observable<SteelMapBean> getSteelSaleList(
            @Query("cityName") String cityName, @Query("pm") String pm, @Query("cz") String cz,
            @Query("height") String height);

    /**
     * 获取今日行情地图数据
     */
    @GET("api/TodayQuote/GetMap") Observable<PriceMapBean> getPriceMap();

    /**
     * 获取用户的偏好配置
     *
     * @param MemberId 用户ID
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<ZiXunTabBean> getZiXunPreference(
            @Query("memberId") String MemberId, @Query("settingTypeId") String SettingTypeId,
            @Query("UmengToken") String UmengToken);

    /**
     * 获取钢材价格行情列表
     */
    @POST("api/MarketQuotations/GetNewPriceList") Observable<GetNewPriceListBean> getNewPriceList(
            @Body Map<String, String> map, @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * 获取城市列表
     */
    @GET("api/TodayQuote/GetTodayQuoteProvince") Observable<CitylistBean> getProvinceCityList();

    /**
     * 获取今日行情材质
     */
    @POST("api/TodayQuote/GetTodayQuoteTexture") Observable<GetTodayQuoteTextureBean> getTodayQuoteTexture(
            @Body Map<String, String> map);

    /**
     * 获取行情大小类
     */
    @GET("api/TodayQuote/GetTodayQuoteKind") Observable<GetTodayQuoteKindBean> getTodayQuoteKind();

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId") Observable<HomeTabBean> setPreferenceTab(
            @Body Map<String, String> map);

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId")
    Observable<HomeTabBean> setPreferenceTabSecond(@Body Map<String, String> map);

    /**
     * 订阅钢材价格
     */
    @POST("api/MarketQuotations/SetSubscribePrice") Observable<BaseBean> setSubscribePrice(
            @Body Map<String, String> map);

    /**
     * 领取优惠券
     */
    @POST("api/QuoteFee/ReceiveVoucher") Observable<BaseBean> receiveVoucher(
            @Body Map<String, String> map);

    /**
     * 获取新闻列表
     */
    @GET("api/Master/GetIndexList") Observable<HomeItemBean> getIndexList(
            @Query("memberId") String memberId, @Query("newsCategory") int newsCategory,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取城市列表
     */
    @GET("api/TodayQuote/GetTodayQuoteProvince") Observable<CitylistBean> getProvinceCityListAlt();

    /**
     * 根据商品Id获取商品信息
     */
    @GET("api/SteelOutlet/GetProductDetail") Observable<ProductDetailBean> getProductDetail(
            @Query("productId") String productId);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<ZiXunTabBean> getZiXunPreferenceUmeng(
            @Query("memberId") String memberId, @Query("settingTypeId") String settingTypeId,
            @Query("umengToken") String umengToken);

    /**
     * 获取多领域资讯列表
     */
    @GET("api/Master/GetMulNewsIndexList") Observable<ZiXunZHBean> getMulNewsIndexList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取用户信息
     */
    @GET("api/Account/GetUserInfoByMemberId") Observable<UserBean> getUserInfo(
            @Query("memberId") String memberId);

    /**
     * 获取购物车商品列表
     */
    @GET("api/SteelOutlet/GetCartList") Observable<ShoppingBean> getCartList(
            @Query("memberId") String memberId);

    /**
     * 获取地图数据
     */
    @GET("api/TodayQuote/MapDataResult") Observable<PriceMapBean> getMapDataResult();

    /**
     * 获取规格
     */
    @POST("api/TodayQuote/GetTodayQuoteSpecs") Observable<GetTodayQuoteSpecsBean> getTodayQuoteSpecs(
            @Body Map<String, String> map);

    /**
     * 获取钢材价格行情列表
     */
    @POST("api/MarketQuotations/GetTodayQuotePriceList") Observable<GetTodayQuotePriceListBean> getTodayQuotePriceList(
            @Body Map map, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 设置关注
     */
    @POST("api/Master/SetMemberCare") Observable<BaseBean> setMemberCare(
            @Body Map<String, String> map);

    /**
     * 获取多领域资讯列表
     */
    @GET("api/Master/GetMulNewsIndexList") Observable<ZiXunTotalBean> getMulNewsIndexTotal(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 根据UmengToken获取资讯配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<ZiXunTabBean> getZiXunPreferenceByToken(
            @Query("UmengToken") String UmengToken, @Query("memberId") String memberId,
            @Query("settingTypeId") String settingTypeId);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<ZiXunTabBean> getPreferenceByUmengToken(
            @Query("memberId") String memberId, @Query("settingTypeId") String settingTypeId,
            @Query("umengToken") String umengToken);

    /**
     * 获取钢材类型
     */
    @GET("api/TodayQuote/GetSteelType") Observable<GetSteelTypeBean> getSteelType();

    /**
     * Fetches express news for a member from GetIndexExpressNewsList into the same
     * HangQingItemBean as the quote news methods. top is a String, so a numeric limit must be
     * formatted by the caller, and Retrofit leaves out a query key whose value is null.
     */
    @GET("api/Master/GetIndexExpressNewsList")
    Observable<HangQingItemBean> getIndexExpressNewsList(
            @Query("memberId") String memberId, @Query("top") String top);

    /**
     * 获取品名指标图品名
     */
    @GET("api/MarketQuotations/GetPriceChartPart") Observable<PriceTrendBean> getPriceChartPart();

    /**
     * 获取品名指标走势图数据
     */
    @GET("api/MarketQuotations/GetPriceTrendList") Observable<PriceTrendLineChartBean> getPriceTrendList(
            @Query("partSpecsTypeId") String partSpecsTypeId,
            @Query("cityName") String cityName, @Query("trendType") String trendType);

    /**
     * 加载行情新闻
     */
    @GET("api/QuoteNews/GetQuoteNewsList") Observable<HangQingItemBean> getQuoteNewsList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 设置偏好
     */
    @POST("api/Preference/SetPreferenceByMemberId") Observable<HomeTabBean> setPreference(
            @Body Map<String, String> map);

    /**
     * 获取钢材城市列表
     */
    @GET("api/SteelOutlet/GetSteelSaleCityList") Observable<GCZXAllCityBean> getSteelSaleCityList(
            @Query("isHot") String isHot);

    /**
     * 获取钢件大小类
     */
    @GET("api/TodayQuote/GetKind") Observable<GetKindBean> getKind();

    /**
     * 添加商品到购物车
     */
    @POST("api/SteelOutlet/AddToCart") Observable<BaseBean> addToCart(@Body Map<String, String> map);

    /**
     * 获取品名
     */
    @POST("api/TodayQuote/GetTodayQuotePartName") Observable<GetTodayQuotePartNameBean> getTodayQuotePartName(
            @Body Map<String, String> map);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<HomeTabBean> getPreferenceWithPhoneType(
            @Query("MemberId") String MemberId, @Query("SettingTypeId") String SettingTypeId,
            @Query("UmengToken") String UmengToken, @Query("phoneType") String phoneType);

    /**
     * 获取城市默认数据
     */
    @GET("api/SteelOutlet/GetDefaultData") Observable<SteelCityMapBean> getDefaultSteelData(
            @Query("cityName") String cityName);

    /**
     * 加载行情新闻
     */
    @GET("api/QuoteNews/GetQuoteNewsList") Observable<HangQingItemBean> getQuoteNewsPage(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取用户的偏好配置
     */
    @GET("api/Preference/GetPreferenceByMemberId") Observable<HomeTabBean> getPreferenceWithPhone(
            @Query("memberId") String MemberId, @Query("settingTypeId") String SettingTypeId,
            @Query("umengToken") String UmengToken, @Query("phoneType") String phoneType);

    /**
     * 获取今日行情钢厂
     */
    @POST("api/TodayQuote/GetTodayQuoteSteelFactory") Observable<GetTodayQuoteSteelFactoryBean> getTodayQuoteSteelFactory(
            @Body Map<String, String> map);

    /**
     * 获取今日新闻
     */
    @GET("api/QuoteNews/GetTodayNewsArticleList") Observable<HangQingItemBean> getTodayNewsArticleList(
            @Query("memberId") String memberId, @Query("itemId") String itemId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 判断用户是否为行情会员
     */
    @POST("api/Account/IsHqMember") Observable<HQVIPBean> isHqMember(@Body Map<String, String> map);
}

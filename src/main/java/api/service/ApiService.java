/*
 * Declares the Retrofit contract for the app's HTTP API. Retrofit generates the implementation:
 * each abstract method becomes one GET or POST request. Its URL is the annotated path resolved
 * against the base URL, plus its @Query values. Its body, if any, is the @Body argument serialized
 * by the configured converter. The response is decoded into the declared bean and wrapped in an
 * RxJava Observable. Reads mostly send query strings, writes send a string map or a typed bean,
 * two @Multipart methods send file parts, and fetchUrl ignores the base URL and takes a full
 * address. The methods share no state and need no call order.
 */
package api.service;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.bean.AllCityBean;
import com.valsano.home.model.GetMessageListBean;
import com.valsano.user.adapter.InquiryBean;
import com.valsano.user.model.AddAccusationBean;
import com.valsano.user.model.ContactAccountBean;
import com.valsano.user.model.ContractDetailBean;
import com.valsano.user.model.CustomerDescBean;
import com.valsano.user.model.FactoryBean;
import com.valsano.user.model.GetAccusationTypeBean;
import com.valsano.common.bean.CityBean;
import com.valsano.user.model.GetEnterpriseInfoByEpIdBean;
import com.valsano.user.model.GetUserInfoByMemberIdBean;
import com.valsano.user.model.GoodCustomerChartBean;
import com.valsano.user.model.GoodOrderChartBean;
import com.valsano.user.model.GoodOrderDetailBean;
import com.valsano.user.model.GsmContractsListBean;
import com.valsano.user.model.HighQualityBean;
import com.valsano.user.model.InquiryDetailBean;
import com.valsano.user.model.ManageEnterpriseInfoBean;
import com.valsano.user.model.OrderBean;
import com.valsano.user.model.OrderDetailBean;
import com.valsano.user.model.PbBean;
import com.valsano.user.model.ProductBean;
import com.valsano.user.model.RegisterBean;
import com.valsano.user.model.SteelFactoryBean;
import com.valsano.user.model.SteelResourceBean;
import com.valsano.user.model.TradingDetailBean;
import com.valsano.user.model.TradingRecordBean;
import com.valsano.user.model.TrendTypeBean;
import com.valsano.user.model.UpUserInfoBean;
import com.valsano.user.model.UpdateImgBean;
import com.valsano.user.model.VerifyCodeBean;
import com.valsano.user.model.VipManagerListBean;
import com.valsano.user.model.ZgbBean;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Each method returns a Observable of its response bean. Paths appear in three forms: with an api/
 * prefix, as bare names such as GetGsmContractDetail, and with a leading slash such as
 * /api/Account/UpdateMobile. Keep each form as written. Some paths are used twice. AgreeContracts
 * backs both agreeContracts (map body) and agreeContractsWithAccount (ContactAccountBean body).
 * api/Account/GetUserInfoByMemberId backs both getUserInfoByMemberId and getUserInfo, with
 * different response beans. Java parameter names often differ from their annotation strings. For
 * example, getContractDetail tags orderId as contractID, so rename by the annotation string, not
 * the Java name.
 */
public interface ApiService {
    /**
     * With no parameters the request is a bare GET. The path has no leading slash, so Retrofit
     * appends it to the base URL's path. With a base path of /v1/, the request goes to
     * /v1/api/PushOrder/GetProductAreaList. Retrofit rejects a base URL that does not end in a
     * slash, which keeps this appending predictable.
     */
    @GET("api/PushOrder/GetProductAreaList")
    Observable<FactoryBean> getProductAreaList();

    @GET("api/Account/GetUserInfoByMemberId")
    Observable<GetUserInfoByMemberIdBean> getUserInfoByMemberId(@Query("memberId") String userId);

    //获取合同/订单详情
    @GET("GetGsmContractDetail")
    Observable<ContractDetailBean> getContractDetail(@Query("userId") String userId, @Query("contractID") String orderId);

    //创建询价费订单
    @POST("api/QuoteFee/MakeOrder")
    Observable<BaseBean> makeQuoteFeeOrder(@Body Map<String,String> map);

    //询报价用户领取询价费优惠券
    @POST("api/QuoteFee/ReceiveVoucher")
    Observable<BaseBean> receiveQuoteVoucher(@Body Map<String,String> map);

    //添加报价
    @POST("api/PushOrder/AddQuotedPrice")
    Observable<BaseBean> addQuotedPrice(@Body GoodOrderDetailBean goodOrderDetailBean);

    //获取产品同步列表
    @POST("GetGsmProductSynchList")
    Observable<SteelResourceBean> getGsmProductSyncList(@Body Map<String, String> map);

    //批量发布
    @POST("BatchPublish")
    Observable<BaseBean> batchPublish(@Body Map<String, String> map);

    //订单详情
    @GET("GetOrderDetailByOrderId")
    Observable<OrderDetailBean> getOrderDetailByOrderId(@Query("memberId") String userId,
                                                     @Query("userType") String userType,
                                                     @Query("orderId") String orderId);

    /**
     * Query parameters are appended in declaration order. The int ones are always present because
     * a primitive cannot be null. For example, ("m1", null, 2, 1, 20) builds
     * ?memberId=m1&sort=2&pageIndex=1&pageSize=20, and publishDate is dropped because it is null.
     * getSelectiveOrderList takes the same five parameters under the same query names but returns
     * HighQualityBean from GetSelectiveOrderList.
     */
    @GET("api/PushOrder/GetPurposeCustomerList")
    Observable<CustomerDescBean> getPurposeCustomerList(@Query("memberId") String userId,
                                                     @Query("publishDate") String publishDate,
                                                     @Query("sort") int sort,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize);

    /**
     * 按完整地址发起的通用 GET 请求
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String fileUrl);
    //取消报价
    @POST("api/PushOrder/CancelQuotedPrice")
    Observable<BaseBean> cancelQuotedPrice(@Body Map<String,String> map);
    
    //找回密码
    @POST("api/Account/FindPassword")
    Observable<BaseBean> findPassword(@Body Map<String, String> params);
    
    //测试验证码是否正确
    @POST("api/Account/CheckValidateCode")
    Observable<VerifyCodeBean> checkValidateCode(@Body Map<String,String> map);

    //修改手机号
    @POST("/api/Account/UpdateMobile")
    Observable<BaseBean> updateMobile(@Body Map<String,String> map);

    //审批确认
    @POST("AgreeContracts")
    Observable<BaseBean> agreeContracts(@Body Map<String,String> map);

    //投诉类型
    @GET("api/Comment/GetAccusationType")
    Observable<GetAccusationTypeBean> getAccusationType();

    //登陆
    @POST("api/Account/LoginByPwd")
    Observable<UserBean> loginByPwd(@Body Map<String, String> map);

    //修改价格
    @POST("UpPrice")
    Observable<BaseBean> upPrice(@Body Map<String, String> map);

    //批量删除
    @POST("BatchDelete")
    Observable<BaseBean> batchDelete(@Body Map<String, String> map);

    //订单付款
    @POST("PayOrder")
    Observable<BaseBean> payOrder(@Body Map<String, String> map);

    //报价详情
    @GET("GetQuotationDetail")
    Observable<InquiryDetailBean> getQuotationDetail(@Query("epId") String epId, @Query("contractID") String userId);

    //填写投诉信息
    @POST("api/Comment/AddAccusation")
    Observable<BaseBean> addAccusation(@Body AddAccusationBean map);

    //获取充值/提现明细列表
    @POST("api/ZGBPay/GetChargeRecordList")
    Observable<TradingRecordBean> getChargeRecordList(@Body Map<String, String> map);

    //修改用户信息
    @POST("api/Account/UpUserInfo")
    Observable<BaseBean> upUserInfo(@Body UpUserInfoBean upUserInfoBean);

    //获取我的合同列表
    @POST("GetMyGsmContractsList")
    Observable<GsmContractsListBean> getMyGsmContractsList(@Body Map<String, String> map);

    //获取用户信息
    @GET("api/Account/GetUserInfoByMemberId")
    Observable<UserBean> getUserInfo(@Query("memberId") String memberId);

    //查询该用户的屏蔽列表
    @GET("api/Preference/GetDisablePreferenceList")
    Observable<PbBean> getDisablePreferenceList(@Query("memberId") String memberId);

    //获取订单列表
    @GET("GetBuyerOrderList")
    Observable<OrderBean> getBuyerOrderList(@Query("memberId") String memberId,
                                         @Query("status") int status,
                                         @Query("pageIndex") int pageIndex,
                                         @Query("pageSize") int pageSize);

    //上传多张图片
    @Multipart
    @POST("api/EnterPrise/UploadMultipleImage")
    Observable<BaseBean> uploadMultipleImage(@Query("UploadType") int uploadType,
                                          @Query("IsMultipartFile") int isMultipartFile,
                                          @Part List<okhttp3.MultipartBody.Part> fileList
    );

    //获取地区信息
    @GET("GetCityData")
    Observable<AllCityBean> getCityData(@Query("dataType") String dataType, @Query("cityCode") String cityCode);

    //绑定第三方账号
    @POST("api/Account/BindOpenUserInMember")
    Observable<UserBean> bindOpenUserInMember(@Body Map<String, String> map);

    /**
     * Takes a single fid string and returns CityBean from the EnterPrise group. The other city
     * lookup, getCityData, hits a bare GetCityData path with dataType and cityCode and returns
     * AllCityBean. Switching a caller between the two therefore also changes the response type it
     * must handle.
     */
    @GET("api/EnterPrise/GetCityByFid")
    Observable<CityBean> getCityByFid(@Query("fid") String fid);

    /**
     * The Java parameter epId is sent as memberId. trendTypeId is an int, so it is always
     * included, and 0 is sent as trendTypeId=0 rather than omitted. This path has no leading slash
     * while the sibling getSelectiveOrderChart has one, so with a base URL that carries a path
     * segment the two charts resolve under different prefixes.
     */
    @GET("api/PushOrder/GetPurposeCustomerChart")
    Observable<GoodCustomerChartBean> getPurposeCustomerChart(@Query("memberId") String epId,
                                                           @Query("trendTypeId") int trendTypeId);

    /**
     * The map is serialized by the configured converter, and Retrofit does not check its keys. A
     * null map makes request building fail with IllegalArgumentException instead of sending a
     * request. The response decodes into UserBean, the same type returned by loginByPwd,
     * loginByValidateCode, bindOpenUser, bindOpenUserInMember and unBindOpenUser, so one parsing
     * path serves all of them.
     */
    @POST("api/Account/ExistsOpenUser")
    Observable<UserBean> existsOpenUser(@Body Map<String, String> map);

    //删除联系人
    @POST("DelCustomerAccount")
    Observable<BaseBean> delCustomerAccount(@Body ContactAccountBean bean);

    //获取走势图数据类型
    @GET("/api/PushOrder/GetTrendType")
    Observable<TrendTypeBean> getTrendType(@Query("chartType") int chartType);

    //上传授权书
    @Multipart
    @POST("UploadAuthorizationFile")
    Observable<UpdateImgBean> uploadAuthorizationFile(@Part List<okhttp3.MultipartBody.Part> fileList);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL. With a base path of /v1/, the request goes to
     * /api/PushOrder/GetSelectiveOrderChart, not /v1/api/PushOrder/GetSelectiveOrderChart.
     * getTrendType uses the same rooted form, while getPurposeCustomerChart does not. As in the
     * customer chart, epId is sent under the memberId key.
     */
    @GET("/api/PushOrder/GetSelectiveOrderChart")
    Observable<GoodOrderChartBean> getSelectiveOrderChart(@Query("memberId") String epId,
                                                       @Query("trendTypeId") int trendTypeId);

    //绑定第三方账号
    @POST("api/Account/BindOpenUser")
    Observable<UserBean> bindOpenUser(@Body Map<String, String> map);

    //合同驳回
    @POST("DisAgreeContracts")
    Observable<BaseBean> disAgreeContracts(@Body Map<String, String> map);

    //获取优选订单
    @GET("api/PushOrder/GetSelectiveOrderList")
    Observable<HighQualityBean> getSelectiveOrderList(@Query("memberId") String memberId,
                                                   @Query("publishDate") String publishDate,
                                                   @Query("sort") int sort,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize);

    //设置支付密码
    @POST("api/Account/SetPayPassword")
    Observable<BaseBean> setPayPassword(@Body Map<String, String> map);

    //获取企业信息
    @GET("api/EnterPrise/GetEnterpriseInfoByEpId")
    Observable<GetEnterpriseInfoByEpIdBean> getEnterpriseInfoByEpId(@Query("epId") String epId);

    //获取客户经理信息
    @GET("api/QuoteFee/GetHqServiceByMemberID")
    Observable<VipManagerListBean> getHqServiceByMemberId(@Query("iMemberID") String memberId,
                                                       @Query("isTY") boolean isTY);

    //恢复屏蔽项
    @POST("api/Preference/RecoverMemberCare")
    Observable<BaseBean> recoverMemberCare(@Body Map<String, String> map);

    //获取钢厂信息
    @GET("GetSteelMillData")
    Observable<SteelFactoryBean> getSteelMillData();

    //获取报价列表
    @GET("GetQuotationList")
    Observable<InquiryBean> getQuotationList(@Query("epId") String epId,
                                          @Query("title") String title,
                                          @Query("pageIndex") String pageIndex,
                                          @Query("pageSize") String pageSize);

    //产品管理
    @POST("ManageGsmProduct")
    Observable<BaseBean> manageGsmProduct(@Body SteelResourceBean map);

    //确认提货/收货
    @POST("ConfirmTakeDelivery")
    Observable<BaseBean> confirmTakeDelivery(@Body Map<String,String> map);

    //根据企业 ID 获取申请
    @GET("api/ZGBPay/GetCustomerApplyByEpId")
    Observable<ZgbBean> getCustomerApplyByEpId(@Query("EpId") String epId);

    //获取充值/提现详情
    @POST("api/ZGBPay/GetChargeDetail")
    Observable<TradingDetailBean> getChargeDetail(@Body Map<String, String> map);

    //解除绑定第三方账号
    @POST("api/Account/UnBindOpenUser")
    Observable<UserBean> unBindOpenUser(@Body Map<String,String> mapData);

    //客户账号联系人列表
    @GET("GetCustomerAccountList")
    Observable<ContactAccountBean> getCustomerAccountList(@Query("customerID") String customerID);

    //*关闭订单
    @POST("CloseOrder")
    Observable<BaseBean> closeOrder(@Body Map<String, String> map);

    //企业信息管理
    @POST("api/EnterPrise/ManageEnterpriseInfo")
    Observable<BaseBean> manageEnterpriseInfo(@Body ManageEnterpriseInfoBean bean);

    //    *用户注册
    @POST("api/Account/Register")
    Observable<RegisterBean> register(@Body Map<String, String> map);

    //    *发送验证码
    @POST("api/Account/SendVcode")
    Observable<RegisterBean> sendVcode(@Body Map<String, String> map);

    //    *发送验证码 (same request as sendVcode)
    @POST("api/Account/SendVcode")
    Observable<RegisterBean> sendValidateCode(@Body Map<String, String> map);

    //消息列表
    @GET("api/Message/GetMessageList")
    Observable<GetMessageListBean> getMessageList(@Query("memberId") String memberId,
                                                  @Query("type") String type,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    //批量修改价格和吨位
    @POST("BatchModifyPriceANDTon")
    Observable<BaseBean> batchModifyPriceAndTon(@Body Map<String, String> map);

    //网络请求退出登录
    @POST("api/Account/SignOut")
    Observable<BaseBean> signOut(@Body Map<String, String> map);

    //注销账号
    @POST("api/Account/CancelAccount")
    Observable<BaseBean> cancelAccount(@Body Map<String, String> map);

    //添加/修改客户账户
    @POST("CustomerAccountManage")
    Observable<BaseBean> manageCustomerAccount(@Body ContactAccountBean bean);

    //    *根据验证码登录
    @POST("api/Account/LoginByValidateCode")
    Observable<UserBean> loginByValidateCode(@Body Map<String, String> map);

    //创建采购合同
    @POST("CreateBuyerContract")
    Observable<BaseBean> createBuyerContract(@Body Map<String, String> map);

    //获取优选订单（采购）详情
    @GET("api/PushOrder/GetSelectiveOrderDetailByCgId")
    Observable<GoodOrderDetailBean> getSelectiveOrderDetailByCgId(@Query("memberId") String memberId,
                                                               @Query("cgId") String cgId);

    //更新引荐码
    @POST("api/Account/UpReferenceCode")
    Observable<BaseBean> upReferenceCode(@Body Map<String, String> map);

    /**
     * Posts the map to the ZGBPay group and decodes only the generic BaseBean. The richer ZgbBean
     * in that group comes from getCustomerApplyByEpId. Its query key is EpId with a capital E,
     * unlike the lower-case epId used by getEnterpriseInfoByEpId and getQuotationDetail. Query
     * names are sent exactly as annotated, so changing their case changes the request.
     */
    @POST("api/ZGBPay/ApplyZGB")
    Observable<BaseBean> applyZgb(@Body Map<String, String> map);

    //获取钢铁产品-- 参数
    @GET("GetGsmDefaultData")
    Observable<ProductBean> getGsmDefaultData(@Query("infoType") String infoType,
                                           @Query("typeName") String typeName);

    //审批确认（按联系人账户）
    @POST("AgreeContracts")
    Observable<BaseBean> agreeContractsWithAccount(@Body ContactAccountBean bean);

}

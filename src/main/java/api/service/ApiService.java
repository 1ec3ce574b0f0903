package api.service;

import cl.a_2;
import cl.f_2;
import cl.l_2;
import cl.o_2;
import cl.q_2;
import cl.t_2;
import cl.x_2;

import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.bean.AllCityBean;
import com.valsano.user.adapter.InquiryBean;
import com.valsano.user.model.AddAccusationBean;
import com.valsano.user.model.ContactAccountBean;
import com.valsano.user.model.ContractDetailBean;
import com.valsano.user.model.CustomerDescBean;
import com.valsano.user.model.FactoryBean;
import com.valsano.user.model.GetAccusationTypeBean;
import com.valsano.user.model.GetCityByFidBean;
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

import ej.d0_2;

import java.util.List;
import java.util.Map;

import uh.z_2;

/**
 * Each method returns a z_2 of its response bean. Paths appear in three forms: with an api/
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
     * Takes no arguments; the whole result comes back as one FactoryBean.
     */
    @f_2("api/PushOrder/GetProductAreaList")
    z_2<FactoryBean> getProductAreaList();

    /**
     * The same path as getUserInfo further down, but parsed into GetUserInfoByMemberIdBean instead
     * of UserBean. The userId argument is tagged memberId. If this path changes, getUserInfo must
     * change too for both to keep hitting one endpoint.
     */
    @f_2("api/Account/GetUserInfoByMemberId")
    z_2<GetUserInfoByMemberIdBean> getUserInfoByMemberId(@t_2("memberId") String userId);

    //获取合同/订单详情
    @f_2("GetGsmContractDetail")
    z_2<ContractDetailBean> getContractDetail(@t_2("userId") String userId, @t_2("contractID") String orderId);

    //创建询价费订单
    @o_2("api/QuoteFee/MakeOrder")
    z_2<BaseBean> makeQuoteFeeOrder(@a_2 Map<String,String> map);

    //询报价用户领取询价费优惠券
    @o_2("api/QuoteFee/ReceiveVoucher")
    z_2<BaseBean> receiveQuoteVoucher(@a_2 Map<String,String> map);

    //添加报价
    @o_2("api/PushOrder/AddQuotedPrice")
    z_2<BaseBean> addQuotedPrice(@a_2 GoodOrderDetailBean goodOrderDetailBean);

    //获取产品同步列表
    @o_2("GetGsmProductSynchList")
    z_2<SteelResourceBean> getGsmProductSyncList(@a_2 Map<String, String> map);

    //批量发布
    @o_2("BatchPublish")
    z_2<BaseBean> batchPublish(@a_2 Map<String, String> map);

    //订单详情
    @f_2("GetOrderDetailByOrderId")
    z_2<OrderDetailBean> getOrderDetailByOrderId(@t_2("memberId") String userId,
                                                     @t_2("userType") String userType,
                                                     @t_2("orderId") String orderId);

    /**
     * Tags and types match getSelectiveOrderList exactly: memberId, publishDate, sort, pageIndex,
     * pageSize. Only the path and response bean differ. The userId argument is tagged memberId.
     * Paging values are ints here, whereas getQuotationList takes pageIndex and pageSize as
     * String.
     */
    @f_2("api/PushOrder/GetPurposeCustomerList")
    z_2<CustomerDescBean> getPurposeCustomerList(@t_2("memberId") String userId,
                                                     @t_2("publishDate") String publishDate,
                                                     @t_2("sort") int sort,
                                                     @t_2("pageIndex") int pageIndex,
                                                     @t_2("pageSize") int pageSize);

    /**
     * 按完整地址发起的通用 GET 请求
     */
    @f_2
    z_2<d0_2> fetchUrl(@x_2 String fileUrl);
    //取消报价
    @o_2("api/PushOrder/CancelQuotedPrice")
    z_2<BaseBean> cancelQuotedPrice(@a_2 Map<String,String> map);
    
    //找回密码
    @o_2("api/Account/FindPassword")
    z_2<BaseBean> findPassword(@a_2 Map<String, String> params);
    
    //测试验证码是否正确
    @o_2("api/Account/CheckValidateCode")
    z_2<VerifyCodeBean> checkValidateCode(@a_2 Map<String,String> map);

    //修改手机号
    @o_2("/api/Account/UpdateMobile")
    z_2<BaseBean> updateMobile(@a_2 Map<String,String> map);

    //审批确认
    @o_2("AgreeContracts")
    z_2<BaseBean> agreeContracts(@a_2 Map<String,String> map);

    //投诉类型
    @f_2("api/Comment/GetAccusationType")
    z_2<GetAccusationTypeBean> getAccusationType();

    //登陆
    @o_2("api/Account/LoginByPwd")
    z_2<UserBean> loginByPwd(@a_2 Map<String, String> map);

    //修改价格
    @o_2("UpPrice")
    z_2<BaseBean> upPrice(@a_2 Map<String, String> map);

    //批量删除
    @o_2("BatchDelete")
    z_2<BaseBean> batchDelete(@a_2 Map<String, String> map);

    //订单付款
    @o_2("PayOrder")
    z_2<BaseBean> payOrder(@a_2 Map<String, String> map);

    //报价详情
    @f_2("GetQuotationDetail")
    z_2<InquiryDetailBean> getQuotationDetail(@t_2("epId") String epId, @t_2("contractID") String userId);

    //填写投诉信息
    @o_2("api/Comment/AddAccusation")
    z_2<BaseBean> addAccusation(@a_2 AddAccusationBean map);

    //获取充值/提现明细列表
    @o_2("api/ZGBPay/GetChargeRecordList")
    z_2<TradingRecordBean> getChargeRecordList(@a_2 Map<String, String> map);

    //修改用户信息
    @o_2("api/Account/UpUserInfo")
    z_2<BaseBean> upUserInfo(@a_2 UpUserInfoBean upUserInfoBean);

    //获取我的合同列表
    @o_2("GetMyGsmContractsList")
    z_2<GsmContractsListBean> getMyGsmContractsList(@a_2 Map<String, String> map);

    //获取用户信息
    @f_2("api/Account/GetUserInfoByMemberId")
    z_2<UserBean> getUserInfo(@t_2("memberId") String memberId);

    //查询该用户的屏蔽列表
    @f_2("api/Preference/GetDisablePreferenceList")
    z_2<PbBean> getDisablePreferenceList(@t_2("memberId") String memberId);

    //获取订单列表
    @f_2("GetBuyerOrderList")
    z_2<OrderBean> getBuyerOrderList(@t_2("memberId") String memberId,
                                         @t_2("status") int status,
                                         @t_2("pageIndex") int pageIndex,
                                         @t_2("pageSize") int pageSize);

    //上传多张图片
    @l_2
    @o_2("api/EnterPrise/UploadMultipleImage")
    z_2<BaseBean> uploadMultipleImage(@t_2("UploadType") int uploadType,
                                          @t_2("IsMultipartFile") int isMultipartFile,
                                          @q_2 List<ej.x_2.b_2> fileList
    );

    //获取地区信息
    @f_2("GetCityData")
    z_2<AllCityBean> getCityData(@t_2("dataType") String dataType, @t_2("cityCode") String cityCode);

    //绑定第三方账号
    @o_2("api/Account/BindOpenUserInMember")
    z_2<UserBean> bindOpenUserInMember(@a_2 Map<String, String> map);

    /**
     * fid is passed as a String, and one call returns one GetCityByFidBean.
     */
    @f_2("api/EnterPrise/GetCityByFid")
    z_2<GetCityByFidBean> getCityByFid(@t_2("fid") String fid);

    /**
     * The epId argument is tagged memberId, not epId. The same memberId and trendTypeId pair is
     * used by getSelectiveOrderChart. That method's path starts with a slash and this one does
     * not.
     */
    @f_2("api/PushOrder/GetPurposeCustomerChart")
    z_2<GoodCustomerChartBean> getPurposeCustomerChart(@t_2("memberId") String epId,
                                                           @t_2("trendTypeId") int trendTypeId);

    /**
     * Returns a UserBean, like loginByPwd, bindOpenUser and bindOpenUserInMember, so callers can
     * treat the result the same way.
     */
    @o_2("api/Account/ExistsOpenUser")
    z_2<UserBean> existsOpenUser(@a_2 Map<String, String> map);

    //删除联系人
    @o_2("DelCustomerAccount")
    z_2<BaseBean> delCustomerAccount(@a_2 ContactAccountBean bean);

    //获取走势图数据类型
    @f_2("/api/PushOrder/GetTrendType")
    z_2<TrendTypeBean> getTrendType(@t_2("chartType") int chartType);

    //上传授权书
    @l_2
    @o_2("UploadAuthorizationFile")
    z_2<UpdateImgBean> uploadAuthorizationFile(@q_2 List<ej.x_2.b_2> fileList);

    /**
     * The path starts with a slash, like updateMobile and getTrendType, unlike the sibling
     * getPurposeCustomerChart. The epId argument is tagged memberId.
     */
    @f_2("/api/PushOrder/GetSelectiveOrderChart")
    z_2<GoodOrderChartBean> getSelectiveOrderChart(@t_2("memberId") String epId,
                                                       @t_2("trendTypeId") int trendTypeId);

    //绑定第三方账号
    @o_2("api/Account/BindOpenUser")
    z_2<UserBean> bindOpenUser(@a_2 Map<String, String> map);

    //合同驳回
    @o_2("DisAgreeContracts")
    z_2<BaseBean> disAgreeContracts(@a_2 Map<String, String> map);

    //获取优选订单
    @f_2("api/PushOrder/GetSelectiveOrderList")
    z_2<HighQualityBean> getSelectiveOrderList(@t_2("memberId") String memberId,
                                                   @t_2("publishDate") String publishDate,
                                                   @t_2("sort") int sort,
                                                   @t_2("pageIndex") int pageIndex,
                                                   @t_2("pageSize") int pageSize);

    //设置支付密码
    @o_2("api/Account/SetPayPassword")
    z_2<BaseBean> setPayPassword(@a_2 Map<String, String> map);

    //获取企业信息
    @f_2("api/EnterPrise/GetEnterpriseInfoByEpId")
    z_2<GetEnterpriseInfoByEpIdBean> getEnterpriseInfoByEpId(@t_2("epId") String epId);

    //获取客户经理信息
    @f_2("api/QuoteFee/GetHqServiceByMemberID")
    z_2<VipManagerListBean> getHqServiceByMemberId(@t_2("iMemberID") String memberId,
                                                       @t_2("isTY") boolean isTY);

    //恢复屏蔽项
    @o_2("api/Preference/RecoverMemberCare")
    z_2<BaseBean> recoverMemberCare(@a_2 Map<String, String> map);

    //获取钢厂信息
    @f_2("GetSteelMillData")
    z_2<SteelFactoryBean> getSteelMillData();

    //获取报价列表
    @f_2("GetQuotationList")
    z_2<InquiryBean> getQuotationList(@t_2("epId") String epId,
                                          @t_2("title") String title,
                                          @t_2("pageIndex") String pageIndex,
                                          @t_2("pageSize") String pageSize);

    //产品管理
    @o_2("ManageGsmProduct")
    z_2<BaseBean> manageGsmProduct(@a_2 SteelResourceBean map);

    //确认提货/收货
    @o_2("ConfirmTakeDelivery")
    z_2<BaseBean> confirmTakeDelivery(@a_2 Map<String,String> map);

    //根据企业 ID 获取申请
    @f_2("api/ZGBPay/GetCustomerApplyByEpId")
    z_2<ZgbBean> getCustomerApplyByEpId(@t_2("EpId") String epId);

    //获取充值/提现详情
    @o_2("api/ZGBPay/GetChargeDetail")
    z_2<TradingDetailBean> getChargeDetail(@a_2 Map<String, String> map);

    //解除绑定第三方账号
    @o_2("api/Account/UnBindOpenUser")
    z_2<UserBean> unBindOpenUser(@a_2 Map<String,String> mapData);

    //客户账号联系人列表
    @f_2("GetCustomerAccountList")
    z_2<ContactAccountBean> getCustomerAccountList(@t_2("customerID") String customerID);

    //*关闭订单
    @o_2("CloseOrder")
    z_2<BaseBean> closeOrder(@a_2 Map<String, String> map);

    //企业信息管理
    @o_2("api/EnterPrise/ManageEnterpriseInfo")
    z_2<BaseBean> manageEnterpriseInfo(@a_2 ManageEnterpriseInfoBean bean);

    //    *用户注册
    @o_2("api/Account/Register")
    z_2<RegisterBean> register(@a_2 Map<String, String> map);

    //    *发送验证码
    @o_2("api/Account/SendVcode")
    z_2<RegisterBean> sendVcode(@a_2 Map<String, String> map);

    //批量修改价格和吨位
    @o_2("BatchModifyPriceANDTon")
    z_2<BaseBean> batchModifyPriceAndTon(@a_2 Map<String, String> map);

    //网络请求退出登录
    @o_2("api/Account/SignOut")
    z_2<BaseBean> signOut(@a_2 Map<String, String> map);

    //添加/修改客户账户
    @o_2("CustomerAccountManage")
    z_2<BaseBean> manageCustomerAccount(@a_2 ContactAccountBean bean);

    //    *根据验证码登录
    @o_2("api/Account/LoginByValidateCode")
    z_2<UserBean> loginByValidateCode(@a_2 Map<String, String> map);

    //创建采购合同
    @o_2("CreateBuyerContract")
    z_2<BaseBean> createBuyerContract(@a_2 Map<String, String> map);

    //获取优选订单（采购）详情
    @f_2("api/PushOrder/GetSelectiveOrderDetailByCgId")
    z_2<GoodOrderDetailBean> getSelectiveOrderDetailByCgId(@t_2("memberId") String memberId,
                                                               @t_2("cgId") String cgId);

    //更新引荐码
    @o_2("api/Account/UpReferenceCode")
    z_2<BaseBean> upReferenceCode(@a_2 Map<String, String> map);

    /**
     * The body is a free-form map, so required keys are not checked here. The related
     * getCustomerApplyByEpId tags its argument EpId with a capital E, unlike the lowercase epId
     * used elsewhere.
     */
    @o_2("api/ZGBPay/ApplyZGB")
    z_2<BaseBean> applyZgb(@a_2 Map<String, String> map);

    //获取钢铁产品-- 参数
    @f_2("GetGsmDefaultData")
    z_2<ProductBean> getGsmDefaultData(@t_2("infoType") String infoType,
                                           @t_2("typeName") String typeName);

    //审批确认（按联系人账户）
    @o_2("AgreeContracts")
    z_2<BaseBean> agreeContractsWithAccount(@a_2 ContactAccountBean bean);

}

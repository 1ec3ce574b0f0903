/*
 * Declares the payment HTTP endpoints as a Retrofit interface whose calls return RxJava
 * Observables. The two POSTs send a string map as the request body to place WeChat or Alipay
 * orders. The two GETs pass their arguments as query parameters to fetch quote order details or
 * poll a payment result.
 */
package pay;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.valsano.pay.model.AliPayInfoBean;
import com.valsano.pay.model.OrderInfoBean;
import com.valsano.pay.model.WeChatPayBean;

import java.util.Map;

import io.reactivex.Observable;

public interface PayApi {

    /**
     * 微信预支付下单
     */
    @POST("api/WeChatPay/AdvancePaymentForAPP")
    Observable<WeChatPayBean> createWeChatOrder(@Body Map<String, String> paramsMap);

    /**
     * 获取报价项目详细信息
     */
    @GET("api/QuoteFee/GetOrderInfo")
    Observable<OrderInfoBean> getOrderInfo(@Query("iHQOrderID") String iHQOrderID, @Query("iMemberID") String iMemberID);


    /**
     * 支付宝支付
     */
    @POST("api/Alipay/AliPayRequest")
    Observable<AliPayInfoBean> createAliPayOrder(@Body Map<String, String> paramsMap);

    /**
     * Returns the same bean type as WeChat order creation and is keyed by order ID and pay style.
     */
    @GET("api/WeChatPay/SearchPayResultByOrderID")
    Observable<WeChatPayBean> queryWeChatPayResult(@Query("orderID") String orderID, @Query("payStyle") String payStyle);

}

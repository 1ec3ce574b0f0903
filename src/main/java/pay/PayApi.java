package pay;

import cl.a_2;
import cl.f_2;
import cl.o_2;
import cl.t_2;

import com.valsano.pay.model.AliPayInfoBean;
import com.valsano.pay.model.OrderInfoBean;
import com.valsano.pay.model.WeChatPayBean;

import java.util.Map;

import uh.z_2;

/**
 * The two order-creation calls send the caller's map as given; this interface adds no parameters
 * of its own.
 */
public interface PayApi {

    /**
     * 微信预支付下单
     */
    @o_2("api/WeChatPay/AdvancePaymentForAPP")
    z_2<WeChatPayBean> createWeChatOrder(@a_2 Map<String, String> paramsMap);

    /**
     * 获取报价项目详细信息
     */
    @f_2("api/QuoteFee/GetOrderInfo")
    z_2<OrderInfoBean> getOrderInfo(@t_2("iHQOrderID") String iHQOrderID, @t_2("iMemberID") String iMemberID);


    /**
     * 支付宝支付
     */
    @o_2("api/Alipay/AliPayRequest")
    z_2<AliPayInfoBean> createAliPayOrder(@a_2 Map<String, String> paramsMap);

    /**
     * Returns the same bean type as WeChat order creation; payStyle is sent as a string.
     */
    @f_2("api/WeChatPay/SearchPayResultByOrderID")
    z_2<WeChatPayBean> queryWeChatPayResult(@t_2("orderID") String orderID, @t_2("payStyle") String payStyle);

}

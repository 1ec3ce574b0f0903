package customer;

import com.valsano.base.model.BaseBean;
import com.valsano.home.model.AddCustomerServiceBean;
import com.valsano.home.model.CreateOrderBean;
import com.valsano.home.model.GetProductDetailBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the mill direct-sale contact screens: a priced product, ordering it, and
 * leaving a message for customer service.
 */
public interface CustomerServiceApi {

    // 产品详情
    @GET("api/CustomerService/GetProductDetail")
    Observable<GetProductDetailBean> getProductDetail(@Query("priceId") String priceId);

    // 确认下单
    @POST("api/CustomerService/CreateOrder")
    Observable<BaseBean> createOrder(@Body CreateOrderBean bean);

    // 在线客服留言
    @POST("api/CustomerService/AddCustomerService")
    Observable<BaseBean> addCustomerService(@Body AddCustomerServiceBean bean);
}

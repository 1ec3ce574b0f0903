/*
 * Retrofit declarations of the shop's HTTP endpoints for the cart, addresses, invoices, city data
 * and orders, each returning an RxJava Observable of the parsed response. GET methods send their
 * arguments as query parameters, while POST methods send a bean or a string map as the request
 * body, serialized by the client's converter.
 */
package app.shop;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.valsano.base.model.BaseBean;
import com.valsano.bean.AllCityBean;
import com.valsano.shopping.model.AddressBean;
import com.valsano.shopping.model.InvoiceBean;
import com.valsano.shopping.model.OrderBean;
import com.valsano.shopping.model.ShoppingBean;

import java.util.Map;

import io.reactivex.Observable;

public interface ShopApi {

    @GET("api/SteelOutlet/GetCartList")
    Observable<ShoppingBean> getCartList(@Query("memberId")String memberId);

    /**
     * No "api/" prefix, so this path resolves directly under the client's base URL.
     */
    @GET("GetCityData")
    Observable<AllCityBean> getCityData(@Query("dataType")String dataType, @Query("cityCode")String cityCode);

    @POST("api/Address/ManagePriseAddress")
    Observable<BaseBean> saveAddress(@Body AddressBean addressBean);

    /**
     * The map's entries become the body fields; the caller chooses the keys.
     */
    @POST("api/Address/DelAddress")
    Observable<BaseBean> deleteAddress(@Body Map<String,String> map);

    @GET("api/Invoice/GetMyInvoice")
    Observable<InvoiceBean> getInvoice(@Query("memberId")String memberId, @Query("invoiceType")String invoiceType, @Query("orderId")String orderId);

    @POST("api/SteelOutlet/GsmCreateOrder")
    Observable<BaseBean> createOrder(@Body OrderBean orderBean);

    @GET("api/Address/GetEnterPriseAddress")
    Observable<AddressBean> getAddress(@Query("userId")String userId, @Query("orderId")String orderId, @Query("addressType")String addressType);

    /**
     * Same map body form as the delete calls below; the caller supplies the cart item and its new
     * quantity as entries.
     */
    @POST("api/SteelOutlet/UpdateCartTon")
    Observable<BaseBean> updateCartQuantity(@Body Map<String,String> map);

    @POST("api/SteelOutlet/DeleteCart")
    Observable<BaseBean> deleteCartItem(@Body Map<String,String> map);

    @POST("api/Invoice/DelInvoice")
    Observable<BaseBean> deleteInvoice(@Body Map<String,String> map);

    @POST("api/Invoice/ManageInvoice")
    Observable<BaseBean> saveInvoice(@Body InvoiceBean invoiceBean);

}

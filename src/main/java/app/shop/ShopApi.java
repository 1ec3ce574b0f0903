package app.shop;

import cl.a_2;
import cl.f_2;
import cl.o_2;
import cl.t_2;

import com.valsano.base.model.BaseBean;
import com.valsano.bean.AllCityBean;
import com.valsano.shopping.model.AddressBean;
import com.valsano.shopping.model.InvoiceBean;
import com.valsano.shopping.model.OrderBean;
import com.valsano.shopping.model.ShoppingBean;

import java.util.Map;

import uh.z_2;

/**
 * Each method is bound to one server path. The Map-based calls send whatever keys their callers
 * put in, so those key names must match what the server expects for that path.
 */
public interface ShopApi {

    @f_2("api/SteelOutlet/GetCartList")
    z_2<ShoppingBean> getCartList(@t_2("memberId")String memberId);

    @f_2("GetCityData")
    z_2<AllCityBean> getCityData(@t_2("dataType")String dataType, @t_2("cityCode")String cityCode);

    @o_2("api/Address/ManagePriseAddress")
    z_2<BaseBean> saveAddress(@a_2 AddressBean addressBean);

    @o_2("api/Address/DelAddress")
    z_2<BaseBean> deleteAddress(@a_2 Map<String,String> map);

    @f_2("api/Invoice/GetMyInvoice")
    z_2<InvoiceBean> getInvoice(@t_2("memberId")String memberId, @t_2("invoiceType")String invoiceType, @t_2("orderId")String orderId);

    @o_2("api/SteelOutlet/GsmCreateOrder")
    z_2<BaseBean> createOrder(@a_2 OrderBean orderBean);

    /**
     * userId, orderId and addressType are sent as separate named parameters, so callers must pass
     * them in this order.
     */
    @f_2("api/Address/GetEnterPriseAddress")
    z_2<AddressBean> getAddress(@t_2("userId")String userId, @t_2("orderId")String orderId, @t_2("addressType")String addressType);

    @o_2("api/SteelOutlet/UpdateCartTon")
    z_2<BaseBean> updateCartQuantity(@a_2 Map<String,String> map);

    @o_2("api/SteelOutlet/DeleteCart")
    z_2<BaseBean> deleteCartItem(@a_2 Map<String,String> map);

    @o_2("api/Invoice/DelInvoice")
    z_2<BaseBean> deleteInvoice(@a_2 Map<String,String> map);

    @o_2("api/Invoice/ManageInvoice")
    z_2<BaseBean> saveInvoice(@a_2 InvoiceBean invoiceBean);

}

package api;

import com.valsano.base.model.BaseBean;
import com.valsano.home.model.GetMessageListBean;
import com.valsano.home.model.MsgNumBean;
import com.valsano.home.model.SetMessageBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the message centre: message pages, the unread count and marking a message
 * read.
 */
public interface MessageApi {

    // 消息列表
    @GET("api/Message/GetMessageList")
    Observable<GetMessageListBean> getMessageList(@Query("memberId") String memberId,
                                                  @Query("type") String type,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    // 未读消息数量
    @POST("api/Message/GetMsgNum")
    Observable<MsgNumBean> getMsgNum(@Body Map<String, String> map);

    // 设置消息已读
    @POST("api/Message/SetMessage")
    Observable<BaseBean> setMessage(@Body SetMessageBean bean);
}

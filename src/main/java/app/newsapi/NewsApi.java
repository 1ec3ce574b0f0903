package app.newsapi;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.valsano.base.model.BaseBean;
import com.valsano.common.bean.GetArticleDetailBean;
import com.valsano.webview.bean.AddCommentBean;
import com.valsano.webview.bean.GetCommentDetailBean;
import com.valsano.webview.bean.GetCommentListByNewsIdBean;

import java.util.Map;

import uh.z_2;

public interface NewsApi {
    /**
     * Query names are sent exactly as written: "newsid" and "datasource" here, but "newsId" and
     * "dataSource" below.
     */
    @GET("api/Master/GetArticleDetail")
    z_2<GetArticleDetailBean> getArticleDetail(@Query("newsid") String newsid, @Query("datasource") String datasource);

    @POST("api/Comment/ManageNewsPraise")
    z_2<BaseBean> manageNewsPraise(@Body Map<String, String> params);

    @POST("api/Comment/ManageCommentPraise")
    z_2<BaseBean> manageCommentPraise(@Body Map<String, String> params);

    /**
     * pageIndex and pageSize are primitives, so they are always sent.
     */
    @GET("api/Comment/GetCommentDetail")
    z_2<GetCommentDetailBean> getCommentDetail(@Query("memberId") String memberId,
                                               @Query("commentId") String commentId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);

    @GET("api/Comment/GetCommentListByNewsId")
    z_2<GetCommentListByNewsIdBean> getCommentListByNewsId(@Query("memberId") String memberId,
                                                           @Query("newsId") String newsId,
                                                           @Query("dataSource") String dataSource,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    @POST("api/Comment/AddComment")
    z_2<BaseBean> addComment(@Body AddCommentBean bean);
}

/*
 * Retrofit interface for the article and comment endpoints; each method returns an RxJava
 * Observable that makes the HTTP call when subscribed and emits the parsed response bean. Paths
 * have no leading slash, so they resolve against the base URL's path. GET methods send their
 * arguments as query parameters under the exact @Query names, so newsid and newsId, and datasource
 * and dataSource, go out in their differing cases. POST methods send their Map or bean as the
 * request body, serialized by the Retrofit instance's converter.
 */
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

import io.reactivex.Observable;

public interface NewsApi {
    @GET("api/Master/GetArticleDetail")
    Observable<GetArticleDetailBean> getArticleDetail(@Query("newsid") String newsid, @Query("datasource") String datasource);

    @POST("api/Comment/ManageNewsPraise")
    Observable<BaseBean> manageNewsPraise(@Body Map<String, String> params);

    @POST("api/Comment/ManageCommentPraise")
    Observable<BaseBean> manageCommentPraise(@Body Map<String, String> params);

    /**
     * pageIndex and pageSize are ints written as decimal query values.
     */
    @GET("api/Comment/GetCommentDetail")
    Observable<GetCommentDetailBean> getCommentDetail(@Query("memberId") String memberId,
                                               @Query("commentId") String commentId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);

    @GET("api/Comment/GetCommentListByNewsId")
    Observable<GetCommentListByNewsIdBean> getCommentListByNewsId(@Query("memberId") String memberId,
                                                           @Query("newsId") String newsId,
                                                           @Query("dataSource") String dataSource,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    @POST("api/Comment/AddComment")
    Observable<BaseBean> addComment(@Body AddCommentBean bean);
}

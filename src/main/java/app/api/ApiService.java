/*
 * Declares Retrofit endpoints that read the launch screen and read or write a member's preference.
 * Retrofit builds the implementation and resolves each relative path against the base URL it is
 * configured with.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.http.Body;

import com.belbeto.bean.GetLunchScreenBean;
import com.valsano.base.model.SelfTypeBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Each call returns its response bean wrapped in Observable.
 */
public interface ApiService {
    @GET(value="api/Master/GetLaunchScreen")
    Observable<GetLunchScreenBean> getLaunchScreen(@Query(value="phoneType") String phoneType);

    /**
     * The map is serialized as the request body by whichever converter the Retrofit instance uses.
     */
    @POST(value="api/Preference/SetPreferenceByMemberId")
    Observable<SelfTypeBean> setPreference(@Body Map<String, String> params);

    @GET(value="api/Preference/GetPreferenceByMemberId")
    Observable<SelfTypeBean> getPreference(@Query(value="settingTypeId") String settingTypeId, @Query(value="memberId") String memberId, @Query(value="umengToken") String umengToken);
}

package app.api;

import cl.GET;
import cl.POST;
import cl.Query;

import cl.Body;

import com.belbeto.bean.GetLunchScreenBean;
import com.valsano.base.model.SelfTypeBean;

import java.util.Map;

import uh.z_2;

/**
 * Each call returns its response bean wrapped in z_2.
 */
public interface ApiService {
    @GET(value="api/Master/GetLaunchScreen")
    z_2<GetLunchScreenBean> getLaunchScreen(@Query(value="phoneType") String phoneType);

    /**
     * The whole map is sent as the request body; keys are not checked here.
     */
    @POST(value="api/Preference/SetPreferenceByMemberId")
    z_2<SelfTypeBean> setPreference(@Body Map<String, String> params);

    /**
     * All three identifiers go in the query string.
     */
    @GET(value="api/Preference/GetPreferenceByMemberId")
    z_2<SelfTypeBean> getPreference(@Query(value="settingTypeId") String settingTypeId, @Query(value="memberId") String memberId, @Query(value="umengToken") String umengToken);
}

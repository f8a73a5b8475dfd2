/*
 * Retrofit service declaration for ad content, ad switch configuration, device info and reporting
 * endpoints. Every method is a form-encoded POST whose map entries become form fields. The
 * trailing Continuation makes each one a Kotlin suspend function: the Object return is either the
 * ApiResponse or the coroutine suspension marker, so callers invoke these from coroutines.
 */
package app.ad.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;
import com.ralterix.android.ad.repository.model.AdLoopPlayBean;
import com.ralterix.android.ad.repository.model.BlackBean;
import com.ralterix.android.ad.repository.model.FeedBean;
import com.ralterix.android.ad.repository.model.InsertBean;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;
import com.ralterix.android.ad.repository.model.SplashBean;
import com.ralterix.android.ad.repository.model.VideoBean;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface AdApi {

    /**
     * The leading slash makes each path resolve from the host root of the base URL, dropping any
     * path segment the base URL carries.
     */
    @FormUrlEncoded
    @POST("/app/ad/randomAdSplash")
    Object getRandomAdSplash(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<SplashBean>> continuation);

    @FormUrlEncoded
    @POST("/app/ad/randomAdInsert")
    Object getRandomAdInsert(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<InsertBean>> continuation);

    /**
     * The V5 and V4 calls take the same kind of map and return the same AdConfigBean, differing
     * only in endpoint path.
     */
    @FormUrlEncoded
    @POST("/ad/getAdSwitchV5")
    Object getAdSwitchV5(@FieldMap Map<String,String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    @FormUrlEncoded
    @POST("/ad/getAdSwitchV4")
    Object getAdSwitchV4(@FieldMap Map<String,String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * Calls typed ApiResponse<?> bind the payload to no model class, so callers can only rely on
     * the response wrapper itself.
     */
    @FormUrlEncoded
    @POST("/ad/saveDeviceInfo")
    Object saveDeviceInfo(@FieldMap Map<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormUrlEncoded
    @POST("/v3/report/reportLoadData")
    Object reportLoadData(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormUrlEncoded
    @POST("/v3/report/behavior")
    Object reportBehavior(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormUrlEncoded
    @POST("/v3/report/launch")
    Object reportLaunch(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<ReportBehaviorBean>> continuation);

    @FormUrlEncoded
    @POST("/app/ad/randomAdFeed")
    Object getRandomAdFeed(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<FeedBean>> continuation);

    @FormUrlEncoded
    @POST("/ad/oaidOrSerialIdBlack")
    Object oaidOrSerialIdBlack(@FieldMap HashMap<String,Object> map, Continuation<? super ApiResponse<BlackBean>> continuation);

    @FormUrlEncoded
    @POST("/app/ad/randomAdVideo")
    Object getRandomAdVideo(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<VideoBean>> continuation);

    @FormUrlEncoded
    @POST("/app/ad/getShuquAdPlayConfig")
    Object getShuquAdPlayConfig(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<AdLoopPlayBean>> continuation);

    @FormUrlEncoded
    @POST("/v3/report/reportCpm")
    Object reportCpm(@FieldMap HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);
}

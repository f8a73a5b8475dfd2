package app.ad.api;

import app.http.Fields;
import app.http.FormEncoded;
import app.http.Post;

import com.ralterix.android.ad.network.ApiResponse;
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

/**
 * Each method takes a Continuation and returns Object, the Java view of a Kotlin suspend function;
 * all send form fields.
 */
public interface AdApi {

    @FormEncoded
    @Post("/app/ad/randomAdSplash")
    Object getRandomAdSplash(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<SplashBean>> continuation);

    @FormEncoded
    @Post("/app/ad/randomAdInsert")
    Object getRandomAdInsert(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<InsertBean>> continuation);

    /**
     * V5 and V4 return the same AdConfigBean type and accept any Map, while most methods here
     * require a HashMap.
     */
    @FormEncoded
    @Post("/ad/getAdSwitchV5")
    Object getAdSwitchV5(@Fields Map<String,String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    @FormEncoded
    @Post("/ad/getAdSwitchV4")
    Object getAdSwitchV4(@Fields Map<String,String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * The wildcard result type gives callers only the response wrapper, with no typed data.
     */
    @FormEncoded
    @Post("/ad/saveDeviceInfo")
    Object saveDeviceInfo(@Fields Map<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormEncoded
    @Post("/v3/report/reportLoadData")
    Object reportLoadData(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormEncoded
    @Post("/v3/report/behavior")
    Object reportBehavior(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);

    @FormEncoded
    @Post("/v3/report/launch")
    Object reportLaunch(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<ReportBehaviorBean>> continuation);

    @FormEncoded
    @Post("/app/ad/randomAdFeed")
    Object getRandomAdFeed(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<FeedBean>> continuation);

    /**
     * The only call whose field map holds Object values rather than String values.
     */
    @FormEncoded
    @Post("/ad/oaidOrSerialIdBlack")
    Object oaidOrSerialIdBlack(@Fields HashMap<String,Object> map, Continuation<? super ApiResponse<BlackBean>> continuation);

    @FormEncoded
    @Post("/app/ad/randomAdVideo")
    Object getRandomAdVideo(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<VideoBean>> continuation);

    @FormEncoded
    @Post("/app/ad/getShuquAdPlayConfig")
    Object getShuquAdPlayConfig(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<AdLoopPlayBean>> continuation);

    @FormEncoded
    @Post("/v3/report/reportCpm")
    Object reportCpm(@Fields HashMap<String,String> map, Continuation<? super ApiResponse<?>> continuation);
}

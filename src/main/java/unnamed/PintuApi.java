package unnamed;

import com.google.gson.JsonObject;
import com.renmera.com.ui.bean.BgBean;
import com.renmera.com.ui.bean.CommentBean;
import com.renmera.com.ui.bean.CompositeBean;
import com.renmera.com.ui.bean.DefaultBean;
import com.renmera.com.ui.bean.DefaultNewBean;
import com.renmera.com.ui.bean.LoginBean;
import com.renmera.com.ui.bean.NumTemplateBean;
import com.renmera.com.ui.bean.NumberTypeBean;
import com.renmera.com.ui.bean.QrcodeBean;
import com.renmera.com.ui.bean.SaveBean;
import com.renmera.com.ui.bean.TemplateBean;
import com.renmera.com.ui.bean.UploadBgBean;
import com.renmera.com.ui.bean.UploadImageBean;
import com.renmera.com.ui.bean.UserBean;
import com.renmera.com.ui.bean.UserTemplateBean;
import com.renmera.com.ui.bean.ad.AdControlBean;
import com.renmera.com.ui.bean.ad.YjBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service. Every method returns an RxJava 2 Observable, so the Retrofit instance needs
 * RxJava2CallAdapterFactory.
 */
public interface PintuApi {
    /**
     * 用户注册
     */
    @POST("register")
    Observable<LoginBean> register(@Body JsonObject jsonObject);

    /**
     * 用户信息
     */
    @GET("info")
    Observable<UserBean> getUserInfo(@Query("userId") int userId);

    /**
     * 编辑用户信息
     */
    @PUT("update/info")
    Observable<DefaultBean> updateInfo(@Body JsonObject jsonObject);

    /**
     * 编辑用户头像
     */
    @PUT("update/avatar")
    Observable<DefaultBean> updateAvatar(@Body JsonObject jsonObject);

    /**
     * 开关接口
     */
    @GET("switch")
    Observable<AdControlBean> getAdSwitch();

    /**
     * 注销
     */
    @PUT("cancel")
    Observable<DefaultBean> cancel(@Body JsonObject jsonObject);

    /**
     * 获取编号类型
     */
    @POST("getNumberType")
    Observable<NumberTypeBean> getNumberType();

    /**
     * 获取编号模板
     */
    @POST("allImageTemplate")
    Observable<NumTemplateBean> getAllImageTemplates(@Body JsonObject jsonObject);


    /**
     * 上传图片
     */
    @Multipart
    @POST("uploadImage")
    Observable<UploadImageBean> uploadImage(@Part MultipartBody.Part file);

    /**
     * 获取所有背景
     */
    @POST("getAllBackGround")
    Observable<BgBean> getAllBackground(@Body JsonObject jsonObject);

    /**
     * 上传背景图
     */
    @Multipart
    @POST("uploadBackground")
    Observable<UploadBgBean> uploadBackground(@Query("userId") int userId, @Part MultipartBody.Part file);

    /**
     * 检查背景
     */
    @POST("checkBackground")
    Observable<DefaultNewBean> checkBackground(@Body JsonObject jsonObject);

    /**
     * 更换背景
     */
    @POST("changeBackGround")
    Observable<TemplateBean> changeBackground(@Body JsonObject jsonObject);

    /**
     * 合成拼图
     */
    @POST("compositeImage")
    Observable<CompositeBean> compositeImage(@Body JsonObject jsonObject);

    /**
     * 创建标题
     */
    @POST("createTitle")
    Observable<SaveBean> createTitle(@Body JsonObject jsonObject);

    /**
     * 上传裁剪图
     */
    @Multipart
    @POST("uploadCutPic")
    Observable<DefaultNewBean> uploadCutPic(@Query("id") int id, @Part MultipartBody.Part file);

    /**
     * 创建组合
     */
    @POST("createTeam")
    Observable<SaveBean> createTeam(@Body JsonObject jsonObject);

    /**
     * 用户编辑模板
     */
    @POST("getAllCreateTeam")
    Observable<UserTemplateBean> getAllCreateTeam(@Body JsonObject jsonObject);

    /**
     * 二维码
     */
    @GET("getQrcode")
    Observable<QrcodeBean> getQrcode(@Query("unionKey") String unionKey);

    /**
     * 添加用户评论
     */
    @POST("addComment")
    Observable<DefaultNewBean> addComment(@Body JsonObject jsonObject);

    /**
     * 获取所有评论
     */
    @POST("allComment")
    Observable<CommentBean> getAllComments(@Query("unionKey") String unionKey);

    /**
     * 删除用户评论
     */
    @POST("delComment")
    Observable<DefaultNewBean> deleteComment(@Query("commentId") int commentId, @Query("userId") int userId);

    /**
     * 用户反馈
     */
    @POST("insert/feedback")
    Observable<YjBean> insertFeedback(@Body JsonObject jsonObject);

    /**
     * 校验code
     */
    @POST("verify_code")
    Observable<DefaultBean> verifyCode(@Body JsonObject jsonObject);

}

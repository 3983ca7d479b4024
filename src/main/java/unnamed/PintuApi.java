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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service. Every method returns ResultStream, so the Retrofit instance needs a call
 * adapter for that type.
 */
public interface PintuApi {
    /**
     * 用户注册
     */
    @POST("register")
    ResultStream<LoginBean> register(@Body JsonObject jsonObject);

    /**
     * 用户信息
     */
    @GET("info")
    ResultStream<UserBean> getUserInfo(@Query("userId") int userId);

    /**
     * 编辑用户信息
     */
    @PUT("update/info")
    ResultStream<DefaultBean> updateInfo(@Body JsonObject jsonObject);

    /**
     * 编辑用户头像
     */
    @PUT("update/avatar")
    ResultStream<DefaultBean> updateAvatar(@Body JsonObject jsonObject);

    /**
     * 开关接口
     */
    @GET("switch")
    ResultStream<AdControlBean> getAdSwitch();

    /**
     * 注销
     */
    @PUT("cancel")
    ResultStream<DefaultBean> cancel(@Body JsonObject jsonObject);

    /**
     * 获取编号类型
     */
    @POST("getNumberType")
    ResultStream<NumberTypeBean> getNumberType();

    /**
     * 获取编号模板
     */
    @POST("allImageTemplate")
    ResultStream<NumTemplateBean> getAllImageTemplates(@Body JsonObject jsonObject);


    /**
     * 上传图片
     */
    @Multipart
    @POST("uploadImage")
    ResultStream<UploadImageBean> uploadImage(@Part MultipartForm.Part file);

    /**
     * 获取所有背景
     */
    @POST("getAllBackGround")
    ResultStream<BgBean> getAllBackground(@Body JsonObject jsonObject);

    /**
     * 上传背景图
     */
    @Multipart
    @POST("uploadBackground")
    ResultStream<UploadBgBean> uploadBackground(@Query("userId") int userId, @Part MultipartForm.Part file);

    /**
     * 检查背景
     */
    @POST("checkBackground")
    ResultStream<DefaultNewBean> checkBackground(@Body JsonObject jsonObject);

    /**
     * 更换背景
     */
    @POST("changeBackGround")
    ResultStream<TemplateBean> changeBackground(@Body JsonObject jsonObject);

    /**
     * 合成拼图
     */
    @POST("compositeImage")
    ResultStream<CompositeBean> compositeImage(@Body JsonObject jsonObject);

    /**
     * 创建标题
     */
    @POST("createTitle")
    ResultStream<SaveBean> createTitle(@Body JsonObject jsonObject);

    /**
     * 上传裁剪图
     */
    @Multipart
    @POST("uploadCutPic")
    ResultStream<DefaultNewBean> uploadCutPic(@Query("id") int id, @Part MultipartForm.Part file);

    /**
     * 创建组合
     */
    @POST("createTeam")
    ResultStream<SaveBean> createTeam(@Body JsonObject jsonObject);

    /**
     * 用户编辑模板
     */
    @POST("getAllCreateTeam")
    ResultStream<UserTemplateBean> getAllCreateTeam(@Body JsonObject jsonObject);

    /**
     * 二维码
     */
    @GET("getQrcode")
    ResultStream<QrcodeBean> getQrcode(@Query("unionKey") String unionKey);

    /**
     * 添加用户评论
     */
    @POST("addComment")
    ResultStream<DefaultNewBean> addComment(@Body JsonObject jsonObject);

    /**
     * 获取所有评论
     */
    @POST("allComment")
    ResultStream<CommentBean> getAllComments(@Query("unionKey") String unionKey);

    /**
     * 删除用户评论
     */
    @POST("delComment")
    ResultStream<DefaultNewBean> deleteComment(@Query("commentId") int commentId, @Query("userId") int userId);

    /**
     * 用户反馈
     */
    @POST("insert/feedback")
    ResultStream<YjBean> insertFeedback(@Body JsonObject jsonObject);

    /**
     * 校验code
     */
    @POST("verify_code")
    ResultStream<DefaultBean> verifyCode(@Body JsonObject jsonObject);

}

/*
 * Runs the screen where a logged-in user fills one head slot of a group photo template and, once
 * every slot is filled, asks for the merged picture. loadTemplate sends the ids to the presenter,
 * and onTemplateLoaded shows the background and fetches the template image. That image arrives on
 * handler as message 10 and drives buildCoordinates and populateHeadViews, which lay out one head
 * view per coordinate plus the template image and two title views inside dvlt. Picking a photo
 * runs through request codes 1000/1001, handleCropResult and uploadImage, then UploadActivity on
 * request 10, after which submitCoordinates saves the slot and the server returns the unionKey
 * that invite, create, leave-message and background saving depend on. selectedIndex, unionKey and
 * fullySubmitted are the shared state tying these steps together, and the seekbar is raised to 3,
 * 5 or 6 as steps complete.
 */
package com.renmera.com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.base.BaseNewActivity;
import com.renmera.com.ui.bean.CompositeBean;
import com.renmera.com.ui.bean.DefaultNewBean;
import com.renmera.com.ui.bean.LocationBean;
import com.renmera.com.ui.bean.SaveBean;
import com.renmera.com.ui.bean.TemplateBean;
import com.renmera.com.ui.bean.UploadImageBean;
import com.renmera.com.view.DrawViewLayout;
import com.renmera.com.view.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapUtils;
import unnamed.BitmapDecoder;
import unnamed.BitmapSaver;
import unnamed.DensityUtils;
import unnamed.EditTemplatePresenter;
import unnamed.EditTemplateView;
import unnamed.ImageRotationUtil;
import unnamed.PhotoPicker;
import unnamed.PrefsUtils;
import unnamed.ShareDialogs;
import unnamed.TypefaceUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;

public class EditTemplateActivity extends BaseNewActivity<EditTemplatePresenter> implements View.OnTouchListener, EditTemplateView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;
    @BindView(R.id.tv_create)
    public TextView tvCreate;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.dvlt)
    public DrawViewLayout dvlt;
    @BindView(R.id.iv_bg)
    public RoundImageView ivBg;
    /**
     * Defaults to 1 when the intent lacks it, and is replaced by the server's background id on
     * load or by the id returned from ChangeBgActivity.
     */
    public int backgroundId;
    public int imageTemplateId;
    public String unionKey;
    public int templateNumber;
    public int userId;
    /**
     * Set by onMessage; when true, initData keeps the ids taken from the push body instead of
     * reading intent extras.
     */
    public boolean fromPush;
    /**
     * Progress step last reached; the seekbar is set to it only when that raises the current
     * progress.
     */
    public int progressLevel = 1;
    /**
     * True once the server reports every slot filled, or the loaded info count reaches
     * templateNumber; tv_create refuses to generate until then.
     */
    public boolean fullySubmitted;
    /**
     * Request bodies reused across calls: addProperty replaces a key's value, but keys added by
     * earlier calls are never removed.
     */
    public JsonObject templateParams;
    public JsonObject coordinateParams;
    public JsonObject titleParams;
    /**
     * Latest template response; its coordinate list order defines the 1-based slot numbers used by
     * selectedIndex.
     */
    public TemplateBean.DataBean templateData;
    public ImageView templateImageView; // 模板图片
    public TextView titleView;
    public TextView bottomTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_template;
    }

    @Override
    public void initData() {
        TypefaceUtils.apply(activityContext, tvUpload);
        TypefaceUtils.apply(activityContext, tvInvite);
        TypefaceUtils.apply(activityContext, tvCreate);

        // Each id defaults to 1 when the intent lacks it.
        if (!fromPush) {
            backgroundId = getIntent().getIntExtra("backgroundId", 1);
            imageTemplateId = getIntent().getIntExtra("imageTemplateId", 1);
            unionKey = getIntent().getStringExtra("unionKey");
            templateNumber = getIntent().getIntExtra("number", 1);
        }

        presenter = new EditTemplatePresenter(this, this);

        // Consuming every touch blocks dragging, so progress changes only through setProgress
        // calls.
        seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;// 没进度不让拖
            }
        });
        loadTemplate();
    }

    /**
     * Creates or refreshes one head ImageView per template coordinate and moves selectedIndex past
     * the run of slots already filled. A slot counts as filled when a userInfo entry's
     * templateCoordinateId equals that coordinate's id. Example, first build with selectedIndex 1
     * and slots 1 and 2 filled but 3 empty: slot 1 raises it to 2, slot 2 to 3, and slot 3 has no
     * match so stopped is set, leaving 3, the first empty slot.
     */
    public final void populateHeadViews(final List<LocationBean> templateCoordinates, List<TemplateBean.DataBean.AllInfoByUnionKeyBean> userInfo) {
        int advancedIndex = -1;
        boolean stopped = false;
        // More than four children means an earlier call already added the heads, template image
        // and titles. This branch reads heads from children 1..n, so child i shows coordinate i-1;
        // only images and selectedIndex change and nothing is added.
        if (dvlt.getChildCount() > 4) {// 头像视图已添加过，只刷新内容
            for (int i = 1; i < templateCoordinates.size() + 1; i++) {
                ImageView ivHead = (ImageView) dvlt.getChildAt(i);
                if (userInfo!=null){
                    for (TemplateBean.DataBean.AllInfoByUnionKeyBean bean : userInfo) {
                        if (bean.getTemplateCoordinateId() == templateCoordinates.get(i - 1).getId()) {
                            Glide.with(activityContext).load(bean.getHeadUrl()).into(ivHead);
                            if (!stopped && selectedIndex <= i) {
                                selectedIndex++;
                                advancedIndex = i;
                            }
                            // Heads whose createUser is a different positive user id are marked
                            // non-focusable.
                            if (userId != bean.getCreateUser() && bean.getCreateUser() > 0) {
                                ivHead.setFocusable(false);
                            }
                        }
                    }
                }
                // 选中索引只顺着连续已上传的位置向后移动
                if (advancedIndex != i) {
                    stopped = true;
                }
            }
            return;
        } else {
            // Positions go to dvlt first, then the heads are added in the same order.
            dvlt.setLocations(templateCoordinates);
            for (int i = 0; i < templateCoordinates.size(); i++) {
                final int position = i;
                ImageView ivHead = new ImageView(activityContext);
                ivHead.setImageResource(R.drawable.icon_head);
                if (userInfo!=null){
                    for (TemplateBean.DataBean.AllInfoByUnionKeyBean bean: userInfo) {
                        if (bean.getTemplateCoordinateId() == templateCoordinates.get(i).getId()) {
                            Glide.with(activityContext).load(bean.getHeadUrl()).into(ivHead);
                            // i is 0-based here, so i + 1 is the slot number compared with
                            // selectedIndex.
                            if (!stopped && selectedIndex <= i + 1) {
                                selectedIndex++;
                                advancedIndex = i;
                            }
                            if (userId != bean.getCreateUser() && bean.getCreateUser() > 0) {
                                ivHead.setFocusable(false);
                            }
                        }
                    }
                    // Unlike the refresh branch, a null userInfo never sets stopped here, since
                    // this check sits inside the null test.
                    if (advancedIndex != i) {
                        stopped = true;
                    }
                }
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the 0-based position to the 1-based selectedIndex, so the later
                        // upload result and submitCoordinates target this head.
                        if (position < templateCoordinates.size()){
                            selectedIndex = position+1;
                        }
                        ShareDialogs.showPhotoPickerDialog(EditTemplateActivity.this, "template_head", 1000, 1001);
                    }
                });
                dvlt.addView(ivHead);
            }
        }
        // Added after the heads, so it is not among children 1..n; it stays empty until the
        // handler's message 10 branch sets the template bitmap after this method returns.
        templateImageView = new ImageView(activityContext);
        dvlt.addView(templateImageView);

        titleView = new TextView(activityContext);
        titleView.setHint(getString(R.string.template_title));
        titleView.setTextSize(10f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.second_text_color));
        titleView.setBackgroundResource(R.drawable.title_bg);
        titleView.setPadding(0, DensityUtils.dpToPx(activityContext, 2.5f), 0, 0);

        bottomTitleView = new TextView(activityContext);
        bottomTitleView.setHint(getString(R.string.edit_title));
        bottomTitleView.setTextSize(10f);
        bottomTitleView.setGravity(Gravity.CENTER);
        bottomTitleView.setTextColor(getResources().getColor(R.color.blue_fill));
        bottomTitleView.setHintTextColor(getResources().getColor(R.color.blue_fill));
        bottomTitleView.setBackgroundResource(R.drawable.edit_title_bg);
        bottomTitleView.setPadding(0, DensityUtils.dpToPx(activityContext, 2.5f), 0, 0);

        // Both title views open the same dialog, which receives both views to edit.
        bottomTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogs.showTemplateEditDialog(activityContext, titleView, bottomTitleView);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogs.showTemplateEditDialog(activityContext, titleView, bottomTitleView);
            }
        });
        // Titles come from the first info entry only; an empty one leaves the hint showing.
        if (userInfo!=null && userInfo.size() > 0) {
            if (!TextUtils.isEmpty(userInfo.get(0).getTitle())) {
                titleView.setText(userInfo.get(0).getTitle());
            }
            if (!TextUtils.isEmpty(userInfo.get(0).getBottomTitle())) {
                bottomTitleView.setText(userInfo.get(0).getBottomTitle());
            }
        }
        dvlt.addView(titleView);
        dvlt.addView(bottomTitleView);
    }

    /**
     * Sends backgroundId and imageTemplateId, plus unionKey and userId when a group key exists, to
     * presenter.requestTemplate; the answer comes back in onTemplateLoaded.
     */
    public final void loadTemplate() {
        userId = PrefsUtils.getInt("userId", activityContext);
        // A userId below 1 means no login. The login screen returns through request 1003, which
        // calls loadTemplate again once logged in.
        if (userId<1){
            ShareDialogs.showToast(activityContext, "登录后才可查看");
            Intent i = new Intent(activityContext, LoginActivity.class);
            startActivityForResult(i, 1003);
            return;
        }

        if (templateParams == null)
            templateParams = new JsonObject();
        templateParams.addProperty("backgroundId", backgroundId);
        templateParams.addProperty("imageTemplateId", imageTemplateId);
        if (!TextUtils.isEmpty(unionKey)) {
            // A present unionKey sets the seekbar straight to 5, bypassing the progressLevel
            // comparison.
            seekbar.setProgress(5);
            templateParams.addProperty("unionKey", unionKey);
            templateParams.addProperty("userId", userId);
        }
        presenter.requestTemplate(templateParams);
    }

    /**
     * 保存上下标题
     */
    public void updateTitles(String title, final String bottomTitle) {
        // Without a unionKey there is no group to attach titles to, so nothing is sent; the answer
        // arrives in onTitlesSaved.
        if (unionKey == null || unionKey.equals("")) {
            return;
        }
        if (titleParams == null)
            titleParams = new JsonObject();
        titleParams.addProperty("userId", userId);
        titleParams.addProperty("unionKey", unionKey);
        titleParams.addProperty("title", title);
        titleParams.addProperty("bottomTitle", bottomTitle);
        presenter.saveTitles(titleParams);
    }

    /**
     * Builds the save request for the slot at selectedIndex and sends it through
     * presenter.saveCoordinates, answered in onCoordinatesSaved. selectedIndex must lie in 1..n
     * because the coordinate list is read at selectedIndex - 1; for example, selectedIndex 2 sends
     * the second coordinate's id.
     */
    public final void submitCoordinates() {
        if (templateData != null) {
            if (coordinateParams == null)
                coordinateParams = new JsonObject();
            coordinateParams.addProperty("backgroundId", backgroundId);
            coordinateParams.addProperty("imageTemplateId", templateData.getImageTemplate().getId());
            coordinateParams.addProperty("templateCoordinateId", templateData.getTemplateCoordinates().get(selectedIndex - 1).getId());
            int uid = PrefsUtils.getInt("userId", activityContext);
            if (uid > 0) {
                coordinateParams.addProperty("userId", uid);
            }
            String title = titleView.getText().toString();
            String bottomTitle = bottomTitleView.getText().toString();
            // Because coordinateParams is reused, a title or userId sent by an earlier call stays
            // in the body when the current value is empty.
            if (!TextUtils.isEmpty(title)){
                coordinateParams.addProperty("title", title);
            }
            if (!TextUtils.isEmpty(bottomTitle)) {
                coordinateParams.addProperty("bottomTitle", bottomTitle);
            }
            // With no upload id there is no image to attach, so the request is not sent; the
            // fields filled above remain in coordinateParams.
            if (uploadedImageId == 0)
                return;
            coordinateParams.addProperty("imageHeadId", uploadedImageId);
            // The first save has no unionKey; onCoordinatesSaved stores the key the server
            // returns, and later saves include it.
            if (!TextUtils.isEmpty(unionKey)) {
                coordinateParams.addProperty("unionKey", unionKey);
            }
            presenter.saveCoordinates(coordinateParams);
        }
    }

    /**
     * Turns the template's coordinates into LocationBeans for dvlt and derives fullySubmitted
     * before handing off to populateHeadViews; templateData must already be set.
     */
    public final void buildCoordinates() {
        List<LocationBean> locationList = new ArrayList<>();
        for (TemplateBean.DataBean.TemplateCoordinatesBean bean : templateData.getTemplateCoordinates()) {
            LocationBean locationBean = new LocationBean(bean.getX(), bean.getY(), bean.getId());
            locationList.add(locationBean);
        }
        // Frame width and height come from the first coordinate only; an empty list leaves the
        // frame size unchanged.
        if (templateData.getTemplateCoordinates().size() > 0)
            dvlt.setFrameSize(templateData.getTemplateCoordinates().get(0).getW(), templateData.getTemplateCoordinates().get(0).getH());
        // Example: templateNumber 4 with 3 info entries gives false; 4 or more gives true and
        // progress 6. A null info list leaves fullySubmitted as it was.
        if (templateData.getAllInfoByUnionKey()!=null){
            if (templateData.getAllInfoByUnionKey().size() < templateNumber){
                fullySubmitted = false;
            }else {
                fullySubmitted = true;
                seekbar.setProgress(6);
            }
        }

        populateHeadViews(locationList, templateData.getAllInfoByUnionKey());
    }


    /**
     *  处理选取的图片并上传
     * @param data 选图返回的内容，拍照时为空
     */
    public final void handleCropResult(Intent data) {
        Uri uri;
        // The camera case reads the fixed file template_head.jpg under the external storage
        // directory's pintu folder.
        if (data == null) {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/pintu",
                    "template_head.jpg"));
        } else {
            uri = data.getData();
        }
        Bitmap bitmap;
        if (uri != null) {
            File file = PhotoPicker.toFile(uri, activityContext);
            // The EXIF rotation is applied to a copy decoded with a 500x500 sampling target, so
            // the upload is upright and small.
            int degree = ImageRotationUtil.readDegree(file.getPath());
            bitmap = ImageRotationUtil.rotateBitmap(degree, BitmapDecoder.decodeSampledBitmap(file.getPath(), 500, 500));
        } else {
            // Without a URI, the code falls back to a Bitmap in the "data" extra; if neither
            // exists, nothing is uploaded.
            if (data == null) return;
            bitmap = data.getParcelableExtra("data");
            if (bitmap == null) return;
        }
        if (bitmap == null) {
            ShareDialogs.showToast(activityContext, "图片上传失败");
            return;
        }
        // The bitmap is written to a file and sent as multipart field "img"; the loading dialog
        // shown below is dismissed in onImageUploaded or onError.
        File file = BitmapDecoder.saveToFile(bitmap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        presenter.uploadImage(filePart);
        ShareDialogs.showLoadingDialog(activityContext);
    }

    @Override
    public void onTemplateLoaded(TemplateBean data) {
        // Non-200 codes are ignored, leaving the screen as it was.
        if (data.getCode() == 200) {
            templateData = data.getData();
            if (templateData != null && templateData.getBackground() != null) {
                // The server's background id replaces the one from the intent, so later saves
                // refer to the background shown.
                backgroundId = templateData.getBackground().getId();
                Glide.with(activityContext).load(data.getData().getBackground().getUrl()).into(ivBg);
                // The template image is fetched with handler, whose message 10 branch puts it on
                // dvlt and builds the slots.
                BitmapUtils.loadBitmap(data.getData().getImageTemplate().getImgUrl(), handler);
            }
        }
    }

    @Override
    public void onImageUploaded(UploadImageBean data) {
        ShareDialogs.dismissLoadingDialog();
        if (data.getCode() == 200) {
            // Kept for submitCoordinates, which sends nothing while this is 0; UploadActivity gets
            // the id and processed image URL and reports back on request 10.
            uploadedImageId = data.getData().getId();
            Intent i = new Intent(activityContext, UploadActivity.class);
            i.putExtra("id", data.getData().getId()).
                    putExtra("file", data.getData().getDisposeImgUrl());
            startActivityForResult(i, 10);
        } else if (!TextUtils.isEmpty(data.getMsg())) {
            ShareDialogs.showToast(activityContext, data.getMsg());
        }
    }

    @Override
    public void onDefaultResult(DefaultNewBean data) {
        if (data.getCode() == 200) {
        }
    }

    @Override
    public void onCoordinatesSaved(SaveBean data) {
        if (data.getCode() == 200) {
            // Example: progress already at 5 after an invite stays 5, since 3 is applied only when
            // higher.
            progressLevel = 3;
            if (progressLevel > seekbar.getProgress()) {
                seekbar.setProgress(progressLevel);
            }
            // isIsFull decides whether tv_create may generate; when full, the seekbar goes to 6
            // and two analytics events record completion for this template size.
            fullySubmitted = data.getData().isIsFull();
            if (fullySubmitted) {
                seekbar.setProgress(6);
                MobclickAgent.onEvent(activityContext, "synthesis_" + templateNumber, templateNumber + "人模版上传完成时上报");
                MobclickAgent.onEvent(activityContext, "synthesis_all", "所有人模版上传完成时上报");
            }
            // The returned unionKey becomes the group key that invite, create, leave-message and
            // background saving require.
            unionKey = data.getData().getUnionKey();
        }
    }

    @Override
    public void onTitlesSaved(SaveBean data) {
        data.getCode();
    }

    @Override
    public void onCompositeReady(CompositeBean data) {
        if (data.getCode() == 200 && data.getData() != null && data.getData().getUrl() != null) {
            // The composite URL is downloaded with handler; its message 11 branch saves the
            // bitmap.
            BitmapSaver.downloadBitmap(data.getData().getUrl(), handler);
        }
    }

    @Override
    public void onError(String error) {
        // Only the loading dialog is closed; no message is shown and no state changes.
        ShareDialogs.dismissLoadingDialog();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags the touched view. getX/getY are relative to the view, and the view moves with the
        // finger, so the offset from the down point equals the latest movement. Example: down at x
        // 50, finger moves 10 right, x reads 60, dx is 10, the view shifts 10 and the finger is
        // again at local x 50.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - touchStartX;
                int dy = y - touchStartY;
                v.layout(v.getLeft() + dx, v.getTop() + dy, v.getRight() + dx, v.getBottom() + dy);
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the move sequence.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (1000) and gallery (1001) results both go through handleCropResult; any other
        // result code is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            handleCropResult(data);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            handleCropResult(data);
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // The cropped head from UploadActivity goes into the dvlt child at selectedIndex,
            // which is that slot's head.
            // A load with every slot filled leaves selectedIndex one past the last slot.
            selectedIndex = Math.min(selectedIndex, templateData.getTemplateCoordinates().size());
            // The cropped head is read from the BitmapUtils cache under "saveCropTemplateBitmap"
            // before submitCoordinates saves the slot.
            Bitmap bitmap = BitmapUtils.getBitmap("saveCropTemplateBitmap");
            ImageView p = (ImageView) dvlt.getChildAt(selectedIndex);
            p.setImageBitmap(bitmap);

            submitCoordinates();
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String bgUrl = data.getStringExtra("url");
            backgroundId = data.getIntExtra("backgroundId", 1);
            // The server is told of the new background only when a group exists; otherwise the
            // choice stays in backgroundId for the next request.
            if (!TextUtils.isEmpty(unionKey)) {
                JsonObject params = new JsonObject();
                params.addProperty("unionKey", unionKey);
                params.addProperty("backgroundId", backgroundId);
                presenter.saveBackground(params);
            }
            // A returned URL is loaded directly; without one, the cropped bitmap cached under
            // "saveCropBgBitmap" is shown.
            if (!TextUtils.isEmpty(bgUrl)) {
                Glide.with(activityContext).load(bgUrl).into(ivBg);
            } else {
                Bitmap bitmap = BitmapUtils.getBitmap("saveCropBgBitmap");
                ivBg.setImageBitmap(bitmap);
            }
        }else if (requestCode == 1003 && PrefsUtils.getInt("userId", activityContext) > 0){
            loadTemplate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler through
        // EditTemplateActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The push body is a JSON object whose "extra" holds the ids and the group key. On a parse
        // error, fields read before the failure keep their new values and fromPush is still set.
        if (intent == null) return;
        String message = intent.getStringExtra("body");
        try {
            JSONObject json = new JSONObject(message);
            JSONObject extraJson = json.getJSONObject("extra");
            backgroundId = extraJson.getInt("backgroundId");
            imageTemplateId = extraJson.getInt("imageTemplateId");
            templateNumber = extraJson.getInt("number");
            unionKey = extraJson.getString("unionKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fromPush = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The gallery request (1001) needs its first permission granted, the camera request (1000) two.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.openGallery(this, 1001);
        } else if (requestCode == 1000 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.openCamera(this, 1000, "template_head");
        } else {
            // A denial, too few results or any other request code shows the toast.
            Toast.makeText(activityContext, R.string.no_open_gallery, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes the bound clicks. Invite, create and leave-message require a unionKey, which comes
     * from a successful save, the intent or a push.
     */
    @OnClick({R.id.iv_back, R.id.tv_invite, R.id.tv_create, R.id.tv_upload, R.id.ll_leave_msg,
            R.id.ll_change_bg, R.id.ll_extras})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite:
                if (TextUtils.isEmpty(unionKey)){
                    ShareDialogs.showToast(activityContext, "请先上传正脸照才可邀请同学哦~");
                    return;
                }
                // Inviting raises progress to 5 if it is lower.
                progressLevel = 5;
                if (progressLevel > seekbar.getProgress()) {
                    seekbar.setProgress(progressLevel);
                }
                ShareDialogs.showShareDialog(activityContext, unionKey);
                break;
            case R.id.tv_create:
                if (TextUtils.isEmpty(unionKey)){
                    ShareDialogs.showToast(activityContext, "上传头像图片后才可生成哦～");
                    return;
                }
                if (!fullySubmitted) {
                    ShareDialogs.showToast(activityContext, "上传完所有头像才可生成照片哦～");
                    return;
                }
                MobclickAgent.onEvent(activityContext, "synthesis_download", "模版下载总计");
                JsonObject params = new JsonObject();
                params.addProperty("unionKey", unionKey);
                // The composite comes back in onCompositeReady.
                presenter.generateComposite(params);
                break;
            case R.id.tv_upload:
                // The upload targets the current selectedIndex, which populateHeadViews or a head
                // tap last set.
                ShareDialogs.showPhotoPickerDialog(this, "template_head", 1000, 1001);
                break;
            case R.id.ll_leave_msg:
                if (TextUtils.isEmpty(unionKey)){
                    ShareDialogs.showToast(activityContext, "上传人像后才可留言");
                    return;
                }
                startActivity(new Intent(activityContext, LeaveMsgRecordActivity.class).putExtra("unionKey", unionKey));
                break;
            case R.id.ll_change_bg:
                MobclickAgent.onEvent(activityContext, "bg_replace", "更换背景");
                // The choice is handled under 1002 in onActivityResult.
                startActivityForResult(new Intent(activityContext, ChangeBgActivity.class), 1002);
                break;
            // ll_extras lands here and does nothing.
            default:
                break;
        }
    }

    /**
     * pollRunnable calls loadTemplate on each run while this is false.
     */
    public boolean dataLoaded = false;

    /**
     * Reposts itself on handler every 5000 ms while fromPush is false; with fromPush set, it loads
     * once more and stops without reposting.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!dataLoaded){
               loadTemplate();
            }
            if (fromPush){
                loadTemplate();
                return;
            }
            handler.postDelayed(pollRunnable,5000);
        }
    };

    /**
     * Down position in the dragged view's own coordinates, read by onTouch on each move.
     */
    public int touchStartX = 0, touchStartY = 0;
    public int selectedIndex = 1;       // 要上传头像的选中目标索引，从1开始
    /**
     * Image id from the last successful upload; 0 means none yet.
     */
    public int uploadedImageId = 0;

    /**
     * Bound to the main looper, so bitmap results touch views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Bitmap bitmap = (Bitmap) msg.obj;
                // Order matters: buildCoordinates creates templateImageView on the first load, so
                // the bitmap is set on it only after that call.
                dvlt.setBgBitmap(bitmap);
                buildCoordinates();
                if (templateImageView != null) {
                    templateImageView.setImageBitmap(bitmap);
                }
            } else if (msg.what == 11) {
                Bitmap bitmap = (Bitmap) msg.obj;
                BitmapSaver.saveBitmap(EditTemplateActivity.this, bitmap);
            }
        }
    };
}

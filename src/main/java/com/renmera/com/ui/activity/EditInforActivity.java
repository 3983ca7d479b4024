/*
 * Profile editing screen with three rows: one showing the avatar image, one showing the saved
 * userName, and one that asks to cancel the account. An avatar change goes through a bottom dialog
 * (camera request 1000 or gallery request 1001, with permission requests under the same codes) and
 * then the system crop action (request 1002). The cropped bitmap is then saved to the media store,
 * uploaded with the com.qiniu UploadManager, and its key is sent to presenter.updateUserInfo;
 * onUploadSuccess stores the returned image and redraws the list. The second row opens
 * UpdateUserNameActivity (request 10) and is rebound on return. imageFile carries the current
 * image from one step to the next.
 */
package com.renmera.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.pintu.R;
import com.google.gson.JsonObject;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.DefaultBean;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.BackHomeEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.PhotoPicker;
import unnamed.PrefsUtils;
import unnamed.RequestCallback;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CommonUtils;
import unnamed.ShareDialogs;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.util.Auth;
import okhttp3.HttpUrl;
import unnamed.EditInforView;
import com.bumptech.glide.Glide;

public class EditInforActivity extends BaseActivity<RequestCallback> implements EditInforView{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /*upload*/
    public File imageFile;
    /**
     * Both fields are built in initUploadManager, which initData calls; uploadAvatar relies on
     * them.
     */
    public Configuration uploadConfig;
    public UploadManager uploadManager;

    /**
     * Read from preferences in initData and sent together with the userPic update.
     */
    public int userId;
    /**
     * Re-read from preferences each time the second row is bound.
     */
    public String userName;
    public BaseQuickAdapter<String, BaseViewHolder> avatarAdapter;

    /**
     * The upload host is the server of the base_url setting.
     */
    public final void initUploadManager() {
        HttpUrl upHost = HttpUrl.get(getString(R.string.base_url));
        Configuration.Builder builder = new Configuration.Builder();
        // Files above 1024*1024 bytes are sent in 512*1024-byte chunks, with up to 10 retries and
        // a 60-second response timeout. HTTPS follows the scheme of base_url, and the zone has a
        // single host made of host and port, so a base_url on port 443 gives "host:443".
        builder.chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .retryMax(10)
                .useHttps(upHost.isHttps())
                .responseTimeout(60)
                .recorder(null)
                .recorder(null, null)
                .zone(new FixedZone(new String[]{upHost.host() + ":" + upHost.port()}));
        uploadConfig = builder.build();
        uploadManager = new UploadManager(uploadConfig, 3);
    }

    @Override
    public void initData() {
        tvTitle.setText("\u7f16\u8f91\u8d44\u6599");

        // The presenter and the upload manager are created here, before any row can be tapped.
        presenter = new RequestCallback(this, this);
        initUploadManager();

        rvContent.setLayoutManager(new LinearLayoutManager(activityContext));

        userId = PrefsUtils.getInt("userId", activityContext);

        List<String> mList = new ArrayList<>();
        mList.add("\u5934\u50cf");
        mList.add("\u6635\u79f0");
        mList.add("\u6ce8\u9500\u8d26\u53f7");

        // Each row's layout is chosen by comparing its text with the first two entries of mList.
        // The first row loads the saved headImage, uses a default placeholder, and is not
        // focusable. The second row fills in the saved userName when it is not empty. Any other
        // row hides both the avatar and the text field.
        avatarAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choose_photo_rv, mList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                TextView editText = helper.getView(R.id.et_content);
                if (item.equals("\u5934\u50cf")) {
                    helper.setVisible(R.id.iv_avatar, true);
                    String headImage = PrefsUtils.getString("headImage", activityContext);
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_portrait_default);
                    Glide.with(mContext).load(headImage).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
                    editText.setHint("\uff08\u70b9\u51fb\u53ef\u7f16\u8f91\u5934\u50cf\uff09");
                    editText.setFocusable(false);
                } else if(item.equals("\u6635\u79f0")){
                    helper.setVisible(R.id.iv_avatar, false);
                    userName = PrefsUtils.getString("userName", activityContext);
                    editText.setHint("\uff08\u70b9\u51fb\u53ef\u7f16\u8f91\u6635\u79f0\uff09");
                    if (!TextUtils.isEmpty(userName)) {
                        editText.setText(userName);
                    }
                }else {
                    helper.setVisible(R.id.iv_avatar, false);
                    editText.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item);
            }
        };
        avatarAdapter.bindToRecyclerView(rvContent);
        avatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The positions match the order of mList, so reordering the rows means changing
                // these cases as well.
                switch (position) {
                    case 0:
                        // A camera result comes back under 1000 and a gallery result under 1001,
                        // which are the codes onActivityResult and onRequestPermissionsResult
                        // check.
                        showAvatarDialog(EditInforActivity.this, "user_head",
                                1000, 1001);
                        break;
                    case 1:
                        startActivityForResult(new Intent(activityContext, UpdateUserNameActivity.class), 10);
                        break;
                    case 2:
                        ShareDialogs.showCancelDialog(activityContext, presenter);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Bottom sheet with camera, gallery and cancel actions. Each action checks its permissions
     * first. When any permission is missing, it requests them under 1000 (storage write, camera)
     * or 1001 (storage read, camera, storage write), and onRequestPermissionsResult repeats the
     * action once they are granted. The camera choice leaves the dialog open while permissions are
     * asked; the gallery choice dismisses it first.
     */
    public void showAvatarDialog(final Activity context, final String avatarName, final int takePhotoCode, final int selectPhotoCode) {
        final Dialog dialog = new Dialog(context, R.style.DialogCheckStyle);
        dialog.setContentView(R.layout.dialog_bottom_choose_picture);
        // onClick
        dialog.findViewById(R.id.dialog_tv_takephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    dialog.dismiss();
                    takePhoto(context, takePhotoCode, avatarName);
                } else {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1000);
                }
            }
        });
        dialog.findViewById(R.id.dialog_tv_selectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    PhotoPicker.openGallery(context, selectPhotoCode);
                } else {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
            }
        });
        dialog.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // style settings
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrap-content height, all set before show, make the dialog
        // sit at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Starts the system crop action for a square 250 by 250 JPEG. return-data asks for the bitmap
     * in the result's "data" extra, which is read under request 1002. The read-URI grant lets the
     * crop app open a FileProvider Uri.
     */
    public final void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1002);
    }

    public final Uri resolveContentUri(String name) {
        Uri intentUri = Uri.parse("content://media" + name);
        Cursor cursor = managedQuery(intentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String str = cursor.getString(index);
        return Uri.fromFile(new File(str));
    }

    /**
     * Works only when external storage is mounted. It creates an empty pintu/<avatarName>.jpg,
     * keeps it in imageFile for the crop step, and asks the camera to write there. Below Android N
     * a file Uri is passed; from N on, a FileProvider Uri under <package>.fileprovider is used,
     * because file Uris cannot be shared between apps there.
     */
    public void takePhoto(Activity context, int takePhotoCode, String avatarName) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/pintu", avatarName + ".jpg");
            imageFile.getParentFile().mkdirs();
            // Deleting first leaves the camera an empty file, so a photo from an earlier attempt
            // is not picked up again.
            imageFile.delete();
            if (!imageFile.exists()) {
                try {
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri imageUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile) :
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            context.startActivityForResult(cameraIntent, takePhotoCode);
        } else {
            Toast.makeText(context, "SD\u5361\u672a\u63d2\u5165", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a file Uri into a File through java.net.URI; if the Uri is malformed, imageFile keeps
     * its previous value.
     */
    public final void setImageFileFromUri(Uri uri) {
        try {
            imageFile = new File(new URI(uri.toString()));
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog and uploads under the key head_ plus the time as yyyyMMddHHmmss
     * plus .jpg, so two uploads in the same second get the same key. The callback dismisses the
     * dialog either way. On success, the key from the response is sent as userPic with userId to
     * presenter.updateUserInfo; on failure, onUploadFailed shows the failure toast.
     */
    public final void uploadAvatar(File file, String token) {
        ShareDialogs.showLoadingDialog(activityContext);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        final String key = "head_"+date+".jpg";
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                ShareDialogs.dismissLoadingDialog();
                if (info.isOK()) {
                    // the stored key becomes the new user picture
                    String imageUrl = res.optString("key");

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userPic", imageUrl);
                    jsonObject.addProperty("userId", userId);
                    presenter.updateUserInfo(jsonObject);
                } else {
                    onUploadFailed(info.error);
                }
            }
        }, null);
    }

    @Override
    public void onLogoutSuccess(DefaultBean defaultBean) {
        // Only when CommonUtils accepts the code, message and HTTP status are the preferences
        // cleared. BackHomeEvent 2 is then posted to subscribers and this screen closes.
        if (CommonUtils.handleResponse(activityContext, defaultBean.getCode(),
                defaultBean.getMsg(), defaultBean.getHttpStatus())) {
            PrefsUtils.clear(activityContext);
            ShareDialogs.showToast(activityContext, "\u6ce8\u9500\u6210\u529f");
            EventBus.getDefault().post(new BackHomeEvent(2));
            finish();
        }
    }

    @Override
    public void onLogoutFailed(String error) {
        ShareDialogs.showToast(activityContext, "\u6ce8\u9500\u5931\u8d25");
    }

    /**
     * Does the same local sign-out as onLogoutSuccess, without a server call.
     */
    public void exit(View view) {
        PrefsUtils.clear(activityContext);
        Toast.makeText(activityContext, "\u6210\u529f\u9000\u51fa", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new BackHomeEvent(2));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name screen returned OK, so row 1 is rebound and re-reads userName from preferences.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            avatarAdapter.notifyItemChanged(1);
        }else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The camera wrote into the imageFile set by takePhoto; the same Uri rule as in
            // takePhoto decides how it is passed to the crop.
            Uri imageUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile) :
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            cropImage(imageUri);
        }else if (requestCode == 1001 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            cropImage(uri);
            // imageFile points at the gallery file, which request 1002 uploads if the crop returns
            // no data.
            imageFile = PhotoPicker.toFile(uri, activityContext);
        }else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (null != data) {
                // store the cropped bitmap and point imageFile at it
                Bitmap bitmap = data.getParcelableExtra("data");
                // The cropped bitmap is saved into the media store. A Uri whose path contains
                // "external" is resolved to its file path, so setImageFileFromUri receives a file
                // Uri.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                Uri uri = Uri.parse(imagePath);
                if (uri.getPath().contains("external")) {
                    uri = resolveContentUri(uri.getPath());
                }
                setImageFileFromUri(uri);
            }
            // An upload token for the puzzle-image bucket is created here with Auth and used for
            // this upload only.
            String token = Auth.create("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY").uploadToken("puzzle-image");
            uploadAvatar(imageFile, token);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onUploadFailed(String error) {
        ShareDialogs.dismissLoadingDialog();
        Toast.makeText(activityContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(DefaultBean defaultBean) {
        // On an accepted response, the returned data is saved as headImage and the whole list is
        // redrawn so row 0 loads it; BackHomeEvent 3 is then posted.
        if (CommonUtils.handleResponse(activityContext, defaultBean.getCode(),
                defaultBean.getMsg(), defaultBean.getHttpStatus())) {
            Toast.makeText(activityContext, "\u4e0a\u4f20\u6210\u529f", Toast.LENGTH_SHORT).show();
            PrefsUtils.putString(activityContext, "headImage", defaultBean.getData());
            avatarAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new BackHomeEvent(3));
        }else {
            Toast.makeText(activityContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For 1001 only the first grant is checked. For 1000 both grants are needed, in the order
        // showAvatarDialog asked for them. Any other outcome, including any other request code,
        // shows the permission hint.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.openGallery(this, 1001);
        }else if (requestCode == 1000 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(this, 1000, "user_head");
        }else {
            Toast.makeText(activityContext, R.string.permission_hint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_infor;
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        finish();
    }
}

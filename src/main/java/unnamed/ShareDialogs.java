/*
 * Builds the app's dialogs and toasts as static helpers. They cover startup privacy consent (which
 * alternates with an exit confirmation until the user agrees or leaves), a photo picker that
 * checks runtime permissions, comment deletion, template title editing mirrored into the screen's
 * TextViews, account cancellation, a loading dialog, and share sheets sending a bitmap or a view
 * through ShareSDK platforms. Several helpers cast the passed Context to a specific Activity, so
 * each must be called from that screen. In the view share flow, each executor job saves the view
 * (setting shareImageUri), checks it, reloads it through Glide and posts toasts via mainHandler.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.mob.MobSDK;
import com.renmera.com.R;
import com.renmera.com.app.MyApp;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.InviteActivity;
import com.renmera.com.ui.activity.LeaveMsgRecordActivity;
import com.renmera.com.ui.activity.SplashActivity;
import com.renmera.com.ui.activity.UserAgreementActivity;
import com.renmera.com.ui.bean.CommentBean;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareDialogs {
    /**
     * One worker thread, so view share jobs run strictly in click order, and one job's save, null
     * check and reload of shareImageUri never overlaps another job's; a tap during a running job
     * queues behind it.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Last saved share image. saveBitmap and saveViewAsImage set it, and the share jobs on the
     * executor thread read it. It is null after a failed view save or one without permission.
     */
    public static Uri shareImageUri;

    /**
     * Bound to the main looper so code on the executor thread can post toasts to the UI thread;
     * saveBitmap and saveViewAsImage post their toasts through it whatever thread calls them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 展示隐私政策
     *
     * @param context 上下文
     */
    public static void showPrivacyDialog(Context context) {

        // Not cancelable, so back or an outside tap cannot dismiss it and the user must choose.
        // Cancel opens showExitConfirmDialog, whose own cancel builds a fresh privacy dialog, so
        // the two alternate until the user agrees or exits.
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_privacy_layout);
        //点击取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            //确认是否退出
            showExitConfirmDialog(context);
        });
        //点击确定
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Agree path: records consent under the key "first", then calls SplashActivity
            // methods, so this click requires the context to be a SplashActivity or the cast
            // throws ClassCastException. The policy grant result is submitted to MobSDK before the
            // SDKs are initialised.
            dialog.dismiss();
            //记录已同意隐私政策
            PrefsUtils.put(context, "first", "1");
            ((SplashActivity) context).checkPermissions();

            MobSDK.submitPolicyGrantResult(true);
            //初始化所有sdk
            MyApp.initSdks(((SplashActivity) context).getApplication());

        });
        String text = context.getString(R.string.privacy_content);
        // Each title is six characters including its book-title brackets, which is why each span
        // ends at start + 6; e.g. a title found at index 20 gets the span 20 to 26. The string
        // must contain both titles, since indexOf returns -1 for a missing one and setSpan then
        // throws. When the privacy title appears only once, yszc1 equals yszc2 and the same range
        // gets two identical spans.
        int yhxy1 = text.indexOf("《用户协议》");
        int yszc1 = text.indexOf("《隐私政策》");
        int yszc2 = text.lastIndexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(text);

        // The agreement link opens UserAgreementActivity with 0; both privacy links below pass 1.
        ColorClickableSpan clickableSpan = new ColorClickableSpan("#FAD505", view -> {
            UserAgreementActivity.start(context, 0);
        });
        spannableString.setSpan(clickableSpan, yhxy1, yhxy1 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ColorClickableSpan clickableSpan1 = new ColorClickableSpan("#FAD505", view -> {
            UserAgreementActivity.start(context, 1);
        });
        spannableString.setSpan(clickableSpan1, yszc1, yszc1 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ColorClickableSpan clickableSpan2 = new ColorClickableSpan("#FAD505", view -> {
            UserAgreementActivity.start(context, 1);
        });

        spannableString.setSpan(clickableSpan2, yszc2, yszc2 + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        //设置textview
        TextView textView = dialog.findViewById(R.id.tv_content);
        textView.setText(spannableString);
        //使文本块状态可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        ScreenUtils screenMetrics = new ScreenUtils(context);
        // Width is the "width" value from ScreenUtils minus 40 dp. Height is the "height" value
        // divided by 1.5 and truncated, e.g. 1920 gives 1280.
        layoutParams.width = screenMetrics.getScreenSize("width") -
                DensityUtils.dpToPx(context, 40);
        layoutParams.height = (int) (screenMetrics.getScreenSize("height") / 1.5);
        window.setAttributes(layoutParams);
        dialog.show();
    }


    /**
     * Single shared loading dialog. showLoadingDialog reuses it for the same screen, and
     * dismissLoadingDialog clears it.
     */
    public static Dialog loadingDialog;

    /**
     * Clears the reference only when the dialog is showing; a dialog that is hidden but still
     * referenced is kept and reused by showLoadingDialog for the same screen. Does nothing when no
     * dialog exists.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 展示选图dialog
     */
    public static void showPhotoPickerDialog(Activity activity, String unionKey, int cameraCode, int albumCode) {
        // Bottom sheet with camera, album and cancel rows. cameraCode and albumCode serve as the
        // permission request codes, so the activity's permission result tells which row asked;
        // after granting, the user has to tap the row again, since nothing here retries the
        // action.
        Dialog dialog = new Dialog(activity, R.style.style_transparent_dialog);
        dialog.setContentView(R.layout.dialog_photo_picker_layout);

        dialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. When either is missing,
                // the dialog stays open and both are requested under cameraCode; only a fully
                // granted check dismisses it and opens the camera with unionKey.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    dialog.dismiss();
                    PhotoPicker.openCamera(activity, cameraCode, unionKey);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraCode);
                }

            }
        });

        dialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the camera row, the album row dismisses before the check, so on a missing
                // permission the sheet is already closed when the request for READ, CAMERA and
                // WRITE appears under albumCode.
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    PhotoPicker.openGallery(activity, albumCode);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, albumCode);
                }

            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_transparent_dialog_translate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 删除展示的dialog
     */
    public static void showDeleteDialog(Context context, CommentBean.DataBean dataBean) {
        // Reuses the photo picker layout: the album row and middle divider are hidden, and the
        // camera row becomes a red delete button. Both remaining rows are set to full width and 67
        // dp high.
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);
        dialog.setContentView(R.layout.dialog_photo_picker_layout);
        dialog.findViewById(R.id.tv_album).setVisibility(View.GONE);
        dialog.findViewById(R.id.view_middle).setVisibility(View.GONE);
        TextView tvDelete = dialog.findViewById(R.id.tv_camera);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvDelete.setText("删除");
        tvDelete.setTextColor(context.getResources().getColor(R.color.md_red_700));
        tvDelete.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvDelete.getLayoutParams().height = DensityUtils.dpToPx(context, 67);
        tvCancel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvCancel.getLayoutParams().height = DensityUtils.dpToPx(context, 67);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The context must be a LeaveMsgRecordActivity, because the cast throws for any
                // other type; deleteComment receives the same dataBean passed in.
                LeaveMsgRecordActivity activity = (LeaveMsgRecordActivity) context;
                if (activity != null) {
                    activity.deleteComment(dataBean);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_transparent_dialog_translate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 模板页编辑模板dialog
     */
    public static void showTemplateEditDialog(Context
                                                      context, TextView title, TextView subTitle) {
        // Prefills the two edit fields from the on-screen title and subtitle, copying only
        // non-empty text.
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);
        dialog.setContentView(R.layout.dialog_template_edit_layout);

        EditText titleEdit = dialog.findViewById(R.id.edit_title);
        EditText subTitleEdit = dialog.findViewById(R.id.edit_detail);

        if (!TextUtils.isEmpty(title.getText().toString())) {

            titleEdit.setText(title.getText().toString());

        }

        if (!TextUtils.isEmpty(subTitle.getText().toString())) {

            subTitleEdit.setText(subTitle.getText().toString());

        }

        // The context must be an EditTemplateActivity; the cast throws for any other type while
        // the dialog is being built, before it shows.
        EditTemplateActivity activity = (EditTemplateActivity) context;

        // The watchers are added after the prefill, so setting the initial text does not call
        // updateTitles or restyle the views. Each keystroke then sends both current values to the
        // activity, taking the edited one from s and the other from its edit field.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (activity != null) {
                    activity.updateTitles(s.toString(), subTitleEdit.getText().toString());
                }
                // Empty input switches the title back to its placeholder look: unselected
                // background, hint colour and the edit hint text. Non-empty input shows the text
                // on a transparent background in the hero colour.
                if (TextUtils.isEmpty(s.toString())) {

                    title.setBackgroundResource(R.drawable.bg_order_content_unselect_bg);
                    title.setTextColor(context.getResources().getColor(R.color.color_driver_state_start_bg));
                    title.setText("");
                    title.setHint(context.getString(R.string.title_edit_hint));

                } else {
                    title.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    title.setText(s.toString());
                    title.setTextColor(context.getResources().getColor(R.color.hero_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        subTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (activity != null) {
                    activity.updateTitles(titleEdit.getText().toString(), s.toString());
                }
                // Same mirroring for the subtitle, except its text colour is left unchanged in
                // both branches.
                if (TextUtils.isEmpty(s.toString())) {

                    subTitle.setBackgroundResource(R.drawable.bg_sub_title_unselect_bg);
                    subTitle.setText("");
                    subTitle.setHint(context.getString(R.string.sub_title_edit_hint));

                } else {
                    subTitle.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    subTitle.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Without WRITE_EXTERNAL_STORAGE it only requests the permission with code 1000 and saves
     * nothing. This leaves shareImageUri at its previous value, unlike saveViewAsImage, which
     * resets it to null. The context must be an Activity. The toast is posted through mainHandler,
     * so the method can run off the UI thread.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        } else {

            shareImageUri = BitmapSaver.saveBitmap((Activity) context, bitmap);

            mainHandler.post(() -> {

                Toast.makeText(context, "保存图片", Toast.LENGTH_SHORT).show();

            });


        }

    }

    /**
     * Called on the executor thread by the view share jobs. Without permission it requests it with
     * code 1000 and clears shareImageUri, so the caller's isShareImageMissing check stops that
     * share; the user must tap again after granting.
     */
    public static void saveViewAsImage(Context context, View view) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            shareImageUri = null;
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        } else {

            shareImageUri = BitmapSaver.saveViewToUri((Activity) context, view);

            // A failed save leaves shareImageUri null, which makes the following
            // isShareImageMissing stop the share.
            if (shareImageUri == null) {
                mainHandler.post(() -> showToast(context, context.getString(R.string.backup_failure_string)));
                return;
            }


            mainHandler.post(() -> {

                Toast.makeText(context, "保存图片", Toast.LENGTH_SHORT).show();

            });


        }

    }


    /**
     * The WeChat row hands WechatShareHelper a page path containing unionKey, appended unencoded;
     * e.g. unionKey abc gives photo/photo?unionKey=abc. The QR code row opens InviteActivity with
     * unionKey as the "unionKey" extra. Both rows log the same event id, share_wechat.
     */
    public static void showShareDialog(Context context, String unionKey) {
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);
        dialog.setContentView(R.layout.dialog_share_pintu_layout);

        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MobclickAgent.onEvent(context, "share_wechat", "分享到微信");
                String page = "photo/photo?unionKey=" + unionKey;
                String title = "嘿朋友，快来一起拍张合照吧！";
                WechatShareHelper.share(context, page, title);
            }
        });
        dialog.findViewById(R.id.tv_share_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MobclickAgent.onEvent(context, "share_wechat", "分享到微信");
                context.startActivity(new Intent(context, InviteActivity.class).putExtra("unionKey", unionKey));
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public static void showLoadingDialog(Context context) {
        // Created for the screen that shows it. Later calls from that screen show the same
        // instance; another screen gets a new one, so none is shown on a destroyed screen.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            loadingDialog = new Dialog(context);
            // The cast makes an Activity context a requirement; the check above compares
            // getOwnerActivity with the context by identity.
            loadingDialog.setOwnerActivity((Activity) context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
            loadingDialog.setContentView(view);
            ProgressBar progressBar = view.findViewById(R.id.loadProgress);
            progressBar.setIndeterminateDrawable(new LoadingDrawable());
            // Not cancelable, so back cannot close it; it stays until dismissLoadingDialog or
            // another direct dismiss.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {

            loadingDialog.show();

        }

    }


    /**
     * 展示注销dialog
     */
    public static void showCancelDialog(Context context, RequestCallback callback) {

        // Confirmation for account cancellation, built from the shared confirm layout. Not
        // cancelable, so only its two buttons close it.
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);

        View priView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
        TextView tvContent = priView.findViewById(R.id.tv_content);
        // The roles are crossed against the view ids: the view with id tv_ok becomes the cancel
        // button, and the view with id tv_cancel gets the confirm label and the cancellation
        // action. showExitConfirmDialog uses the same mapping.
        TextView tvCancel = priView.findViewById(R.id.tv_ok);
        TextView tvOk = priView.findViewById(R.id.tv_cancel);
        tvOk.setText("确定注销");
        dialog.setCancelable(false);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvContent.setText("是否确定注销?");
        tvContent.setGravity(Gravity.CENTER);
        dialog.setContentView(priView);
        //点击确定
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sends a body of the form {"userId": 42} to the callback, reading userId as an
                // int from preferences; the request itself is left to callback.cancelAccount.
                JsonObject obj = new JsonObject();
                obj.addProperty("userId", PrefsUtils.getInt("userId", context));
                callback.cancelAccount(obj);

            }
        });
        //点击取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
    }


    /**
     * 展示分享dialog
     */
    public static Dialog showShareBitmapDialog(Context context, Bitmap bitmap, PlatformActionListener
            listener) {

        // Shown before the row listeners are attached. The dialog is returned so the caller can
        // dismiss it, since the platform rows leave it open and only the cancel row closes it.
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_transparent_dialog_translate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //微信好友
        v.findViewById(R.id.tv_wechat).setOnClickListener(v1 -> {
            // Each row first saves the bitmap, which may only trigger a permission request, then
            // shares the in-memory bitmap directly, so the share goes ahead whether or not the
            // save happened. Both steps run on the UI thread inside the click, and listener is
            // attached to the platform before share is called.
            saveBitmap(context, bitmap);

            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImageData(bitmap);
            Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
            wxPlatform.setPlatformActionListener(listener);
            wxPlatform.share(shareParams);
        });
        //微信朋友圈
        v.findViewById(R.id.tv_wechat_moments).setOnClickListener(v1 -> {
            saveBitmap(context, bitmap);

            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImageData(bitmap);
            Platform wxMomentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
            wxMomentsPlatform.setPlatformActionListener(listener);
            wxMomentsPlatform.share(params);
        });
        //QQ
        v.findViewById(R.id.tv_qq).setOnClickListener(v1 -> {
            saveBitmap(context, bitmap);

            Platform.ShareParams qqParams = new Platform.ShareParams();
            qqParams.setShareType(Platform.SHARE_IMAGE);
            qqParams.setImageData(bitmap);
            Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
            qqPlatform.setPlatformActionListener(listener);
            qqPlatform.share(qqParams);
        });
        //新浪微博
        v.findViewById(R.id.tv_sina).setOnClickListener(v1 -> {
            saveBitmap(context, bitmap);

            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_IMAGE);

            params.setImageData(bitmap);
            Platform sinaPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
            sinaPlatform.setPlatformActionListener(listener);
            sinaPlatform.share(params);
        });
        //取消
        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
        return dialog;
    }


    public static void showShareViewDialog(Context context, View v, PlatformActionListener
                                                   listener) {
        // Same sheet as showShareBitmapDialog, but the image comes from the view v and the dialog
        // is not returned; only the cancel row closes it. Each platform row queues one job on the
        // single-thread executor.
        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);

        View mv = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
        dialog.setContentView(mv);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_transparent_dialog_translate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //微信好友
        mv.findViewById(R.id.tv_wechat).setOnClickListener(v1 -> {

            // Runs off the UI thread because Glide's submit().get() blocks until the bitmap loads,
            // and Glide rejects that call on the main thread. The steps must stay in this order:
            // saveViewAsImage sets shareImageUri, isShareImageMissing stops the job if it is null,
            // then the saved image is reloaded as a Bitmap for ShareSDK.
            executor.execute(() -> {
                saveViewAsImage(context, v);

                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setShareType(Platform.SHARE_IMAGE);
                if (isShareImageMissing(context)) return;
                try {
                    RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
                    builder.load(shareImageUri);
                    // get() waits with no timeout. A load failure surfaces as ExecutionException
                    // and an interrupt as InterruptedException; both are handled below with a
                    // failure toast.
                    shareParams.setImageData(builder.submit().get());
                    Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
                    wxPlatform.setPlatformActionListener(listener);
                    wxPlatform.share(shareParams);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that catching InterruptedException clears, so
                    // the executor thread still sees the interrupt.
                    if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                    mainHandler.post(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
                }

            });
        });
        //微信朋友圈
        mv.findViewById(R.id.tv_wechat_moments).setOnClickListener(v1 -> {
            // Same job as the WeChat row, sharing to WeChat Moments.
            executor.execute(() -> {

                saveViewAsImage(context, v);

                Platform.ShareParams params = new Platform.ShareParams();
                params.setShareType(Platform.SHARE_IMAGE);
                if (isShareImageMissing(context)) return;
                try {
                    RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
                    builder.load(shareImageUri);
                    params.setImageData(builder.submit().get());
                    Platform wxMomentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                    wxMomentsPlatform.setPlatformActionListener(listener);
                    wxMomentsPlatform.share(params);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                    mainHandler.post(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
                }
            });
        });
        //QQ
        mv.findViewById(R.id.tv_qq).setOnClickListener(v1 -> {

            // Same job as the WeChat row, sharing to QQ.
            executor.execute(() -> {
                saveViewAsImage(context, v);

                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setShareType(Platform.SHARE_IMAGE);
                if (isShareImageMissing(context)) return;
                try {
                    RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
                    builder.load(shareImageUri);
                    qqParams.setImageData(builder.submit().get());
                    Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                    qqPlatform.setPlatformActionListener(listener);
                    qqPlatform.share(qqParams);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                    mainHandler.post(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
                }

            });
        });
        //新浪微博
        mv.findViewById(R.id.tv_sina).setOnClickListener(v1 -> {

            // Same job as the WeChat row, sharing to Sina Weibo.
            executor.execute(() -> {
                saveViewAsImage(context, v);

                Platform.ShareParams params = new Platform.ShareParams();
                params.setShareType(Platform.SHARE_IMAGE);
                if (isShareImageMissing(context)) return;
                try {
                    RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
                    builder.load(shareImageUri);
                    params.setImageData(builder.submit().get());
                    Platform sinaPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaPlatform.setPlatformActionListener(listener);
                    sinaPlatform.share(params);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                    mainHandler.post(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
                }
            });
        });
        //取消
        mv.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
    }


    /**
     * Centred custom toast built from its own layout, always short, with a new Toast per call. It
     * needs a thread with a looper, which is why executor code reaches it through mainHandler, as
     * saveViewAsImage does.
     */
    public static void showToast(Context context, String text) {
        Toast toast = new Toast(context);

        View v = LayoutInflater.from(context).inflate(R.layout.layout_center_toast_layout, null);

        TextView tvContent = v.findViewById(R.id.tv_toast_content);
        tvContent.setText(text);
        tvContent.setGravity(Gravity.CENTER);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same centred toast with a caller-given duration passed straight to setDuration, normally
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToastWithDuration(Context context, String text, int duration) {
        Toast toast = new Toast(context);

        View v = LayoutInflater.from(context).inflate(R.layout.layout_center_toast_layout, null);

        TextView tvContent = v.findViewById(R.id.tv_toast_content);
        tvContent.setText(text);
        tvContent.setGravity(Gravity.CENTER);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }


    /**
     * Second step of the privacy flow. Uses the confirm layout with the same crossed ids as
     * showCancelDialog: tv_ok acts as cancel and tv_cancel as the exit button. The context must be
     * an Activity for the exit path.
     */
    public static void showExitConfirmDialog(Context context) {

        Dialog dialog = new Dialog(context, R.style.style_transparent_dialog);

        View priView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
        TextView tvContent = priView.findViewById(R.id.tv_content);
        TextView tvCancel = priView.findViewById(R.id.tv_ok);
        TextView tvOk = priView.findViewById(R.id.tv_cancel);
        tvOk.setText("确定退出");
        dialog.setCancelable(false);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvContent.setText("取消后将不能使用app,\n确定退出?");
        tvContent.setGravity(Gravity.CENTER);
        dialog.setContentView(priView);
        //点击取消，重新展示隐私政策
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining to exit rebuilds the privacy dialog from scratch rather than reshowing
                // the dismissed one.
                dialog.dismiss();
                showPrivacyDialog(context);

            }
        });
        //点击确定退出
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then finishes the calling activity without recording consent.
                dialog.dismiss();
                ((Activity)context).finish();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();

    }


    /**
     * True when no share image is available, in which case a failure toast is also posted.
     * Checks only for null; a non-null URI is not examined further.
     */
    public static boolean isShareImageMissing(Context context) {
        if (shareImageUri == null) {
            // may be called from the executor thread, so the toast is shown on the main thread
            mainHandler.post(() -> Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
            return true;
        }
        return false;
    }
}

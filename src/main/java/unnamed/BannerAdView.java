/*
 * Renders a banner ad into a host container and keeps a refresh timer in step with activity
 * lifecycle. renderResponse picks a layout from the render style, fills the title and description,
 * and fetches the icon or image through loadImage. The fetched bytes are decoded on the UI thread,
 * and the filled view replaces the container's children. dismissTask is posted on
 * MainThreadScheduler when an activity resumes while the banner is shown, and it is cancelled on
 * pause, on close and on every error path. Construction registers the lifecycle callbacks when a
 * host context exists; release or destruction of the host activity unregisters them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrirel.api.ad.BrilerioAdBannerListener;
import com.syrirel.api.ad.BrilerioAdResponse;
import com.syrirel.api.ad.R;

public class BannerAdView extends BaseAdRenderer {

    public final BrilerioAdBannerListener listener;
    public final Runnable dismissTask;
    /**
     * Seconds, converted to milliseconds on resume; for example, 30 gives a 30000 ms delay before
     * dismissTask runs.
     */
    public final long refreshIntervalSeconds;
    /**
     * Container height in pixels; zero or less leaves the side-image layouts at their XML size.
     */
    public final int containerHeight;
    /**
     * Set by the first renderResponse and cleared on close; a resume schedules dismissTask only
     * while this is true.
     */
    public boolean isShown = false;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public BannerAdView(
            Context context,
            ViewGroup container,
            long refreshIntervalSeconds,
            BrilerioAdBannerListener listener,
            Runnable dismissTask,
            int optIMEI,
            int containerHeight) {
        super(context, container, listener, true);
        this.listener = listener;
        this.dismissTask = dismissTask;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.containerHeight = containerHeight;
        registerLifecycle();
    }

    /**
     * The fetch is asynchronous; success or failure comes back through onImageFetched, which hands
     * the work to the UI thread.
     */
    public final void loadImage(ImageView contentView, String imageUrl,
                                View bannerView) {
        HttpFetcher.get(imageUrl, "", (imageResponse) -> {
            onImageFetched(contentView, bannerView, imageResponse);
        });
    }

    private void onImageFetched(ImageView contentView, View bannerView,
                                HttpResult imageResponse) {
        if (HttpResult.Status.OK != imageResponse.getStatus()) {
            adContainer.post(() -> {
                MainThreadScheduler.getInstance().cancel(dismissTask);
                notifyError(1003, "广告资源图片加载失败");
            });
            return;
        }
        // A non-OK result stops the timer and reports 1003, as a failed decode does; posting to the
        // container moves the work onto the UI thread whatever thread the callback used.
        adContainer.post(() -> showImage(imageResponse, contentView, bannerView));
    }

    /**
     * A null bitmap (bytes that do not decode) skips the image setup, but the banner is still put
     * in the container. FIT_XY stretches the bitmap to the view's bounds without keeping its
     * aspect ratio.
     */
    private void showImage(HttpResult imageResponse, ImageView contentView,
                           View bannerView) {
        try {
            byte[] imageData = imageResponse.getBytes();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);// 转换成bitmap
            if (bmp != null) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setImageBitmap(bmp);
                contentView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Clearing first keeps one banner in the container, so a refresh replaces the old view
            // instead of stacking beside it.
            adContainer.removeAllViews();
            adContainer.addView(bannerView);
        } catch (Throwable e) {
            AdLogger.e("BrilerioAd", "加载图片错误", e);
            MainThreadScheduler.getInstance().cancel(dismissTask);
            notifyError(1003, "广告资源图片加载失败");
        }
    }

    /**
     * Callbacks are registered on the Application, so they fire for every activity, not only the
     * host, until the host is destroyed or release is called.
     */
    public final void registerLifecycle() {
        // With no host context nothing is registered and lifecycleCallbacks stays null; otherwise
        // the host context must be an Activity for the cast below.
        if (getHostContext() == null) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Pause always cancels first, so each resume starts a full new interval rather
                // than the time that was left.
                if (isShown) {
                    MainThreadScheduler.getInstance().postDelayed(dismissTask, refreshIntervalSeconds * 1000L);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MainThreadScheduler.getInstance().cancel(dismissTask);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only destruction of the host activity clears the container and unregisters.
                if (activity.equals(getHostContext())) {
                    adContainer.removeAllViews();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        };
        ((Activity) getHostContext()).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Clearing isShown stops later resumes from scheduling dismissTask; the container is emptied
     * before the listener hears of the close.
     */
    private void onCloseClicked(View view) {
        isShown = false;
        adContainer.removeAllViews();
        listener.onAdClose();
        MainThreadScheduler.getInstance().cancel(dismissTask);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 74 dp gives 148 px, and at density 1.5 it gives
     * 111 px.
     */
    public static int dpToPx(Context ctx, int dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics()));
    }

    /**
     * If there was no host context at construction, nothing was registered and nothing is done
     * here.
     */
    @Override
    public void release() {
        if (getHostContext() != null) {
            ((Activity) getHostContext()).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void renderResponse(@NonNull BrilerioAdResponse adResponse) {
        super.renderResponse(adResponse);
        // Checked after super.renderResponse; a missing container or host stops the timer and
        // reports 1001 without drawing.
        if (adContainer == null || getHostContext() == null) {
            MainThreadScheduler.getInstance().cancel(dismissTask);
            notifyError(1001, "广告视图不存在");
            return;
        }
        // A repeat render clears the old banner at once; the first render only marks the banner as
        // shown, which lets resumes schedule the refresh.
        if (isShown) {
            adContainer.removeAllViews();
        } else {
            isShown = true;
        }
        // Style 11 and any value other than 9 or 10 use the backup layout.
        int layoutResId = R.layout.brilerio_backup_banner_layout;
        switch (adConfig.getRenderStyle()) {
            case 11:
                layoutResId = R.layout.brilerio_backup_banner_layout;
                break;
            case 9:
                layoutResId = R.layout.brilerio_banner_left_image;
                break;
            case 10:
                layoutResId = R.layout.brilerio_banner_right_image;
                break;
        }
        // Inflated with no parent, so the root's layout_ attributes are not applied here; the view
        // is attached later by showImage or by the no-icon branch.
        View rootView = LayoutInflater.from(getHostContext()).inflate(layoutResId, null);

        ImageView contentView = rootView.findViewById(R.id.brilerio_iv_content);
        // Only the side-image layouts (styles 9 and 10) size the image to the container height.
        if (layoutResId != R.layout.brilerio_backup_banner_layout) {
            ViewGroup.LayoutParams adLayoutParam = contentView.getLayoutParams();
            // 计算正确的宽度和高度
            adjustBannerSize(rootView, adLayoutParam, containerHeight);
            contentView.setLayoutParams(adLayoutParam);

        }
        ImageView closeBtn = rootView.findViewById(R.id.brilerio_iv_close);
        TextView title = rootView.findViewById(R.id.brilerio_tv_title);
        if (layoutResId != R.layout.brilerio_backup_banner_layout) {
            // Under 74 dp of container height the title is cut to one line; for example, 140 px at
            // density 2.0 is below 148 px.
            if (containerHeight < dpToPx(getHostContext(), 74)) {
                title.setLines(1);
            }
        }

        TextView description = rootView.findViewById(R.id.brilerio_tv_desc);

        title.setText(adResponse.getTitle() == null ? "" : adResponse.getTitle());
        description.setText(adResponse.getDesc() != null ? adResponse.getDesc() : "");
        // With no usable first icon, style 11 hides the image and adds the text banner at once.
        // Other styles put the view in the container only after an image loads.
        if (adConfig.getRenderStyle() == 11) {
            if (adResponse.getIcons() != null && !adResponse.getIcons().isEmpty() && !adResponse.getIcons().get(0).isEmpty()) {
                loadImage(contentView, adResponse.getIcons().get(0), rootView);
            } else {
                contentView.setVisibility(View.GONE);
                adContainer.removeAllViews();
                adContainer.addView(rootView);
            }
        } else {
            if (adResponse.getImages() != null && !adResponse.getImages().isEmpty() && !adResponse.getImages().get(0).isEmpty()) {
                loadImage(contentView, adResponse.getImages().get(0), rootView);
            }
        }
        // Set on every render because each render inflates a new view.
        closeBtn.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Only shrinks: padding is subtracted from the height, and if the rest fits within 74 dp the
     * image takes that height with width height / 0.68. For example, 120 px minus 10 px top and
     * bottom at density 2.0 leaves 100, under 148, so the width is (int)(100 / 0.68) = 147 and the
     * height is 100.
     */
    public final void adjustBannerSize(View rootView, ViewGroup.LayoutParams adLayoutParam, int containerHeight) {
        final double bannerRate = 0.68;//宽高比
        final int bannerDefaultHeight = 74;// dp
        if (containerHeight <= 0) {
            return;
        }
        Context context = getHostContext();
        if (null != context) {
            int defaultHeight = dpToPx(context, bannerDefaultHeight);
            // Only the parameter changes; the containerHeight field keeps its value.
            containerHeight -= (rootView.getPaddingTop() + rootView.getPaddingBottom());
            if (containerHeight > defaultHeight) {
                return;
            }
            adLayoutParam.width = (int) (containerHeight / bannerRate);
            adLayoutParam.height = containerHeight;
        }
    }
}

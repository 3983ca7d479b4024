/*
 * Supplies a ViewPager with a list of prebuilt views and wraps each position by the list size, so
 * any position maps to a view. instantiateItem removes a view that is already a child of the
 * container before adding it again, because adding a view that has a parent throws. Views that are
 * added fresh, at any position other than 2, get a click handler. That handler logs an analytics
 * event, then opens ImageActivity with type 2 when storage permissions are granted, and otherwise
 * asks for the permissions.
 */
package com.renmera.com.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renmera.com.ui.activity.ImageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NativeAdapter extends PagerAdapter {

    public List<View> views;
    public Context context;

    public NativeAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    //设置分页的view
    public void setViews(List<View> views) {
        // Clears the held list in place before swapping the reference, so the list passed to the
        // constructor is emptied as well.
        this.views.clear();
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // With a single view, every position maps to it: any copy already in the container is
        // removed first, and no click handler is set.
        if (views.size() == 1) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) == views.get(0)) {
                    container.removeView(container.getChildAt(i));
                }
            }
            container.addView(views.get(0));
            return views.get(0);
        }

        // A view already in the container is removed, re-added and returned before the
        // click-handler step, so it keeps whatever listener it had.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == views.get(position % views.size())) {
                container.removeView(container.getChildAt(i));
                container.addView(views.get(position % views.size()));

                return views.get(position % views.size());
            }
        }

        container.addView(views.get(position % views.size()));
        // The raw position is tested, not the wrapped index: with 3 views, position 5 still gets a
        // handler although it maps to index 2.
        if (position != 2) {
            views.get(position % views.size()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "pt_fancy", "点击花样拼图按钮时上报");

                    // Opening needs both read and write storage to be granted.
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        context.startActivity(new Intent(context, ImageActivity.class).putExtra("type", 2));
                    } else {
                        // The context must be an Activity or the cast throws. The request also
                        // asks for camera, and request code 1001 comes back in the activity's
                        // permission result callback.
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                    }
                }
            });
        }
        return views.get(position % views.size());
    }
}

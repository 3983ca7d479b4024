/*
 * Banner built as a ViewPager plus a row of dots, both created in code. setImages must run before
 * any paging: it rebuilds one dot per image and sets a new adapter. With more than one image, it
 * also starts on page 1 and schedules playTask. The page-change listener and playTask both bring a
 * copy page back to its real page without animation. Detaching from the window cancels the pending
 * task.
 */
package com.renmera.com.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Endless image banner that turns a page every 3 seconds, with a row of page dots. The pager holds
 * the images with a copy of the last one before the first and of the first one after the last,
 * so page i shows image i - 1.
 */
public class FlyBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ViewPager viewPager;
    public LinearLayout points;
    /**
     * Drawable resource ids. The page listener and adapter read its size, so it has to be set
     * before the pager shows anything.
     */
    public List<Integer> images;
    public OnItemClickListener onItemClickListener;
    /**
     * Runs on the view's handler. Each run reposts itself, so a single pending copy keeps the
     * banner turning until it is removed.
     */
    public final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With 3 images, page 4 is the copy of image 0. If the idle jump hasn't happened yet,
            // the task first moves to page 1 so the next step can't run past the end.
            if (viewPager.getCurrentItem() > images.size()) {
                viewPager.setCurrentItem(1, false);
            }
            // This is an animated step. The dot and the copy-page wrap follow through the
            // listener.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, 3000);
        }
    };

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(points, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps a page to its image, for example with 3 images: page 0 gives (0 - 1 + 3) %
                // 3 = 2, page 4 gives 0, page 2 gives 1.
                selectPoint((position - 1 + images.size()) % images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On a copy page, jump without animation to the page it copies.
                int count = images.size();
                // The jump waits for idle so it doesn't cut into a running swipe. With a single
                // image there are no copies, so nothing jumps.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    if (viewPager.getCurrentItem() == 0) {
                        // Page 0 copies the last image, whose real page is count. With 3 images
                        // that is page 3.
                        viewPager.setCurrentItem(count, false);
                    } else if (viewPager.getCurrentItem() == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setImages(List<Integer> images) {
        this.images = images;
        // Calling setImages again replaces the dots instead of adding more.
        points.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View point = new View(getContext());
            // Each dot gets its own drawable, so selectPoint can recolour one without touching the
            // others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            points.addView(point, params);
        }
        // Lights the first dot. Page 1 shows image 0.
        selectPoint(0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Two copy pages are added only for more than one image. For example, 3 images
                // give 5 pages, while 1 image gives 1 page and 0 images give 0.
                return images.size() > 1 ? images.size() + 2 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // With one image the page is the image index, 0. Otherwise, for 3 images, pages 0
                // to 4 map to images 2, 0, 1, 2, 0.
                final int index = images.size() > 1 ? (position - 1 + images.size()) % images.size() : position;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images.get(index));
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after setImages still
                        // receives clicks. The position passed is the real image index, not the
                        // page.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(index);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Only a multi-image banner starts on page 1 and turns automatically.
        if (images.size() > 1) {
            viewPager.setCurrentItem(1, false);
            // Drops any task from an earlier setImages, so that repeated calls don't stack several
            // timers.
            removeCallbacks(playTask);
            postDelayed(playTask, 3000);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task. Otherwise it would keep the view posting after it has
        // left the window.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    /**
     * The dot of the shown image is white, the others half transparent.
     */
    private void selectPoint(int index) {
        // Any index outside the dot count leaves every dot dimmed.
        for (int i = 0; i < points.getChildCount(); i++) {
            ((GradientDrawable) points.getChildAt(i).getBackground()).setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    /**
     * Converts dp to px, truncating toward zero. At density 2.75, dp(6) gives 16.5, stored as 16.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}

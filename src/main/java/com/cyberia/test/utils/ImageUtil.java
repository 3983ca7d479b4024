/*
 * Sizes an ImageView to a target width and height and gives it an image matrix that scales the
 * bitmap uniformly until it covers that area. The matrix also shifts the bitmap so any overflow is
 * split evenly on both sides. A covering size and one offset are chosen from how the bitmap
 * compares with the target on each axis, then one scale factor is derived and applied before the
 * translation.
 */
package com.cyberia.test.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.widget.ImageView;

public class ImageUtil {
    /**
     * @param bitmap    当然是你穿进来的bitmap啊
     * @param ll_width  需要设置width
     * @param ll_height 需要设置height
     */
    public static void setViewWidthOrHeight(ImageView imageView, Bitmap bitmap, final int ll_width, final int ll_height) {
        // The layout size is overwritten first; the ratios below divide by it and by the bitmap
        // size, so all four values are expected to be positive.
        imageView.getLayoutParams().width = ll_width;
        imageView.getLayoutParams().height = ll_height;
        int real_width = bitmap.getWidth();
        int real_height = bitmap.getHeight();
        //不管怎样呢先要知道real_width,real_height,ll_width,ll_height 的大小比较
        //注意,接下来的操作逻辑是，假如计算结果是宽要适应，那么我们就用ll_width来作为有效的合适宽度
        //反然而假如是要用高需要调整，那么我们就用ll_height来作为有效的合适高度

        float x_offset = 0;
        float y_offset = 0;
        int height = 0, width = 0;
        //判断real_width是不是大于 ll_width
        if (real_width >= ll_width) {
            //如果bitmap图片的宽大于显示区域
            //那么宽度必须要缩小..
            double tmp1 = (real_width * 1.0f) / (ll_width * 1.0f);
            //那么如果此时真实的高度real_height >= ll_height 的话
            if (real_height >= ll_height) {
                //那么高度必须要缩小
                double tmp2 = (real_height * 1.0f) / (ll_height * 1.0f);
                //那现在问题就来了，我们是如果选择是宽度缩小，还是高度缩小精确一点呢？
                if (tmp1 < tmp2) {
                    //oh~也就是说宽面适应
                    if (tmp1 <= 1) {//普通情况，居中即可
                        // Example: a 200x400 bitmap in a 100x100 area gives tmp1 2 and tmp2 4, so
                        // the width is matched, height becomes 200, y_offset 50 and the final
                        // scale 0.5.
                        width = ll_width;
                        height = (int) (real_height / tmp1);
                        // The offset is divided in int arithmetic before being stored as a float,
                        // so an overflow of 101 pixels gives 50.
                        y_offset = (height - ll_height) / 2;
                    } else {//(特殊情况,说不定就不是普通情况了 比较极端情况)
                        width = ll_width;
                        height = (int) (real_height / tmp1);
                        y_offset = (height - ll_height) / 2;
                    }
                } else {
                    // 接下来就是高度缩小咯
                    if (tmp2 <= 1) {//普通情况，居中即可
                        // Here the height ratio is the smaller shrink or equal to the width ratio,
                        // so the height is matched and the width, divided by the same ratio,
                        // overflows and is centred with x_offset.
                        height = ll_height;
                        width = (int) (real_width / tmp2);
                        x_offset = (width - ll_width) / 2;
                    } else {//(特殊情况,说不定就不是普通情况了 比较极端情况)
                        height = ll_height;
                        width = (int) (real_width / tmp2);
                        x_offset = (width - ll_width) / 2;
                    }
                }
            } else {//显示图片高height < ll_height 的话
                //高度放大到ll_height的1.1倍，宽度按同样比例放大后居中
                float bigger = 1.1f;
                double ratio_height = ll_height * bigger / (real_height * 1.0f);
                height = ll_height;
                width = (int) (real_width * ratio_height);
                x_offset = (width - ll_width) / 2;
                //此时y_offet一定是0
            }
        } else {//显示图片的宽real_width < ll_width
            /**
             * 那这个时候针对宽会面临另外两种情况
             * 第一种：放大可以放大到宽度占满的宽度bigger
             * 第二种：放大了宽度超过了ll_width
             */

            float bigger = 1.1f;
            double ratio_width = ll_width * 1.0f / (real_width * 1.0f);

            if (real_height < ll_height) {
                // Example: a 50x100 bitmap in a 100x200 area gives ratio_width 2 and ratio_height
                // about 2.2, so the second branch yields width 110, x_offset 5, height 220,
                // y_offset 10 and a final scale of 2.2.
                double ratio_height = ll_height * bigger / (real_height * 1.0f);
                // 取宽、高两个放大比例中较大的那个
                if (ratio_width >= ratio_height) {
                    width = (int) (real_width * ratio_width);
                    x_offset = (width - ll_width) / 2;
                    height = (int) (real_height * ratio_width);
                    y_offset = (height - ll_height) / 2;
                } else {
                    width = (int) (real_width * ratio_height);
                    x_offset = (width - ll_width) / 2;
                    height = (int) (real_height * ratio_height);
                    y_offset = (height - ll_height) / 2;
                }
            } else {
                // 宽度放大到ll_width，高度按同样比例放大后居中
                width = ll_width;
                height = (int) (real_height * ratio_width);
                y_offset = (height - ll_height) / 2;
            }
        }

        Log.i("lzm", "imageview的height：" + width + "    width：" + height);
        float scale_width;

        // A single factor serves both axes: width over real_width when the width was matched,
        // otherwise height over real_height.
        if (width == ll_width) {
            scale_width = width * 1.0f / real_width;
        } else {
            scale_width = height * 1.0f / real_height;
        }
        Matrix matrix = new Matrix();

        imageView.getScaleType();
        // 2.以下为自己的计算处理值
        matrix.setScale(scale_width, scale_width);

        // The translation is posted after the scale, so the offsets count scaled pixels and move
        // the image up or left.
        matrix.postTranslate(-x_offset, -y_offset);

        imageView.setImageMatrix(matrix);

        // getHeight and getWidth report the last completed layout, so here they can still differ
        // from the layout params just set.
        Log.i("lzm", "imageview的height：" + imageView.getLayoutParams().height + "    width：" + imageView.getLayoutParams().width);
        Log.i("lzm", "imageview的height：" + imageView.getHeight() + "    width：" + imageView.getWidth());

    }
}

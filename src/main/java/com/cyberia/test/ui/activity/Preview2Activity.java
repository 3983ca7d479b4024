/*
 * Shows a two-photo puzzle preview in one of two layouts, lets the user pick a sub-layout and pan
 * or pinch-zoom each photo, then saves or shares the composed container. initData reads the photo
 * paths and the layout type from the launching intent, computes a target box with setImageSize and
 * loads each photo with setImage, which also attaches onTouch to the photo. imageWidth and
 * imageHeight must be set before setImage runs, because setImage sizes the view from them.
 * puzzleType is shared state that decides which container, rlPreview or rlPreview1, the save and
 * share actions capture. A single matrix pair is reused for every photo, reloaded from the touched
 * view on each ACTION_DOWN.
 */
package com.cyberia.test.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyberia.test.base.BaseActivity;
import unnamed.BackHomeEvent;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.DensityUtils;
import unnamed.ShareDialogs;
import com.cyberia.test.utils.ImageUtil;
import com.cyberia.test.utils.SaveImageUtils;
import com.renmera.com.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the touch listener for every photo and as the share-result listener passed to
 * ShareDialogs.
 */
public class Preview2Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener
{
	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.rv_image)
	public RecyclerView rvImage;
	@BindView(R.id.rb_default)
	public RadioButton rbDefault;
	@BindView(R.id.rb_more)
	public RadioButton rbMore;
	@BindView(R.id.rl_preview)
	public RelativeLayout rlPreview;
	@BindView(R.id.iv_image1)
	public ImageView ivImage1;
	@BindView(R.id.iv_image2)
	public ImageView ivImage2;
	@BindView(R.id.rl_image1)
	public RelativeLayout rlImage1;
	@BindView(R.id.rl_mode1)
	public RelativeLayout rlMode1;
	@BindView(R.id.iv_image21)
	public ImageView ivImage21;
	@BindView(R.id.rl_image21)
	public RelativeLayout rlImage21;
	@BindView(R.id.iv_image22)
	public ImageView ivImage22;
	@BindView(R.id.rl_mode2)
	public RelativeLayout rlMode2;
	@BindView(R.id.iv_image31)
	public ImageView ivImage31;
	@BindView(R.id.rl_image31)
	public RelativeLayout rlImage31;
	@BindView(R.id.iv_image32)
	public ImageView ivImage32;
	@BindView(R.id.rl_mode3)
	public RelativeLayout rlMode3;
	@BindView(R.id.iv_more_image1)
	public ImageView ivMoreImage1;
	@BindView(R.id.iv_more_image2)
	public ImageView ivMoreImage2;
	@BindView(R.id.rl_preview1)
	public RelativeLayout rlPreview1;

	/**
	 * Drawable ids of the layout thumbnails; the adapter holds this same list, so callers clear
	 * and refill it in place and then call notifyDataSetChanged.
	 */
	public List<Integer> list = new ArrayList<>();
	/**
	 * Pixel box computed by setImageSize and read by the next setImage call.
	 */
	public int imageWidth = 0;
	public int imageHeight = 0;
	/**
	 * 1 shows rlPreview with its sub-layouts, 2 shows rlPreview1; save and share capture whichever
	 * container matches.
	 */
	public int puzzleType = 1;
	/**
	 * Paths from the "file" extra; setImage reads indexes 0 and 1, so fewer than two entries makes
	 * get throw IndexOutOfBoundsException.
	 */
	public ArrayList<String> fileList;
	public ModeAdapter adapter;

	@Override
	public int initLayout()
	{
		return R.layout.activity_preview2;
	}

	@Override
	public void initData()
	{
		setImageSize(123, 250);
		// Registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		fileList = getIntent().getStringArrayListExtra("file");
		puzzleType = getIntent().getIntExtra("puzzleType", 1);
		// Any value other than 1, including an unexpected one, takes the "more" branch.
		if (puzzleType == 1)
		{
			rbDefault.setChecked(true);
			setImageSize(123, 250);
			rlPreview.setVisibility(View.VISIBLE);
			rlPreview1.setVisibility(View.GONE);
			setImage(ivImage1, 0);
			setImage(ivImage2, 1);
			list.add(R.drawable.icon_default2_1);
			list.add(R.drawable.icon_default2_2);
		} else
		{
			rbMore.setChecked(true);
			setImageSize(300, 105);
			rlPreview1.setVisibility(View.VISIBLE);
			rlPreview.setVisibility(View.GONE);
			list.add(R.drawable.icon_more2_1);
			setImage(ivMoreImage1, 0);
			setImage(ivMoreImage2, 1);
		}

		// The radio listeners are attached after the initial setChecked, so that first check does
		// not fire them; they reference adapter, which is assigned below before any user click can
		// reach them.
		rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					puzzleType = 1;
					list.clear();
					list.add(R.drawable.icon_default2_1);
					list.add(R.drawable.icon_default2_2);
					// Resets the highlight to thumbnail 0 because the default layout reopens in
					// rlMode1.
					adapter.setSelectedPosition(0);
					adapter.notifyDataSetChanged();
					setImageSize(123, 250);
					setImage(ivImage1, 0);
					setImage(ivImage2, 1);
					visiblityMode(rlMode1);
					rlPreview.setVisibility(View.VISIBLE);
					rlPreview1.setVisibility(View.GONE);
				}
			}
		});
		rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					puzzleType = 2;
					list.clear();
					list.add(R.drawable.icon_more2_1);
					adapter.notifyDataSetChanged();
					rlPreview1.setVisibility(View.VISIBLE);
					rlPreview.setVisibility(View.GONE);
					setImageSize(300, 105);
					setImage(ivMoreImage1, 0);
					setImage(ivMoreImage2, 1);
				}
			}
		});
		rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		adapter = new ModeAdapter(list);
		adapter.bindToRecyclerView(rvImage);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				if (Preview2Activity.this.adapter.getSelectedPosition() == position)
				{
					return;
				}
				Preview2Activity.this.adapter.setSelectedPosition(position);
				Preview2Activity.this.adapter.notifyDataSetChanged();
				// Position 0 uses portrait cells of 123x250 dp, position 1 swaps to 250x123 dp;
				// any other position only moves the highlight.
				if (position == 0)
				{
					setImageSize(123, 250);
					setImage(ivImage1, 0);
					setImage(ivImage2, 1);
					visiblityMode(rlMode1);
				} else if (position == 1)
				{
					setImageSize(250, 123);
					setImage(ivImage21, 0);
					setImage(ivImage22, 1);
					visiblityMode(rlMode2);
				}
			}
		});
	}

	public final void visiblityMode(RelativeLayout layout)
	{
		// Shows only the given mode container; a layout with none of the three ids leaves every
		// visibility unchanged.
		switch (layout.getId())
		{
			case R.id.rl_mode1:
				rlMode1.setVisibility(View.VISIBLE);
				rlMode2.setVisibility(View.GONE);
				rlMode3.setVisibility(View.GONE);
				break;
			case R.id.rl_mode2:
				rlMode1.setVisibility(View.GONE);
				rlMode2.setVisibility(View.VISIBLE);
				rlMode3.setVisibility(View.GONE);
				break;
			case R.id.rl_mode3:
				rlMode1.setVisibility(View.GONE);
				rlMode2.setVisibility(View.GONE);
				rlMode3.setVisibility(View.VISIBLE);
				break;
		}
	}

	public final void setImageSize(int width, int height)
	{
		// Converts dp to pixels so the same box covers the same physical size on any screen
		// density.
		imageWidth = DensityUtils.dpToPx(context, width);
		imageHeight = DensityUtils.dpToPx(context, height);
	}

	public final void setImage(ImageView imageView, int position)
	{
		File file = new File(fileList.get(position));
		// MATRIX scale type is needed so the matrices set in onTouch move and scale the bitmap.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		// The stream is closed by try-with-resources; on an IOException the view keeps its
		// previous bitmap but still gets the touch listener.
		try (FileInputStream in = new FileInputStream(file))
		{
			Bitmap realImage = BitmapFactory.decodeStream(in);
			ImageUtil.setViewWidthOrHeight(imageView, realImage, imageWidth, imageHeight);
			imageView.setImageBitmap(realImage);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		imageView.setOnTouchListener(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void backHome(BackHomeEvent event)
	{
		// Only events of type 1 close this screen; other types are ignored.
		if (event.getType() == 1)
		{
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.iv_share, R.id.bt_save, R.id.ll_back})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.ll_back:
				finish();
				break;
			case R.id.iv_share:
				if (puzzleType == 1)
				{
					ShareDialogs.showShareViewDialog(context, rlPreview, this);
				} else
				{
					ShareDialogs.showShareViewDialog(context, rlPreview1, this);
				}
				break;
			case R.id.bt_save:
				// Without storage permission it asks with request code 1000 and stops;
				// onRequestPermissionsResult finishes the save once access is granted.
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
				{
					ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
					return;
				}
				File file;
				if (puzzleType == 1)
				{
					file = SaveImageUtils.saveImage((Activity) context, rlPreview);
				} else
				{
					file = SaveImageUtils.saveImage((Activity) context, rlPreview1);
				}
				// A null file means nothing was saved, so the user stays on this screen.
				if (file == null)
				{
					return;
				}
				startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
				break;
		}
	}

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	public int mode = NONE;

	/**
	 * matrix is the working transform; savedMatrix is the snapshot taken when a gesture starts,
	 * and every move rebuilds matrix from it, so deltas do not pile up across events.
	 */
	public Matrix matrix = new Matrix();
	public Matrix savedMatrix = new Matrix();
	public PointF startPoint = new PointF();
	public PointF midPoint = new PointF();
	/**
	 * Finger spacing when the pinch began, used as the scale divisor.
	 */
	public float oriDis = 1f;
	public float x1, y1;

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		ImageView imageView = (ImageView) view;
		Log.i("lzm", "移动到image宽：" + imageView.getWidth() + "  高：" + imageView.getHeight());
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			// 手指压下屏幕
			case MotionEvent.ACTION_DOWN:
				x1 = event.getX();
				y1 = event.getY();
				// Starting from the touched view's own image matrix lets each photo keep its own
				// pan and zoom even though one matrix object is shared.
				matrix.set(imageView.getImageMatrix());
				savedMatrix.set(matrix);
				startPoint.set(event.getX(), event.getY());
				mode = DRAG;
				break;
			// 手指离开屏幕
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting one of two fingers ends the gesture; the remaining finger does not drag
				// again until the next ACTION_DOWN.
				mode = NONE;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oriDis = distance(event);
				// Pinches with fingers closer than 10 px are ignored, since a tiny divisor would
				// make the scale jump.
				if (oriDis > 10f)
				{
					savedMatrix.set(matrix);
					midPoint = middle(event);
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_MOVE:

				if (mode == DRAG)
				{
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);// 平移
				} else if (mode == ZOOM)
				{
					float newDist = distance(event);
					if (newDist > 10f)
					{
						matrix.set(savedMatrix);
						// For example, fingers that start 200 px apart and move to 300 px give
						// scale 1.5 about the pinch midpoint.
						float scale = (newDist / oriDis);
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);// 縮放
					}
				}
				break;
		}
		// Writes the result to the view that was touched; views with other ids get nothing.
		switch (view.getId())
		{
			case R.id.iv_image1:
				ivImage1.setImageMatrix(matrix);
				break;
			case R.id.iv_image2:
				ivImage2.setImageMatrix(matrix);
				break;
			case R.id.iv_image21:
				ivImage21.setImageMatrix(matrix);
				break;
			case R.id.iv_image22:
				ivImage22.setImageMatrix(matrix);
				break;
			case R.id.iv_more_image1:
				ivMoreImage1.setImageMatrix(matrix);
				break;
			case R.id.iv_more_image2:
				ivMoreImage2.setImageMatrix(matrix);
				break;
		}
		// Returning true keeps the later move and up events of this gesture coming to this
		// listener.
		return true;
	}

	public final float distance(MotionEvent event)
	{
		// Distance between pointers 0 and 1, so the event must carry two pointers; points (0,0)
		// and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// The double result becomes a float through a round trip via its string form.
		return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
	}

	// 计算两个触摸点的中点
	public final PointF middle(MotionEvent event)
	{
		// Pointers at (10,20) and (30,60) give a midpoint of (20,40).
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		return new PointF(x / 2, y / 2);
	}

	/**
	 * Each share callback shows a short toast reporting the outcome.
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
	{
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable)
	{
		Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(Platform platform, int i)
	{
		Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Repeats the save path of bt_save once access is granted; a denial or any other request
		// code does nothing.
		if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			File file = puzzleType == 1 ? SaveImageUtils.saveImage((Activity) context, rlPreview)
					: SaveImageUtils.saveImage((Activity) context, rlPreview1);
			if (file == null)
			{
				return;
			}
			startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Unregistering here stops the event bus from keeping a reference to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}

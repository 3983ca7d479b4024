/*
 * Runs a picker screen that lists every image in MediaStore, newest first, in a four-column grid.
 * Cell 0 holds a null placeholder that opens the camera, and real images start at index 1. Tapping
 * an image toggles it into chooseList, which is capped at five and mirrored in a horizontal strip
 * where each entry can be removed. Next collects the chosen paths and starts a screen picked from
 * type and the number chosen. A camera shot is written to file, which survives state saving, and
 * is inserted at index 1 when the capture succeeds.
 */
package com.cyberia.test.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyberia.test.base.BaseActivity;
import unnamed.BackHomeEvent;
import com.renmera.com.ui.adapter.ChooseImageAdapter;
import com.renmera.com.ui.adapter.ImageAdapter;
import com.renmera.com.ui.bean.ImageBean;
import com.renmera.com.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.rv_choose_image)
    public RecyclerView rvChooseImage;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.tv_choose_num)
    public TextView tvChooseNum;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * names, descs and fileNames are parallel lists filled row by row from the media query, so the
     * same index refers to the same image.
     */
    public List<String> names;
    public List<String> descs;
    public List<String> fileNames;
    /**
     * Index 0 is the null camera cell, so every loop over real images starts at 1.
     */
    public final List<ImageBean> list = new ArrayList<>();
    public ImageAdapter adapter;
    /**
     * Holds the same ImageBean objects that are in list, in the order they were chosen; the
     * strip's remove handler relies on this by comparing with ==.
     */
    public List<ImageBean> chooseList = new ArrayList<>();
    public ChooseImageAdapter chooseImageAdapter;
    /**
     * Path of the photo being taken; it is set in takeCamera and read back in onActivityResult.
     */
    public File file;
    /**
     * Produces a 14-digit year-to-second name, so photos taken in different seconds get different
     * files.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Value 1, 2 or 3 from the "type" extra, defaulting to 1; setClassToType switches on it.
     */
    public int type;

    @Override
    public int initLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The camera app may outlive this process; the photo's file comes back with the state.
        if (savedInstanceState != null) {
            // Paired with the put in onSaveInstanceState under the same "file" key.
            file = (File) savedInstanceState.getSerializable("file");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    @OnClick({R.id.ll_back, R.id.tv_cancel, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Only rows that were actually chosen are refreshed; index 0 is skipped because it
                // is null.
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        list.get(i).setChoose(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                chooseList.clear();
                // Shows the add-picture label followed by the count in full-width brackets; after
                // clearing, the count is 0.
                tvChooseNum.setText(String.format(getString(R.string.add_picture) + "（%s）", String.valueOf(chooseList.size())));
                chooseImageAdapter.notifyDataSetChanged();
                tvCancel.setVisibility(View.GONE);
                btNext.setVisibility(View.GONE);
                break;
            case R.id.bt_next:
                Intent intent = new Intent();
                // The shared list is cleared first, so repeated Next taps never carry earlier
                // paths.
                stringArrayList.clear();
                for (ImageBean bean : chooseList) {
                    stringArrayList.add(bean.getFile().getPath());
                }
                intent.putStringArrayListExtra("file", stringArrayList);
                setClassToType(intent);
                break;
        }
    }

    /**
     * Types 1 and 2 add puzzleType and pick a preview screen by count: for example, type 2 with
     * three images starts Preview3Activity with puzzleType 2. Type 3 goes to LongPuzzleActivity
     * whatever the count, and any other type starts nothing.
     */
    public void setClassToType(Intent intent) {
        switch (type) {
            case 1:
                intent.putExtra("puzzleType", 1);
                setClassToPhotoSize(intent);
                break;
            case 2:
                intent.putExtra("puzzleType", 2);
                setClassToPhotoSize(intent);
                break;
            case 3:
                intent.setClass(context, LongPuzzleActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    public void setClassToPhotoSize(Intent intent) {
        // The click handler caps chooseList at five and the strip keeps the same objects, so a
        // size from 1 to 5 selects one of these screens.
        switch (stringArrayList.size()) {
            case 1:
                intent.setClass(context, Preview1Activity.class);
                break;
            case 2:
                intent.setClass(context, Preview2Activity.class);
                break;
            case 3:
                intent.setClass(context, Preview3Activity.class);
                break;
            case 4:
                intent.setClass(context, Preview4Activity.class);
                break;
            case 5:
                intent.setClass(context, Preview5Activity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy; while registered, backHome receives events.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 1);
        tvTitle.setText("所有照片");
        tvChooseNum.setText(getString(R.string.add_picture) + "（0）");
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rvImage.setLayoutManager(manager);
        rvChooseImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        names = new ArrayList<>();
        descs = new ArrayList<>();
        fileNames = new ArrayList<>();
        // Sorted by _ID descending, so the most recently added images come first.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.ImageColumns._ID + " DESC");
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            // The path is read as raw bytes, and everything but the final byte is decoded into the
            // string stored in fileNames.
            byte[] _data = cursor.getBlob(cursor
                    .getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            String desc = cursor
                    .getString(cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DESCRIPTION));
            names.add(name);
            descs.add(desc);
            fileNames.add(new String(_data, 0, _data.length - 1));
        }
        cursor.close();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", names.get(i));
            map.put("desc", descs.get(i));
            map.put("file", fileNames.get(i));
            list.add(map);
        }
        // The placeholder must go in before the images so that grid position 0 is the camera cell
        // in the click handler.
        this.list.add(null);
        for (int i = 0; i < fileNames.size(); i++) {
            this.list.add(new ImageBean(new File(fileNames.get(i))));
        }
        adapter = new ImageAdapter(this.list);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // The cap is checked before any permission request, so with five chosen the
                    // camera cell only shows the limit toast.
                    if (chooseList.size() >= 5) {
                        Toast.makeText(context, "最多添加5张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first permission not yet held is requested, alone, under code 1000,
                    // and the click ends there; on a grant the result handler asks for storage if
                    // it is still missing, then opens the camera.
                    String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String perm : camera) {
                        if (ContextCompat.checkSelfPermission(context, perm) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ImageActivity.this, new String[]{perm}, 1000);
                            return;
                        }
                    }
                    takeCamera();
                } else {
                    // adapter.getData() is this same list, so the cast reads the ImageBean at the
                    // tapped position.
                    if (((ImageBean) adapter.getData().get(position)).isChoose()) {
                        ImageActivity.this.list.get(position).setChoose(false);
                        chooseList.remove(ImageActivity.this.list.get(position));
                        if (chooseList.size() == 0) {
                            tvCancel.setVisibility(View.GONE);
                            btNext.setVisibility(View.GONE);
                        }
                    } else {
                        // Deselecting is always allowed, but a sixth selection is refused: with
                        // five chosen, the tap only shows the toast and changes nothing.
                        if (chooseList.size() >= 5) {
                            Toast.makeText(context, "最多添加5张图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ImageActivity.this.list.get(position).setChoose(true);
                        chooseList.add(ImageActivity.this.list.get(position));
                        tvCancel.setVisibility(View.VISIBLE);
                        btNext.setVisibility(View.VISIBLE);
                    }
                    tvChooseNum.setText(String.format(getString(R.string.add_picture) + "（%s）", String.valueOf(chooseList.size())));
                    // Only the tapped cell is rebound, while the strip is redrawn in full because
                    // its order and length changed.
                    ImageActivity.this.adapter.notifyItemChanged(position);
                    chooseImageAdapter.notifyDataSetChanged();
                }
            }
        });
        // Created after the grid listener is set, but that listener runs only on later taps, so
        // this field is ready by then.
        chooseImageAdapter = new ChooseImageAdapter(chooseList);
        chooseImageAdapter.bindToRecyclerView(rvChooseImage);
        chooseImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                        for (int i = 1; i < ImageActivity.this.list.size(); i++) {
                            // Matches by identity: the strip entry is the very object stored in
                            // list, and the search skips the null cell at index 0.
                            if (ImageActivity.this.list.get(i) == chooseList.get(position)) {
                                ImageActivity.this.list.get(i).setChoose(false);
                                ImageActivity.this.adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        chooseList.remove(chooseList.get(position));
                        tvChooseNum.setText(String.format(getString(R.string.add_picture) + "（%s）", String.valueOf(chooseList.size())));
                        // notifyItemRemoved updates only the removed strip entry; the grid row was
                        // already refreshed in the loop above.
                        chooseImageAdapter.notifyItemRemoved(position);
                        if (chooseList.size() == 0) {
                            tvCancel.setVisibility(View.GONE);
                            btNext.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates an empty timestamped jpg under DCIM/Camera (and the folder if it is missing) and hands
     * its uri to the camera app; a file that cannot be made opens no camera. file keeps that path
     * for onActivityResult.
     */
    public void takeCamera() {
        String status = Environment.getExternalStorageState();
        //判断SD卡是否已挂载
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // The path is the external storage root, then DCIM/Camera, then the timestamp name
            // with a .jpg extension.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + sdf.format(new Date()) + ".jpg";
            file = new File(path);
            if (!file.exists()) {
                // Creates DCIM/Camera if it is missing, so createNewFile has a folder to write
                // into.
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "图片文件不存在", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else {
            Toast.makeText(context, "SD卡未插入", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri cameraUri;
        if (Build.VERSION.SDK_INT < 24) {
            cameraUri = Uri.fromFile(file);
        } else {
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        //跳转到相机进行拍摄
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Code 1000 is the one onActivityResult matches; it is separate from the permission
        // request that also uses 1000.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request in this screen carries one permission, so grantResults[0] is the whole
        // answer; a cancelled request has none. After a grant the storage permission is asked
        // for too, if it is still missing, before the camera opens.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                return;
            }
            takeCamera();
        } else {
            Toast.makeText(context, R.string.get_permission_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // 6.0及以上通过系统扫描的方式获取拍摄的图片并展示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast lets the media store index the new file.
                    Uri uri = Uri.fromFile(file);
                    String path = file.getAbsolutePath();
                    Log.e("TAGQQQQQQQQQ", file.getName() + "===" + path);
                    scanIntent.setData(uri);
                    sendBroadcast(scanIntent);
                    // Inserted at index 1, right after the camera cell, which matches the
                    // newest-first order; the photo is shown but not chosen.
                    list.add(1, new ImageBean(file));
                    adapter.notifyDataSetChanged();
                } else {
                    if (!file.exists()) {
                        Toast.makeText(context, "图片文件不存在", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        switch (event.getType()) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Filled by the Next button and read by setClassToPhotoSize, so its size decides the preview
     * screen.
     */
    public ArrayList<String> stringArrayList = new ArrayList<>();
}

/*
 * Lets the user pick up to five photos and then opens the preview that fits the number of picks
 * and the template type passed in as the "type" extra. initData queries MediaStore for JPEG and
 * PNG images, newest first, collects their parent folders for the folder drop-down, and fills
 * imageBeans. Index 0 of imageBeans is a null camera cell, and because the grid adapter is built
 * on that list, adapter positions equal list indices. Picks live in chosenBeans, which backs the
 * bottom strip; the grid, the strip, the count label and the cancel and next controls are updated
 * together on each selection change. A camera shot is inserted just after the camera cell, and a
 * BackHomeEvent of type 1 closes the screen.
 */
package com.renmera.com.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.template.NewLongPreviewActivity;
import com.renmera.com.template.NewPreview1Activity;
import com.renmera.com.template.NewPreview2Activity;
import com.renmera.com.template.NewPreview3Activity;
import com.renmera.com.template.NewPreview4Activity;
import com.renmera.com.template.NewPreview5Activity;
import com.renmera.com.ui.bean.ImageBean;
import com.renmera.com.ui.bean.ImageFolder;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackHomeEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;
import com.renmera.com.ui.adapter.ChooseImageAdapter;
import unnamed.FolderPopup;
import com.renmera.com.ui.adapter.ImageAdapter;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有照片页面
 */
public class ImageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.tv_choose_num)
    public TextView tvChooseNum;
    @BindView(R.id.rv_choose_image)
    public RecyclerView rvChooseImage;
    /**
     * Anchor for the folder drop-down opened from the title.
     */
    @BindView(R.id.xian)
    public View xian;

    //点击完成跳转到拼图预览界面，所以需要成品图的类型

    @BindView(R.id.bt_next)
    public Button btNext;

    /**
     * Grid data: index 0 is always null and stands for the camera cell, and real images start at
     * index 1.
     */
    public final List<ImageBean> imageBeans = new ArrayList<>();
    //已选择的图片
    public List<ImageBean> chosenBeans = new ArrayList<>();

    /**
     * Used only during the scan in initData to tell whether a parent folder has already been seen;
     * it is cleared afterwards.
     */
    public List<String> folderPaths = new ArrayList<>();
    /**
     * Paths from the MediaStore query, kept in its sort order, newest taken first.
     */
    public List<String> imagePaths;
    /**
     * One entry per distinct parent folder of a non-empty image, filled during the scan.
     */
    public List<ImageFolder> imageFolders = new ArrayList<>();
    public ImageAdapter imageAdapter;
    /**
     * Names camera files to the second as a 14-digit stamp plus .jpg.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * The target of the last camera launch; onActivityResult adds it to the grid.
     */
    public File cameraFile;

    public ChooseImageAdapter chooseAdapter;
    public FolderPopup folderPopup;
    /**
     * Rebuilt from chosenBeans on each next tap and sent as the "file" extra; its size picks the
     * preview class.
     */
    public ArrayList<String> chosenPaths = new ArrayList<>();
    /**
     * Taken from the "type" extra, defaulting to 1 when absent; launchPuzzle acts only on 1, 2 and
     * 3.
     */
    public int puzzleType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so backHome can close the screen while it
        // is alive.
        EventBus.getDefault().register(this);
        //获取模板类型
        Intent intent = getIntent();
        puzzleType = intent.getIntExtra("type", 1);


        tvTitle.setText("所有照片");
        //选择数量
        tvChooseNum.setText(getString(R.string.choose_num) + "（0）");
        // Four-column photo grid; the strip of chosen photos below it scrolls sideways.
        rvImage.setLayoutManager(new GridLayoutManager(activityContext, 4));
        rvChooseImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));

        imagePaths = new ArrayList<>();
        //设置标题向下的箭头
        setTitleArrow(R.drawable.normaldown);
        // The popup is given the imageFolders list before the scan below fills it.
        setupFolderPopup();
        ContentResolver mContentResolver = getContentResolver();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches any of three MIME types with one placeholder each; sorting by DATE_TAKEN
        // descending puts the newest photo first.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=?";
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg"};
        Cursor query = mContentResolver.query(mImageUri, null, selection, selectionArgs, sortOrder);

        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndex(MediaStore.Images.Media.DATA));
            String imagePath = new String(blob, 0, blob.length - 1);
            imagePaths.add(imagePath);
        }

        query.close();

        // The camera placeholder goes in before any image so that it sits at position 0.
        imageBeans.add(null);
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            long length = file.length();
            // Empty or missing files (length 0) are left out of both the grid and the folder list.
            if (length > 0) {
                File parentFile = file.getParentFile();

                String parentPath = parentFile.getAbsolutePath();
                String parentName = parentFile.getName();

                // The first non-empty image seen in a folder becomes its cover, which is the
                // folder's newest image because of the newest-first order.
                if (!folderPaths.contains(parentPath)) {
                    folderPaths.add(parentPath);
                    ImageFolder imageFolder = new ImageFolder();
                    imageFolder.setFirstImagePath(imagePaths.get(i));
                    imageFolder.setDir(parentPath);
                    imageFolder.setName(parentName);

                    List<String> list = null;
                    try {
                        // The count comes from the files on disk whose names end in .jpg, .png or
                        // .jpeg, not from the query, so it can differ from what the grid shows. If
                        // list returns null, asList throws, the catch leaves list null, and the
                        // count becomes 0.
                        list = Arrays.asList(parentFile.list(imageFileFilter()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    imageFolder.setCount(list == null ? 0 : list.size());

                    imageFolders.add(imageFolder);
                }

                ImageBean imageBean = new ImageBean(file);
                imageBeans.add(imageBean);
            }
        }
        // The seen-folder list is no longer needed once imageFolders is built.
        folderPaths.clear();
        imageAdapter = new ImageAdapter(imageBeans);
        //设置适配器
        imageAdapter.bindToRecyclerView(rvImage);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转相机
            if (position == 0) {
                if (chosenBeans.size() >= 5) {
                    Toast.makeText(activityContext, "最多添加5张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activityContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{permission}, 1000);
                        return;
                    }
                }
                openCamera();
            } else {
                // The adapter data is imageBeans itself, so itemBean and imageBeans.get(position)
                // are the same object.
                ImageBean itemBean = (ImageBean) adapter.getData().get(position);
                // A file that has since shrunk to 0 bytes or vanished cannot be picked.
                if (itemBean.getFile().length() <= 0) {
                    Toast.makeText(activityContext, "图片已破损，请换张图哦～", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Toggling keeps the bean's flag and its membership in chosenBeans in step. Folder
                // switches reuse chosen beans, so the grid bean is the chosen object and removal
                // finds it. Adding is refused at five; a sixth tap only shows the limit toast.
                if (itemBean.isChoose()) {
                    imageBeans.get(position).setChoose(false);
                    //取消选择
                    chosenBeans.remove(imageBeans.get(position));
                    // Cancel and next are visible only while something is picked.
                    if (chosenBeans.size() == 0) {
                        tvCancel.setVisibility(View.GONE);
                        btNext.setVisibility(View.GONE);
                    }
                } else {
                    if (chosenBeans.size() >= 5) {
                        Toast.makeText(activityContext, "最多添加5张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageBeans.get(position).setChoose(true);
                    chosenBeans.add(imageBeans.get(position));
                    tvCancel.setVisibility(View.VISIBLE);
                    btNext.setVisibility(View.VISIBLE);
                }
                tvChooseNum.setText(String.format(getString(R.string.choose_num) + "（%s）", String.valueOf(chosenBeans.size())));
                imageAdapter.notifyItemChanged(position);
                // chooseAdapter was built on chosenBeans, and a full refresh redraws the strip
                // after the add or remove.
                chooseAdapter.notifyDataSetChanged();
            }
        });

        //添加列表的点击事件
        chooseAdapter = new ChooseImageAdapter(chosenBeans);
        //设置适配器
        chooseAdapter.bindToRecyclerView(rvChooseImage);
        // Only the delete icon (iv_icon) inside a strip item is handled.
        chooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_icon) {
                    if (position < 0) {
                        return;
                    }
                    // With only the camera cell in the grid, the tap does nothing.
                    if (imageBeans.size() <= 1) {
                        return;
                    }
                    // Starts at 1 to skip the null camera cell and compares by identity. A pick
                    // from a folder not currently shown has no grid bean, so only its strip entry
                    // goes away.
                    for (int i = 1; i < imageBeans.size(); i++) {
                        //移除选中图片的激活状态
                        if (imageBeans.get(i) == chosenBeans.get(position)) {
                            imageBeans.get(i).setChoose(false);
                            imageAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    // Removal comes after the grid lookup, because that lookup reads
                    // chosenBeans.get(position).
                    chosenBeans.remove(chosenBeans.get(position));
                    tvChooseNum.setText(String.format(getString(R.string.choose_num) + "（%s）", String.valueOf(chosenBeans.size())));
                    chooseAdapter.notifyItemRemoved(position);
                    if (chosenBeans.size() == 0) {
                        tvCancel.setVisibility(View.GONE);
                        btNext.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Flips the arrow up while the folder list is open; the popup's dismiss listener flips it
        // back down.
        tvTitle.setOnClickListener(v -> {
            setTitleArrow(R.drawable.normalup);
            folderPopup.showAsDropDown(xian, 0, 0, Gravity.END);
        });
    }

    /**
     * The extension test is case-sensitive, so a name ending in .JPG is not accepted.
     */
    public final FilenameFilter imageFileFilter() {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
            }
        };
    }

    public final void setupFolderPopup() {
        folderPopup = new FolderPopup(this, imageFolders);
        folderPopup.setOnDismissListener(() -> setTitleArrow(R.drawable.normaldown));
        // A selection rebuilds the grid from the folder's files on disk. Chosen images stay in
        // chosenBeans and keep their own beans in the new grid, so they show as chosen.
        folderPopup.setOnFolderSelectedListener(new FolderPopup.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(ImageFolder imageFolder) {
                folderPopup.dismiss();
                setTitleArrow(R.drawable.normaldown);
                tvTitle.setText(imageFolder.getName());

                File imageDir = new File(imageFolder.getDir());

                List<File> list = null;
                try {
                    // listFiles returns null for an unreadable directory; asList then throws, and
                    // the grid keeps only the camera cell.
                    list = Arrays.asList(imageDir.listFiles(imageFileFilter()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same imageBeans object is cleared and refilled, so the click handlers can
                // still index it by adapter position.
                imageBeans.clear();
                imageBeans.add(null);

                for (int i = 0; list != null && i < list.size(); i++) {
                    long length = list.get(i).length();
                    if (length > 0) {
                        ImageBean bean = new ImageBean(list.get(i));
                        for (ImageBean chosen : chosenBeans) {
                            // File.equals compares paths, so a picked file found here reuses its
                            // chosen bean, keeping its flag and the identity that the strip delete
                            // looks up with ==.
                            if (chosen.getFile().equals(bean.getFile())) {
                                bean = chosen;
                            }
                        }
                        imageBeans.add(bean);
                    }
                }
                imageAdapter.setNewData(imageBeans);
            }
        });
    }

    /**
     * 按已选图片数量设置成图预览界面
     */
    public void setPreviewClass(Intent intent) {
        // Sizes outside 1 to 5 set no target class.
        switch (chosenPaths.size()) {
            case 1:
                intent.setClass(activityContext, NewPreview1Activity.class);
                break;
            case 2:
                intent.setClass(activityContext, NewPreview2Activity.class);
                break;
            case 3:
                intent.setClass(activityContext, NewPreview3Activity.class);
                break;
            case 4:
                intent.setClass(activityContext, NewPreview4Activity.class);
                break;
            case 5:
                intent.setClass(activityContext, NewPreview5Activity.class);
                break;
        }
    }

    /**
     * 开启成图预览页面
     */
    public void launchPuzzle(Intent intent) {
        // Types 1 and 2 differ only in the puzzleType extra; for example, type 2 with three picks
        // opens NewPreview3Activity with puzzleType 2. Type 3 goes to the long preview whatever
        // the count and without that extra, and any other type starts nothing.
        switch (puzzleType) {
            case 1:
                intent.putExtra("puzzleType", 1);
                setPreviewClass(intent);
                break;
            case 2:
                intent.putExtra("puzzleType", 2);
                setPreviewClass(intent);
                break;
            case 3:
                intent.setClass(activityContext, NewLongPreviewActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    public final void setTitleArrow(int res) {
        Drawable arrowDrawable = getResources().getDrawable(res);
        // setCompoundDrawables draws with these bounds as given. With a minimum width of 24, the
        // arrow spans 2 to 24, so it is drawn 22 pixels wide.
        arrowDrawable.setBounds(2, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    public void openCamera() {
        // Runs only with external storage mounted; the shot is written under DCIM/Camera and named
        // for the current second.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + timeFormat.format(new Date()) + ".jpg";
            cameraFile = new File(filePath);
            // Two shots in the same second share a path, and an existing file at that path is not
            // created again.
            if (!cameraFile.exists()) {
                try {
                    cameraFile.getParentFile().mkdirs();
                    cameraFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activityContext, "图片文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(cameraFile);
            } else {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Code 1000 is also used for permission requests, but the two results arrive in
            // different callbacks.
            startActivityForResult(intent, 1000);
        } else {
            Toast.makeText(activityContext, "SD卡未插入", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        int code = event.getType();
        if (code == 1) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // From M on, the file is announced to the media scanner and added without an
                // existence check; below M it is added only if it exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(cameraFile);
                    scanIntent.setData(uri);
                    sendBroadcast(scanIntent);
                    // Inserting at 1 keeps the camera cell at 0 and puts the new shot first,
                    // matching the newest-first order.
                    imageBeans.add(1, new ImageBean(cameraFile));
                    imageAdapter.notifyDataSetChanged();
                } else {
                    if (cameraFile.exists()) {
                        imageBeans.add(1, new ImageBean(cameraFile));
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activityContext, "图片文件不存在", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only the first result is read. After the
        // camera grant, storage is asked for in turn when it is still missing.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                return;
            }
            openCamera();
        } else {
            // A denial, an empty result list or another request code shows the hint, and the
            // camera does not open.
            Toast.makeText(activityContext, R.string.no_camera_permisson_hint, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_cancel, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Next: if any pick's file is now empty, the launch stops with a toast; otherwise the
            // paths go out in pick order.
            case R.id.bt_next:
                Intent intent = new Intent();
                chosenPaths.clear();
                for (ImageBean imageBean : chosenBeans) {
                    if (imageBean.getFile().length() <= 0) {
                        Toast.makeText(activityContext, "存在图片破损，请换张图哦～", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    chosenPaths.add(imageBean.getFile().getPath());
                }
                intent.putStringArrayListExtra("file", chosenPaths);
                launchPuzzle(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Index 0 is the null camera cell, so the loop starts at 1; only beans in the
                // current grid are redrawn.
                for (int i = 1; i < imageBeans.size(); i++) {
                    if (imageBeans.get(i).isChoose()) {
                        imageBeans.get(i).setChoose(false);
                        imageAdapter.notifyItemChanged(i);
                    }
                }
                chosenBeans.clear();
                tvChooseNum.setText(String.format(getString(R.string.choose_num) + "（%s）", String.valueOf(chosenBeans.size())));
                chooseAdapter.notifyDataSetChanged();
                tvCancel.setVisibility(View.GONE);
                btNext.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

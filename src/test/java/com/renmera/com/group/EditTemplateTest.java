package com.renmera.com.group;

import static com.renmera.com.group.GroupPhotos.app;
import static com.renmera.com.group.GroupPhotos.crop;
import static com.renmera.com.group.GroupPhotos.dialog;
import static com.renmera.com.group.GroupPhotos.jpeg;
import static com.renmera.com.group.GroupPhotos.login;
import static com.renmera.com.group.GroupPhotos.picked;
import static com.renmera.com.group.GroupPhotos.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.bean.TemplateBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

import unnamed.RetrofitClient;

public class EditTemplateTest extends ScreenTest {

    @Before
    public void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** EditTemplateActivity on template 3 (two slots), as the template list opens it, loaded. */
    private EditTemplateActivity open(Intent intent) {
        intent.setClass(app(), EditTemplateActivity.class).putExtra("imageTemplateId", 3).putExtra("backgroundId", 3)
                .putExtra("number", 2);
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class, intent).setup().get();
        waitUntil(() -> edit.dvlt.getChildCount() == 6);
        return edit;
    }

    /** Whether the slot's head shows the photo's colour (JPEG moves it a little). */
    private static boolean shows(EditTemplateActivity edit, int slot, int color) {
        int pixel = ((BitmapDrawable) ((ImageView) edit.dvlt.getChildAt(slot)).getDrawable()).getBitmap().getPixel(5, 5);
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
    }

    @Test
    public void facesFromGalleryAndCameraFillTheSlotsAndTheComposedPhotoIsSaved() throws Exception {
        login();
        EditTemplateActivity edit = open(new Intent());
        click(edit.tvCreate);
        assertEquals("上传头像图片后才可生成哦～", toast());

        click(edit.dvlt.getChildAt(1));
        click(dialog().findViewById(R.id.tv_album));
        IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = jpeg(new File(app().getCacheDir(), "gallery.jpg"), 0xFF3366CC);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, picked(photo));
        crop(edit);
        waitUntil(() -> edit.unionKey != null);
        assertTrue(shows(edit, 1, 0xFF3366CC));
        click(edit.tvCreate);
        assertEquals("上传完所有头像才可生成照片哦～", toast());

        click(edit.titleView);
        ((EditText) dialog().findViewById(R.id.edit_title)).setText("三年二班");
        ((EditText) dialog().findViewById(R.id.edit_detail)).setText("2026");
        click(edit.dvlt.getChildAt(2));
        click(dialog().findViewById(R.id.tv_camera));
        IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        jpeg(new File(Environment.getExternalStorageDirectory(), "pintu/template_head.jpg"), 0xFF33CC66);
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(edit);
        waitUntil(() -> edit.fullySubmitted);
        assertTrue(shows(edit, 2, 0xFF33CC66));

        JsonObject query = new JsonObject();
        query.addProperty("imageTemplateId", 3);
        query.addProperty("unionKey", edit.unionKey);
        TemplateBean.DataBean.AllInfoByUnionKeyBean info = RetrofitClient.getApi(app()).changeBackground(query)
                .blockingFirst().getData().getAllInfoByUnionKey().get(1);
        assertEquals("三年二班", info.getTitle());
        assertEquals("2026", info.getBottomTitle());

        File gallery2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        click(edit.tvCreate);
        waitUntil(() -> gallery2.list() != null && gallery2.list().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(gallery2.listFiles()[0].getPath());
        assertNotNull(saved);
        assertEquals(600, saved.getWidth());
    }
}

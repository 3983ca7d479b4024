/*
 * Builds a half-screen popup holding a RecyclerView whose rows are made in code: a 60dp cover
 * image, then a label with folder name and photo count. The adapter reads the folders list passed
 * to the constructor. A tap on a row hands that folder to the listener set with
 * setOnFolderSelectedListener, or does nothing when none is set. The window is focusable and
 * outside-touchable, with a transparent background.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.com.ui.bean.ImageFolder;

import java.util.List;

/**
 * Drop-down list of the photo folders: cover, name and photo count per row. It shows the
 * caller's list as it is when the window opens.
 */
public class FolderPopup extends PopupWindow {

    public interface OnFolderSelectedListener {
        void onFolderSelected(ImageFolder imageFolder);
    }

    private OnFolderSelectedListener listener;

    public FolderPopup(final Activity activity, final List<ImageFolder> folders) {
        // The height is half the display height in pixels: 1200 pixels on a 2400-pixel-high
        // screen.
        super(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels / 2);
        final int padding = DensityUtils.dpToPx(activity, 10);
        final int cover = DensityUtils.dpToPx(activity, 60);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(activity);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cover is child 0 and the label child 1; onBindViewHolder finds them by those
                // indexes, so this order must stay.
                row.addView(image, cover, cover);
                TextView text = new TextView(activity);
                text.setPadding(padding, 0, 0, 0);
                row.addView(text);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // hold the row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                final ImageFolder folder = folders.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                // The cover is the folder's first image, loaded into child 0 through ImageLoader.
                ImageLoader.with(activity).loadPath(folder.getFirstImagePath()).into((ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(folder.getName() + "（" + folder.getCount() + "）");
                // The listener is read when the tap happens, so a listener set after construction
                // still gets the taps.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFolderSelected(folder);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return folders.size();
            }
        });
        setContentView(recyclerView);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable for touches outside it to dismiss it on older
        // Android versions; a transparent one keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }
}

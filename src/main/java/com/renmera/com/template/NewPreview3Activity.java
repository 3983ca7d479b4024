/*
 * Shows a preview screen with two groups of three ScaleImageViews. The left group sits in rl1 and
 * shows the four default templates; the right group sits in rl2 and shows the four additional
 * ones. initPreview has to run before any layout method, because it creates the views those
 * methods use. Checking a radio button picks a set: it calls swapLayers, lays out template 0 and
 * refills resIds with that set's four icons. Tapping an icon in the strip runs the matching layout
 * method. puzzleType, resIds and imageModeAdapter carry the current set and selection between
 * these steps.
 */
package com.renmera.com.template;

import com.renmera.com.R;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmera.com.base.BasePreview;
import com.renmera.com.view.ScaleImageView;

import com.renmera.com.ui.adapter.ModeAdapter;

public class NewPreview3Activity extends BasePreview {

    /**
     * Three views for the default set. Only the layout methods that follow resetLeftCrop clear
     * their crop state.
     */
    public ScaleImageView leftImage0;
    public ScaleImageView leftImage1;
    public ScaleImageView leftImage2;
    public ScaleImageView rightImage0;
    public ScaleImageView rightImage1;
    public ScaleImageView rightImage2;

    @Override
    public void initPreview() {
        // Each view is inserted at index 0, so later views go below earlier ones in child order.
        // leftImage2 ends at index 0 and leftImage0 at index 2.
        leftImage0 = createImageView();
        rl1.addView(leftImage0, 0);
        leftImage1 = createImageView();
        rl1.addView(leftImage1, 0);
        leftImage2 = createImageView();
        rl1.addView(leftImage2, 0);

        rightImage0 = createImageView();
        rl2.addView(rightImage0, 0);
        rightImage1 = createImageView();
        rl2.addView(rightImage1, 0);
        rightImage2 = createImageView();
        rl2.addView(rightImage2, 0);


        // onCheckedChanged fires on both check and uncheck. Acting only when b is true means
        // switching buttons loads just the newly checked set.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showDefaultTemplates();
                }
            }
        });

        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showMoreTemplates();
                }
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter must exist before the setChecked calls below, because showDefaultTemplates
        // and showMoreTemplates call it without a null check.
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);
        imageModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the icon that is already selected changes nothing, so its layout is not
            // reapplied.
            if (imageModeAdapter.getSelectedPosition() == position) return;
            // puzzleType 1 shows the default templates, 2 the additional ones
            if (puzzleType == 1) {
                // The argument order given to swapLayers follows the active set: rl1 first for
                // defaults, rl2 first for the additional set. Positions above 3 match no branch,
                // but the selection below still moves to them.
                swapLayers(rl1, rl2);
                if (position == 0) {
                    layoutDefaultLeft();
                } else if (position == 1) {
                    layoutAltLeft();
                } else if (position == 2) {
                    layoutSpecialLeft();
                } else if (position == 3) {
                    layoutThirdLeft();
                }
            } else if (puzzleType == 2) {
                swapLayers(rl2, rl1);
                if (position == 0) {
                    layoutRightDefault();
                } else if (position == 1) {
                    layoutRightB();
                } else if (position == 2) {
                    layoutRightC();
                } else if (position == 3) {
                    layoutRightD();
                }
            }
            // If puzzleType is neither 1 nor 2, no layout runs, yet the tapped icon is still
            // marked as selected.
            imageModeAdapter.setSelectedPosition(position);
            imageModeAdapter.notifyDataSetChanged();
        });
        // The listeners are attached before this point so that checking a button loads its set.
        // setChecked fires the listener only when the checked state actually changes.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * Switches to the default set, shown with template 0. The adapter is reset to position 0
     * before resIds is refilled, so after this call the first icon is selected.
     */
    public final void showDefaultTemplates() {
        swapLayers(rl1, rl2);
        layoutDefaultLeft();

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 1;
        // resIds is the list the adapter was built with. It is cleared and refilled in place, then
        // passed to setNewData.
        resIds.clear();
        resIds.add(R.drawable.icon_default3_1);
        resIds.add(R.drawable.icon_default3_2);
        resIds.add(R.drawable.icon_default3_3);
        resIds.add(R.drawable.icon_default3_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Template 0 of the default set: crop shapes are cleared first, then all three left views are
     * loaded with their own size arguments.
     */
    public final void layoutDefaultLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, R.dimen.dp_522, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_522, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_364, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_522, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_458, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Template 1: uses the same steps as layoutDefaultLeft with a different set of dimension
     * resources.
     */
    public final void layoutAltLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, R.dimen.dp_706, R.dimen.dp_522, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_706, R.dimen.dp_522, R.dimen.dp_364, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_706, R.dimen.dp_522, R.dimen.dp_458, R.dimen.dp_521, true, true);
    }

    /**
     * Template 2 gives every left view a new crop shape instead of calling resetLeftCrop, so all
     * three crops are replaced rather than cleared.
     */
    public final void layoutSpecialLeft() {
        leftImage0.setCropShape(R.dimen.dp_683, R.dimen.dp_726, R.dimen.dp_522, R.dimen.dp_522, true, 33, true);
        leftImage1.setCropShape(R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_522, R.dimen.dp_522, false, 49, true);
        leftImage2.setCropShape(R.dimen.dp_725, R.dimen.dp_653, R.dimen.dp_522, R.dimen.dp_522, false, 33, true);
        loadImage(leftImage0, 0, R.dimen.dp_726, R.dimen.dp_522, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_380, R.dimen.dp_522, R.dimen.dp_717, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_725, R.dimen.dp_522, R.dimen.dp_439, R.dimen.dp_521, true, true);
    }

    /**
     * Template 3 clears the crops first, because template 2 may have left crop shapes on these
     * views.
     */
    public final void layoutThirdLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, R.dimen.dp_390, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_390, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_371, R.dimen.dp_522, R.dimen.dp_421, R.dimen.dp_521, true, true);
    }

    /**
     * Works like showDefaultTemplates, but for the additional set: puzzleType becomes 2 and the
     * additional icons fill resIds.
     */
    public final void showMoreTemplates() {
        swapLayers(rl2, rl1);
        layoutRightDefault();

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 2;
        resIds.clear();
        resIds.add(R.drawable.icon_more3_1);
        resIds.add(R.drawable.icon_more3_2);
        resIds.add(R.drawable.icon_more3_3);
        resIds.add(R.drawable.icon_more3_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * None of the right views in this class is ever given a crop shape, so the right-side layouts
     * have nothing to clear.
     */
    public final void layoutRightDefault() {
        loadImage(rightImage0, 0, R.dimen.dp_579, R.dimen.dp_721, R.dimen.dp_350, R.dimen.dp_350, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_369, R.dimen.dp_721, R.dimen.dp_419, R.dimen.dp_358, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_579, R.dimen.dp_721, R.dimen.dp_350, R.dimen.dp_473, true, true);
        // Every right-side layout also sets ivMorePreview to the picture for its own template.
        ivMorePreview.setImageResource(R.drawable.moban_3_1);
    }

    public final void layoutRightB() {
        loadImage(rightImage0, 0, R.dimen.dp_579, R.dimen.dp_722, R.dimen.dp_350, R.dimen.dp_350, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_500, R.dimen.dp_700, R.dimen.dp_633, R.dimen.dp_377, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_500, R.dimen.dp_700, R.dimen.dp_633, R.dimen.dp_467, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_3_2);
    }

    public final void layoutRightC() {
        loadImage(rightImage0, 0, R.dimen.dp_579, R.dimen.dp_355, R.dimen.dp_350, R.dimen.dp_350, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_579, R.dimen.dp_355, R.dimen.dp_350, R.dimen.dp_355, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_579, R.dimen.dp_355, R.dimen.dp_350, R.dimen.dp_467, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_3_3);
    }

    public final void layoutRightD() {
        loadImage(rightImage0, 0, R.dimen.dp_400, R.dimen.dp_361, R.dimen.dp_385, R.dimen.dp_671, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_718, R.dimen.dp_361, R.dimen.dp_589, R.dimen.dp_424, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_400, R.dimen.dp_361, R.dimen.dp_385, R.dimen.dp_424, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_3_4);
    }

    /**
     * Clears the crop on all three left views. It does nothing unless all three exist, that is,
     * until initPreview has created them.
     */
    public final void resetLeftCrop() {
        if (leftImage0 != null && leftImage1 != null && leftImage2 != null) {
            leftImage0.setCrop(false);
            leftImage1.setCrop(false);
            leftImage2.setCrop(false);
        }
    }
}

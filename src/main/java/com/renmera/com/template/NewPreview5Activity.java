/*
 * Drives a five-photo collage preview with two layouts, and each layout has four presets.
 * initPreview stacks five image views into rl1 for the default layout and five into rl2 for the
 * "more" layout. It wires the two radio buttons to applyDefaultMode and applyMoreMode and builds
 * the thumbnail adapter. Each mode method calls swapLayers, loads preset A, resets the thumbnail
 * selection to 0, records puzzleType (1 or 2) and refills resIds with that mode's four thumbnails.
 * A thumbnail click reads puzzleType to pick which preset family to apply, so puzzleType must
 * match the checked radio button before any thumbnail is tapped.
 */
package com.renmera.com.template;

import com.renmera.com.R;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmera.com.base.BasePreview;
import com.renmera.com.view.ScaleImageView;

import com.renmera.com.ui.adapter.ModeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewPreview5Activity extends BasePreview {
    /**
     * Image slots for the default layout; they live in rl1, and only the default presets and
     * clearCropDefault touch them.
     */
    public ScaleImageView leftImage1, leftImage2, leftImage3, leftImage4,leftImage5;
    /**
     * Image slots for the "more" layout; they live in rl2, and only the more presets and
     * clearCropMore touch them.
     */
    public ScaleImageView rightImage1, rightImage2, rightImage3, rightImage4,rightImage5;

    @Override
    public void initPreview() {
        // Each view is inserted at index 0, beneath whatever rl1 already holds. After these five
        // calls the child order is image5, image4, image3, image2, image1, then the earlier
        // children, so in drawing order image1 sits above the other slots and the earlier children
        // sit above all five.
        rl1.addView(leftImage1 = createImageView(),0);
        rl1.addView(leftImage2 = createImageView(),0);
        rl1.addView(leftImage3 = createImageView(),0);
        rl1.addView(leftImage4 = createImageView(),0);
        rl1.addView(leftImage5 = createImageView(),0);
        // Same stacking in rl2: rightImage1 ends above rightImage2 to 5, and all five sit under
        // rl2's earlier children.
        rl2.addView(rightImage1 = createImageView(),0);
        rl2.addView(rightImage2 = createImageView(),0);
        rl2.addView(rightImage3 = createImageView(),0);
        rl2.addView(rightImage4 = createImageView(),0);
        rl2.addView(rightImage5 = createImageView(),0);

        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The callback also fires when the button is unchecked; the isChecked test keeps
                // that from reapplying the mode.
                if (isChecked) {
                    applyDefaultMode();
                }
            }
        });

        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyMoreMode();
                }
            }
        });

        // The adapter must exist before the initial setChecked below, because applyDefaultMode and
        // applyMoreMode use imageModeAdapter before their null check.
        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);
        imageModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected thumbnail returns here, so the current preset is not
                // reloaded and its crop state stays.
                if (imageModeAdapter.getSelectedPosition() == position) {
                    return;
                }
                // Example: puzzleType 2 with position 2 calls swapLayers(rl2, rl1) and
                // applyMorePresetC, then marks 2 as selected. Positions above 3 load nothing but
                // are still marked selected below, and with any puzzleType other than 1 or 2 only
                // the selection changes.
                if (puzzleType == 1) {
                    swapLayers(rl1, rl2);
                    if (position == 0) {
                        applyDefaultPresetA();
                    } else if (position == 1) {
                        applyDefaultPresetB();
                    } else if (position == 2) {
                        applyDefaultPresetC();
                    } else if (position == 3) {
                        applyDefaultPresetD();
                    }
                } else if (puzzleType == 2) {
                    swapLayers(rl2, rl1);
                    if (position == 0) {
                        applyMorePresetA();
                    } else if (position == 1) {
                        applyMorePresetB();
                    } else if (position == 2) {
                        applyMorePresetC();
                    } else if (position == 3) {
                        applyMorePresetD();
                    }
                }
                imageModeAdapter.setSelectedPosition(position);
                imageModeAdapter.notifyDataSetChanged();
            }
        });
        // Whichever button becomes checked fires its listener, which applies preset A of that
        // mode; any puzzleType other than 2 opens in the default layout.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * Example: tapping rbDefault while in the more layout leaves puzzleType 1, thumbnail 0
     * selected and resIds holding icon_default5_1 to icon_default5_4. These line up with presets A
     * to D at positions 0 to 3 in the click handler.
     */
    public final void applyDefaultMode() {
        swapLayers(rl1, rl2);
        
        applyDefaultPresetA();
        imageModeAdapter.setSelectedPosition(0);
		imageModeAdapter.notifyDataSetChanged();
        puzzleType = 1;
        // resIds was given to the adapter at construction; here it is refilled with this mode's
        // four thumbnails and handed over again through setNewData.
        resIds.clear();
        resIds.add(R.drawable.icon_default5_1);
        resIds.add(R.drawable.icon_default5_2);
        resIds.add(R.drawable.icon_default5_3);
        resIds.add(R.drawable.icon_default5_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Turns crop off on all five left slots, then loads each slot with its index 0 to 4 and this
     * preset's four dimension resources; presets B, C and D follow the same pattern with other
     * dimensions.
     */
    public final void applyDefaultPresetA() {
        clearCropDefault();
        
        loadImage(leftImage1, 0, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 1, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_412, R.dimen.dp_521, true, true);
        loadImage(leftImage3, 2, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage4, 3, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_364, R.dimen.dp_412, true, true);
        loadImage(leftImage5, 4, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_459, R.dimen.dp_412, true, true);
    }

    public final void applyDefaultPresetB() {
        clearCropDefault();
        
        loadImage(leftImage1, 0, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 1, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage3, 2, R.dimen.dp_380, R.dimen.dp_706, R.dimen.dp_412, R.dimen.dp_521, true, true);
        loadImage(leftImage4, 3, R.dimen.dp_380, R.dimen.dp_706, R.dimen.dp_412, R.dimen.dp_364, true, true);
        loadImage(leftImage5, 4, R.dimen.dp_380, R.dimen.dp_706, R.dimen.dp_412, R.dimen.dp_459, true, true);
    }

    public final void applyDefaultPresetC() {
        clearCropDefault();
        
        loadImage(leftImage1, 0, R.dimen.dp_407, R.dimen.dp_392, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 1, R.dimen.dp_725, R.dimen.dp_380, R.dimen.dp_439, R.dimen.dp_521, true, true);
        loadImage(leftImage3, 2, R.dimen.dp_695, R.dimen.dp_368, R.dimen.dp_521, R.dimen.dp_424, true, true);
        loadImage(leftImage4, 3, R.dimen.dp_695, R.dimen.dp_368, R.dimen.dp_355, R.dimen.dp_424, true, true);
        loadImage(leftImage5, 4, R.dimen.dp_725, R.dimen.dp_380, R.dimen.dp_439, R.dimen.dp_412, true, true);
    }

    public final void applyDefaultPresetD() {
        clearCropDefault();
        
        loadImage(leftImage1, 0, R.dimen.dp_413, R.dimen.dp_413, R.dimen.dp_380, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 1, R.dimen.dp_413, R.dimen.dp_720, R.dimen.dp_380, R.dimen.dp_445, true, true);
        loadImage(leftImage3, 2, R.dimen.dp_720, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage4, 3, R.dimen.dp_720, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_364, true, true);
        loadImage(leftImage5, 4, R.dimen.dp_720, R.dimen.dp_706, R.dimen.dp_521, R.dimen.dp_457, true, true);
    }

    /**
     * Mirror of applyDefaultMode for the more layout: swapLayers gets rl2 first, preset A is
     * loaded, puzzleType becomes 2 and resIds holds icon_more5_1 to icon_more5_4.
     */
    public final void applyMoreMode() {
        swapLayers(rl2, rl1);
        
        applyMorePresetA();
        imageModeAdapter.setSelectedPosition(0);
		imageModeAdapter.notifyDataSetChanged();
        puzzleType = 2;
        resIds.clear();
        resIds.add(R.drawable.icon_more5_1);
        resIds.add(R.drawable.icon_more5_2);
        resIds.add(R.drawable.icon_more5_3);
        resIds.add(R.drawable.icon_more5_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Unlike the default presets, each more preset also sets ivMorePreview to its own drawable,
     * moban_5_1 to moban_5_4 for A to D.
     */
    public final void applyMorePresetA() {
        clearCropMore();
        
        loadImage(rightImage1, 0, R.dimen.dp_377, R.dimen.dp_698, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(rightImage2, 1, R.dimen.dp_377, R.dimen.dp_698, R.dimen.dp_413, R.dimen.dp_521, true, true);
        loadImage(rightImage3, 2, R.dimen.dp_377, R.dimen.dp_698, R.dimen.dp_521, R.dimen.dp_368, true, true);
        loadImage(rightImage4, 3, R.dimen.dp_377, R.dimen.dp_698, R.dimen.dp_413, R.dimen.dp_368, true, true);
        loadImage(rightImage5, 4, R.dimen.dp_377, R.dimen.dp_698, R.dimen.dp_413, R.dimen.dp_456, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_5_1);
    }

    public final void applyMorePresetB() {
        clearCropMore();
        
        loadImage(rightImage1, 0, R.dimen.dp_401, R.dimen.dp_381, R.dimen.dp_521, R.dimen.dp_665, true, true);
        loadImage(rightImage2, 1, R.dimen.dp_714, R.dimen.dp_725, R.dimen.dp_521, R.dimen.dp_438, true, true);
        loadImage(rightImage3, 2, R.dimen.dp_358, R.dimen.dp_681, R.dimen.dp_434, R.dimen.dp_665, true, true);
        loadImage(rightImage4, 3, R.dimen.dp_358, R.dimen.dp_681, R.dimen.dp_434, R.dimen.dp_368, true, true);
        loadImage(rightImage5, 4, R.dimen.dp_418, R.dimen.dp_725, R.dimen.dp_373, R.dimen.dp_438, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_5_2);
    }

    /**
     * This is the only more preset that does not call clearCropMore. It first sets a crop shape on
     * every right slot and then loads the images. rightImage1 and rightImage2 get 33 as the sixth
     * argument, and rightImage3 to rightImage5 get 81.
     */
    public final void applyMorePresetC() {
        rightImage1.setCropShape(R.dimen.dp_435, R.dimen.dp_418, R.dimen.dp_708, R.dimen.dp_708, true, 33, true);
        rightImage2.setCropShape(R.dimen.dp_391, R.dimen.dp_374, R.dimen.dp_708, R.dimen.dp_708, true, 33, true);
        rightImage3.setCropShape(R.dimen.dp_704, R.dimen.dp_722, R.dimen.dp_708, R.dimen.dp_708, true, 81, true);
        rightImage4.setCropShape(R.dimen.dp_724, R.dimen.dp_373, R.dimen.dp_712, R.dimen.dp_712, true, 81, true);
        rightImage5.setCropShape(R.dimen.dp_375, R.dimen.dp_393, R.dimen.dp_708, R.dimen.dp_708, true, 81, true);
        
        loadImage(rightImage1, 0, R.dimen.dp_435, R.dimen.dp_708, R.dimen.dp_488, R.dimen.dp_466, true, true);
        loadImage(rightImage2, 1, R.dimen.dp_391, R.dimen.dp_708, R.dimen.dp_488, R.dimen.dp_463, true, true);
        loadImage(rightImage3, 2, R.dimen.dp_355, R.dimen.dp_708, R.dimen.dp_447, R.dimen.dp_466, true, true);
        loadImage(rightImage4, 3, R.dimen.dp_373, R.dimen.dp_712, R.dimen.dp_423, R.dimen.dp_362, true, true);
        loadImage(rightImage5, 4, R.dimen.dp_393, R.dimen.dp_708, R.dimen.dp_403, R.dimen.dp_463, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_5_3);
    }

    public final void applyMorePresetD() {
        clearCropMore();
        
        loadImage(rightImage1, 0, R.dimen.dp_708, R.dimen.dp_708, R.dimen.dp_466, R.dimen.dp_721, true, true);
        // Here rightImage3 receives slot index 1 and rightImage2 slot index 2, the reverse of the
        // other presets.
        loadImage(rightImage3, 1, R.dimen.dp_684, R.dimen.dp_684, R.dimen.dp_375, R.dimen.dp_359, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_708, R.dimen.dp_708, R.dimen.dp_461, R.dimen.dp_721, true, true);
        loadImage(rightImage4, 3, R.dimen.dp_708, R.dimen.dp_708, R.dimen.dp_364, R.dimen.dp_445, true, true);
        loadImage(rightImage5, 4, R.dimen.dp_684, R.dimen.dp_684, R.dimen.dp_474, R.dimen.dp_457, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_5_4);
    }

    /**
     * Turns crop off for all five left slots. If any of them has not been created yet it changes
     * none, so the change is all or nothing.
     */
    public final void clearCropDefault() {
        if (leftImage1 == null || leftImage2 == null || leftImage3 == null || leftImage4 == null || leftImage5 == null) {
            return;
        }
        leftImage1.setCrop(false);
        leftImage2.setCrop(false);
        leftImage3.setCrop(false);
        leftImage4.setCrop(false);
        leftImage5.setCrop(false);
    }

    /**
     * Same as clearCropDefault for the right slots; applyMorePresetC does not call it and sets
     * crop shapes instead.
     */
    public final void clearCropMore() {
        if (rightImage1 == null || rightImage2 == null || rightImage3 == null || rightImage4 == null || rightImage5 == null) {
            return;
        }
        rightImage1.setCrop(false);
        rightImage2.setCrop(false);
        rightImage3.setCrop(false);
        rightImage4.setCrop(false);
        rightImage5.setCrop(false);
    }
}

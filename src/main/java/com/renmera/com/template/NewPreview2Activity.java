/*
 * Shows two of the picked images in one of two template modes, using BasePreview's layers, radio
 * buttons, thumbnail adapter and loadImage. initPreview adds two ScaleImageViews to each layer and
 * wires the radio buttons to setupDefaultMode and setupMoreMode. It also wires the thumbnails to
 * four default crop layouts, A to D on rl1, or four more patterns, 1 to 4 on rl2 under a template
 * frame. Each setup method swaps the layers, applies the first variant, resets the selection to 0
 * and refills resIds in place.
 */
package com.renmera.com.template;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmera.com.R;
import com.renmera.com.base.BasePreview;
import com.renmera.com.view.ScaleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmera.com.ui.adapter.ModeAdapter;

/**
 * Previews two images in a default or a "more" template layout.
 */

public class NewPreview2Activity extends BasePreview {

    /**
     * A and B views for each layer. Every loadImage call passes 0 as the second argument for an A
     * view and 1 for a B view.
     */
    public ScaleImageView rl1ImageA, rl1ImageB, rl2ImageA, rl2ImageB;

    @Override
    public void initPreview() {

        rl1ImageA = createImageView();
        // Index 0 puts each new view below the layer's existing children. B, added last, therefore
        // sits beneath A, and both sit under anything the layer already held.
        rl1.addView(rl1ImageA, 0);
        rl1ImageB = createImageView();
        rl1.addView(rl1ImageB, 0);
        rl2ImageA = createImageView();
        rl2.addView(rl2ImageA, 0);
        rl2ImageB = createImageView();
        rl2.addView(rl2ImageB, 0);

        // The listeners come before the setChecked call at the end of initPreview, so that call
        // runs the chosen setup method.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setupDefaultMode();
                }
            }
        });

        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setupMoreMode();
                }
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built on resIds, which holds drawable ids. The setup methods
        // refill this list in place.
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);

        imageModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A click on the thumbnail that is already selected does nothing.
                if (imageModeAdapter.getSelectedPosition() == position) return;


                // Positions above 3 only swap the layers and move the selection, leaving the
                // current layout in place.
                if (puzzleType == 1) {
                    swapLayers(rl1, rl2);
                    if (position == 0) {
                        applyCropLayoutA();
                    } else if (position == 1) {
                        applyCropLayoutB();
                    } else if (position == 2) {
                        applyCropLayoutC();
                    } else if (position == 3) {
                        applyCropLayoutD();
                    }
                } else if (puzzleType == 2) {
                    swapLayers(rl2, rl1);
                    if (position == 0) {
                        applyPattern1();
                    } else if (position == 1) {
                        applyPattern2();

                    } else if (position == 2) {
                        applyPattern3();
                    } else if (position == 3) {
                        applyPattern4();
                    }
                }
                imageModeAdapter.setSelectedPosition(position);
                imageModeAdapter.notifyDataSetChanged();
            }
        });


        // Any puzzleType other than 2 starts in default mode.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * Default mode starts with layout A, which also clears any crop shapes left by layouts C or D.
     */
    public final void setupDefaultMode() {
        swapLayers(rl1, rl2);
        applyCropLayoutA();

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 1;
        // resIds is cleared and refilled in place because the adapter was built on this same list.
        resIds.clear();
        resIds.add(R.drawable.img_pad_1_selector);
        resIds.add(R.drawable.img_pad_2_selector);
        resIds.add(R.drawable.img_pad_3_selector);
        resIds.add(R.drawable.img_pad_4_selector);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Layouts A and B first turn cropping off on both views. C and D instead set a crop shape
     * before loading, so going from C or D back to A or B depends on this reset.
     */
    public final void applyCropLayoutA() {
        resetCropState();
        loadImage(rl1ImageA, 0, R.dimen.dp_380,
                R.dimen.dp_522,
                R.dimen.dp_521,
                R.dimen.dp_521,
                true,
                true);

        loadImage(rl1ImageB, 1, R.dimen.dp_380, R.dimen.dp_522, R.dimen.dp_412, R.dimen.dp_521,
                true,
                true);
    }

    public final void applyCropLayoutB() {
        resetCropState();
        loadImage(rl1ImageA, 0, R.dimen.dp_522, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(rl1ImageB, 1, R.dimen.dp_522, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
    }

    public final void applyCropLayoutC() {

        // The crop shape is set on both views before loadImage fills them. The two calls share the
        // argument 33 but differ in the boolean flag and the first two dimensions.
        rl1ImageA.setCropShape(R.dimen.dp_358, R.dimen.dp_402, R.dimen.dp_522, R.dimen.dp_522, true, 33, true);
        rl1ImageB.setCropShape(R.dimen.dp_402, R.dimen.dp_653, R.dimen.dp_522, R.dimen.dp_522, false, 33, true);
        loadImage(rl1ImageA, 0, R.dimen.dp_402, R.dimen.dp_522, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(rl1ImageB, 1, R.dimen.dp_402, R.dimen.dp_522, R.dimen.dp_390, R.dimen.dp_521, true, true);
    }

    public final void applyCropLayoutD() {
        // Same order as layout C: crop shapes first, then images, with 34 in place of 33.
        rl1ImageA.setCropShape(R.dimen.dp_522, R.dimen.dp_522, R.dimen.dp_384, R.dimen.dp_384, false, 34, true);
        rl1ImageB.setCropShape(R.dimen.dp_522, R.dimen.dp_522, R.dimen.dp_400, R.dimen.dp_400, true, 34, true);

        loadImage(rl1ImageA, 0, R.dimen.dp_522, R.dimen.dp_384, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(rl1ImageB, 1, R.dimen.dp_522, R.dimen.dp_400, R.dimen.dp_521, R.dimen.dp_389, true, true);
    }


    /**
     * More mode starts with pattern 1 on rl2. The crop state of the rl1 views is left as it was,
     * since only the default layouts change it.
     */
    public final void setupMoreMode() {
        swapLayers(rl2, rl1);
        applyPattern1();
        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();

        puzzleType = 2;
        resIds.clear();
        resIds.add(R.drawable.img_pad_more_1_selector);
        resIds.add(R.drawable.img_pad_more_2_selector);
        resIds.add(R.drawable.img_pad_more_3_selector);
        resIds.add(R.drawable.img_pad_more_4_selector);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Each pattern loads both images into rl2 and then sets its template frame on ivMorePreview.
     * None of them changes the crop settings.
     */
    public final void applyPattern1() {

        loadImage(rl2ImageA, 0, R.dimen.dp_579, R.dimen.dp_361, R.dimen.dp_350, R.dimen.dp_350, true, true);
        loadImage(rl2ImageB, 1, R.dimen.dp_579, R.dimen.dp_361, R.dimen.dp_350, R.dimen.dp_458, true, true);

        ivMorePreview.setImageResource(R.drawable.moban_2_1);
    }

    public final void applyPattern2() {
        loadImage(rl2ImageA, 0, R.dimen.dp_504, R.dimen.dp_718, R.dimen.dp_350, R.dimen.dp_611, true, true);
        loadImage(rl2ImageB, 1, R.dimen.dp_504, R.dimen.dp_718, R.dimen.dp_350, R.dimen.dp_390, true, true);

        ivMorePreview.setImageResource(R.drawable.moban_2_2);
    }

    public final void applyPattern3() {

        loadImage(rl2ImageA, 0, R.dimen.dp_544, R.dimen.dp_355, R.dimen.dp_409, R.dimen.dp_466, true, true);
        loadImage(rl2ImageB, 1, R.dimen.dp_544, R.dimen.dp_355, R.dimen.dp_409, R.dimen.dp_443, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_2_3);
    }

    public final void applyPattern4() {

        loadImage(rl2ImageA, 0, R.dimen.dp_448, R.dimen.dp_424, R.dimen.dp_350, R.dimen.dp_350, true, true);
        loadImage(rl2ImageB, 1, R.dimen.dp_393, R.dimen.dp_394, R.dimen.dp_426, R.dimen.dp_425, true, true);

        ivMorePreview.setImageResource(R.drawable.moban_2_4);
    }


    /**
     * Turns cropping off on both default-layer views. The null check skips this if initPreview has
     * not yet created them.
     */
    public final void resetCropState() {
        if (rl1ImageA != null && rl1ImageB != null) {
            rl1ImageA.setCrop(false);
            rl1ImageB.setCrop(false);
        }
    }
}

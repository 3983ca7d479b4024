package com.renmera.com.template;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmera.com.base.BasePreview;
import com.renmera.com.view.ScaleImageView;

import com.renmera.com.ui.adapter.ModeAdapter;

/**
 * Four-image variant of the preview with four views per container. Selection and switching work
 * the same way as the three-image screen.
 */
public class NewPreview4Activity extends BasePreview {

    public ScaleImageView leftImage0;
    public ScaleImageView leftImage1;
    public ScaleImageView leftImage2;
    public ScaleImageView leftImage3;
    public ScaleImageView rightImage0;
    public ScaleImageView rightImage1;
    public ScaleImageView rightImage2;
    public ScaleImageView rightImage3;

    @Override
    public void initPreview() {
        // Each view is inserted at index 0, so leftImage0 ends last in child order and draws above
        // the other three. The right container follows the same rule.
        leftImage0 = createImageView();
        rl1.addView(leftImage0, 0);
        leftImage1 = createImageView();
        rl1.addView(leftImage1, 0);
        leftImage2 = createImageView();
        rl1.addView(leftImage2, 0);
        leftImage3 = createImageView();
        rl1.addView(leftImage3, 0);

        rightImage0 = createImageView();
        rl2.addView(rightImage0, 0);
        rightImage1 = createImageView();
        rl2.addView(rightImage1, 0);
        rightImage2 = createImageView();
        rl2.addView(rightImage2, 0);
        rightImage3 = createImageView();
        rl2.addView(rightImage3, 0);

        // Only the newly checked button acts. The unchecked one receives false and is ignored, so
        // a switch runs exactly one show method.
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
        // The adapter must be created before the buttons are checked below, since both show
        // methods use it before their null check.
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);
        imageModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Re-tapping the selected item returns early, so the layout is not loaded again.
            if (imageModeAdapter.getSelectedPosition() == position) return;
            // puzzleType 1 shows the default templates, 2 the additional ones
            if (puzzleType == 1) {
                // Positions outside 0..3 reorder the containers and move the selection but load no
                // images.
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

            imageModeAdapter.setSelectedPosition(position);
            imageModeAdapter.notifyDataSetChanged();
        });

        // Checking happens last so the listeners are already attached. setChecked fires the
        // listener only on a real state change, so an already checked button would not run its
        // show method.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * Resets to the first left layout and selection 0, then replaces the list with four entries
     * matching click positions 0..3.
     */
    public final void showDefaultTemplates() {
        swapLayers(rl1, rl2);
        layoutDefaultLeft();

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 1;
        resIds.clear();
        resIds.add(2131231076);
        resIds.add(2131231077);
        resIds.add(2131231078);
        resIds.add(2131231079);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Crop is cleared first because layoutSpecialLeft and layoutThirdLeft leave crop shapes on
     * left views.
     */
    public final void layoutDefaultLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, 2131165380, 2131165380, 2131165521, 2131165521, true, true);
        loadImage(leftImage1, 1, 2131165380, 2131165380, 2131165412, 2131165521, true, true);
        loadImage(leftImage2, 2, 2131165380, 2131165380, 2131165521, 2131165412, true, true);
        loadImage(leftImage3, 3, 2131165380, 2131165380, 2131165412, 2131165412, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void layoutAltLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, 2131165522, 2131165380, 2131165521, 2131165521, true, true);
        loadImage(leftImage1, 1, 2131165706, 2131165380, 2131165521, 2131165412, true, true);
        loadImage(leftImage2, 2, 2131165706, 2131165380, 2131165364, 2131165412, true, true);
        loadImage(leftImage3, 3, 2131165706, 2131165380, 2131165459, 2131165412, true, true);
    }

    /**
     * The first three views are cleared one by one and only leftImage3 gets a shape. There is no
     * null guard here, unlike resetLeftCrop, so this may only run after initPreview has created
     * the views.
     */
    public final void layoutSpecialLeft() {
        leftImage0.setCrop(false);
        leftImage1.setCrop(false);
        leftImage2.setCrop(false);
        leftImage3.setCropShape(2131165392, 2131165392, 2131165392, 2131165392, true, 65, true);

        loadImage(leftImage0, 0, 2131165397, 2131165397, 2131165521, 2131165521, true, true);
        loadImage(leftImage1, 1, 2131165362, 2131165368, 2131165429, 2131165521, true, true);
        loadImage(leftImage2, 2, 2131165368, 2131165362, 2131165521, 2131165429, true, true);
        loadImage(leftImage3, 3, 2131165392, 2131165392, 2131165400, 2131165400, true, true);
    }

    /**
     * Every left view gets its own shape, so no crop from an earlier layout carries over. The
     * shapes are set before the images load.
     */
    public final void layoutThirdLeft() {
        leftImage0.setCropShape(2131165725, 2131165378, 2131165405, 2131165379, true, 66, true);
        leftImage1.setCropShape(2131165407, 2131165381, 2131165379, 2131165355, false, 67, true);
        leftImage2.setCropShape(2131165378, 2131165406, 2131165355, 2131165380, true, 68, true);
        leftImage3.setCropShape(2131165381, 2131165726, 2131165380, 2131165404, false, 69, true);
        loadImage(leftImage0, 0, 2131165378, 2131165405, 2131165521, 2131165521, true, true);
        loadImage(leftImage1, 1, 2131165407, 2131165379, 2131165384, 2131165521, true, true);
        loadImage(leftImage2, 2, 2131165406, 2131165380, 2131165521, 2131165412, true, true);
        loadImage(leftImage3, 3, 2131165381, 2131165404, 2131165411, 2131165388, true, true);
    }

    public final void showMoreTemplates() {
        swapLayers(rl2, rl1);
        layoutRightDefault();
        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 2;
        resIds.clear();
        resIds.add(2131231117);
        resIds.add(2131231118);
        resIds.add(2131231119);
        resIds.add(2131231120);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Cleared first because layoutRightC and layoutRightD leave crops on right views.
     */
    public final void layoutRightDefault() {
        resetRightCrop();
        loadImage(rightImage0, 0, 2131165384, 2131165380, 2131165521, 2131165521, true, true);
        loadImage(rightImage1, 1, 2131165375, 2131165694, 2131165416, 2131165521, true, true);
        loadImage(rightImage2, 2, 2131165694, 2131165717, 2131165703, 2131165448, true, true);
        loadImage(rightImage3, 3, 2131165380, 2131165384, 2131165412, 2131165407, true, true);
        ivMorePreview.setImageResource(2131231046);
    }

    public final void layoutRightB() {
        resetRightCrop();
        loadImage(rightImage0, 0, 2131165402, 2131165397, 2131165417, 2131165644, true, true);
        loadImage(rightImage1, 1, 2131165367, 2131165706, 2131165649, 2131165721, true, true);
        loadImage(rightImage2, 2, 2131165691, 2131165713, 2131165417, 2131165448, true, true);
        loadImage(rightImage3, 3, 2131165691, 2131165676, 2131165502, 2131165448, true, true);
        ivMorePreview.setImageResource(2131231047);
    }

    /**
     * All four views receive the same frame, which overrides any crop left by an earlier right
     * layout.
     */
    public final void layoutRightC() {
        rightImage0.setCropShape(2131165373, 2131165373, 2131165373, 2131165373, false, 103, true);
        rightImage1.setCropShape(2131165373, 2131165373, 2131165373, 2131165373, false, 103, true);
        rightImage2.setCropShape(2131165373, 2131165373, 2131165373, 2131165373, false, 103, true);
        rightImage3.setCropShape(2131165373, 2131165373, 2131165373, 2131165373, false, 103, true);

        loadImage(rightImage0, 0, 2131165373, 2131165373, 2131165719, 2131165554, true, true);
        loadImage(rightImage1, 1, 2131165373, 2131165373, 2131165554, 2131165719, true, true);
        loadImage(rightImage2, 2, 2131165373, 2131165373, 2131165416, 2131165719, true, true);
        loadImage(rightImage3, 3, 2131165373, 2131165373, 2131165719, 2131165417, true, true);
        ivMorePreview.setImageResource(2131231048);
    }

    /**
     * Only rightImage0 keeps a shape. The other three are cleared individually so frames from
     * layoutRightC do not remain on them.
     */
    public final void layoutRightD() {
        rightImage0.setCropShape(2131165430, 2131165430, 2131165401, 2131165401, false, 70, true);
        rightImage1.setCrop(false);
        rightImage2.setCrop(false);
        rightImage3.setCrop(false);
        loadImage(rightImage0, 0, 2131165430, 2131165401, 2131165611, 2131165671, true, true);
        loadImage(rightImage1, 1, 2131165717, 2131165703, 2131165439, 2131165370, true, true);
        loadImage(rightImage2, 2, 2131165714, 2131165702, 2131165710, 2131165463, true, true);
        loadImage(rightImage3, 3, 2131165717, 2131165702, 2131165439, 2131165463, true, true);
        ivMorePreview.setImageResource(2131231049);
    }

    /**
     * Acts only once all four left views exist; before initPreview it does nothing.
     */
    public final void resetLeftCrop() {
        if (leftImage0 != null && leftImage1 != null && leftImage2 != null && leftImage3 != null) {
            leftImage0.setCrop(false);
            leftImage1.setCrop(false);
            leftImage2.setCrop(false);
            leftImage3.setCrop(false);
        }
    }

    /**
     * Acts only once all four right views exist; before initPreview it does nothing.
     */
    public final void resetRightCrop() {
        if (rightImage0 != null && rightImage1 != null && rightImage2 != null && rightImage3 != null) {
            rightImage0.setCrop(false);
            rightImage1.setCrop(false);
            rightImage2.setCrop(false);
            rightImage3.setCrop(false);
        }
    }
}

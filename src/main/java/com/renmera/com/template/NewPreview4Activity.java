/*
 * Shows a preview screen with four ScaleImageViews on each side. The left views sit in rl1 and
 * show the four default templates; the right views sit in rl2 and show the four additional ones.
 * initPreview creates the views, wires the radio buttons and the icon strip, then checks one
 * button to load a set. Each set's show method calls swapLayers, lays out template 0, resets the
 * selection and refills resIds. Some templates give certain views crop shapes, so most layouts
 * first clear crops with resetLeftCrop or resetRightCrop, or else set every view's crop
 * explicitly.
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

public class NewPreview4Activity extends BasePreview {

    /**
     * Four views for the default set, indexed 0 to 3 in the loadImage calls.
     */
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
        // Inserting at index 0 reverses the creation order among the children: leftImage3 ends at
        // index 0 and leftImage0 at index 3. The right group follows the same pattern.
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

        // The handler ignores the uncheck event that comes when the other button takes over, so
        // each switch loads one set only once.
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
        // The adapter is built before the button is checked, because the show methods use it
        // without a null check.
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);
        imageModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeated tap on the selected icon returns early. A tap on a new icon, for example
            // position 2 while puzzleType is 1, calls swapLayers(rl1, rl2) and then
            // layoutSpecialLeft.
            if (imageModeAdapter.getSelectedPosition() == position) return;
            // puzzleType 1 shows the default templates, 2 the additional ones
            if (puzzleType == 1) {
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
                // For the additional set, swapLayers gets rl2 first. Positions above 3 run no
                // layout.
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

            // The selection moves to the tapped position even when no branch matched.
            // notifyDataSetChanged then redraws every icon.
            imageModeAdapter.setSelectedPosition(position);
            imageModeAdapter.notifyDataSetChanged();
        });

        // The starting set comes from puzzleType as it stands when initPreview runs; anything
        // other than 2 selects the default set. A listener runs only if its button was not already
        // checked.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * The adapter moves to position 0 before the icon list is replaced, so the first icon starts
     * out selected.
     */
    public final void showDefaultTemplates() {
        swapLayers(rl1, rl2);
        layoutDefaultLeft();

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        // puzzleType is what the click handler uses to choose between the left and right layout
        // methods.
        puzzleType = 1;
        resIds.clear();
        resIds.add(R.drawable.icon_default4_1);
        resIds.add(R.drawable.icon_default4_2);
        resIds.add(R.drawable.icon_default4_3);
        resIds.add(R.drawable.icon_default4_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Template 0 clears any crop left by templates 2 or 3 before loading the four left views.
     */
    public final void layoutDefaultLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_412, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage3, 3, R.dimen.dp_380, R.dimen.dp_380, R.dimen.dp_412, R.dimen.dp_412, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Template 1 also starts by clearing crops, then loads all four views with a different set of
     * dimension resources.
     */
    public final void layoutAltLeft() {
        resetLeftCrop();
        loadImage(leftImage0, 0, R.dimen.dp_522, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_364, R.dimen.dp_412, true, true);
        loadImage(leftImage3, 3, R.dimen.dp_706, R.dimen.dp_380, R.dimen.dp_459, R.dimen.dp_412, true, true);
    }

    /**
     * Template 2 clears the crop on views 0 to 2 one by one and gives view 3 a crop shape. Without
     * a null guard, all four views must already exist.
     */
    public final void layoutSpecialLeft() {
        leftImage0.setCrop(false);
        leftImage1.setCrop(false);
        leftImage2.setCrop(false);
        leftImage3.setCropShape(R.dimen.dp_392, R.dimen.dp_392, R.dimen.dp_392, R.dimen.dp_392, true, 65, true);

        loadImage(leftImage0, 0, R.dimen.dp_397, R.dimen.dp_397, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_362, R.dimen.dp_368, R.dimen.dp_429, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_368, R.dimen.dp_362, R.dimen.dp_521, R.dimen.dp_429, true, true);
        loadImage(leftImage3, 3, R.dimen.dp_392, R.dimen.dp_392, R.dimen.dp_400, R.dimen.dp_400, true, true);
    }

    /**
     * Template 3 gives every left view its own crop shape, so no reset is needed first. Each
     * view's shape is applied before its image is loaded.
     */
    public final void layoutThirdLeft() {
        leftImage0.setCropShape(R.dimen.dp_725, R.dimen.dp_378, R.dimen.dp_405, R.dimen.dp_379, true, 66, true);
        leftImage1.setCropShape(R.dimen.dp_407, R.dimen.dp_381, R.dimen.dp_379, R.dimen.dp_355, false, 67, true);
        leftImage2.setCropShape(R.dimen.dp_378, R.dimen.dp_406, R.dimen.dp_355, R.dimen.dp_380, true, 68, true);
        leftImage3.setCropShape(R.dimen.dp_381, R.dimen.dp_726, R.dimen.dp_380, R.dimen.dp_404, false, 69, true);
        loadImage(leftImage0, 0, R.dimen.dp_378, R.dimen.dp_405, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(leftImage1, 1, R.dimen.dp_407, R.dimen.dp_379, R.dimen.dp_384, R.dimen.dp_521, true, true);
        loadImage(leftImage2, 2, R.dimen.dp_406, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_412, true, true);
        loadImage(leftImage3, 3, R.dimen.dp_381, R.dimen.dp_404, R.dimen.dp_411, R.dimen.dp_388, true, true);
    }

    /**
     * Switches to the additional set in the same order as showDefaultTemplates: layout, selection
     * reset, then puzzleType and the icon list.
     */
    public final void showMoreTemplates() {
        swapLayers(rl2, rl1);
        layoutRightDefault();
        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 2;
        resIds.clear();
        resIds.add(R.drawable.icon_more4_1);
        resIds.add(R.drawable.icon_more4_2);
        resIds.add(R.drawable.icon_more4_3);
        resIds.add(R.drawable.icon_more4_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Right-side layouts 0 and 1 clear crops first, because templates 2 and 3 leave crop shapes on
     * right views.
     */
    public final void layoutRightDefault() {
        resetRightCrop();
        loadImage(rightImage0, 0, R.dimen.dp_384, R.dimen.dp_380, R.dimen.dp_521, R.dimen.dp_521, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_375, R.dimen.dp_694, R.dimen.dp_416, R.dimen.dp_521, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_694, R.dimen.dp_717, R.dimen.dp_703, R.dimen.dp_448, true, true);
        loadImage(rightImage3, 3, R.dimen.dp_380, R.dimen.dp_384, R.dimen.dp_412, R.dimen.dp_407, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_4_1);
    }

    /**
     * Template 1 loads the four right views with their own dimension resources and sets its
     * preview picture.
     */
    public final void layoutRightB() {
        resetRightCrop();
        loadImage(rightImage0, 0, R.dimen.dp_402, R.dimen.dp_397, R.dimen.dp_417, R.dimen.dp_644, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_367, R.dimen.dp_706, R.dimen.dp_649, R.dimen.dp_721, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_691, R.dimen.dp_713, R.dimen.dp_417, R.dimen.dp_448, true, true);
        loadImage(rightImage3, 3, R.dimen.dp_691, R.dimen.dp_676, R.dimen.dp_502, R.dimen.dp_448, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_4_2);
    }

    /**
     * Template 2 gives all four right views the same crop-shape arguments, then loads each view
     * with its own dimension resources.
     */
    public final void layoutRightC() {
        rightImage0.setCropShape(R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, false, 103, true);
        rightImage1.setCropShape(R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, false, 103, true);
        rightImage2.setCropShape(R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, false, 103, true);
        rightImage3.setCropShape(R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_373, false, 103, true);

        loadImage(rightImage0, 0, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_719, R.dimen.dp_554, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_554, R.dimen.dp_719, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_416, R.dimen.dp_719, true, true);
        loadImage(rightImage3, 3, R.dimen.dp_373, R.dimen.dp_373, R.dimen.dp_719, R.dimen.dp_417, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_4_3);
    }

    /**
     * Template 3 crops only rightImage0 and explicitly clears the other three. This removes any
     * shapes left by template 2 without calling resetRightCrop.
     */
    public final void layoutRightD() {
        rightImage0.setCropShape(R.dimen.dp_430, R.dimen.dp_430, R.dimen.dp_401, R.dimen.dp_401, false, 70, true);
        rightImage1.setCrop(false);
        rightImage2.setCrop(false);
        rightImage3.setCrop(false);
        loadImage(rightImage0, 0, R.dimen.dp_430, R.dimen.dp_401, R.dimen.dp_611, R.dimen.dp_671, true, true);
        loadImage(rightImage1, 1, R.dimen.dp_717, R.dimen.dp_703, R.dimen.dp_439, R.dimen.dp_370, true, true);
        loadImage(rightImage2, 2, R.dimen.dp_714, R.dimen.dp_702, R.dimen.dp_710, R.dimen.dp_463, true, true);
        loadImage(rightImage3, 3, R.dimen.dp_717, R.dimen.dp_702, R.dimen.dp_439, R.dimen.dp_463, true, true);
        ivMorePreview.setImageResource(R.drawable.moban_4_4);
    }

    /**
     * Clears the crop on all four left views. It does nothing while any of them is still null.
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
     * Works like resetLeftCrop, for the right group in rl2.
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

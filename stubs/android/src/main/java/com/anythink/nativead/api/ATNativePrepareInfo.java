package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the close view and the
 * clickable views of a self-rendered native ad.
 */
public class ATNativePrepareInfo {

    private View closeView;
    private List<View> clickViewList;

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}

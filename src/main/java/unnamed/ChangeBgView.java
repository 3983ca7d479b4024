/*
 * Receives the background list loaded by ChangeBgPresenter.
 */
package unnamed;

import com.renmera.com.ui.bean.BgBean;

public interface ChangeBgView {

    void showBackgrounds(BgBean bean);
}

/*
 * Receives the feedback answer, or the error message if sending failed.
 */
package unnamed;

import com.renmera.com.ui.bean.ad.YjBean;

public interface OpinionView {

    void onSubmitResult(YjBean bean);

    void onFailure(String msg);
}

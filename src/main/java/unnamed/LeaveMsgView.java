/*
 * Receives the server's answer after a message is submitted.
 */
package unnamed;

import com.renmera.com.ui.bean.DefaultNewBean;

public interface LeaveMsgView {

    void onSubmitResult(DefaultNewBean bean);
}

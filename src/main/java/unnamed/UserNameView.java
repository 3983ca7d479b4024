/*
 * Receives the nickname save result or the error message.
 */
package unnamed;

import com.renmera.com.ui.bean.DefaultBean;

public interface UserNameView {

    void onSuccess(DefaultBean bean);

    void onFailure(String msg);
}

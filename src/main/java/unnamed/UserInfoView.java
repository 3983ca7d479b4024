/*
 * Receives the user's profile; failures come through the inherited FailureView.
 */
package unnamed;

import com.renmera.com.ui.bean.UserBean;

public interface UserInfoView extends FailureView {

    void showUserInfo(UserBean bean);
}

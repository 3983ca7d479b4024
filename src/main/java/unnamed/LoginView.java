/*
 * Receives the login answer or an error message.
 */
package unnamed;

import com.renmera.com.ui.bean.LoginBean;

public interface LoginView {

    void showError(String msg);

    void onLoginResult(LoginBean bean);
}

/*
 * Callbacks for logout and upload outcomes, each as a result bean or an error string.
 */
package unnamed;

import com.renmera.com.ui.bean.DefaultBean;

public interface EditInforView {

    void onLogoutSuccess(DefaultBean bean);

    void onLogoutFailed(String error);

    void onUploadFailed(String error);

    void onUploadSuccess(DefaultBean bean);
}

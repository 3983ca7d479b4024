/*
 * Receives upload results: one callback for each upload kind, and one shared failure callback.
 */
package unnamed;

import com.renmera.com.ui.bean.DefaultNewBean;
import com.renmera.com.ui.bean.UploadBgBean;

public interface UploadView {

    void onFailure(String msg);

    void onUploadBgSuccess(UploadBgBean bean);

    void onUploadSuccess(DefaultNewBean bean);
}

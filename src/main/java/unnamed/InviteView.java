/*
 * Receives the invite QR code, or the error text, from the presenter.
 */
package unnamed;

import com.renmera.com.ui.bean.QrcodeBean;

public interface InviteView {

    void showError(String msg);

    void showQrcode(QrcodeBean bean);
}

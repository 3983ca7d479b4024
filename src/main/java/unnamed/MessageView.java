/*
 * Receives the list of the user's groups from the presenter.
 */
package unnamed;

import com.renmera.com.ui.bean.UserTemplateBean;

public interface MessageView {

    void showTemplates(UserTemplateBean bean);
}

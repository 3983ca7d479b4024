/*
 * Receives the group sizes loaded by TemplatePresenter.loadData.
 */
package unnamed;

import com.renmera.com.ui.bean.NumberTypeBean;

public interface NumberTypeView {

    void showNumberTypes(NumberTypeBean bean);
}

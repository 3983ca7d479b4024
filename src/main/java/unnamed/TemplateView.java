/*
 * Receives the templates of one group size from requestTemplates.
 */
package unnamed;

import com.renmera.com.ui.bean.NumTemplateBean;

public interface TemplateView {

    void showTemplates(NumTemplateBean bean);
}

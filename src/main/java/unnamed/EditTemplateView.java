/*
 * Receives EditTemplatePresenter's results, one callback per request with its answer bean, and
 * onError with the message of a failed request.
 */
package unnamed;

import com.renmera.com.ui.bean.CompositeBean;
import com.renmera.com.ui.bean.DefaultNewBean;
import com.renmera.com.ui.bean.SaveBean;
import com.renmera.com.ui.bean.TemplateBean;
import com.renmera.com.ui.bean.UploadImageBean;

public interface EditTemplateView {

    void onTemplateLoaded(TemplateBean data);

    void onImageUploaded(UploadImageBean data);

    void onDefaultResult(DefaultNewBean data);

    void onCoordinatesSaved(SaveBean data);

    void onTitlesSaved(SaveBean data);

    void onCompositeReady(CompositeBean data);

    void onError(String error);
}

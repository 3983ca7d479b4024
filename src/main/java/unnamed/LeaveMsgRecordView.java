/*
 * Receives a group's loaded messages and the result of deleting one.
 */
package unnamed;

import com.renmera.com.ui.bean.CommentBean;
import com.renmera.com.ui.bean.DefaultNewBean;

public interface LeaveMsgRecordView {

    void onDeleteResult(DefaultNewBean bean);

    void onCommentsLoaded(CommentBean bean);
}

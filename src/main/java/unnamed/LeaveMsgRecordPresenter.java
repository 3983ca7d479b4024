/*
 * Fetches all messages of a group by unionKey, and deletes one message by its id and a user id.
 * Results reach the view on the main thread, while errors are ignored because no failure callback
 * is passed.
 */
package unnamed;

import android.content.Context;

/**
 * Loads and deletes the messages left on a group.
 */
public class LeaveMsgRecordPresenter {

    public PintuApi api;
    public LeaveMsgRecordView view;

    public LeaveMsgRecordPresenter(Context context, LeaveMsgRecordView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void loadComments(String unionKey) {
        RetrofitClient.request(api.getAllComments(unionKey), view::onCommentsLoaded, null);
    }

    public void removeComment(int commentId, int userId) {
        RetrofitClient.request(api.deleteComment(commentId, userId), view::onDeleteResult, null);
    }
}

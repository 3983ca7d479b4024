/*
 * Serves two screens: one constructor sets only numberTypeView, for loadData, and the other sets
 * only templateView, for requestTemplates. Each method needs the view that its own constructor
 * set. Errors are ignored, as no failure callback is passed.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Loads the group sizes, and the templates of one size.
 */
public class TemplatePresenter {

    public PintuApi api;
    public NumberTypeView numberTypeView;
    public TemplateView templateView;

    public TemplatePresenter(Context context, NumberTypeView numberTypeView) {
        api = RetrofitClient.getApi(context);
        this.numberTypeView = numberTypeView;
    }

    public TemplatePresenter(Context context, TemplateView templateView) {
        api = RetrofitClient.getApi(context);
        this.templateView = templateView;
    }

    public void loadData() {
        RetrofitClient.request(api.getNumberType(), numberTypeView::showNumberTypes, null);
    }

    public void requestTemplates(JsonObject params) {
        RetrofitClient.request(api.getAllImageTemplates(params), templateView::showTemplates, null);
    }
}

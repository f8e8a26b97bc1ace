/*
 * Fills an error page view according to an HTTP response code. A 404 yields a not-found page with
 * the back button, home button and header shown, while 400 and 500 yield a failure page with all
 * three hidden. Each page sets visibility and the title image first, then the four texts looked up
 * through TranslatesUtil, which needs a context.
 */
package com.ralnodor.whatsapp.stickers.screens.error.mvp;

import android.content.Context;
import android.view.View;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class ErrorPagePresenter extends BasePresenter<ErrorPageView> {

    /**
     * Does nothing while no view is attached, and any code other than 404, 400 or 500 also leaves
     * the view unchanged; for example, 503 matches neither branch.
     */
    public void initView(Context context, int responseCode) {
        if (view != null) {
            if (responseCode == 404)
                setNotFoundPage(context);
            else if (responseCode == 400 || responseCode == 500)
                setHTTPErrorPage(context);
        }
    }

    private void setNotFoundPage(Context context) {
        view.setBackButton(View.VISIBLE);
        view.setHomeButton(View.VISIBLE);
        view.setHeaderVisibility(View.VISIBLE);
        view.setTitleImage(R.drawable.page_not_found, false);

        // Without a context only visibility and the image are applied, and the texts keep whatever
        // the view already shows.
        if (context != null) {
            view.setHeaderText(TranslatesUtil.translate("no_content_header_text", context));
            view.setTitleText(TranslatesUtil.translate("not_found_title_text", context));
            view.setMessageText(TranslatesUtil.translate("not_found_message_text", context));
            view.setHomeButtonText(TranslatesUtil.translate("go_home_text", context));
        }
    }

    private void setHTTPErrorPage(Context context) {
        view.setBackButton(View.GONE);
        view.setHomeButton(View.GONE);
        view.setHeaderVisibility(View.GONE);
        view.setTitleImage(R.drawable.response_fail, true);

        if (context != null) {
            view.setHeaderText(TranslatesUtil.translate("title_categories", context));
            view.setTitleText(TranslatesUtil.translate("response_fail_title_text", context));
            view.setMessageText(TranslatesUtil.translate("response_fail_message_text", context));
            view.setHomeButtonText(TranslatesUtil.translate("go_home_text", context));
        }
    }
}

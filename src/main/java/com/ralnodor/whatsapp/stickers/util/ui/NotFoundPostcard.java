/*
 * Shows the not_found_postcard layout with translated text in its title. Every constructor funnels
 * into init, so the text is set once during construction and is not refreshed afterwards.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class NotFoundPostcard extends FrameLayout {

    /**
     * Package-private title view; it is null when the inflated layout has no view with that id.
     */
    TextView notFoundTitle;

    public NotFoundPostcard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NotFoundPostcard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NotFoundPostcard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root makes the layout's views children of this frame, so the
        // findViewById call below can reach them.
        LayoutInflater.from(context).inflate(R.layout.not_found_postcard, this);
        notFoundTitle = findViewById(R.id.not_found_title);
        loadTranslates();
    }

    private void loadTranslates() {
        // Skips the update when the title view is missing; otherwise the text is the translation
        // for its key, looked up in this view's context.
        if (notFoundTitle != null && getContext() != null) {
            StringUtil.setText(
                    TranslatesUtil.translate("not_found_animation_title", getContext()),
                    notFoundTitle);
        }
    }
}

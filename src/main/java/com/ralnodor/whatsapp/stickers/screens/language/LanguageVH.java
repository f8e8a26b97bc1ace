/*
 * Row holder for the language list. It looks up the title, image and radio icon once per inflated
 * row, so LanguageAdapter can rebind them without searching again.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

public class LanguageVH extends RecyclerView.ViewHolder {

    TextView languageTitle;
    ImageView languageImage;
    ImageView radioBtn;
    ConstraintLayout languageItem;

    public LanguageVH(@NonNull View itemView) {

        super(itemView);

        // These ids must exist in language_item, or the fields stay null and binding throws.
        languageTitle = itemView.findViewById(R.id.language_title);
        languageImage = itemView.findViewById(R.id.language_image);
        radioBtn = itemView.findViewById(R.id.radio_btn);

    }
}

/*
 * Shows the app languages in a RecyclerView. Each row gets the language title, a round image
 * loaded by language key, and a selected or unselected radio icon. The icon depends on whether
 * that key matches the current app language. A row click hands its language to the
 * LanguageCallback. setData replaces the whole list, which redraws every row.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import com.ralnodor.whatsapp.stickers.net.models.Language;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageVH> {
    private List<Language> data = new ArrayList<>();
    private final Context context;
    private final LanguageCallback languageCallback;
    private final ImageLoader imageLoader;

    public LanguageAdapter(LanguageCallback languageCallback, Context context, ImageLoader imageLoader) {
        this.languageCallback = languageCallback;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    private void setDataAdapter(Language data, LanguageVH itemView) {
        // A null item leaves the recycled row as it was, including any earlier text, image and
        // click listener.
        if (data != null) {

            itemView.languageTitle.setText(data.getTitle());

            // The URL is the language image base, then the key, then .webp; 360 is passed through
            // to loadRoundImage as given.
            imageLoader.loadRoundImage(itemView.languageImage,
                    StorageUtil.getLanguageImgUri() + data.getLangKey() + ".webp", 360);

            itemView.languageImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // equals is called on the language key, so a null key would throw here.
            if (data.getLangKey().equals(TranslatesUtil.getAppLang())) {
                itemView.radioBtn.setImageResource(R.drawable.language_selected);
            } else {
                itemView.radioBtn.setImageResource(R.drawable.language_unselected);
            }
            itemView.itemView.setOnClickListener(v -> {
                languageCallback.changeLanguage(data);
            });
        }
    }

    protected Language getItem(int position) {
        return ListUtil.safe(data).get(position);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageVH holder, int position) {
        Language itemData = getItem(position);
        setDataAdapter(itemData, holder);
    }

    @NonNull
    @Override
    public LanguageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View languageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        return new LanguageVH(languageView);
    }

    public void setData(List<Language> newData) {
        // Keeps the caller's list by reference; LanguageFragment passes its static cache, so the
        // adapter and fragment share one list.
        data = newData;
        notifyDataSetChanged();
    }
}

package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import android.content.Context;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.sticker.model.StickerPack2;

/**
 * Helpers for purchase ids and for looping text animations that can be stopped per sticker pack.
 */
public class StickersUtil {

    //Active animations, keyed by sticker pack id
    private final static Map<String, List<Animation>> stickersAnimations = new ArrayMap<>();

    //Get key which is product id on google play
    public static String getSkuId(StickerPack2 stickerPack2) {
        // Never returns null: a null pack or a null or empty purchase id gives "".
        String skuId = null;
        if (stickerPack2 != null) {
            skuId = stickerPack2.getInAppPurchaseId();
        }
        skuId = StringUtil.isNotNullOrEmpty(skuId) ? skuId : "";

        return skuId;
    }

    //Build list of product
    public static List<String> buildSkuList(List<StickerPack2> skuDetailsList) {
        // Packs without a purchase id are skipped; input order is kept, duplicates too. A null
        // list gives an empty list.
        List<String> skuList = new ArrayList<>();
        if (skuDetailsList != null) {
            for (StickerPack2 stickerPack : skuDetailsList) {
                if (StringUtil.isNotNullOrEmpty(getSkuId(stickerPack))) {
                    skuList.add(getSkuId(stickerPack));
                }
            }
        }

        return skuList;
    }

    //Function to check if sticker pack is free to get
    public static boolean isFree(StickerPack2 mStickerPack) {
        // A null pack counts as not free.
        return mStickerPack != null && mStickerPack.isFree();
    }

    public static boolean isToastNotRunning(Toast toastToCheck) {
        // True for a null toast or one whose view's window is not visible.
        return toastToCheck == null ||
                toastToCheck.getView().getWindowVisibility() != View.VISIBLE;
    }

    /**
     * Stores the animations of a sticker pack in the local map, unless some are already stored for it
     * This allows stopping them later
     *
     * @param stickerPackId Id of sticker pack to be checked
     * @param animationList List to be added to local map
     */
    private static void runStickersPackAnimation(String stickerPackId, List<Animation> animationList) {
        // A second setup for the same id still runs its animations, but they are not stored, so
        // stopping the id cancels only the first pair.
        if (stickersAnimations.get(stickerPackId) != null) {
            return;
        }

        stickersAnimations.put(stickerPackId, animationList);
    }

    /**
     * Runs a repeating fall down / fall up animation on a text view,
     * switching between a background image and a text
     *
     * @param noOfStickersTxt        Textview to be animated
     * @param backgroundResId        Background image resource shown while the text is empty
     * @param newStickersTxt         Text to change for
     * @param stickerPackId          Id of stickers pack for which animation is run
     */
    public static void setupFallDownTextAnimation(TextView noOfStickersTxt, int backgroundResId, String newStickersTxt, String stickerPackId) {
        // The two animations start each other on end, so the loop runs until cancelled: fall down,
        // fall up, fall down again, each after a 1000 ms start offset.
        Context context = noOfStickersTxt.getContext();
        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.text_fall_dawn);
        Animation fallUpAnimation = AnimationUtils.loadAnimation(context, R.anim.text_fall_up);
        fallDownAnimation.setStartOffset(1000);
        fallUpAnimation.setStartOffset(1000);

        //when the text has fallen down, start the fall up animation
        fallDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noOfStickersTxt.startAnimation(fallUpAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fallUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Toggles at the start of each fall up: non-empty text is cleared and the
                // background image shown; empty text is replaced by newStickersTxt.
                if (StringUtil.isNotNullOrEmpty(String.valueOf(noOfStickersTxt.getText()))) {
                    noOfStickersTxt.setText("");
                    noOfStickersTxt.setBackgroundResource(backgroundResId);
                    int scaleTextSize = (int) context.getResources().getDimension(R.dimen._1sdp);
                    noOfStickersTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                } else {
                    noOfStickersTxt.setText(newStickersTxt);
                    noOfStickersTxt.setBackground(null);
                    noOfStickersTxt.setTextColor(ContextCompat.getColor(context, R.color.colorNewStickersPack));
                    int scaleTextSize = (int) context.getResources().getDimension(R.dimen._9sdp);
                    noOfStickersTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noOfStickersTxt.startAnimation(fallDownAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        noOfStickersTxt.startAnimation(fallDownAnimation);
        // Stored so stopStickersPackAnimationById can cancel the pair later.
        runStickersPackAnimation(stickerPackId, Arrays.asList(fallDownAnimation, fallUpAnimation));
    }

    /**
     * Runs a repeating fall down / fall up animation on a text view,
     * switching between two texts
     *
     * @param tvAnimationTxt    Textview to be animated
     * @param firstText         First text
     * @param secondText        Text to change for
     * @param stickerPackId     Id of stickers pack for which animation is run
     */
    public static void setupFallDownTextAnimation(TextView tvAnimationTxt, String firstText, String secondText, String stickerPackId) {
        // Same endless loop as the overload above, alternating between two texts instead of text
        // and image.
        Context context = tvAnimationTxt.getContext();
        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.text_fall_dawn);
        Animation fallUpAnimation = AnimationUtils.loadAnimation(context, R.anim.text_fall_up);
        fallDownAnimation.setStartOffset(1000);
        fallUpAnimation.setStartOffset(1000);

        //when the text has fallen down, start the fall up animation
        fallDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvAnimationTxt.startAnimation(fallUpAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fallUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                String value;
                // Text that is neither firstText nor secondText switches to firstText.
                if (tvAnimationTxt.getText().equals(firstText)) {
                    value = secondText;
                } else {
                    value = firstText;
                }

                // secondText gets the highlight colour, firstText the grey one.
                int color = value.equals(secondText) ? R.color.colorNewStickersPack : R.color.colorGreyPeriod;
                tvAnimationTxt.setTextColor(ContextCompat.getColor(context, color));
                tvAnimationTxt.setText(value);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvAnimationTxt.startAnimation(fallDownAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tvAnimationTxt.startAnimation(fallDownAnimation);
        runStickersPackAnimation(stickerPackId, Arrays.asList(fallDownAnimation, fallUpAnimation));
    }

    /**
     * Cancels the animations stored for a sticker pack and removes them from the local map
     *
     * @param stickerPackId Id of sticker pack on which animation exists
     */
    public static void stopStickersPackAnimationById(String stickerPackId) {
        // A null id or an id with nothing stored is ignored.
        if (stickerPackId == null || stickersAnimations.get(stickerPackId) == null) {
            return;
        }

        for (Animation animation : stickersAnimations.get(stickerPackId)) {
            animation.setAnimationListener(null);
            animation.cancel();
        }

        // Removing the entry lets a later setup store new animations for the same id.
        stickersAnimations.remove(stickerPackId);
    }

}

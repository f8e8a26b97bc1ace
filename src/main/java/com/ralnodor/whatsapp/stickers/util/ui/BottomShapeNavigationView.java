/*
 * Bottom navigation bar that paints its own background: first a blurred shadow shape, then a white
 * shape over it. Both shapes span the full width and height, with an optional circular notch
 * dipping down at the horizontal centre when hasMiddleButton is set. init makes the view
 * background transparent so that only these paths show. onDraw rebuilds the shared mPath and
 * mPaint for each layer just before drawing it.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;

public class BottomShapeNavigationView extends BottomNavigationView {

    /**
     * The notch radius in pixels, smaller on tablets; it is read from resources as the field
     * initialises, after the super constructor and before init.
     */
    private final int   middleArcRadius   = ConfigUtil.isTablet() ? getContext().getResources().getDimensionPixelOffset(R.dimen._26sdp) : getContext().getResources().getDimensionPixelOffset(R.dimen._30sdp);
    /**
     * The white shape starts this many pixels below the shadow's top edge, so a strip of the
     * shadow stays visible above it.
     */
    private final float offsetY           = 8f;
    private final float blurRadius        = 4f;
    private final Point arcLeftStartPoint = new Point();
    private Paint       mPaint;
    private Path        mPath;
    private boolean     hasMiddleButton   = false;

    public BottomShapeNavigationView(Context context) {
        super(context);
        init();
    }

    public BottomShapeNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomShapeNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawCustomPath() {
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // The shared paint still carries the shadow's blur from drawCustomPathShadow, so the blur
        // is cleared here.
        mPaint.setMaskFilter(null);
        int width = getWidth();
        int height = getHeight();
        arcLeftStartPoint.set((width / 2) - middleArcRadius, 0);
        mPath.reset();
        mPath.moveTo(0, offsetY);
        mPath.lineTo(arcLeftStartPoint.x, arcLeftStartPoint.y + offsetY);
        // Traces the lower half of a circle centred on (width/2, 0), one pixel at a time, using y
        // = sqrt(r² − (x − cx)²). With r = 30, the path dips to 30 at the centre and comes back to
        // 0 at both ends. The cast to long keeps whole pixels only.
        if (hasMiddleButton) {
            for (float x = arcLeftStartPoint.x; x <= (width / 2f) + middleArcRadius; x += 1) {
                float y = (long) Math.sqrt((middleArcRadius * middleArcRadius) - (x - (width / 2f)) * (x - (width / 2f)));
                mPath.lineTo(x, y + offsetY);
            }
        }
        mPath.lineTo(width, offsetY);
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        mPath.close();
    }

    private void drawCustomPathShadow() {
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlackShadow_5));
        mPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        int width = getWidth();
        int height = getHeight();
        arcLeftStartPoint.set((width / 2) - middleArcRadius, 0);
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(arcLeftStartPoint.x, arcLeftStartPoint.y);
        if (hasMiddleButton) {
            for (float x = arcLeftStartPoint.x; x <= (width / 2f) + middleArcRadius; x += 1) {
                float y = (long) Math.sqrt((middleArcRadius * middleArcRadius) - (x - (width / 2f)) * (x - (width / 2f)));
                mPath.lineTo(x, y);
            }
        }
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height);
        mPath.lineTo(0, height);
        mPath.close();
    }

    private void init() {
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCustomPathShadow();
        canvas.drawPath(mPath, mPaint);
        drawCustomPath();
        canvas.drawPath(mPath, mPaint);
    }

}

package com.velvalia.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.loading.ViewInvalidator;

/** A turning arc shown while something loads. */
public class CommonLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    private int angle;

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.GRAY);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void startLoading() {
        loading = true;
        invalidate();
    }

    public void stopLoading() {
        // There is no invalidate here, so the arc stays drawn at its last angle.
        loading = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6 px inset keeps the 6 px stroke inside the view, and the 270° sweep leaves a gap so
        // the turning shows.
        canvas.drawArc(6, 6, getWidth() - 6, getHeight() - 6, angle, 270, false, paint);
        if (loading) {
            // 30° per 50 ms frame means 12 frames, about 600 ms, per turn.
            angle = (angle + 30) % 360;
            // The next frame is posted only while loading, so stopLoading ends the loop.
            postDelayed(new ViewInvalidator(this), 50);
        }
    }
}

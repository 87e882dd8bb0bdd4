package com.velvalia.recorder_pen.ui.device_management;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.devices.CircleProgressUpdateListener;

/** Ring showing a value out of maxValue (the pen's battery level), animated when set. */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100f;
    private float value;
    private float percent;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int target) {
        // The target is capped at maxValue, so the ring never passes a full turn. For example, 150
        // with maxValue 100 gives 1.0. The animation starts from the current percent, so a new
        // value moves on from where the ring is.
        ValueAnimator animator = ValueAnimator.ofFloat(percent, Math.min(target, maxValue) / maxValue);
        animator.setDuration(500);
        animator.addUpdateListener(new CircleProgressUpdateListener(this));
        animator.start();
    }

    public static void setPercent(CircleProgress view, float percent) { view.percent = percent; }

    public static void setValue(CircleProgress view, float value) { view.value = value; }

    public static float getPercent(CircleProgress view) { return view.percent; }

    public static float getMaxValue(CircleProgress view) { return view.maxValue; }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width, and the oval is inset by half of it so the ring
        // stays inside the view. For example, width 200 gives stroke 20 and an oval from 10 to
        // 190.
        float stroke = getWidth() / 10f;
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#3A7BFF"));
        // -90 starts the arc at the top. A percent of 0.5 sweeps 180 degrees clockwise.
        canvas.drawArc(oval, -90, percent * 360, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The label shows value, rounded, not percent. Subtracting half of descent plus ascent
        // centres the glyphs vertically on the middle.
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

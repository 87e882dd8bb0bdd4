package com.velvalia.common.ui.voiceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.lib.common.ui.voiceview.animation.ProgressCallbacks;
import app.ui.voiceview.ProgressFinishListener;
import app.ui.voiceview.ProgressGeometry;

/**
 * A row of round bars showing the voice: they bob while idle, follow the loudness (onRmsChanged, about 0 to 50)
 * while speech goes on, and circle for a moment after the speech ends.
 */
public class RecognitionProgressView extends View {
    /**
     * 600 ms is exactly one full turn, since the angle in onDraw is 2π·elapsed/ROTATION_MS.
     */
    private static final long ROTATION_MS = 600;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ProgressGeometry> bars = new ArrayList<>();
    private final float density;
    private int barsCount = 5;
    private int circleRadius;
    private int spacing;
    private int idleAmplitude;
    private int rotationRadius;
    private int barMaxHeight;
    private boolean playing;
    private boolean speaking;
    private boolean animating;
    private long rotationStart;
    private float rms;
    private final ProgressCallbacks.FinishCallback finishCallback = new ProgressFinishListener(this);

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The sizes below are in px, computed as dp × density; for example, 5 dp at density 3
        // gives a 15 px radius.
        density = context.getResources().getDisplayMetrics().density;
        circleRadius = (int) (5 * density);
        spacing = (int) (11 * density);
        idleAmplitude = (int) (2 * density);
        rotationRadius = (int) (25 * density);
        barMaxHeight = (int) (60 * density);
        paint.setColor(0xff2f7bf5);
    }

    /**
     * Clearing animating lets the frame loop stop once playing and speaking are both false too.
     */
    public static void setAnimating(RecognitionProgressView view, boolean animating) {
        view.animating = animating;
    }

    /**
     * Setters that change bar size or spacing clear bars, so the next onDraw lays them out again.
     */
    public void setBarsCount(int count) { barsCount = count; bars.clear(); invalidate(); }
    public void setSingleColor(int color) { paint.setColor(color); invalidate(); }
    public void setCircleRadiusInDp(float radius) { circleRadius = (int) (radius * density); bars.clear(); invalidate(); }
    public void setSpacingInDp(int dp) { spacing = (int) (dp * density); bars.clear(); invalidate(); }
    /**
     * There is no re-layout here, because onDraw reads this value on every frame.
     */
    public void setIdleStateAmplitudeInDp(int dp) { idleAmplitude = (int) (dp * density); }
    public void setRotationRadiusInDp(int dp) { rotationRadius = (int) (dp * density); }
    public void setBarMaxHeightInDp(int dp) { barMaxHeight = (int) (dp * density); bars.clear(); }

    public void play() {
        playing = true;
        invalidate();
    }

    public void onBeginningOfSpeech() {
        speaking = true;
        animating = true;
        // 0 means no circling, because onDraw treats any positive start time as circling.
        rotationStart = 0;
        invalidate();
    }

    public void onEndOfSpeech() {
        speaking = false;
        rotationStart = System.currentTimeMillis();
        invalidate();
    }

    public void onRmsChanged(float rms) {
        this.rms = rms;
        // While not speaking, the level is only stored and shows up on the next frame drawn for
        // another reason.
        if (speaking) invalidate();
    }

    public void resetAnimation() {
        for (ProgressGeometry bar : bars) {
            bar.setCenterX(bar.getInitialCenterX());
            bar.setCenterY(bar.getInitialCenterY());
            bar.setSize(2 * circleRadius);
            bar.updateBounds();
        }
        rotationStart = 0;
        invalidate();
    }

    private void initBars() {
        // Example: 5 bars, radius 15 and spacing 33 give a width of 5·30 + 4·33 = 282, so the
        // first centre is at w/2 − 141 + 15.
        int width = barsCount * 2 * circleRadius + (barsCount - 1) * spacing;
        int x = getWidth() / 2 - width / 2 + circleRadius;
        for (int i = 0; i < barsCount; i++) {
            bars.add(new ProgressGeometry(x, getHeight() / 2, 2 * circleRadius, barMaxHeight, circleRadius));
            x += 2 * circleRadius + spacing;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout depends on the view size, so the bars are rebuilt on the next draw.
        bars.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars are built here rather than in the constructor, because getWidth and getHeight are 0
        // before layout.
        if (bars.isEmpty()) initBars();
        long now = System.currentTimeMillis();
        // Maps rms 0..50 onto 0..1; rms 25 gives 0.5, negative values give 0 and values over 50
        // give 1.
        float level = Math.max(0f, Math.min(1f, rms / 50f));
        for (int i = 0; i < bars.size(); i++) {
            ProgressGeometry bar = bars.get(i);
            // Each frame starts from the rest shape, so one state's changes never carry into
            // another.
            bar.setSize(2 * circleRadius);
            bar.setCenterX(bar.getInitialCenterX());
            bar.setCenterY(bar.getInitialCenterY());
            if (speaking) {
                // The weight stays between 0.6 and 1, and the phase is shifted by the bar index so
                // neighbouring bars differ.
                float weight = 0.6f + 0.4f * (float) Math.abs(Math.sin(now / 120.0 + i));
                // A bar is never shorter than the circle's diameter, so a quiet bar stays a dot.
                bar.setSize(Math.max(2 * circleRadius, (int) (bar.getExtent() * level * weight)));
            } else if (rotationStart > 0) {
                // Bars sit evenly round the circle, 2π·i/count apart, and each one turns once per
                // ROTATION_MS.
                double angle = 2 * Math.PI * (now - rotationStart) / ROTATION_MS + 2 * Math.PI * i / bars.size();
                bar.setCenterX(getWidth() / 2 + (int) (rotationRadius * Math.cos(angle)));
                bar.setCenterY(getHeight() / 2 + (int) (rotationRadius * Math.sin(angle)));
            } else if (playing) {
                bar.setCenterY(bar.getInitialCenterY() + (int) (idleAmplitude * Math.sin(now / 150.0 + i)));
            }
            bar.updateBounds();
            canvas.drawRoundRect(bar.getBounds(), circleRadius, circleRadius, paint);
        }
        // Fires on every drawn frame once circling has lasted ROTATION_MS, until rotationStart
        // goes back to 0.
        if (rotationStart > 0 && now - rotationStart >= ROTATION_MS) finishCallback.onFinished();
        // Frames keep coming while any of the three flags is set.
        if (playing || speaking || animating) postInvalidateOnAnimation();
    }
}

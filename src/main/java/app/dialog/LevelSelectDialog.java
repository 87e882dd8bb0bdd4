/*
 * Shows a titled SeekBar dialog whose steps match an int array and reports the chosen step through
 * LevelSelectListener. initDialog sets a transparent window, the confirm button and the seek bar
 * listener; setValues then sizes the bar to the array and centres it, and setContent labels three
 * tags. Every progress change goes out as onLevelChanged, and confirm sends the current progress
 * as onLevelConfirmed. Both callbacks carry the step index, not the matching entry of values.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.ui.base.BaseDialog;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     @desc: 级别滑动对话框
 * </pre>
 */
public final class LevelSelectDialog extends BaseDialog implements View.OnClickListener
        , SeekBar.OnSeekBarChangeListener {

    /**
     * Step values stored by setValues; only the array length is used here, to size the seek bar.
     */
    public int values[];
    public LevelSelectListener listener;

    public LevelSelectDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_level_select);
        Window window = getWindow();
        if(window != null) {
            // Clears the default window background so that only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        TextView confirmView = findViewById(R.id.dialog_confirm);
        confirmView.setOnClickListener(this);
        SeekBar seekBar = findViewById(R.id.sb_dialog_level_select);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setDialogSelectListener(@NotNull LevelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v != null && v.getId() == R.id.dialog_confirm) {
            // Progress is read back from the seek bar at confirm time, so it reflects both drags
            // and setProgress calls.
            if (listener != null) {
                listener.onLevelConfirmed(((SeekBar) findViewById(R.id.sb_dialog_level_select))
                        .getProgress());
            }
        }
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for drags and for programmatic changes from setValues or setProgress alike, since
        // fromUser is not checked.
        if (listener != null) {
            listener.onLevelChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
    }

    /**
     * 设置标题文本
     *
     * @param title 文本内容
     */
    public void setTitle(@NotNull String title) {
        TextView start = findViewById(R.id.dialog_title);
        start.setText(title);
    }

    /**
     * 设置弹窗刻度值
     *
     * @param v 刻度值集合
     */
    public void setValues(@NotNull int[] v) {
        this.values = v;
        SeekBar seekBar = findViewById(R.id.sb_dialog_level_select);
        // Progress runs from 0 to length − 1, one step per value. For five values max is 4 and the
        // start is 5 / 2 = 2, the middle step; for four values max is 3 and the start is step 2.
        seekBar.setMax(values.length - 1);
        seekBar.setProgress(values.length / 2);
    }

    /**
     * 设置弹窗刻度位置
     *
     * @param position 需设置刻度位置
     */
    public void setProgress(int position) {
        SeekBar seekBar = findViewById(R.id.sb_dialog_level_select);
        // SeekBar clamps position into 0..max, so setValues should run first to set the range.
        seekBar.setProgress(position);
    }

    /**
     * 设置刻度的提示内容
     *
     * @param name 提示内容集合
     */
    public void setContent(@NotNull String[] name) {
        // name needs at least three entries; the tags take indexes 0, 1 and 2 whatever the number
        // of steps in values.
        TextView t0 = findViewById(R.id.tv_level_tag0);
        t0.setText(name[0]);

        TextView t1 = findViewById(R.id.tv_level_tag1);
        t1.setText(name[1]);

        TextView t2 = findViewById(R.id.tv_level_tag2);
        t2.setText(name[2]);
    }

    /**
     * 获取当前标题文本
     *
     * @return 当前对话框标题文本
     */
    @NotNull
    public String getTitle() {
        // Reads back whatever the title view currently shows, including text set by setTitle.
        return ((TextView) findViewById(R.id.dialog_title)).getText().toString();
    }

    public interface LevelSelectListener {

        /**
         * 级别改变时回调
         *
         * @param progress 级别刻度
         */
        void onLevelChanged(int progress);

        /**
         * 级别选择确认回调
         *
         * @param progress 级别刻度
         */
        void onLevelConfirmed(int progress);
    }
}

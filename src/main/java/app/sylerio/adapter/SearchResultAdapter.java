/*
 * Shows one search result list: speech-recognition records first, then cloud transcription
 * results, each with its own row layout. The item count is the sum of both lists. getItemViewType
 * compares a position with the ASR list size, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder maps the position back into the right list and wires a listener
 * that opens EditRecordActivity. The replace methods and clearAll change the lists in place and
 * refresh; the set methods only swap the reference.
 */
package app.sylerio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;

import java.util.ArrayList;
import java.util.List;

import app.common.util.DateFormatter;
import app.core.StringUtils;
import app.support.TimeFormatter;
import org.jetbrains.annotations.NotNull;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public List<AudioVo> audioRecords = new ArrayList<>();
    @NotNull
    public List<AsrRecord> asrRecords = new ArrayList<>();
    public final int audioViewType = 1;
    /**
     * This is left at the int default of 0, so it differs from audioViewType.
     */
    public int asrViewType;

    @NotNull
    public Context context;

    public SearchResultAdapter(@NotNull Context context) {
        this.context = context;
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public final List<AudioVo> getAudioRecords() {
        return audioRecords;
    }

    @NotNull
    public final List<AsrRecord> getAsrRecords() {
        return asrRecords;
    }

    public final int getAudioViewType() {
        return audioViewType;
    }

    public final int getAsrViewType() {
        return asrViewType;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return audioRecords.size() + asrRecords.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder,  int position) {


        // Only positions below asrRecords.size() get this holder, so the position indexes the ASR
        // list directly.
        if (holder instanceof AsrRecordViewHolder) {
            if (asrRecords == null || asrRecords.isEmpty()) {
                return;
            }
            AsrRecord asrRecord = asrRecords.get(position);
            ((AsrRecordViewHolder) holder).getTitleText().setText(asrRecord.getTitle());
            ((AsrRecordViewHolder) holder).getDateText().setText(DateFormatter.instance.millis2Date(asrRecord.getDateTimestamp()));
            ((AsrRecordViewHolder) holder).getDurationText().setText(TimeFormatter.INSTANCE.formatDuration(asrRecord.getDuration()));
            ((AsrRecordViewHolder) holder).getContentText().setText(StringUtils.concatContentPreview(asrRecord.getAsrSentenceList().getData()));
            ((AsrRecordViewHolder) holder).getRootLayout().setOnClickListener(new AsrRecordClickListener(this, asrRecord));

        } else if (holder instanceof OutRecordViewHolder) {

            if (audioRecords == null || audioRecords.isEmpty()) {
                return;
            }
            // Audio records are listed after all ASR records
            int audioPosition = position - asrRecords.size();

            // With 2 ASR records, position 2 reads audio index 0. A negative result leaves the row
            // unbound.
            if (audioPosition < 0) {
                return;
            }
            AudioVo audioVo = audioRecords.get(audioPosition);
            ((OutRecordViewHolder) holder).getTitleText().setText(audioVo.getOriginalName());
            ((OutRecordViewHolder) holder).getDateText().setText(audioVo.getCreatedDt());
            ((OutRecordViewHolder) holder).getDurationText().setText(TimeFormatter.INSTANCE.formatSeconds((int) (audioVo.getAudioDuration() / 1000)));
            ((OutRecordViewHolder) holder).getNumberText().setText(audioVo.getCreatedDt());
            ((OutRecordViewHolder) holder).getNumberText().setText("订单号:" + audioVo.getTaskNo());
            ((OutRecordViewHolder) holder).getContentText().setText(audioVo.getResultContent());
            ((OutRecordViewHolder) holder).getRootLayout().setOnClickListener(new AudioClickListener(this, audioVo));
        }
    }


    @Override
    public int getItemViewType(int position) {

        // This uses the same size test as onBindViewHolder, so both methods agree on where the ASR
        // part ends.
        if (position < asrRecords.size()) {
            return asrViewType;
        }
        return audioViewType;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent,  int viewType) {
        // The ASR type is checked first. Any other value besides the two types throws
        // IllegalArgumentException.
        if (viewType == asrViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asr_record_search_item, parent, false);
            RecyclerView.ViewHolder holder = new AsrRecordViewHolder(view);
            return holder;
        } else if (viewType == audioViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.out_record_search_item, parent, false);

            RecyclerView.ViewHolder holder = new OutRecordViewHolder(view);
            return holder;
        } else {
            throw new IllegalArgumentException("==搜索结果类型错误==");
        }
    }


    /**
     * Swaps in the caller's list without notifying. The adapter then shares that list, so later
     * replace or clear calls modify it too.
     */
    public final void setAudioRecords(@NotNull List<AudioVo> audioRecords) {
        this.audioRecords = audioRecords;
    }

    /**
     * Copies data into the current list and redraws every row through notifyDataSetChanged.
     */
    public final void replaceAudioRecords(@NotNull List<AudioVo> data) {
        this.audioRecords.clear();
        this.audioRecords.addAll(data);
        notifyDataSetChanged();
    }

    public final void replaceAsrRecords(@NotNull List<AsrRecord> data) {
        this.asrRecords.clear();
        this.asrRecords.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Like setAudioRecords, it keeps the given list itself and does not refresh the view.
     */
    public final void setAsrRecords(@NotNull List<AsrRecord> asrRecords) {
        this.asrRecords = asrRecords;
    }

    /**
     * Empties both lists in place, so after the refresh the item count is zero.
     */
    public final void clearAll() {
        this.audioRecords.clear();
        this.asrRecords.clear();
        notifyDataSetChanged();
    }


}

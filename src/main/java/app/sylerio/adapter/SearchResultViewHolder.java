/*
 * Holds the two views of a simple search result row: a text view for the result and its
 * LinearLayout root. Both are found once, when the holder is built.
 */
package app.sylerio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.NotNull;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LinearLayout rootLayout;
    @NotNull
    public final TextView resultText;

    public SearchResultViewHolder(@NotNull View itemView) {
        super(itemView);
        // Both ids come from the same R class. If a view of another type sits under either id, the
        // cast throws ClassCastException.
        View findViewById = itemView.findViewById(R.id.tv_search_result);
        this.resultText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.ll_root);
        this.rootLayout = (LinearLayout) findViewById2;
    }

    @NotNull
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @NotNull
    public final TextView getResultText() {
        return this.resultText;
    }
}

package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.common.util.PermissionCallback;
import com.velvalia.aicloud_speech_transcriber.R;
import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dialog fragment whose title, content and button texts come from the arguments that
 * Companion.newInstance sets.
 */
public final class TextDialog extends DialogFragment {
    public HashMap viewCache;

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null while no view hierarchy exists. A lookup that finds no view stores null, so the
     * same id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(id);
        if (v == null) {
            v = getView();
            if (v == null) {
                return null;
            }
            viewCache.put(id, v = v.findViewById(id));
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views from a destroyed hierarchy must not be returned after the view is recreated.
        clearFindViewByIdCache();
    }

    public static final TextDialog.Companion Companion = new TextDialog.Companion();
    @Nullable
    public PermissionCallback<String> callback;

    private final void initListener() {
        ((TextView) findCachedViewById(R.id.dialog_tv_confirm)).setOnClickListener(new ConfirmClickListener2(this));
        ((TextView) findCachedViewById(R.id.dialog_tv_cancel)).setOnClickListener(new CancelClickListener3(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_text, container, false);
    }

    private final void initView() {
        TextView titleView = (TextView) findCachedViewById(R.id.dialog_tv_title);
        Bundle arguments = this.getArguments();
        // Without arguments every text is set to null. The keys here must match the ones
        // newInstance uses, including "nagBtn".
        titleView.setText(arguments != null ? arguments.getString("title") : null);
        TextView contentView = (TextView) findCachedViewById(R.id.dialog_tv_content);
        Bundle contentArguments = this.getArguments();
        contentView.setText(contentArguments != null ? contentArguments.getString("content") : null);
        TextView confirmView = (TextView) findCachedViewById(R.id.dialog_tv_confirm);
        Bundle confirmArguments = this.getArguments();
        confirmView.setText(confirmArguments != null ? confirmArguments.getString("posBtn") : null);
        TextView cancelView = (TextView) findCachedViewById(R.id.dialog_tv_cancel);
        Bundle cancelArguments = this.getArguments();
        cancelView.setText(cancelArguments != null ? cancelArguments.getString("nagBtn") : null);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            dialog = this.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                this.initView();
                this.initListener();
                return;
            } else {
                // getDialog() is null when the fragment is not hosted as a dialog. Setup then
                // fails here instead of leaving the views unbound.
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    @Nullable
    public final PermissionCallback<String> getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable PermissionCallback<String> callback) {
        this.callback = callback;
    }

    public static final class Companion {
        @NotNull
        public final TextDialog newInstance(@NotNull String title, @NotNull String content, @NotNull String posBtn, @NotNull String nagBtn) {
            TextDialog dialog = new TextDialog();
            Bundle arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("content", content);
            arguments.putString("posBtn", posBtn);
            arguments.putString("nagBtn", nagBtn);
            dialog.setArguments(arguments);
            return dialog;
        }

        public Companion() {
        }
    }


}

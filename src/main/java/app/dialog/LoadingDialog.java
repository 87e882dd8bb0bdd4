/*
 * Presents a bottom sheet of export choices as a DialogFragment. Companion.newInstance stores the
 * text and the audio flag in static fields before building the fragment. onViewCreated wires each
 * icon to a listener class that logs an analytics event and reports a numeric code through
 * callack, then lays out the window and decides which rows show. Views are found through a
 * per-instance id cache that is emptied in onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ResultConsumer;
import com.velvalia.aicloud_speech_transcriber.R;
import java.util.HashMap;

public final class LoadingDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Per-instance flag from setNeedExportMTResult; it only matters when shouldExportMT is false,
     * where it decides whether the result checkbox row appears.
     */
    public boolean showMTCheckBox;
    /**
     * Receives the export code from the icon listeners (0 Word, 1 PDF, 2 text, 4 copy); it may
     * stay null, and those listeners then skip the call.
     */
    @org.jetbrains.annotations.Nullable()
    public ResultConsumer<java.lang.Integer> callack;
    /**
     * Lazily created map from view id to found View, filled by _$_findCachedViewById.
     */
    public java.util.HashMap _$_findViewCache;
    /**
     * Static, so it outlives any one fragment and is shared by all of them; a later newInstance or
     * setExportText overwrites it for every instance.
     */
    @org.jetbrains.annotations.NotNull()
    public static java.lang.String exportText = "";
    /**
     * Static switch set by newInstance's second argument: true shows the audio export row and
     * hides the tip and the result checkbox row.
     */
    public static boolean shouldExportMT = true;
    public static final LoadingDialog.Companion Companion = new LoadingDialog.Companion();
    
    /**
     * Must run only after the view exists, because each lookup result is dereferenced without a
     * null check and getDialog() is assumed non-null.
     */
    private final void initListener() {
        ((ImageView) _$_findCachedViewById(R.id.iv_export_word)).setOnClickListener(new ExportWordClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_export_pdf)).setOnClickListener(new ExportPdfClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_export_txt)).setOnClickListener(new ExportTxtClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_export_copy)).setOnClickListener(new ExportCopyClickListener(this));
        // The audio row is shown and wired only while shouldExportMT holds; otherwise it is hidden
        // and gets no listener.
        if (shouldExportMT) {
            LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_audio);
            layout.setVisibility(View.VISIBLE);
            LinearLayout audioLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_audio);
            audioLayout.setVisibility(View.VISIBLE);
            ((ImageView) _$_findCachedViewById(R.id.iv_export_audio)).setOnClickListener(new ExportClickListener(this));
        } else {
            LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_audio);
            layout.setVisibility(View.GONE);
            LinearLayout audioLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_audio);
            audioLayout.setVisibility(View.GONE);
        }
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new DialogCancelClickListener(this));
        getDialog().setOnKeyListener(new BackKeyListener(this));
        getDialog().setOnDismissListener(new DialogDismissListener(this));
    }
    
    public final void setNeedExportMTResult(boolean needExportMTResult) {
        showMTCheckBox = needExportMTResult;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final ResultConsumer<java.lang.Integer> getCallack() {
        return callack;
    }
    
    public final void setCallack(@org.jetbrains.annotations.Nullable()
    ResultConsumer<java.lang.Integer> callack) {
        this.callack = callack;
    }
    
    /**
     * True only when the result row is visible and its box ticked. Example: shouldExportMT false,
     * showMTCheckBox true and a ticked box give true; with shouldExportMT true the row is GONE, so
     * the answer is false whatever the box state.
     */
    public final boolean isMTResultChecked() {
        LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_mt_result);
        if (layout.getVisibility() == View.VISIBLE) {
            CheckBox box = (CheckBox) _$_findCachedViewById(R.id.cb_export_mt_result);
            if (box.isChecked()) {
                return true;
            }
        }
        return false;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its dialog itself.
        return inflater.inflate(R.layout.dialog_export, container, false);
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog = getDialog();
        if (dialog != null) {
            // Touches outside the sheet do not close it.
            dialog.setCanceledOnTouchOutside(false);
        }
        // The steps from here lay the window out as a bottom sheet: a slide animation style,
        // bottom gravity, no decor padding so the content can reach both side edges, a transparent
        // background, content height and full width.
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.gravity = Gravity.BOTTOM;
                }
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
        // With audio export on, the tip and the result checkbox row are hidden; otherwise the tip
        // shows and the row follows showMTCheckBox, which isMTResultChecked later reads through
        // the row's visibility.
        if (shouldExportMT) {
            TextView tipView = (TextView) _$_findCachedViewById(R.id.tv_drainage_tip);
            tipView.setVisibility(View.GONE);
            LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_mt_result);
            layout.setVisibility(View.GONE);
        } else {
            TextView tipView = (TextView) _$_findCachedViewById(R.id.tv_drainage_tip);
            tipView.setVisibility(View.VISIBLE);
            if (showMTCheckBox) {
                LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_mt_result);
                layout.setVisibility(View.VISIBLE);
            } else {
                LinearLayout layout = (LinearLayout) _$_findCachedViewById(R.id.ll_export_mt_result);
                layout.setVisibility(View.GONE);
            }
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Returns the cached view for id, or finds it under getView() and caches it. Before the view
     * exists or after onDestroyView, getView() is null and the method returns null without
     * caching, so callers that cast and dereference the result must run only while the view is
     * alive.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is stored too; the next call reads null from the map
            // and searches again.
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view from being served views of the destroyed layout.
        _$_clearFindViewByIdCache();
    }
    
    public LoadingDialog() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getExportText() {
            return LoadingDialog.exportText;
        }
        
        public final void setExportText(@org.jetbrains.annotations.NotNull()
        java.lang.String text) {
            LoadingDialog.exportText = text;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final LoadingDialog newInstance(@org.jetbrains.annotations.NotNull()
        java.lang.String exportText, boolean showMTCheckBox) {
            // Writes the statics before construction, so a fragment rebuilt in the same process
            // through the no-argument constructor still sees the same text and flag unless a later
            // call replaced them.
            setExportText(exportText);
            // Despite the parameter name, this sets the static shouldExportMT, not the instance
            // field showMTCheckBox.
            LoadingDialog.shouldExportMT = showMTCheckBox;
            return new LoadingDialog();
        }
        
        public Companion() {
            super();
        }
    }
}

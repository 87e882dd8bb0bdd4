package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velvalia.aicloud_speech_transcriber.R;

import app.ui.util.SimpleCallBack;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\n\u001a\u00020\u000bH\u0002J&\u0010\f\u001a\u0004\u0018\u00010\r2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u001a\u0010\u0014\u001a\u00020\u000b2\u0006\u0010\u0015\u001a\u00020\r2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016R\"\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\u0017",
        d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ShareDialog;",
        "Landroidx/fragment/app/DialogFragment;", "()V", "callback", "Lcom/velvalia/common/util/SimpleCallBack;", "",
        "getCallback", "()Lcom/velvalia/common/util/SimpleCallBack;", "setCallback",
        "(Lcom/velvalia/common/util/SimpleCallBack;)V", "initListener", "", "onCreateView",
        "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
        "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "Companion",
        "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class ShareDialog extends DialogFragment {
    public static final ShareDialog.Companion Companion = new Companion((DefaultConstructorMarker)null);
    @NotNull
    public static String path = "";
    public static boolean sharing;
    public HashMap _$_findViewCache;
    @Nullable
    public SimpleCallBack<Boolean> callback;

    private final void initListener() {
        ((TextView)this._$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new CancelClickListener2(this));
        ((ImageView)this._$_findCachedViewById(R.id.iv_share2wechat)).setOnClickListener(new WechatShareListener(this));
        ((ImageView)this._$_findCachedViewById(R.id.iv_share2qq)).setOnClickListener(new QqShareListener(this));
        ((ImageView)this._$_findCachedViewById(R.id.iv_share2local)).setOnClickListener(new LocalShareClickListener(this));
        ((ImageView)this._$_findCachedViewById(R.id.iv_share2email)).setOnClickListener(new EmailShareClickListener(this));
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        View result;
        if (view == null) {
            result = this.getView();
            if (result == null) {
                return null;
            }

            view = result.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
            result = view;
        } else {
            result = view;
        }

        return result;
    }

    @Nullable
    public final SimpleCallBack<Boolean> getCallback() {
        return this.callback;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initListener();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }

        dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
            }
        }

        dialog = this.getDialog();
        WindowManager.LayoutParams attributes;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.gravity = 80;
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                view = window.getDecorView();
                if (view != null) {
                    view.setPadding(0, 0, 0, 0);
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.height = -2;
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                }
            }
        }

    }

    public final void setCallback(@Nullable SimpleCallBack<Boolean> callback) {
        this.callback = callback;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final String getPath() {
            return ShareDialog.path;
        }

        public final boolean isSharing() {
            return ShareDialog.sharing;
        }

        public final void setPath(@NotNull String path) {
            Intrinsics.checkParameterIsNotNull(path, "<set-?>");
            ShareDialog.path = path;
        }

        public final void setSharing(boolean sharing) {
            ShareDialog.sharing = sharing;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ShareDialog newInstance(@NotNull String path, boolean sharing) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            this.setPath(path);
            this.setSharing(sharing);
            return new ShareDialog();
        }
    }
}

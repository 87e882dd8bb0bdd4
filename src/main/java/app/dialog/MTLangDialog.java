package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.NotNull;

import app.core.Constant;
import app.ui.base.BaseDialog;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000b\u001a\u00020\fH\u0002J\b\u0010\r\u001a\u00020\fH\u0014J\u000e\u0010\u000e\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u0010J\u000e\u0010\u0011\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\nJ\u000e\u0010\u0013\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u0010R\u0016\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"},
   d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/MTLangDialog;", "Lcom/velvalia/common/base/BaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "langArr", "", "", "[Ljava/lang/String;", "onLangChangeListener", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/OnMTPropertyListener;", "hanleConfirmClicked", "", "initView", "setFromLang", "langIndex", "", "setOnLangChangeListener", "onMTPropertyListener", "setToLang", "Companion", "app_YingyongbaoRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class MTLangDialog extends BaseDialog {
   public final String[] langArr = new String[]{"cn", "en", "es", "ar", "ko", "ja", "ru", "fr"};
   public OnMTPropertyListener onLangChangeListener;
   public static final int defaultFromIndex = 0;
   public static int defaultToIndex = 1;
   public static final MTLangDialog.Companion Companion = new MTLangDialog.Companion((DefaultConstructorMarker)null);

    private final void hanleConfirmClicked() {
      Spinner fromSpinner = (AppCompatSpinner)this.findViewById(R.id.spinner_from_lang);
      Intrinsics.checkNotNullExpressionValue(fromSpinner, "spinner_from_lang");
      int fromLang = fromSpinner.getSelectedItemPosition();
      Spinner toSpinner = (AppCompatSpinner)this.findViewById(R.id.spinner_to_lang);
      Intrinsics.checkNotNullExpressionValue(toSpinner, "spinner_to_lang");
      int toLang = toSpinner.getSelectedItemPosition();
      if (fromLang == toLang) {
         OnMTPropertyListener listener = this.onLangChangeListener;
         if (listener != null) {
            listener.onLangChanged(Constant.ErrorCode.Companion.getErrorCodeNone(), "\u6765\u6e90\u8bed\u79cd\u548c\u76ee\u6807\u8bed\u79cd\u4e0d\u80fd\u76f8\u540c");
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("onLangChangeListener");
            throw null;
         }
      } else {
         OnMTPropertyListener listener = this.onLangChangeListener;
         if (listener != null) {
            String[] langs = this.langArr;
            Spinner fromLangSpinner = (AppCompatSpinner)this.findViewById(R.id.spinner_from_lang);
            Intrinsics.checkNotNullExpressionValue(fromLangSpinner, "spinner_from_lang");
            String from = langs[fromLangSpinner.getSelectedItemPosition()];
            String[] toLangs = this.langArr;
            Spinner toLangSpinner = (AppCompatSpinner)this.findViewById(R.id.spinner_to_lang);
            Intrinsics.checkNotNullExpressionValue(toLangSpinner, "spinner_to_lang");
            listener.onLangPairChanged(from + '2' + toLangs[toLangSpinner.getSelectedItemPosition()] + "_common");
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("onLangChangeListener");
            throw null;
         }
      }
   }

    public final void setFromLang(int langIndex) {
      Spinner spinner = (AppCompatSpinner)this.findViewById(R.id.spinner_from_lang);
      spinner.setSelection(langIndex);
   }

    public final void setToLang(int langIndex) {
      Spinner spinner = (AppCompatSpinner)this.findViewById(R.id.spinner_to_lang);
      spinner.setSelection(langIndex);
   }

    public final void setOnLangChangeListener(@NotNull OnMTPropertyListener onMTPropertyListener) {
      Intrinsics.checkNotNullParameter(onMTPropertyListener, "onMTPropertyListener");
      this.onLangChangeListener = onMTPropertyListener;
   }

    @Override
    public void initDialog() {
      this.setContentView(R.layout.dialog_mt_lang);
      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      TextView confirmView = (TextView)this.findViewById(R.id.dialog_tv_confirm);
      confirmView.setOnClickListener(new ConfirmClickListener(this));
   }

    public MTLangDialog(@NotNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public static final void onConfirmClicked(MTLangDialog dialog) {
      dialog.hanleConfirmClicked();
   }

   public static final int readDefaultFromIndex() {
      return defaultFromIndex;
   }

   public static final int readDefaultToIndex() {
      return defaultToIndex;
   }

   public static final class Companion {
        public final int getDefaultFromIndex() {
         return MTLangDialog.readDefaultFromIndex();
      }

        public final int getDefaultToIndex() {
         return MTLangDialog.readDefaultToIndex();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

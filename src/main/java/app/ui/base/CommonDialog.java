/*
 * Builds a confirm/later dialog from the common_dialog layout and lets callers set it up through
 * chained setters that each return the dialog. initDialog inflates the layout and setupView looks
 * up the views, so any setter that touches a view must be called after initDialog or it
 * dereferences a null field. A click on either button first runs the caller's listener, then
 * records which button was pressed and, unless dismissOnClick is false, dismisses the dialog.
 * Alias methods such as setMessage or setPositiveText map dialog-style names onto the same
 * setters.
 */
package app.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velvalia.aicloud_speech_transcriber.R;


/**
 * 这里仅做对话框的UI操作
 */
public class CommonDialog extends BaseDialog implements View.OnClickListener {
  /**
   * 稍后按钮
   */
  public TextView laterButton;
  /**
   * 稍后按钮的点击事件监听
   */
  public View.OnClickListener laterListener;
  public TextView titleView;
  public View titleDivider;
  public TextView contentView;
  public TextView confirmButton;
  /**
   * 稍后按钮旁的间隔区域，稍后按钮隐藏时一起隐藏
   */
  public RelativeLayout spaceLayout;
  /**
   * 确定按钮控件的点击事件监听
   */
  public View.OnClickListener confirmListener;
  /**
   * 记录点在哪个按钮上，1表示确定，2表示稍后
   */
  public int clickedButton = 0;
  /**
   * 点击按钮后是否消失
   */
  public boolean dismissOnClick = true;
  public OuterClickListener outerClickListener;

  /**
   * Outside touches cancel the dialog by default; setTouchOutsideCancelable can change that.
   */
  public CommonDialog(Context context) {
    super(context);
    setCanceledOnTouchOutside(true);
  }

  /**
   * 获取点击的按钮
   */
  public static int getClickedButton(CommonDialog dialog) {
    // Returns 0 until a button is clicked, then 1 for confirm or 2 for later, keeping only the
    // last click.
    return dialog.clickedButton;
  }

  @Override
  public void initDialog() {
    setContentView(R.layout.common_dialog);

    //设置dialog窗口背景色
    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      // A color of 0 is fully transparent, so only the layout's own background shows.
      dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
    // 找出对话框内的各个控件，为它们设置点击事件的处理器：
    setupView();
  }

  private void setupView() {
    titleView = findViewById(R.id.dialog_title);
    contentView = findViewById(R.id.dialog_content);
    confirmButton = findViewById(R.id.dialog_confirm);
    laterButton = findViewById(R.id.dialog_later);
    contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    // The title and the later button start hidden while the divider and the space area show;
    // setTitleText and setLaterText switch them.
    laterButton.setVisibility(View.GONE);
    titleView.setVisibility(View.GONE);
    confirmButton.setOnClickListener(this);
    laterButton.setOnClickListener(this);
    titleDivider = findViewById(R.id.dialog_title_down);
    titleDivider.setVisibility(View.VISIBLE);
    spaceLayout = findViewById(R.id.rl_space);
    spaceLayout.setVisibility(View.VISIBLE);
  }

  /**
   * 设置标题，这里传入的标题如果为空的话，就不显示
   */
  public CommonDialog setTitleText(String title) {
    // Title and divider take turns: an empty title hides the title and shows the divider, and any
    // other text does the reverse.
    if (TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.GONE);
      titleDivider.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.VISIBLE);
      titleDivider.setVisibility(View.GONE);
      titleView.setText(title);
    }
    return this;
  }

  /**
   * 隐藏底部导航栏
   */
  public CommonDialog hideNavigationBar() {
    // Hides the navigation bar and installs a listener that re-applies the hide flag on every
    // system UI visibility change, so the bar is hidden again each time the system shows it.
    if (getWindow() != null && getWindow().getDecorView() != null) {
      // 隐藏底部导航栏
      (getWindow().getDecorView()).setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      //动态监听系统将导航栏显示时，做一些措施
      getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
        new View.OnSystemUiVisibilityChangeListener() {
          @Override
          public void onSystemUiVisibilityChange(int visibility) {
            // 底部导航栏显示后再次隐藏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
          }
        });
    }
    return this;
  }

  /**
   * 点击事件处理
   */
  @Override
  public void onClick(View v) {
    // The listener runs before clickedButton is set, so getClickedButton inside it still reports
    // the previous click, while a dismiss listener runs afterwards and sees the new value.
    if (v.getId() == R.id.dialog_later) {
      if (laterListener != null) {
        laterListener.onClick(v);
      }
      clickedButton = 2;
      // With dismissOnClick false the dialog stays open and the caller must dismiss it.
      if (dismissOnClick) {
        dismiss();
      }
    } else if (v.getId() == R.id.dialog_confirm) {
      if (confirmListener != null) {
        confirmListener.onClick(v);
      }
      clickedButton = 1;
      if (dismissOnClick) {
        dismiss();
      }
    }
  }

  /**
   * 内容区域格式设置
   *
   * @param size      字体大小
   * @param color     字体颜色
   * @param isBlod    是否加粗
   */
  public CommonDialog setContentTextStyle(float size, int color, boolean isBlod) {
    // Size is in scaled pixels; the bold flag only sets bold and never resets a bold typeface set
    // earlier.
    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    contentView.setTextColor(color);
    if (isBlod) {
      contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    return this;
  }

  /**
   * 设置内容区域文本对齐方式
   */
  public CommonDialog setContentAlignment(int alignment) {
    contentView.setTextAlignment(alignment);
    return this;
  }

  /**
   * 内容区域格式设置
   *
   * @param size      字体大小
   * @param color     字体颜色
   * @param isBlod    是否加粗
   */
  public CommonDialog setContentTextStyle(int size, int color, boolean isBlod) {
    // Same as the float overload; setMessageStyle calls this int version.
    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    contentView.setTextColor(color);
    if (isBlod) {
      contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    return this;
  }

  /**
   * 设置确定和稍后按钮的字体颜色
   */
  public CommonDialog setButtonTextColor(int color) {
    confirmButton.setTextColor(color);
    laterButton.setTextColor(color);
    return this;
  }

  /**
   * 设置内容
   */
  public CommonDialog setContentText(CharSequence content) {
    contentView.setText(content);
    return this;
  }

  /**
   * 设置富文本内容及字体大小
   */
  public CommonDialog setContentSpannable(SpannableString content, float size) {
    // TextView.setTextSize(float) also uses scaled pixels, so this matches the unit of
    // setContentTextStyle.
    contentView.setTextSize(size);
    contentView.setText(content);
    return this;
  }

  /**
   * 点击返回按钮是否收回对话框
   */
  public CommonDialog setBackCancelable(boolean cancelable) {
    setCancelable(cancelable);
    return this;
  }

  /**
   * 点击其他区域是否撤掉
   */
  public CommonDialog setTouchOutsideCancelable(boolean cancelable) {
    setCanceledOnTouchOutside(cancelable);
    return this;
  }

  /**
   * 设置稍后按钮内容，为空时隐藏稍后按钮
   */
  public CommonDialog setLaterText(String content) {
    // The space area next to the later button follows its visibility, so empty text removes both.
    if (TextUtils.isEmpty(content)) {
      laterButton.setVisibility(View.GONE);
      spaceLayout.setVisibility(View.GONE);
    } else {
      laterButton.setVisibility(View.VISIBLE);
      laterButton.setText(content);
      spaceLayout.setVisibility(View.VISIBLE);
    }
    return this;
  }

  /**
   * 设置标题区域格式
   */
  public CommonDialog setTitleTextStyle(int size, int color, boolean isBlod) {
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    titleView.setTextColor(color);
    if (isBlod) {
      titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    return this;
  }

  /**
   * 设置界面消失事件监听
   */
  public CommonDialog setDismissCallback(DialogInterface.OnDismissListener listener) {
    // A dialog keeps one dismiss listener, so this and setOutsideClickListener replace each other
    // and the later call wins.
    setOnDismissListener(listener);
    return this;
  }

  /**
   * 点击外部区域事件
   */
  public CommonDialog setOutsideClickListener(OuterClickListener outerClickListener, final DialogInterface.OnDismissListener listener) {
    // Both listeners are required; either one being null throws IllegalArgumentException before
    // anything is set.
    if (listener == null) {
      throw new IllegalArgumentException("OnDismissListener must be not null");
    }
    if (outerClickListener == null) {
      throw new IllegalArgumentException("OnDialogOuterClickListener must be not null");
    }
    setOnDismissListener(new DismissCallbackWrapper(this, listener, outerClickListener));
    return this;
  }

  /**
   * 设置确定按钮内容文字
   */
  public CommonDialog setConfirmText(String content) {
    confirmButton.setText(content);
    return this;
  }

  /**
   * 设置确定和稍后两个内容区域的背景
   */
  public CommonDialog setButtonBackground(int background) {
    confirmButton.setBackgroundResource(background);
    laterButton.setBackgroundResource(background);
    return this;
  }

  /**
   * 点击后dialog是否消失
   *
   * @param dismiss true为消失，false为不消失
   * @return 对话框对象
   */
  public CommonDialog setDismissOnClick(boolean dismiss) {
    this.dismissOnClick = dismiss;
    return this;
  }

  /**
   * 处理稍后按钮的点击事件
   */
  public CommonDialog setLaterClickListener(View.OnClickListener listener) {
    this.laterListener = listener;
    return this;
  }

  /**
   * 处理确定按钮的点击事件
   */
  public CommonDialog setConfirmClickListener(View.OnClickListener listener) {
    this.confirmListener = listener;
    return this;
  }

  /**
   * 确定按钮的点击事件，以 DialogInterface 形式回调
   */
  public CommonDialog setConfirmClickListener(DialogInterface.OnClickListener listener) {
    // Adapts to the DialogInterface style by passing this dialog and BUTTON_POSITIVE on each
    // confirm click.
    return setConfirmClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * 标题显示在对话框自己的标题控件里
   */
  @Override
  public void setTitle(CharSequence title) {
    // Routes the platform title to the layout's title view; a null title stays null and hides the
    // view.
    setTitleText(title == null ? null : title.toString());
  }

  public CommonDialog setTitleStyle(int size, int color, boolean isBlod) {
    return setTitleTextStyle(size, color, isBlod);
  }

  public CommonDialog setMessage(CharSequence message) {
    return setContentText(message);
  }

  public CommonDialog setMessageStyle(int size, int color, boolean isBlod) {
    return setContentTextStyle(size, color, isBlod);
  }

  public CommonDialog setPositiveText(String text) {
    return setConfirmText(text);
  }

  public CommonDialog setNegativeText(String text) {
    // Both this method and setCancelText act on the later button.
    return setLaterText(text);
  }

  public CommonDialog setCancelText(String text) {
    return setLaterText(text);
  }

  public CommonDialog setCancelVisibility(int visibility) {
    // Unlike setLaterText, this leaves the visibility of the space area unchanged.
    laterButton.setVisibility(visibility);
    return this;
  }

  public CommonDialog setPositiveListener(View.OnClickListener listener) {
    return setConfirmClickListener(listener);
  }

  public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
    return setConfirmClickListener(listener);
  }

  /**
   * Dialog上按钮监听回调接口
   */
  public interface DialogActionListener {
    void onConfirm();

    void onLater();
  }

  /**
   * Dialog区域外点击监听回调接口
   */
  public interface OuterClickListener {
    void onOuterClick();
  }
}

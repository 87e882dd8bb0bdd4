package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start (GUIDE §2): backend stand-in, the app under Robolectric, and line commands read from stdin. */
public class Launcher {
  /** Arguments go to the backend stand-in (--port, --version, --version-code, --force-update, --apk, --ads, ...). */
  public static void main(String[] args) throws Exception {
    // The backend starts first, with the arguments, so it is up before the app runs.
    stubs.backend.BackendServer.main(args);
    // JUnitCore runs Session so Robolectric's runner sets up the app; the single test is the whole
    // command loop.
    Result r = new JUnitCore().run(Session.class);
    for (Failure f : r.getFailures()) System.out.println(f.getTrace());
    System.out.flush();
    // Exit code 0 only if the session passed; System.exit also ends the JVM despite threads the
    // app left running.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  /**
   * Native graphics, so draw() renders real pixels for the PNG.
   */
  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @org.robolectric.annotation.Config(shadows = stubs.host.RealSleepClock.class)
  public static class Session {
    @Test public void run() throws Exception { new Launcher().loop(); }
  }

  /** An activity of the back stack; req is its request code when it was started for a result. */
  static class Entry {
    /**
     * caller is the entry that was on top when this one started; its result goes there. req is
     * below zero when no result was asked for.
     */
    final ActivityController<? extends Activity> c; final Activity a; final int req; final Entry caller;
    /**
     * A new entry starts resumed, since follow() calls setup() on it.
     */
    boolean resumed = true, stopped;
    Entry(ActivityController<? extends Activity> c, int req, Entry caller) { this.c = c; a = c.get(); this.req = req; this.caller = caller; }
  }

  final Application app = RuntimeEnvironment.getApplication();
  final ShadowLooper looper = shadowOf(Looper.getMainLooper());
  final List<Entry> stack = new ArrayList<>();
  final File png = new File("target/screen.png").getAbsoluteFile();
  IntentForResult asked;
  /**
   * The text last printed; the screen is printed again only when it changes.
   */
  String shown = "";
  /**
   * How many toasts have been reported so far.
   */
  int toasts;
  final java.util.concurrent.atomic.AtomicLong played = new java.util.concurrent.atomic.AtomicLong();

  void loop() throws Exception {
    stubs.pen.StandInPen.phoneReady();
    org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((t, data, f) -> played.addAndGet(data.length));
    stubs.host.MediaFiles.install();
    // Every service in the manifest is created and bound once up front.
    for (android.content.pm.ServiceInfo si : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
      android.app.Service svc = Robolectric.buildService(Class.forName(si.name).asSubclass(android.app.Service.class)).create().get();
      android.os.IBinder binder = svc.onBind(new Intent());   // Robolectric answers every bind with the last one set: set only real binders
      if (binder != null) shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, si.name), binder);
    }
    // The launcher intent is only recorded; settle() lets follow() build the activity from it.
    app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    settle();
    if (stack.isEmpty()) throw new IllegalStateException("no launcher activity started");
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    // One command per line until stdin ends or the app closes.
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) continue;
      System.out.println("> " + line);
      // The first word is the command; the rest, trimmed, is its argument and may hold spaces.
      String cmd = line.split("\\s+")[0], arg = line.substring(cmd.length()).trim();
      // A throw from a command is printed and the loop goes on.
      try {
        command(cmd, arg);
        settle();
      } catch (Throwable t) {
        System.out.print("crash: ");
        t.printStackTrace(System.out);
      }
      if (stack.isEmpty()) break;
      if (cmd.equals("screen") || !text().equals(shown)) print();
    }
    if (stack.isEmpty()) System.out.println("app closed");
  }

  void command(String cmd, String arg) throws Exception {
    String[] w = arg.split("\\s+", 2);
    // Commands other than back, screen and release need an argument; without one they fall through
    // to the help text.
    if (arg.isEmpty() && !cmd.equals("back") && !cmd.equals("screen") && !cmd.equals("release")) cmd = "";
    switch (cmd) {
      case "click": click(arg); break;
      case "type":
        // type looks the view up by id only; w[1] keeps its spaces, and a missing text clears the
        // field.
        View v = find(w[0], true);
        if (v instanceof TextView) ((TextView) v).setText(w.length > 1 ? w[1] : "");
        else System.out.println("no text field: " + w[0]);
        break;
      case "back": back(); break;
      case "screen": break;
      case "mic": stubs.speech.Microphone.play(new File(arg)); break;
      case "swipe": swipe(arg); break;
      case "push": com.igexin.sdk.PushManager.getInstance().transmit("launcher" + System.nanoTime(), arg); break;
      case "share": share(new File(arg).getAbsoluteFile()); break;
      // "off" disables notifications; any other argument enables them.
      case "notifications": shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(!arg.equals("off")); break;
      // press replaces the pressed view without lifting the one held before.
      case "press": pressed = find(arg, false); if (pressed == null) System.out.println("no such view: " + arg); else touch(MotionEvent.ACTION_DOWN); break;
      case "release": if (pressed != null) touch(MotionEvent.ACTION_UP); pressed = null; break;
      // Waits in 50 ms steps so started activities are followed along the way; a non-number throws
      // and prints as a crash.
      case "wait": for (long left = Long.parseLong(arg); left > 0; left -= 50) step(Math.min(50, left)); break;
      default: System.out.println("commands: click <id|text>, type <id> <text>, back, screen, wait <ms>, mic <wav>, swipe <id|text>, press <id|text>, release, push <target>, share <file>, notifications on|off");
    }
  }

  void click(String arg) {
    // While a permission prompt is up, only allow and deny are taken.
    if (asked != null) {
      if (arg.equals("allow") || arg.equals("deny")) answer(arg.equals("allow")); else System.out.println("no such view: " + arg);
      return;
    }
    View v = find(arg, false);
    // Notifications are matched by title only when no view matches the key.
    for (android.app.Notification n : v == null ? notifications() : List.<android.app.Notification>of()) {
      if (!arg.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) continue;
      try { n.contentIntent.send(); } catch (Exception e) { System.out.println("notification: " + e); }
      return;
    }
    // Then clickable spans whose text equals the argument, such as links inside a TextView.
    if (v == null) {
      for (View t : views(top())) {
        if (!(t instanceof TextView) || !(((TextView) t).getText() instanceof Spanned)) continue;
        Spanned s = (Spanned) ((TextView) t).getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
          if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(arg)) { span.onClick(t); return; }
        }
      }
      System.out.println("no such view: " + arg);
      return;
    }
    // Walks up to the first clickable ancestor and taps it at v's middle; a disabled one is
    // reported, not clicked. A row of an AdapterView gets performItemClick instead.
    for (View t = v; t != null; ) {
      if (t.isClickable() || t.hasOnClickListeners()) {
        if (t.isEnabled()) tap(t, v); else System.out.println("disabled: " + arg);
        return;
      }
      ViewParent p = t.getParent();
      if (p instanceof AdapterView) {
        AdapterView<?> av = (AdapterView<?>) p;
        int pos = av.getPositionForView(t);
        av.performItemClick(t, pos, av.getItemIdAtPosition(pos));
        return;
      }
      t = p instanceof View ? (View) p : null;
    }
    // Nothing clickable up the chain: v's own performClick.
    v.performClick();
  }

  /** A finger's tap on target at the middle of v (target or a view in it): down and up, as the touch reaches target. */
  static void tap(View target, View v) {
    // Coordinates are relative to target: v's offset in it plus half v's size. Target at (0, 100),
    // v at (20, 130), 40 by 20: (40, 40).
    int[] a = new int[2], b = new int[2];
    target.getLocationInWindow(a);
    v.getLocationInWindow(b);
    long t = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent e = MotionEvent.obtain(t, t, action, b[0] - a[0] + v.getWidth() / 2f, b[1] - a[1] + v.getHeight() / 2f, 0);
      target.dispatchTouchEvent(e);
      e.recycle();
    }
  }

  /**
   * The first match in depth-first order wins; within a view its id name is checked before its
   * text.
   */
  View find(String key, boolean idOnly) {
    for (View v : views(top())) {
      if (key.equals(idName(v))) return v;
      if (!idOnly && v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
    }
    return null;
  }

  View pressed;

  /** A finger put down on (or lifted from) the pressed view, held in between. */
  void touch(int action) {
    long t = android.os.SystemClock.uptimeMillis();
    // Both events land at (0, 0) in the pressed view.
    MotionEvent e = MotionEvent.obtain(t, t, action, 0, 0, 0);
    pressed.dispatchTouchEvent(e);
    e.recycle();
  }

  /** Another app shares the file (ACTION_SEND, its MIME type from its name) through the system's chooser: the activity the package manager finds for it opens. */
  void share(File f) throws Exception {
    String type = java.nio.file.Files.probeContentType(f.toPath());
    android.net.Uri uri = android.net.Uri.fromFile(f);
    Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
    // The first activity the package manager lists takes the file.
    List<ResolveInfo> to = app.getPackageManager().queryIntentActivities(send, 0);
    if (to.isEmpty()) { System.out.println("share: no app takes " + type); return; }
    System.out.println("share: " + type + " to " + to.get(0).activityInfo.name);
    app.startActivity(send.setClassName(to.get(0).activityInfo.packageName, to.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  /** A finger drawn leftwards across the view, as the system hands it to the top window. */
  void swipe(String arg) {
    View v = find(arg, false);
    if (v == null) { System.out.println("no such view: " + arg); return; }
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Starts at 90% of the width and moves 8% per event, ending at 10%: width 500 gives 450 down
    // to 50, events 16 ms apart.
    float y = at[1] + v.getHeight() / 2f, x = at[0] + v.getWidth() * 0.9f;
    long t = android.os.SystemClock.uptimeMillis();
    for (int i = 0; i <= 10; i++) {
      MotionEvent e = MotionEvent.obtain(t, t + i * 16, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x - i * v.getWidth() * 0.08f, y, 0);
      top().dispatchTouchEvent(e);
      e.recycle();
    }
  }

  /** The back key, as the system hands it to the top window (key listeners, dialogs, popups, the activity). */
  void back() {
    // Back while a permission prompt is up denies it.
    if (asked != null) { answer(false); return; }
    View root = top();
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) root.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
  }

  /** Runs the app for a while: the main looper, background threads' posts, started and finished activities. */
  void step(long ms) throws InterruptedException {
    // Idling first runs queued work and follow() takes up started activities; the real sleep lets
    // background threads work, then the looper's clock moves the same amount.
    looper.idle();
    follow();
    Thread.sleep(ms);
    looper.idleFor(Duration.ofMillis(ms));
    follow();
  }

  void settle() throws InterruptedException {
    String last = null;
    // At most 200 steps of 50 ms (10 s); stops after 6 steps in a row (300 ms) with the same text
    // and an idle looper, or as soon as the app closes.
    for (int i = 0, same = 0; i < 200 && same < 6; i++) {
      step(50);
      if (stack.isEmpty()) return;
      // Drawn every step, so moved scrolls and animations show in the text read next.
      draw();
      String now = text();
      same = now.equals(last) && looper.isIdle() ? same + 1 : 0;
      last = now;
      // Each toast is reported once; one with a custom view and no text prints that view's texts.
      if (ShadowToast.shownToastCount() > toasts) {
        toasts = ShadowToast.shownToastCount();
        String t = ShadowToast.getTextOfLatestToast();
        View tv = ShadowToast.getLatestToast().getView();
        System.out.println("toast: " + (t == null && tv != null ? texts(tv) : t));
      }
      // Audio bytes played since the last step.
      long n = played.getAndSet(0);
      if (n > 0) System.out.println("audio: " + n + " bytes played");
    }
  }

  void follow() {
    // Drains every started activity: each is a permission request, something outside the app, or
    // one of the app's activities.
    for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
      Intent in = r.intent;
      ComponentName cn = in.getComponent();
      // Implicit intents are resolved through the package manager.
      ResolveInfo ri = cn == null ? app.getPackageManager().resolveActivity(in, 0) : null;
      if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
      Class<? extends Activity> cls = null;
      try {
        if (cn != null) cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
      } catch (ClassNotFoundException e) { /* not the app's: outside */ }
      Entry top = stack.isEmpty() ? null : topEntry();
      if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(in.getAction())) {   // its window pauses the activity until answered
        asked = r;
        if (top != null && top.resumed) { top.c.pause(); top.resumed = false; }
        continue;
      }
      if (cls == null) {
        Intent shared = Intent.ACTION_CHOOSER.equals(in.getAction()) ? in.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        System.out.println("outside the app: " + in + (shared == null ? "" : " sharing \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\""));
        // An outside activity started for a result answers at once with RESULT_CANCELED.
        if (r.requestCode >= 0 && top != null) shadowOf(top.a).callOnActivityResult(r.requestCode, Activity.RESULT_CANCELED, null);
        continue;
      }
      int at = stack.size();
      // CLEAR_TASK finishes the whole stack; CLEAR_TOP finishes from the last entry of the same
      // class upwards, that one included, and builds a new one. With no such entry nothing is
      // finished.
      if ((in.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) at = 0;
      else if ((in.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
        for (int i = stack.size() - 1; i >= 0; i--) if (stack.get(i).a.getClass() == cls) { at = i; break; }
      }
      for (int i = at; i < stack.size(); i++) stack.get(i).a.finish();
      // The old top pauses, the new one is set up, then the old one stops, in the order Android
      // uses.
      if (top != null && top.resumed) { top.c.pause(); top.resumed = false; }
      Entry e = new Entry(Robolectric.buildActivity(cls, in), r.requestCode, top);
      stack.add(e);
      e.c.setup();
      if (top != null && !top.stopped) { top.c.stop(); top.stopped = true; }
    }
    // Finishing entries are removed top down; a result goes to the caller only if it is still on
    // the stack.
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry e = stack.get(i);
      if (!e.a.isFinishing()) continue;
      stack.remove(i);
      if (e.resumed) e.c.pause();
      if (!e.stopped) e.c.stop();
      e.c.destroy();
      if (e.req >= 0 && stack.contains(e.caller))
        shadowOf(e.caller.a).callOnActivityResult(e.req, shadowOf(e.a).getResultCode(), shadowOf(e.a).getResultIntent());
    }
    if (stack.isEmpty()) return;
    Entry t = topEntry();
    // The top is resumed again only when no prompt is pending; a stopped one is restarted first.
    if (t.resumed || asked != null) return;
    if (t.stopped) t.c.restart();
    t.c.resume();
    t.resumed = true; t.stopped = false;
  }

  /** The system's permission prompt: allow grants the permissions asked for; the activity hears the answer, then resumes. */
  void answer(boolean allow) {
    // Results are read back through checkSelfPermission, so a denial leaves permissions granted
    // earlier as granted.
    String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    if (allow) shadowOf(app).grantPermissions(names);
    int[] res = new int[names.length];
    for (int i = 0; i < res.length; i++) res[i] = app.checkSelfPermission(names[i]);
    Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, res);
    int code = asked.requestCode;
    // Cleared before dispatch, so the next follow() may resume the top.
    asked = null;
    // The who prefix Activity uses for permission results, so onRequestPermissionsResult receives
    // the answer.
    shadowOf(topEntry().a).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data);
  }

  List<android.app.Notification> notifications() { return shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications(); }

  Entry topEntry() { return stack.get(stack.size() - 1); }

  static Dialog dialog(View root) {
    // Matches a dialog by its decor view; popups have no Dialog and give null.
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().getDecorView() == root) return d;
    return null;
  }

  /** The top activity's window, then the shown windows (dialogs, popups) it or they own, in the order added. */
  List<View> windows() {
    View decor = topEntry().a.getWindow().getDecorView();
    List<View> out = new ArrayList<>(List.of(decor));
    // Owners start with the activity's tokens; each kept window adds its own, so windows owned by
    // a dialog or popup are kept when they were added after it.
    List<IBinder> owners = new ArrayList<>(Arrays.asList(topEntry().a.getWindow().getAttributes().token, decor.getWindowToken()));
    for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
      IBinder t = ((WindowManager.LayoutParams) v.getLayoutParams()).token;
      if (v == decor || t == null || !owners.contains(t) || v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) continue;
      out.add(v);
      owners.add(v.getWindowToken());
    }
    return out;
  }

  /**
   * The last window added is the one on top.
   */
  View top() { List<View> w = windows(); return w.get(w.size() - 1); }

  /** The shown views under root, depth first; views hidden along the chain or off the window sideways are left out. */
  List<View> views(View root) { List<View> out = new ArrayList<>(); collect(root, root.getWidth(), out, null, 0); return out; }

  void collect(View v, int width, List<View> out, StringBuilder sb, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Views wholly right of the window or left of it are skipped; a width of 0 turns the check
    // off.
    if (width > 0 && (at[0] >= width || at[0] + v.getWidth() <= 0)) return;
    out.add(v);
    if (sb != null) sb.append("  ".repeat(depth)).append(line(v)).append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), width, out, sb, depth + 1);
    }
  }

  static String idName(View v) {
    // getResourceEntryName throws for ids not in the resources; these show as "-".
    try { return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return "-"; }
  }

  /**
   * The part after the last dot, so nested classes keep their "Outer$Inner" form.
   */
  static String name(Object o) { return o.getClass().getName().substring(o.getClass().getName().lastIndexOf('.') + 1); }

  String line(View v) {
    StringBuilder sb = new StringBuilder(idName(v)).append(' ').append(name(v));
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      // Text is shown when there is any; the hint only when it is empty.
      if (t.getText().length() > 0) sb.append(" \"").append(oneLine(t.getText())).append('"');
      else if (t.getHint() != null) sb.append(" hint \"").append(oneLine(t.getHint())).append('"');
    }
    if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
    if (!v.isEnabled()) sb.append(" disabled");
    return sb.toString();
  }

  static String oneLine(CharSequence s) { return s.toString().replace("\n", "\\n"); }

  String texts(View v) {
    StringBuilder sb = new StringBuilder();
    for (View t : views(v)) if (t instanceof TextView) sb.append(((TextView) t).getText()).append(' ');
    return sb.toString().trim();
  }

  String text() {
    StringBuilder sb = new StringBuilder();
    for (View root : windows()) {
      Dialog d = dialog(root);
      // Each window is labelled: the activity's name, the dialog's class, or "popup".
      sb.append("--- ").append(root == topEntry().a.getWindow().getDecorView() ? name(topEntry().a) : d != null ? "dialog " + name(d) : "popup").append('\n');
      collect(root, root.getWidth(), new ArrayList<>(), sb, 0);
    }
    for (android.app.Notification n : notifications())
      sb.append("--- notification\n").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).append('\n');
    // The prompt is listed with the allow and deny buttons that click accepts.
    if (asked != null) sb.append("--- permission request ").append(String.join(", ", asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))).append("\nallow Button\ndeny Button\n");
    return sb.toString();
  }

  void print() {
    shown = text();
    System.out.print(shown);
    Bitmap b = draw();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // With no bitmap the file is still opened, so it is left empty but reported.
      if (b != null) b.compress(Bitmap.CompressFormat.PNG, 100, out);
      System.out.println("png: " + png);
    } catch (Exception e) {
      System.out.println("png not written: " + e);
    }
  }

  /** Draws the windows as the screen shows them; drawing also moves scrolls and animations on, as frames would. */
  Bitmap draw() {
    List<View> w = windows();
    View decor = w.get(0);
    if (decor.getWidth() <= 0 || decor.getHeight() <= 0) return null;
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    Rect screen = new Rect(0, 0, b.getWidth(), b.getHeight()), at = new Rect(screen);
    for (View v : w) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
      if (v != decor) {
        // Dim behind: a dimAmount of 0.6 gives alpha 153, black at 0x99000000.
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor((int) (lp.dimAmount * 255) << 24);
        // Windows other than the activity are placed by gravity and x, y; gravity 0 counts as
        // top-left. The activity's window fills the screen.
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, v.getWidth(), v.getHeight(), screen, lp.x, lp.y, at);
      }
      c.save();
      c.translate(at.left, at.top);
      v.draw(c);
      c.restore();
    }
    return b;
  }
}

package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.PushManager;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.aicloud_speech_transcriber.ui.main.SimpleFragmentPagerAdapter;
import com.velvalia.aicloud_speech_transcriber.ui.my.MainViewModel;
import app.prefs.AdPrefs;
import app.dialog.WelcomeAdDialog;
import app.dialog.WelcomeDialog;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;
import com.velvalia.aicloud_speech_transcriber.view.widget.NoAnimationViewPager;
import app.viewmodel.MainViewModelFactory;
import app.ui.base.BaseActivity;
import app.common.util.PermissionUtils;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import java.io.File;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.callback.PermissionCallback;
import app.ui.callback.StoragePermissionCallback;
import app.ui.callback.AdObserver;

/**
 * 主活动：标签页、权限检查与广告弹窗
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0002J\b\u0010\f\u001a\u00020\rH\u0002J\b\u0010\u000e\u001a\u00020\nH\u0002J\b\u0010\u000f\u001a\u00020\nH\u0002J\u0010\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0004H\u0002J\u0010\u0010\u0013\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0004H\u0002J\b\u0010\u0014\u001a\u00020\nH\u0002J\b\u0010\u0015\u001a\u00020\nH\u0016J\b\u0010\u0016\u001a\u00020\nH\u0016J\u0012\u0010\u0017\u001a\u00020\n2\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0014J\b\u0010\u001a\u001a\u00020\nH\u0014J\b\u0010\u001b\u001a\u00020\nH\u0014J\u0010\u0010\u001c\u001a\u00020\n2\u0006\u0010\u001d\u001a\u00020\u001eH\u0002J\u0010\u0010\u001f\u001a\u00020\n2\u0006\u0010 \u001a\u00020!H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/MainActivity;",
        "Lcom/velvalia/common/base/BaseActivity;", "()V", "mContext", "Landroid/content/Context;", "mPagerAdapter",
        "Lcom/velvalia/aicloud_speech_transcriber/ui/main/SimpleFragmentPagerAdapter;", "viewModel",
        "Lcom/velvalia/aicloud_speech_transcriber/ui/my/MainViewModel;", "bindViewModel", "", "checkActivityAd",
        "checkFirstStartForAd", "", "checkPhoneStatePermission", "checkStroagePermission", "createDataPath", "",
        "context", "createDataPathInPackage", "getAdList", "initData", "initView", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "onDestroy", "onResume", "showDialogAccordingToFrequency", "iNeedAd",
        "Lcom/velvalia/aicloud_speech_transcriber/model/data/main/Ad;", "showHistory", "event",
        "Lcom/velvalia/aicloud_speech_transcriber/view/fragment/AsrRecordListFragment$EventBusBean;",
        "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class MainActivity extends BaseActivity {
  public final Context mContext = this;

  public SimpleFragmentPagerAdapter mPagerAdapter;

  public MainViewModel viewModel;

  @Override
  public void bindViewModel() {
    ViewModel va = ViewModelProviders.of(this, new MainViewModelFactory()).get(MainViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(va, "ViewModelProviders.of(th…ainViewModel::class.java)");
    MainViewModel _vm = (MainViewModel)va;
    Intrinsics.checkExpressionValueIsNotNull(_vm, "run {\n            ViewMo…el::class.java)\n        }");
    viewModel = _vm;
    MainViewModel mainViewModel = viewModel;
    if (mainViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    mainViewModel.getAdLiveData().observe(this, new AdObserver(this));
  }

  @Override
  public void initData() {
    checkStroagePermission();
  }

  @Override
  public void initView() {
    initLoadingView1();
    FragmentManager fm = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
    mPagerAdapter = new SimpleFragmentPagerAdapter(fm, this);
    ViewPager viewpager = (NoAnimationViewPager)findViewById(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewpager, "viewpager");
    SimpleFragmentPagerAdapter tabPagerAdapter = mPagerAdapter;
    if (tabPagerAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
      throw null;
    }
    viewpager.setAdapter(tabPagerAdapter);
    ViewPager viewpager2 = (NoAnimationViewPager)findViewById(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewpager2, "viewpager");
    viewpager2.setOffscreenPageLimit(2);
    ((TabLayout)findViewById(R.id.sliding_tabs)).setupWithViewPager((NoAnimationViewPager)findViewById(R.id.viewpager));
    TabLayout sliding_tabs = (TabLayout)findViewById(R.id.sliding_tabs);
    Intrinsics.checkExpressionValueIsNotNull(sliding_tabs, "sliding_tabs");
    sliding_tabs.setTabMode(1);
    TabLayout sliding_tabs2 = (TabLayout)findViewById(R.id.sliding_tabs);
    Intrinsics.checkExpressionValueIsNotNull(sliding_tabs2, "sliding_tabs");
    sliding_tabs2.setTabGravity(0);
    TabLayout sliding_tabs3 = (TabLayout)findViewById(R.id.sliding_tabs);
    Intrinsics.checkExpressionValueIsNotNull(sliding_tabs3, "sliding_tabs");
    int i = sliding_tabs3.getTabCount(), j = 0;
    while (j < i) {
      TabLayout.Tab tab = ((TabLayout)findViewById(R.id.sliding_tabs)).getTabAt(j);
      if (tab != null) {
        SimpleFragmentPagerAdapter tabPagerAdapter1 = mPagerAdapter;
        if (tabPagerAdapter1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
          throw null;
        }
        tab.setCustomView(tabPagerAdapter1.createTabView(j));
      } 
      if (j == 0 && 
        tab != null)
        tab.select(); 
      j++;
    } 
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    EventBus.getDefault().register(this);
    PushManager.getInstance().initialize(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private final void checkStroagePermission() {
    if (PermissionUtils.Companion.checkStoragePermission(this)) {
      DBManager.Companion.getInstance().init(this);
      AudioTransSdk.Companion.get().initSdk(this, createDataPath(this));
      checkPhoneStatePermission();
    } else {
      PermissionUtils.Companion.requestStoragePermission(this, new StoragePermissionCallback(this));
    }
  }

  public final void checkPhoneStatePermission() {
    if (PermissionUtils.Companion.checkPhoneStatePermission(this)) {
      getAdList();
    } else {
      PermissionUtils.Companion.requestPhoneStatePermission(this, new PermissionCallback(this));
    }
  }

  @Subscribe
  public final void showHistory(@NotNull AsrRecordListFragment.EventBusBean event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    ViewPager viewpager = (NoAnimationViewPager)findViewById(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewpager, "viewpager");
    if (viewpager.getCurrentItem() != 1) {
      NoAnimationViewPager viewpager1 = (NoAnimationViewPager)findViewById(R.id.viewpager);
      Intrinsics.checkExpressionValueIsNotNull(viewpager1, "viewpager");
      viewpager1.setCurrentItem(1);
    } 
  }

  public final void getAdList() {
    MainViewModel mainViewModel = viewModel;
    if (mainViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    mainViewModel.loadAds();
  }

  private final void showDialogAccordingToFrequency(Ad iNeedAd) {
    if (iNeedAd.getTimesType() == 3) {
      WelcomeDialog dialog = new WelcomeDialog(this.mContext);
      dialog.showAd(iNeedAd);
      dialog.show();
      AdPrefs.INSTANCE.setHomeActivityLastShowTime(this.mContext, System.currentTimeMillis());
    } else if (iNeedAd.getTimesType() == 2 && (Long.valueOf(AdPrefs.INSTANCE.getHomeActivityLastShowTime(this.mContext)).equals(Integer.valueOf(-1)) || System.currentTimeMillis() - AdPrefs.INSTANCE.getHomeActivityLastShowTime(this.mContext) > 86400000)) {
      // 距上次显示超过一天才再次显示
      WelcomeDialog dialog = new WelcomeDialog(this.mContext);
      dialog.showAd(iNeedAd);
      dialog.show();
      AdPrefs.INSTANCE.setHomeActivityLastShowTime(this.mContext, System.currentTimeMillis());
    } 
  }

  public final boolean checkFirstStartForAd() {
    AdBean wrapper = AdPrefs.INSTANCE.getAdList(this.mContext);
    if (wrapper != null) {
      if (AdPrefs.INSTANCE.isFirstStart(this.mContext)) {
        List<Ad> list = wrapper.getData();
        if (list != null && !list.isEmpty()) {
          // 取最后一个类型为 100 的广告
          Ad ad1 = null;
          for (Ad it : list) {
            if (it.getAdType() == 100)
              ad1 = it; 
          } 
          if (ad1 != null && !UserInfoManager.Companion.getInstance().isLogin()) {
            WelcomeAdDialog dialog = new WelcomeAdDialog(this.mContext);
            dialog.showAd(ad1);
            dialog.show();
            AdPrefs.INSTANCE.setFirstStart(this.mContext, false);
            return true;
          }  
        }
      } 
      AdPrefs.INSTANCE.setFirstStart(this.mContext, false);
      return false;
    } 
    AdPrefs.INSTANCE.setFirstStart(this.mContext, false);
    return false;
  }

  public final void checkActivityAd() {
    AdBean wrapper = AdPrefs.INSTANCE.getAdList(this.mContext);
    if (wrapper != null) {
      List<Ad> list = wrapper.getData();
      if (list != null && !list.isEmpty()) {
        // 取最后一个类型为 102 的广告
        Ad ad = null;
        for (Ad it : list) {
          if (it.getAdType() == 102)
            ad = it; 
        } 
        if (ad != null) {
          if (ad.getNeedLogin() == 3) {
            showDialogAccordingToFrequency(ad);
          } else if (ad.getNeedLogin() == 1) {
            if (!UserInfoManager.Companion.getInstance().isLogin())
              showDialogAccordingToFrequency(ad); 
          } else if (ad.getNeedLogin() == 2 && ad.getNeedVip() == 3) {
            if (UserInfoManager.Companion.getInstance().isLogin())
              showDialogAccordingToFrequency(ad); 
          } else if (ad.getNeedLogin() == 2 && ad.getNeedVip() == 2) {
            if (UserInfoManager.Companion.getInstance().isLogin() && UserInfoManager.Companion.getInstance().isVip())
              showDialogAccordingToFrequency(ad); 
          } else if (ad.getNeedLogin() == 2 && ad.getNeedVip() == 1
              && UserInfoManager.Companion.getInstance().isLogin()
              && !UserInfoManager.Companion.getInstance().isVip()) {
            showDialogAccordingToFrequency(ad);
          } 
        } 
      } 
    } 
  }

  public final String createDataPath(Context context) {
    File externalStorageDirectory = Environment.getExternalStorageDirectory();
    Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
    String path = externalStorageDirectory.getAbsolutePath() + File.separator
        + context.getResources().getString(R.string.dataPath);
    File file = new File(path);
    if (!file.exists())
      file.mkdirs(); 
    return path;
  }

  private final String createDataPathInPackage(Context context) {
    File filesDir = context.getFilesDir();
    Intrinsics.checkExpressionValueIsNotNull(filesDir, "context.filesDir");
    String path = filesDir.getPath() + File.separator + context.getString(R.string.dataPath);
    File file = new File(path);
    if (!file.exists())
      file.mkdirs(); 
    return path;
  }
}

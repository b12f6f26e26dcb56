/*
 * Hosts a four-page tab screen and starts every image pick, photo capture and image edit on behalf
 * of its pages. A QMUI tab segment built in initTabs drives a pager that initFragments fills with
 * four fragments in the same order, and the pages cannot be swiped. MainEventBean messages
 * arriving over EventBus reach mainEvent, which turns each one into a camera, gallery or editor
 * launch. onActivityResult routes the answers by request code: 7 for the gallery, 8 for the
 * camera, 9 for the editor and 10 for the gallery with a numbered module. The fields imagePath,
 * photoFile and moduleIndex carry state from each launch to its result, so they must be set before
 * the matching activity returns.
 */
package he.chu.yang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.quexin.pickmedialib.util.PermissionUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.ad.AdConfig;
import he.chu.yang.ad.AdLoader;
import he.chu.yang.base.BaseFragment;
import he.chu.yang.entity.MainEventBean;
import he.chu.yang.fragment.HomeFragment;
import he.chu.yang.fragment.SetFragment;
import he.chu.yang.fragment.Tab2Fragment;
import he.chu.yang.fragment.Tab3Fragment;
import he.chu.yang.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uhdy.qtbg.guchy.R;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Built once in initFragments. Its order must match the order in which initTabs adds tabs,
     * because the segment maps each tab index to the same pager position.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Path of the image the editor opens. A gallery pick (codes 7 and 10) or a finished photo
     * (code 8) sets it, and it stays null until one of them succeeds.
     */
    private String imagePath;
    /**
     * Target file for the camera, kept from openCamera to handleTakePhotoResult because the photo
     * is read from this file and not from the returned intent.
     */
    private File photoFile;

    /**
     * Returns the prebuilt fragment instances by position, so getItem never creates a fragment,
     * and the count is the list size, four here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Lets the content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initAd();
        // Registered last, so a message can only reach mainEvent after the tabs, pager and banner
        // are set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from holding this instance and calling mainEvent on it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initFragments() {
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new SetFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(adapter);
        // Pages change only through tab taps.
        viewPager.setSwipeable(false);
        // The false argument keeps the four tabs added in initTabs instead of taking titles from
        // the adapter, which supplies none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The settings made here, before the first tab,
        // are shared by every tab; the icons, text, colours, dynamic icon colour and tint skin change
        // are set again before each call to build(this).
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);    //设置 normal 和 selected 时 Tab 的 Typeface
        tabBuilder.setSelectedIconScale(1.f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12));

        tabBuilder.setDynamicChangeIconColor(false);

        //tab1
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setColor(ContextCompat.getColor(this, R.color._A0A0A0), ContextCompat.getColor(this, R.color._FF8000));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);

        //tab2
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("相机");
        tabBuilder.setColor(ContextCompat.getColor(this, R.color._A0A0A0), ContextCompat.getColor(this, R.color._FF8000));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        //tab3
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("功能");
        tabBuilder.setColor(ContextCompat.getColor(this, R.color._A0A0A0), ContextCompat.getColor(this, R.color._FF8000));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);
        //tab4
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("我的");
        tabBuilder.setColor(ContextCompat.getColor(this, R.color._A0A0A0), ContextCompat.getColor(this, R.color._FF8000));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    /**
     * URI handed to the camera app as EXTRA_OUTPUT; the full-size photo is written there.
     */
    private Uri photoUri = null;

    /**
     * Goes ahead when some activity can handle ACTION_IMAGE_CAPTURE or the device lists a camera.
     * If the target file cannot be created, nothing is launched. From Android 7.0 the URI comes
     * from FileProvider with the authority packageName + ".fileprovider", which must match the
     * app's declared provider, because file URIs may no longer be passed to other apps.
     */
    private void openCamera() {
        //创建拍照intent
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断系统中是否有处理该intent的activity
        if (captureIntent.resolveActivity(getPackageManager()) != null || hasCamera()) {
            //创建图片文件，用来存放照片
            photoFile = FileUtil.createImageFile();
            //创建成功
            if (photoFile != null) {
                //适配7.0，获取图片的Uri地址
                photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", photoFile)
                        : Uri.fromFile(photoFile);
                //为intent指定要存储的uri（拍照后的原图存储uri）
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                //启动开始拍照(startActivityForResult启动是为了获取拍照intent返回的data)
                startActivityForResult(captureIntent, 8);
            }
        }
    }

    /**
     * Returns true when the camera service gives at least one id and its leading entries are not
     * null. An empty list, or an exception from the service, leaves the result false.
     */
    private boolean hasCamera() {
        boolean flag = false;
        try {
            String[] camera = ((CameraManager) getSystemService(Context.CAMERA_SERVICE))
                    .getCameraIdList();
            if (camera.length > 0) {
                if (null == camera[0] && null == camera[1]) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        } catch (IllegalStateException mIllegalStateException) {
            mIllegalStateException.printStackTrace();
        } catch (CameraAccessException ce) {
            ce.printStackTrace();
        }
        return flag;
    }

    /**
     * Request code 7 sends the picked path to handleSelectResult, which only stores it.
     */
    private void openGallery() {
        Intent mIntent = new Intent(this, SelectPictureActivity.class);
        startActivityForResult(mIntent, 7);
    }

    private void requestStoragePermissionForGallery() {
        // On Android 6.0 and later, openGallery is the action passed to PermissionUtils for the
        // write-storage request.
        PermissionUtils.request(this, getString(R.string.permission_storage), () -> openGallery(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //兼容 Android 6.0
    private void requestCameraPermission() {
        // Requests storage and camera together, with openCamera as the action for the request.
        PermissionUtils.request(this, getString(R.string.permission_camera_storage), () -> openCamera(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the camera opens directly.
     */
    protected void takePhotoWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    private void selectFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissionForGallery();
        } else {
            openGallery();
        }
    }

    /**
     * Opens the editor on the current imagePath and makes a fresh output file on each call.
     * Request code 9 brings the answer to handleEditResult. From a ShootingFilters message,
     * imagePath is still null if nothing has been picked or shot yet.
     */
    private void openImageEditor() {
        File outFile = FileUtil.createImageFile();
        EditImageActivity.start(this, imagePath, outFile.getAbsolutePath(), 9);
    }

    /**
     * Same as openImageEditor, but it also passes the module number (1 to 6) that mainEvent set.
     */
    private void openImageEditorForModule(int module) {
        File outFile = FileUtil.createImageFile();
        EditImageActivity.start(this, imagePath, outFile.getAbsolutePath(), 9, module);
    }

    /**
     * Mirrors selectFromGallery but ends in openGalleryForModule, so the result arrives under code
     * 10.
     */
    private void selectFromGalleryForModule() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.request(this, getString(R.string.permission_storage), () -> {
                openGalleryForModule();
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            openGalleryForModule();
        }
    }

    private void openGalleryForModule() {
        Intent mIntent = new Intent(this, SelectPictureActivity.class);
        // Code 10 makes onActivityResult open the editor at once with moduleIndex, while code 7
        // only stores the path.
        startActivityForResult(mIntent, 10);
    }

    private Map<String, Integer> selectedModuleMap = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(MainEventBean mainEventBean) {
        String msg = mainEventBean.getMsg();
        switch (msg) {
            case "TakePhone":
                takePhotoWithPermission();
                break;
            case "selectFromAblum":
                selectFromGallery();
                break;
            case "ShootingFilters":
                openImageEditor();
                break;
            case "singleModule1":
                moduleIndex = 1;
                selectFromGalleryForModule();
                break;
            case "singleModule2":
                moduleIndex = 2;
                selectFromGalleryForModule();
                break;
            case "singleModule3":
                moduleIndex = 3;
                selectFromGalleryForModule();
                break;
            case "singleModule4":
                moduleIndex = 4;
                selectFromGalleryForModule();
                break;
            case "singleModule5":
                moduleIndex = 5;
                selectFromGalleryForModule();
                break;
            case "singleModule6":
                moduleIndex = 6;
                selectFromGalleryForModule();
                break;
        }
    }

    /**
     * Module chosen by the last singleModule message, 0 until one arrives; it is read only when a
     * code-10 result comes back.
     */
    private int moduleIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled or failed results are dropped, so imagePath and the other fields keep their
        // earlier values.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 7:
                    handleSelectResult(result);
                    break;
                case 8:
                    handleTakePhotoResult(result);
                    break;
                case 9:
                    handleEditResult(result);
                    break;
                case 10:
                    imagePath = result.getStringExtra("imgPath");
                    openImageEditorForModule(moduleIndex);
                    break;
            }
        }
    }


    /**
     * Reads the output path and the edited flag that the editor returns. The saved-path toast
     * appears only when the image was changed; otherwise only the log line records false.
     */
    private void handleEditResult(Intent data) {
        String newFilePath = data.getStringExtra("extra_output");
        boolean isImageEdit = data.getBooleanExtra("image_is_edit", false);
        if (isImageEdit) {
            Toast.makeText(this, getString(R.string.save_path, newFilePath), Toast.LENGTH_LONG).show();
        }
        Log.d("image is edit", isImageEdit + "");
    }

    private void handleSelectResult(Intent data) {
        imagePath = data.getStringExtra("imgPath");
    }

    /**
     * With EXTRA_OUTPUT set the photo is in photoFile, so the returned intent is not read. If
     * photoFile is null, imagePath keeps its old value and the editor still opens with it.
     */
    private void handleTakePhotoResult(Intent data) {
        if (photoFile != null) {
            imagePath = photoFile.getAbsoluteFile().getPath();
            Log.e("TAG", "handleTakePhoto: " + imagePath);
        }
        openImageEditor();
    }

    /**
     * With ads blocked it returns at once and no banner is shown. In ad mode 2 the shared AdLoader
     * is attached to this activity with auto-show turned off before the banner is placed in
     * bannerView.
     */
    private void initAd() {
        if (AdConfig.adBlocked) return;//去除广告
        if (AdConfig.adMode == 2) {
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.attach(this);
            adLoader.setAutoShow(false);
        }
        showBanner(bannerView);
    }
}

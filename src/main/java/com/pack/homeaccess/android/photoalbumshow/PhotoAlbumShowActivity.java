/*
 * Lets the user pick images from device albums in a four-column grid, take new ones with the
 * camera, and then either hand the chosen paths back to the caller or upload them against an
 * order. initView reads the intent extras first. initData then copies the static Bimp.drr
 * selection into drr_list, loads and sorts the album buckets, and fills album_list through the
 * helper, all before the title bar and grid are built. Cell taps go through selectPhoto, which
 * keeps drr_list, the Bimp.selectedPhotoNum counter and each item's isSelected flag in step,
 * capped by Bimp.photoNum. drr_list reaches the shared Bimp.drr only on commit paths: back, the
 * done label, or results arriving under request code 11.
 */
package com.pack.homeaccess.android.photoalbumshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.DensityUtil;
import com.caltezo.utils.SDCardPaths;
import com.caltezo.utils.SDCardUtil;
import com.caltezo.utils.Util;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.HelperEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.MediaUtils;
import com.pack.homeaccess.android.utils.ToastUtil;
import com.pack.homeaccess.android.widget.DividerGridItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Hosts the grid, the album popup and the upload request, and implements the click listener for
 * every title bar and bottom bar control.
 */
public class PhotoAlbumShowActivity extends BaseRxActivity implements View.OnClickListener {

    private TitleBarLayout pasTitlebar;
    private RelativeLayout titlebar_layout;
    private ImageView left_titlebar_iv;
    private RelativeLayout center_titlebar_layout;
    private TextView center_titlebar_tv;
    private ImageView arrow_iv;
    private TextView right_titlebar_tv;
    private RelativeLayout pasTitlebarLayout;

    private RecyclerView recyclerview;
    private ImageView camera_iv;
    private TextView next_tv, finish_tv;

    private ListView album_pw_lv;
    private PhotoAlbumShowPwAdapter album_pw_adapter;
    private AlbumPopupWindow album_pw;

    /**
     * Backing list of the grid adapter. It is always refilled in place and never reassigned, so
     * the adapter built in initView keeps seeing the current album.
     */
    private List<PhotoAlbumShowItemBO> album_list = new ArrayList<>();
    /**
     * Albums shown in the popup, held in sorted order. The popup adapter and selectAlbum both
     * index into this same list.
     */
    private List<PhotoAlbumShowBucketBO> album_bucket_list;
    private CommonAdapter<PhotoAlbumShowItemBO> adapter;

    private PhotoAlbumShowHelper helper;
    private HelperEntity helperEntity;

    // 添加拍照图标
    private PhotoAlbumShowItemBO photoAlbumShowItemBo;

    /**
     * Index of the album currently marked in the popup. It starts at 0, so the first sorted bucket
     * counts as selected until selectAlbum changes it.
     */
    private int old_album_position;

    /**
     * Request code passed with the upload. onRequestSuccess and onRequestFail match on it to know
     * the reply belongs to that upload.
     */
    private final int PHOTOWORK = 8;    //将所选图片内容上传
    /**
     * stay decides whether leaving by back writes the working selection into Bimp.drr (1, the
     * default) or clears it. It also decides whether a freshly captured photo is added to the
     * grid.
     */
    private int orderId, stay, photoInGridView, is_urgent, type;
    private String grade, subject;
    private boolean isCamera = false;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo_album_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Defaults to 0 when the caller passes no order id. The id is sent unchanged with the
        // upload.
        orderId = getIntent().getIntExtra("orderId", 0);

        showActionBar(false);

        isCamera = getIntent().getBooleanExtra("isCamera", false);

        stay = getIntent().getIntExtra("stay", 1);
        photoInGridView = getIntent().getIntExtra("photoInGridView", 0);
        grade = getIntent().getStringExtra("grade");
        subject = getIntent().getStringExtra("subject");
        is_urgent = getIntent().getIntExtra("is_urgent", 99);
        type = getIntent().getIntExtra("type", 1);

        initData();

        initTitleBar();

        initView();

        // With isCamera set, the camera opens right away. It goes through the same selection-limit
        // check as the grid's camera cell.
        if (isCamera) {
            takePhoto(true);
        }

        // The helper JSON is parsed only when present, so helperEntity stays null if nothing was
        // stored.
        String json = spUtils.getHelperJsonData();
        if(!TextUtils.isEmpty(json)) {
            helperEntity = GsonUtil.getObjectFromGson(json, HelperEntity.class);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        Util.gc();
    }

    /**
     * Must run before initTitleBar and initView. The title label reads Bimp.selectedPhotoNum, and
     * the grid adapter wraps album_list as filled here.
     */
    private void initData() {
        // Seeds the counter from the shared selection. With 3 paths already in Bimp.drr and a
        // photoNum of 9, the title reads 3/9 and six more taps are allowed.
        Bimp.selectedPhotoNum = Bimp.drr.size();
        drr_list.clear();
        drr_list.addAll(Bimp.drr);

        // Builds the camera placeholder cell. Its isPhotograph value of 1 makes the grid adapter
        // show the camera icon instead of an image.
        photoAlbumShowItemBo = new PhotoAlbumShowItemBO();
        photoAlbumShowItemBo.isPhotograph = 1;
        photoAlbumShowItemBo.date=Integer.MAX_VALUE;

        helper = new PhotoAlbumShowHelper();
        helper.init(getApplicationContext());

        getBucketList();
        // Starts on the bucket id exposed by the helper, not on an entry chosen from
        // album_bucket_list.
        getItemList(PhotoAlbumShowHelper.upToDateBucketId);
    }

    /**
     * 获取相册列表
     */
    private void getBucketList() {
        album_bucket_list = helper.getBucketListToItem();
        // A null or empty result is swapped for an empty list, so the popup adapter and
        // selectAlbum never get a null list.
        if (album_bucket_list == null || album_bucket_list.size() <= 0) {
            album_bucket_list = new ArrayList<>();
        } else {
            // 进行排序
            try {
                // Collections.sort is stable, so sorting by date first and then by priority leaves
                // buckets in priority order, with date order kept among buckets of equal priority.
                ComparatorDate com1 = new ComparatorDate();
                Collections.sort(album_bucket_list, com1);
                ComparatorPriority com2 = new ComparatorPriority();
                Collections.sort(album_bucket_list, com2);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (Error e){
                e.printStackTrace();
                Util.gc();
            }
        }
    }

    /**
     * 获取图片列表
     */
    private void getItemList(String bucketId) {
        List<PhotoAlbumShowItemBO> bucket_list = helper.getItemListForBucket(bucketId);
        // Clears the list rather than replacing it, so the adapter's reference stays valid. An
        // empty or null bucket result leaves the grid empty, apart from the placeholder.
        album_list.clear();
        if (bucket_list != null && bucket_list.size() > 0) {
            album_list.addAll(bucket_list);
            // 进行排序
            try {
                // A failed sort only logs, so the grid still shows the items in the order the
                // helper returned them.
                ComparatorDate com = new ComparatorDate();
                Collections.sort(album_list, com);
            } catch (Exception e) {
                e.printStackTrace();
            }catch (Error e){
                e.printStackTrace();
                Util.gc();
            }
        }
        // The placeholder goes first only when the caller asked for it with photoInGridView 1. The
        // contains check keeps it from being added twice.
        if (photoInGridView == 1 && !album_list.contains(photoAlbumShowItemBo)) {
            album_list.add(0, photoAlbumShowItemBo);
        }
    }

    private void initTitleBar() {
        pasTitlebarLayout = findViewById(R.id.pas_titlebar_layout);
        pasTitlebar = findViewById(R.id.pas_titlebar);
        pasTitlebar.setTitleTxt("相机胶卷");
        pasTitlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bar height is 81dp minus the status bar. If dp2px yields 243 px and the status bar
        // is 72 px, the bar gets 171 px.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int titlebarHeight = DensityUtil.dp2px(this,81)-statusBarHeight;
        // Below KitKat the outer layout is also given that height. The cast expects it to sit in a
        // LinearLayout.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pasTitlebarLayout.getLayoutParams();
            layoutParams.height = titlebarHeight;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pasTitlebar.getLayoutParams();
        layoutParams.height = titlebarHeight;

        titlebar_layout = findViewById(R.id.titlebar_layout);

        left_titlebar_iv = findViewById(R.id.left_titlebar_iv);
        left_titlebar_iv.setOnClickListener(this);

        center_titlebar_layout = findViewById(R.id.center_titlebar_layout);
        center_titlebar_layout.setOnClickListener(this);
        center_titlebar_tv = findViewById(R.id.center_titlebar_tv);

        arrow_iv = findViewById(R.id.arrow_iv);

        right_titlebar_tv = findViewById(R.id.right_titlebar_tv);
        right_titlebar_tv.setOnClickListener(this);
        // Shows progress as selected over maximum, for example 完成 2/9. selectPhoto and
        // onActivityResult rewrite it in the same format.
        right_titlebar_tv.setText("完成 " + Bimp.selectedPhotoNum + "/" + Bimp.photoNum);
    }

    private void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        // Four columns per row, with the divider drawable used between cells.
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerview.addItemDecoration(new DividerGridItemDecoration(mActivity, R.drawable.shape_recylerview_000000_2dp_divider));
        adapter = new CommonAdapter<PhotoAlbumShowItemBO>(mActivity, R.layout.photo_album_show_recyclerview_item, album_list) {
            @Override
            protected void convert(ViewHolder holder, final PhotoAlbumShowItemBO adapterBo, int position) {
                // Placeholder cell: the image and tick are hidden, and a tap requests the camera
                // subject to the selection limit.
                if (adapterBo.isPhotograph == 1) {
                    holder.getView(R.id.photo_iv).setVisibility(View.GONE);
                    holder.getView(R.id.select_tv).setVisibility(View.GONE);
                    holder.getView(R.id.photograph_iv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.photograph_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            takePhoto(true);
                        }
                    });
                } else {
                    holder.getView(R.id.photograph_iv).setVisibility(View.GONE);
                    holder.getView(R.id.photo_iv).setVisibility(View.VISIBLE);
                    // Normal cell: the image is loaded center-cropped, and the tick view follows
                    // the item's isSelected flag on every bind.
                    GlideImageUtil.loadCenterCropImage(mContext, adapterBo.imagePath, (ImageView) holder.getView(R.id.photo_iv));
                    if (adapterBo.isSelected) {
                        holder.getView(R.id.select_tv).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.select_tv).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.photo_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before selecting, the file must exist and its header must decode.
                            // With inJustDecodeBounds, only the size is read, and BitmapFactory
                            // reports -1 for width and height when the file cannot be decoded.
                            if (SDCardUtil.isPathExist(adapterBo.imagePath)) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(adapterBo.imagePath, options);
                                if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                                    ToastUtil.show("The image is corrupted！");
                                } else {
                                    // Passes the position captured at bind time and this cell's
                                    // tick view, so selectPhoto can show or hide the tick
                                    // directly.
                                    selectPhoto(position, (TextView)holder.getView(R.id.select_tv));
                                }
                            } else {
                                ToastUtil.show("The image is corrupted！");
                            }

                        }
                    });
                }
            }

            // Item ids are adapter positions, which setHasStableIds then relies on.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        adapter.setHasStableIds(true);
        recyclerview.setAdapter(adapter);

        camera_iv = findViewById(R.id.camera_iv);
        camera_iv.setOnClickListener(this);

        next_tv = findViewById(R.id.next_tv);
        next_tv.setOnClickListener(this);
        finish_tv = findViewById(R.id.finish_tv);
        finish_tv.setOnClickListener(this);
    }

    private PhotoAlbumShowItemBO old_itemBo;
    private TextView old_photo_tv;
    /**
     * Toggles one grid item and keeps three things in step: the item's isSelected flag,
     * Bimp.selectedPhotoNum and drr_list. It then refreshes the grid and the counter label. A
     * photoNum below 1 changes nothing but still refreshes.
     */
    public void selectPhoto(int position, TextView photo_tv) {
        PhotoAlbumShowItemBO bo = album_list.get(position);
        if (bo != null) {
            // Multi-select mode. A tap on a selected item removes its first matching path, and a
            // tap on an unselected one adds its path while the count is below the limit.
            if(Bimp.photoNum>1){
                if (bo.isSelected) {
                    Bimp.selectedPhotoNum--;
                    bo.isSelected = false;
                    photo_tv.setVisibility(View.GONE);
                    for (String url : drr_list) {
                        if (url.equals(bo.imagePath)) {
                            // The break is needed because removing from drr_list while the
                            // for-each loop continues would throw ConcurrentModificationException.
                            drr_list.remove(url);
                            break;
                        }
                    }
                } else {
                    // With photoNum 9 and 9 already chosen, the tap only shows the limit toast,
                    // and nothing is added.
                    if (Bimp.selectedPhotoNum < Bimp.photoNum) {
                        Bimp.selectedPhotoNum++;
                        bo.isSelected = true;
                        photo_tv.setVisibility(View.VISIBLE);
                        drr_list.add(bo.imagePath);
                    } else {
                        showToast("图片已达到上限");
                    }
                }
            }else if(Bimp.photoNum==1){
                if(old_itemBo!=null&&old_photo_tv!=null&&old_itemBo!=bo){
                    old_itemBo.isSelected = false;
                    old_photo_tv.setVisibility(View.GONE);
                }
                if(bo.isSelected){
                    Bimp.selectedPhotoNum--;
                    bo.isSelected = false;
                    photo_tv.setVisibility(View.GONE);
                    drr_list.clear();
                }else{
                    Bimp.selectedPhotoNum = 1;
                    bo.isSelected = true;
                    photo_tv.setVisibility(View.VISIBLE);
                    drr_list.clear();
                    drr_list.add(bo.imagePath);
                }
                // Remembers this item and its view, so the next tap on a different item can untick
                // it.
                old_itemBo = bo;
                old_photo_tv = photo_tv;

            }
            adapter.notifyDataSetChanged();
            right_titlebar_tv.setText("完成 " + Bimp.selectedPhotoNum + "/" + Bimp.photoNum);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_titlebar_iv: {   //返回
                // The back arrow writes the working selection into Bimp.drr only when stay is 1.
                // Otherwise it leaves Bimp.drr untouched, unlike onBackPressed, which clears it.
                if(stay==1){
                    Bimp.drr.clear();
                    Bimp.drr.addAll(drr_list);
                }
                finish();
            }
            break;
            case R.id.center_titlebar_layout: {   //center_titlebar
                // The arrow flips up while the popup is open. The popup's dismiss listener flips
                // it back down.
                arrow_iv.setBackgroundResource(R.mipmap.arrow_up_24x14_icon);
                showAlbumPopupWindow();
            }
            break;
            case R.id.right_titlebar_tv: {   //完成
                // Commits the selection into Bimp.drr and returns result code 8888 to the caller.
                Bimp.drr.clear();
                Bimp.drr.addAll(drr_list);
                setResult(8888);
                finish();
            }
            break;
            case R.id.camera_iv:    //照相
                // Passes false, so the selection-limit check in takePhoto is skipped for this
                // button.
                takePhoto(false);
                break;
            case R.id.next_tv:    //下一步
                break;
            case R.id.finish_tv://完成，上传
                // Uploads the chosen paths. With none chosen, the screen just closes.
                if (drr_list != null && drr_list.size() > 0) {
                    showLoadingDialog();
                    LinkedHashMap<String, String> prams = new LinkedHashMap<>();
                    for (int i = 0; i < drr_list.size(); i++) {
                        // Keys run filename1 to filenameN in selection order, which LinkedHashMap
                        // keeps. Three paths give filename1, filename2 and filename3.
                        prams.put("filename" + (i + 1), drr_list.get(i));
                    }
                    // Tagged with PHOTOWORK and this activity's hashCode. The reply is handled in
                    // onRequestSuccess or onRequestFail, which close the loading dialog shown
                    // above.
                    SendRequest.postOrderUpdateOrder(5, orderId,"", prams,
                            PHOTOWORK,mActivity.hashCode());
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 显示相册popupwindow
     */
    private void showAlbumPopupWindow() {
        // The popup and its list adapter are built once, on first use. Later calls only show the
        // popup again, over the same album_bucket_list.
        if (album_pw == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupwindowView = inflater.inflate(R.layout.photo_album_show_popup_window, null);
            popupwindowView.findViewById(R.id.popup_bottom_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (album_pw != null) {
                        album_pw.dismiss();
                    }
                }
            });

            album_pw_lv = popupwindowView.findViewById(R.id.album_lv);
            album_pw_adapter = new PhotoAlbumShowPwAdapter(this, album_bucket_list);
            album_pw_lv.setAdapter(album_pw_adapter);

            album_pw = new AlbumPopupWindow(this, popupwindowView);
            album_pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrow_iv.setBackgroundResource(R.mipmap.arrow_down_24x14_icon);
                }
            });
        }
        // Before Android N the popup drops from the divider view with its own height. From N on,
        // its height is set explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            album_pw.showAsDropDown(findViewById(R.id.line_v));
        } else {
            Rect rect = new Rect();
            titlebar_layout.getGlobalVisibleRect(rect);
            // The height is the screen height minus the bottom edge of the title bar. On a 1920 px
            // screen with the bar ending at 243 px, the popup gets 1677 px.
            int h = titlebar_layout.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            album_pw.setHeight(h);
            album_pw.showAsDropDown(titlebar_layout);
        }
    }

    /**
     * 选择相册
     */
    public void selectAlbum(int album_position) {
        if (old_album_position != album_position) {
            PhotoAlbumShowBucketBO bo = album_bucket_list.get(album_position);
            if (bo != null) {
                // Reloads album_list in place and notifies the grid before the title text is
                // changed to the album name.
                getItemList(bo.bucketId);
                adapter.notifyDataSetChanged();
                bo.isSelected = true;
                center_titlebar_tv.setText(bo.bucketName);
            }
            // Clears the mark on the previously selected bucket. The popup adapter then redraws
            // both rows.
            bo = album_bucket_list.get(old_album_position);
            if (bo != null) {
                bo.isSelected = false;
            }
            album_pw_adapter.notifyDataSetChanged();
            old_album_position = album_position;
        }
        if (album_pw != null) {
            album_pw.dismiss();
        }
    }

    /**
     * Output path supplied by MediaUtils before the camera opens, read back when the
     * REQUEST_CODE_CAMERA result arrives.
     */
    private String mediaCapturePath;

    public void takePhoto(boolean isPhotograph) {
        // The limit applies only when isPhotograph is true. With photoNum 9 and 9 selected, the
        // grid cell refuses, but the camera button still opens the camera.
        if (!isPhotograph || Bimp.selectedPhotoNum < Bimp.photoNum) {
            MediaUtils.launchCamera(PhotoAlbumShowActivity.this, new MediaUtils.LaunchCameraCallback() {
                @Override
                public void onMediaCapturePathReady(String mediaCapturePath) {
                    PhotoAlbumShowActivity.this.mediaCapturePath = mediaCapturePath;
                }
            });
        } else {
            showToast("图片已达到上限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                // Results from the screen started with request code 11. Codes 101 and 1111 carry a
                // new path list, 102 means backing out, and 103 means a failed save, which also
                // backs out after a toast.
                case 11:
                    if (resultCode == 101 || resultCode == 1111) {
                        if (data != null) {
                            // For code 101, the list is applied only when the extra bTakeMdyPhoto
                            // equals 1. Otherwise the result is ignored.
                            if (resultCode == 101) {//去除调用系统相机时为新拍照的图片
                                int bTakeMdyPhoto = data.getIntExtra("bTakeMdyPhoto", 0);
                                if (bTakeMdyPhoto != 1) {
                                    return;
                                }
                            }

                            ArrayList<String> list = data.getStringArrayListExtra("drr_list");
                            if (list != null && list.size() > 0) {
                                List<String> old_photo = new ArrayList<>();
                                List<String> new_photo = new ArrayList<>();

                                // Splits the returned paths into ones already in drr_list and new
                                // ones. With drr_list holding a and b and a returned list of b and
                                // c, old holds b and new holds c.
                                for (String url_str : list) {
                                    boolean isNew = true;
                                    for (String s : drr_list) {
                                        if (url_str.equals(s)) {
                                            isNew = false;
                                            break;
                                        }
                                    }
                                    if (isNew) {
                                        new_photo.add(url_str);
                                    } else {
                                        old_photo.add(url_str);
                                    }
                                }
                                // The returned list replaces both the working and the shared
                                // selection outright, so the paths it leaves out are dropped.
                                drr_list.clear();
                                drr_list.addAll(list);
                                Bimp.drr.clear();
                                Bimp.drr.addAll(drr_list);
                                // Ticks only the grid items whose path was already selected
                                // before. Every other item is unticked.
                                for (PhotoAlbumShowItemBO bo : album_list) {
                                    bo.isSelected = false;
                                    if (old_photo.size() > 0) {
                                        for (String ostr : old_photo) {
                                            if (ostr.equals(bo.imagePath)) {
                                                bo.isSelected = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (new_photo.size() > 0) {
                                    // Each new path is inserted at the top as a selected item.
                                    // With several, the last one in the returned list ends up
                                    // first in the grid.
                                    for (String nstr : new_photo) {
                                        PhotoAlbumShowItemBO bo = new PhotoAlbumShowItemBO();
                                        bo.imagePath = nstr;
                                        bo.isSelected = true;
                                        album_list.add(0, bo);
                                    }
                                }else {
                                    PhotoAlbumShowItemBO bo = new PhotoAlbumShowItemBO();
                                    album_list.add(0,bo);
                                    album_list.remove(0);
                                }
                            }else {
                                // An empty or missing list clears both selections and unticks
                                // every grid item.
                                drr_list.clear();
                                Bimp.drr.clear();
                                Bimp.drr.addAll(drr_list);
                                for (PhotoAlbumShowItemBO bo : album_list) {
                                    bo.isSelected = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            right_titlebar_tv.setText("完成 " + Bimp.selectedPhotoNum + "/" + Bimp.photoNum);
                        }
                    } else if (resultCode == 102) {//放弃保存该图片
                        onBackPressed();
                    } else if (resultCode == 103) {//图片保存失败
                        showToast("操作失败");
                        onBackPressed();
                    }
                    break;
                case MediaUtils.REQUEST_CODE_CAMERA:
                    // A capture is used only when the camera reported RESULT_OK and a capture path
                    // was recorded. Util.starScan is then called on that path.
                    if ((resultCode == RESULT_OK)&& !TextUtils.isEmpty(mediaCapturePath)) {
                        Util.starScan(mediaCapturePath, this);
                        // The new photo is added to the top of the grid, unselected, only when
                        // stay is 1.
                        if (stay == 1) {
                            PhotoAlbumShowItemBO bo = new PhotoAlbumShowItemBO();
                            bo.imagePath = mediaCapturePath;
                            album_list.add(0, bo);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Working selection of image paths, in the order they were chosen. It is copied into Bimp.drr
     * only on the commit paths.
     */
    private ArrayList<String> drr_list = new ArrayList<>();  //最终所选的图片

    @Override
    public void onBackPressed() {

        // With stay 1 the selection is kept in Bimp.drr. Otherwise the shared selection is
        // emptied.
        if(stay==1){
            Bimp.drr.clear();
            Bimp.drr.addAll(drr_list);
        }else {
            Bimp.drr.clear();
        }

        try {
            // Files in SDCardPaths.IMAGE_PATH are passed to the delete helper with the
            // rotatepicture_ and camerapicture_ prefixes. A failure there is logged and does not
            // stop the screen from closing.
            SDCardUtil.deleteFilesByDirectory(mContext, new File(SDCardPaths.IMAGE_PATH),
                    "rotatepicture_");
            SDCardUtil.deleteFilesByDirectory(mContext, new File(SDCardPaths.IMAGE_PATH),
                    "camerapicture_");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Calls finish directly instead of super.onBackPressed.
        finish();
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body,
                                 ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {

        // Status and message are both read from the raw JSON, and the message is shown whatever
        // the status.
        int status = JsonUtil.getStatus(json);
        String msg = JsonUtil.getMsg(json);

        switch (requestCode) {
            case PHOTOWORK:
                closeLoadingDialog();
                showToast(msg);
                // Either way the same event is posted and the screen closes. Only the result code
                // differs: 1111 when status is 1, and 2222 otherwise.
                if (status == 1) {
                    EventBusUtils.sendEvent(new EventBusEvent<>(1));
                    setResult(1111);
                    finish();
                } else {
                    EventBusUtils.sendEvent(new EventBusEvent<>(1));
                    setResult(2222);
                    finish();
                }
            break;

        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String
            msg) {
        switch (requestCode) {
            case PHOTOWORK:
                // On failure the dialog closes and the message is shown, but the screen stays
                // open, so the user can retry the upload.
                closeLoadingDialog();
                showToast(msg);
            break;
        }
    }
}

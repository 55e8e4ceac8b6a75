/*
 * Shows the user's case images in a two-column staggered grid, lets the user upload a new image,
 * and in edit mode lets them delete existing ones. Every server call goes through SendRequest with
 * one of the request codes and the activity's hashCode. The responses come back to
 * onRequestSuccess or onRequestFail, which switch on that code. Upload and delete both finish by
 * requesting the whole list again when the returned status is 1, so the grid is rebuilt from the
 * server rather than edited locally. Uploading runs through the dialog choice, then the permission
 * request, the picture selector, onActivityResult and finally uploadCase.
 */
package com.pack.homeaccess.android.ui.usercenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.dialog.UploadCaseDialog;
import com.pack.homeaccess.android.entity.UserCaseEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;
import com.pack.homeaccess.android.utils.GlideImageUtil;
import com.pack.homeaccess.android.utils.PicturesSelectorUtil;
import com.pack.homeaccess.android.widget.DividerGridItemDecoration;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class CaseShowActivity extends BaseRxActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.load_data)
    SwipeLoadDataLayout loadData;

    private CaseAdapter adapter;
    /**
     * These request codes are passed to SendRequest and matched in both callbacks' switch, so they
     * must stay distinct or a response would be handled by the wrong case.
     */
    private final int GET_LIST = 1;
    private final int UPLOAD_CASE = 2;
    private final int DELETE_CASE = 3;
    /**
     * Created on the first upload click and reused afterwards, so its listener is attached only
     * once.
     */
    private UploadCaseDialog uploadCaseDialog;
    private int PAGE = 1;

    /**
     * Static launcher that opens this screen through PageSwitchUtil with no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CaseShowActivity.class);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_case_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("\u6848\u4f8b\u5c55\u793a");
        // The right-hand text button is what triggers actionRightClickEvent to toggle edit mode.
        getBaseTitleBar().setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
        getBaseTitleBar().setRightTextString("\u7f16\u8f91");

        initRecyclerView();
        // The loading state stays until the first list response switches it to SUCCESS, EMPTY or
        // ERROR.
        loadData.setStatus(LoadDataLayout.LOADING);
        loadData.setEmptyImage(R.mipmap.ic_empty_case_src);
        loadData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // CaseShowActivity.this is needed because a bare hashCode() here would be the
                // anonymous listener's own, and the response would not be matched to this screen.
                SendRequest.userCase(0, GET_LIST, CaseShowActivity.this.hashCode());
            }
        });
        SendRequest.userCase(0, GET_LIST, hashCode());   //案例展示
    }

    private List<UserCaseEntity> dataList = new ArrayList<>();

    private void initRecyclerView() {
        RecyclerViewUtils.setStaggeredGridLayoutManager(recyclerview, 2);
        recyclerview.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.shape_recylerview_8dp_width_10dp_height_divider));
        adapter = new CaseAdapter();
        recyclerview.setAdapter(adapter);
    }

    /**
     * The loading dialog opened here is closed by whichever callback answers; the grid changes
     * only after a later reload.
     */
    private void deleteCase(long id) {
        showLoadingDialog();
        SendRequest.userDeleteCase(id, DELETE_CASE, hashCode());
    }

    @Override
    public void actionRightClickEvent() {
        // Flips edit mode on the adapter, which redraws every item to show or hide its delete
        // icon, then sets the button label to match the new state.
        adapter.setEditEnable(!adapter.isEditEnable);
        getBaseTitleBar().setRightTextString(adapter.isEditEnable() ? "\u5b8c\u6210" : "\u7f16\u8f91");
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        try {
            closeLoadingDialog();
            int status = JsonUtil.getStatus(json);
            String message = JsonUtil.getMsg(json);
            // Content is marked loaded for every successful response before the switch, so an
            // empty GET_LIST result must override it with EMPTY afterwards.
            loadData.setStatus(LoadDataLayout.SUCCESS);
            switch (requestCode) {
                case GET_LIST:
                    List<UserCaseEntity> userCaseList = GsonUtil.getListFromGson(JsonUtil.getDataDataListObjectJson(json), UserCaseEntity.class);
                    // The adapter's data is replaced wholesale; a list of size zero shows the
                    // empty view using the image set in initView.
                    adapter.setNewData(userCaseList);
                    if (userCaseList.size() <= 0) {
                        loadData.setStatus(LoadDataLayout.EMPTY);
                    }
                    break;
                case DELETE_CASE:
                    // On status 1 the server message is shown and the list reloaded so the deleted
                    // item disappears; any other status leaves the grid unchanged and shows
                    // nothing.
                    if (status == 1) {
                        showToast(message);
                        SendRequest.userCase(0, GET_LIST, hashCode());
                    }
                    break;
                case UPLOAD_CASE:
                    if (status == 1) {
                        SendRequest.userCase(0, GET_LIST, hashCode());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a malformed response, is only logged, leaving the views in
            // whatever state was reached before it.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        try {
            closeLoadingDialog();
            showToast(msg);
            switch (requestCode) {
                case GET_LIST:
                    // The error view is shown only on a first load; a failed pull-to-refresh keeps
                    // the current grid and just shows msg.
                    if (loadState == HttpResult.HttpResultLoadState.FISTLOAD) {
                        loadData.setStatus(LoadDataLayout.ERROR);
                    }
                    break;
                case DELETE_CASE:
                    break;
                case UPLOAD_CASE:
                    // Upload failures show two toasts: the msg already shown above, then this
                    // fixed text.
                    showToast("\u4e0a\u4f20\u5931\u8d25");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tv_upload_case)
    public void onViewClicked() {
        uploadCaseDialog();
    }

    private void uploadCaseDialog() {
        if (uploadCaseDialog == null) {
            uploadCaseDialog = new UploadCaseDialog(mContext).setListener(new UploadCaseDialog.OnListener() {
                @Override
                public void onClickListener(int type) {
                    // The dialog's type is passed on unchanged; requestPermission maps 1 and 2 to
                    // the two picker calls.
                    requestPermission(type);
                }
            });
        }
        uploadCaseDialog.show();
    }

    private void requestPermission(final int type) {
        // Camera and both storage permissions are requested together. A picker opens only after
        // they are granted, and a type other than 1 or 2 opens nothing.
        AndPermission.with(mContext)
                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (type == 1) {
                            PicturesSelectorUtil.chooseSingleTakePhotos(CaseShowActivity.this, false, false);
                        } else if (type == 2) {
                            PicturesSelectorUtil.chooseSinglePhotos(CaseShowActivity.this, false, false);
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast(getString(R.string.permission_err,"\u6587\u4ef6\u8bfb\u53d6"));
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CHOOSE_REQUEST result with RESULT_OK leads to an upload; a cancelled pick does
        // nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 优先取压缩路径，其次裁剪路径，最后原图路径
                if (selectList != null && selectList.size() > 0) {
                    // Only the first selected item is uploaded; any others are ignored.
                    LocalMedia media = selectList.get(0);
                    if (media != null) {
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        uploadCase(path);
                    }
                }
            }
        }
    }

    private void uploadCase(String path) {
        showLoadingDialog("\u4e0a\u4f20\u4e2d...", true);
        SendRequest.uploadCase(path, UPLOAD_CASE, hashCode());
    }

    /**
     * 案例列表 adapter
     */
    class CaseAdapter extends BaseQuickAdapter<UserCaseEntity, BaseViewHolder> {

        /**
         * Shared by every item and changed only through setEditEnable, so each change redraws the
         * whole list.
         */
        boolean isEditEnable;

        public boolean isEditEnable() {
            return isEditEnable;
        }

        public void setEditEnable(boolean editEnable) {
            isEditEnable = editEnable;
            notifyDataSetChanged();
        }

        public CaseAdapter() {
            super(R.layout.layout_case_show_recyclerview_item, new ArrayList<>());
        }

        /**
         * Collects the image URLs of all items in adapter order, so the viewer's start index lines
         * up with the tapped item's position.
         */
        private List<String>  getPicsList(){
            List<String> list = new ArrayList<>();
            for (UserCaseEntity userCaseEntity : getData()) {
                list.add(userCaseEntity.getImg_url());
            }
            return list;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UserCaseEntity item) {
            final ImageView imageView = helper.getView(R.id.iv_image);
            GlideImageUtil.loadRoundImage(mContext, item.getImg_url(), imageView, 1);
            // BaseViewHolder.setGone shows the delete icon when the flag is true and hides it when
            // it is false, so it appears only in edit mode.
            helper.setGone(R.id.iv_delete, isEditEnable);
            // Listeners are reattached on each bind because views are recycled, and each listener
            // captures the id of the item currently bound.
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCase(item.getId());
                }
            });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, so it stays correct
                        // after the data changes.
                        PicturesSelectorUtil.showPhotoViewer(CaseShowActivity.this, getPicsList(), helper.getAdapterPosition(), 0);
                    }
                });
        }
    }

}

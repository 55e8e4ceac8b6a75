/*
 * Lists star levels fetched from the server, each row showing a name and a subtitle. initView sets
 * up the list and its adapter, puts the load layout into its loading state and sends the first
 * request. Pulling to refresh sends the same request again with the same request code. The reply
 * comes back in onRequestSuccess, which replaces the adapter's rows and picks a success, empty or
 * error state for the load layout; a failed request sets the error state.
 */
package com.pack.homeaccess.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.loadDataLayout.SwipeLoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.AboutLevelEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于星级界面
 */
public class AboutStarActivity extends BaseRxActivity {


    public static void startNew(Context context) {
        Intent intent = new Intent(context, AboutStarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in initView, so it is null until then; each successful reply replaces its whole data
     * set.
     */
    AboutStarAdapter starAdapter;
    @BindView(R.id.rcy_list_star)
    RecyclerView rcyListStar;

    /**
     * Request code for the star list. onRequestSuccess does not check it, since this is the only
     * request the screen sends.
     */
    final int about_star_id = 123;
    @BindView(R.id.load_data)
    SwipeLoadDataLayout loadData;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("关于星级");

        rcyListStar.setLayoutManager(new LinearLayoutManager(mContext));

        starAdapter = new AboutStarAdapter();
        rcyListStar.setAdapter(starAdapter);


        loadData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The outer activity's hash code is passed, so the refresh request carries the
                // same tag as the first one sent below.
                SendRequest.aboutStarList(about_star_id, AboutStarActivity.this.hashCode());
            }
        });
        // The loading state is set before the first request, so the screen shows progress until a
        // reply arrives.
        loadData.setStatus(LoadDataLayout.LOADING);
        SendRequest.aboutStarList(about_star_id, hashCode());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_star;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        // Stops the pull-to-refresh spinner first, whatever the status turns out to be.
        loadData.setRefreshing(false);
        int status = JsonUtil.getStatus(json);
        JsonUtil.getMsg(json);

        if (status == 1) {
            List<AboutLevelEntity> data = GsonUtil.getListFromGson(JsonUtil.getDataListObjectJson(json), AboutLevelEntity.class);
            // setNewData swaps in the parsed list. A size of 0 then shows the empty state rather
            // than success; an empty data array, for example, gives EMPTY.
            starAdapter.setNewData(data);
            if (data.size() > 0) {
                loadData.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadData.setStatus(LoadDataLayout.EMPTY);
            }
        } else {
            // Any status other than 1 is shown as an error, the same as a failed request.
            loadData.setStatus(LoadDataLayout.ERROR);
        }

    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        loadData.setStatus(LoadDataLayout.ERROR);

    }

    class AboutStarAdapter extends BaseQuickAdapter<AboutLevelEntity, BaseViewHolder> {
        public AboutStarAdapter() {
            // Starts with an empty list, so the view has no rows before the first reply.
            super(R.layout.layout_about_star_item, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, AboutLevelEntity item) {

            // Each row's title comes from the level's name, and its second line from the subtitle.
            helper.setText(R.id.tv_title,item.getName());
            helper.setText(R.id.tv_sub_title,item.getSubTitle());
        }


    }
}

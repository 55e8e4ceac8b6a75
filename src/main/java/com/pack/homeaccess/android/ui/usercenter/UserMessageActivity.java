package com.pack.homeaccess.android.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.entity.ResultBO;
import com.caltezo.http.GsonUtil;
import com.caltezo.http.HttpResult;
import com.caltezo.http.JsonUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.pack.homeaccess.android.R;
import com.pack.homeaccess.android.base.BaseRxActivity;
import com.pack.homeaccess.android.entity.MessageEntity;
import com.pack.homeaccess.android.entity.SysMessageEntity;
import com.pack.homeaccess.android.netrequest.SendRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 我的消息：系统消息与未读数
 */
public class UserMessageActivity extends BaseRxActivity implements LoadDataLayout.OnReloadListener {
    private static final int SYS_MESSAGE = 1142;
    private static final int UNREAD_COUNT = 1143;

    @BindView(R.id.tv_user_msg)
    TextView tvUserMsg;
    @BindView(R.id.loadDataView)
    LoadDataLayout loadDataView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MessageAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的消息");
        EventBusUtils.register(this);
        mAdapter = new MessageAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysMessageEntity entity = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                intent.putExtra("msg_id", entity.getId());
                intent.putExtra("msg_title", entity.getMess_title());
                intent.putExtra("msg_time", entity.getCreate_time());
                intent.putExtra("msg_content", entity.getMess_content());
                startNewAcitvity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadDataView.setOnReloadListener(this);
        onReload(null, 0);
    }

    @Override
    public void onReload(View v, int status) {
        loadDataView.setLoadingStatus();
        SendRequest.getSysMessage(SYS_MESSAGE, hashCode());
        SendRequest.getUnReadMsgCount(UNREAD_COUNT, hashCode());
    }

    //消息已读后刷新未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        if (event.getCode() == 8) {
            SendRequest.getUnReadMsgCount(UNREAD_COUNT, hashCode());
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String json, String body, ResultBO resultBO, HttpResult.HttpResultLoadState loadState, String tag) {
        int status = JsonUtil.getStatus(json);
        if (requestCode == SYS_MESSAGE) {
            if (status == 1) {
                SysMessageEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), SysMessageEntity.class);
                if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
                    loadDataView.setNoDataStatus();
                    return;
                }
                mAdapter.setNewData(entity.getList());
                loadDataView.setSuccessStatus();
            } else {
                showToast(JsonUtil.getMsg(json));
                loadDataView.setErrorStatus();
            }
        } else if (requestCode == UNREAD_COUNT && status == 1) {
            MessageEntity entity = GsonUtil.getObjectFromGson(JsonUtil.getDataObjectJson(json), MessageEntity.class);
            if (entity != null) {
                tvUserMsg.setText(String.format("未读消息%d条", entity.getUnread_count()));
            }
        }
    }

    @Override
    public void onRequestFail(int requestCode, HttpResult.HttpResultStatus status, HttpResult.HttpResultLoadState loadState, String msg) {
        if (requestCode == SYS_MESSAGE) {
            loadDataView.setErrorStatus();
        }
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    class MessageAdapter extends BaseQuickAdapter<SysMessageEntity, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_user_message, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, SysMessageEntity item) {
            helper.setText(R.id.tv_title, item.getMess_title());
            helper.setText(R.id.tv_time, item.getCreate_time());
            helper.setText(R.id.tv_content, item.getMess_content());
        }
    }
}

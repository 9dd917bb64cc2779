/*
 * Abstract prompt activity that adds social sharing. initShare registers app credentials with
 * ShareBlock and connects a Weibo share API, whose results reach onResponse from the launching
 * intent and later through onNewIntent. ShareOptionHandler turns a trading model into a share link
 * and a profit- or loss-based text. For each share target clicked, it sends a web-page share and
 * then reports completion through ShareFinishedListener. initShare must run before any Weibo
 * share, since it creates both shareManager and shareApi.
 */
package com.zlw.superbroker.base.view.dialog;

import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.constant.WBConstants;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.comm.ShareUtils;
import com.zlw.superbroker.base.view.BasePromptActivity;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.view.trade.view.position.share.ShareView;
import com.zyp.thirdloginlib.ShareBlock;
import com.zyp.thirdloginlib.impl.ShareContentWebpage;
import com.zyp.thirdloginlib.qq.QQShareManager;
import com.zyp.thirdloginlib.sina.WeiboShareManager;
import com.zyp.thirdloginlib.wechart.WechatShareManager;

public abstract class BaseSharePromptActivity extends BasePromptActivity implements IWeiboHandler.Response {

    /**
     * Stays null until initShare runs, which is why onNewIntent checks it.
     */
    IWeiboShareAPI shareApi;
    private WeiboShareManager shareManager;

    protected void initShare() {
        ShareBlock.getInstance().initWeibo("YOUR_WEIBO_APP_KEY");
        ShareBlock.getInstance().initWeiboRedriectUrl("https://api.weibo.com/oauth2/default.html");
        ShareBlock.getInstance().initQQ("YOUR_QQ_APP_ID");
        ShareBlock.getInstance().initWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        // The manager is kept in a field because onWeiboClick reuses it rather than creating its
        // own.
        shareManager = new WeiboShareManager(this);
        shareApi = shareManager.getSinaApi();
        // Processes any share result already in the launching intent; later results come through
        // onNewIntent.
        shareApi.handleWeiboResponse(this.getIntent(), this);
    }

    @Override
    public void onResponse(BaseResponse baseRes) {
        // Only the OK, cancel and fail codes show a prompt; any other code is ignored.
        switch (baseRes.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                showPrompt(getString(R.string.share_success));
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                showPrompt(getString(R.string.share_cancel));
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                // The SDK's error message is appended to the localized failure text.
                showPrompt(getString(R.string.share_failed) + "Error Message: " + baseRes.errMsg);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guards against intents that arrive before initShare has created the API.
        if (shareApi != null) {
            shareApi.handleWeiboResponse(intent, this);
        }
    }

    public interface ShareFinishedListener {
        void onFinished();
    }

    /**
     * Each constructor fills shareUrl and shareText from one model type and stores the callback.
     * Every share action ends in onCloseClick, so the callback runs once per action.
     */
    public class ShareOptionHandler implements ShareView.ShareListener {

        String shareUrl;
        String shareText;
        ShareFinishedListener callback;

        public ShareOptionHandler(PositionDetailInfoModel infoModel, ShareFinishedListener callback) {
            bindPositionModel(infoModel);
            this.callback = callback;
        }


        public ShareOptionHandler(ForeignPositionModel model, ShareFinishedListener callback) {
            bindForeignPositionModel(model);
            this.callback = callback;
        }

        public ShareOptionHandler(ForeignTransitionModel model, ShareFinishedListener callback) {
            bindForeignTransitionModel(model);
            this.callback = callback;
        }


        private void bindPositionModel(PositionDetailInfoModel model) {
            this.shareUrl = ShareUtils.getShareUrl(model);
            // Zero counts as profit: getUprot() of 0 gives true and -3.5 gives false, which
            // selects the share wording.
            boolean isProfit = model.getUprot() >= 0;
            this.shareText = Comm.getShareWord(BaseSharePromptActivity.this, isProfit);
        }

        private void bindForeignPositionModel(ForeignPositionModel model) {
            this.shareUrl = ShareUtils.getShareUrl(model);
            // Foreign positions and transitions use getProt, with the same rule that zero counts
            // as profit.
            boolean isProfit = model.getProt() >= 0;
            this.shareText = Comm.getShareWord(BaseSharePromptActivity.this, isProfit);

        }

        private void bindForeignTransitionModel(ForeignTransitionModel model) {
            this.shareUrl = ShareUtils.getShareUrl(model);
            boolean isProfit = model.getProt() >= 0;
            this.shareText = Comm.getShareWord(BaseSharePromptActivity.this, isProfit);

        }

        @Override
        public void onCloseClick() {
            // Expects a non-null callback; none is checked here.
            this.callback.onFinished();
        }

        @Override
        public void onWechatClick() {
            WechatShareManager shareManager = new WechatShareManager(BaseSharePromptActivity.this);
            // A new manager is built per click. This passes scene 0, while onWechatFriendClick
            // passes 1.
            shareManager.share(new ShareContentWebpage(BaseSharePromptActivity.this.getString(R.string.app_name), shareText, shareUrl, RetrofitConnection.H5.SHARE_ICON_URL, null), 0);
            onCloseClick();
        }

        @Override
        public void onWechatFriendClick() {
            // Unlike the other targets, title and text swap places here: the share text comes
            // first and the app name second.
            ShareContentWebpage content = new ShareContentWebpage(shareText, BaseSharePromptActivity.this.getString(R.string.app_name), shareUrl, RetrofitConnection.H5.SHARE_ICON_URL, null);
            WechatShareManager shareManager = new WechatShareManager(BaseSharePromptActivity.this);
            shareManager.share(content, 1);
            onCloseClick();
        }

        @Override
        public void onQqClick() {
            QQShareManager shareManager = new QQShareManager(BaseSharePromptActivity.this);
            // QQ and QQ zone share identical content and differ only in the integer passed, 1 here
            // and 0 below.
            shareManager.share(new ShareContentWebpage(BaseSharePromptActivity.this.getString(R.string.app_name), shareText, shareUrl, RetrofitConnection.H5.SHARE_ICON_URL, null), 1);
            onCloseClick();
        }

        @Override
        public void onQqZoneClick() {
            QQShareManager shareManager = new QQShareManager(BaseSharePromptActivity.this);
            shareManager.share(new ShareContentWebpage(BaseSharePromptActivity.this.getString(R.string.app_name), shareText, shareUrl, RetrofitConnection.H5.SHARE_ICON_URL, null), 0);
            onCloseClick();
        }

        @Override
        public void onWeiboClick() {
            ShareContentWebpage content = new ShareContentWebpage(BaseSharePromptActivity.this.getString(R.string.app_name), shareText, shareUrl, RetrofitConnection.H5.SHARE_ICON_URL, null);
            // Uses the field set by initShare, so calling this before initShare throws a
            // NullPointerException.
            shareManager.share(content, 0);
            onCloseClick();
        }
    }
}

/*
 * Turns trade and message events into on-screen notices for an activity, and for order, deal and
 * cancel events also vibrates and plays a sound according to the user's notice settings. Each
 * handler builds its text from the model, taking product names and price precision from the
 * product cache, then calls showMessage or showToast and, for most order events, playPrompt with a
 * type code. The media player is created on first use and released in onDestroy.
 */
package com.zlw.superbroker.base.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.setting.SettingManager;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.data.trade.model.message.MessageModel;
import com.zlw.superbroker.data.trade.model.mq.AddDeputeModel;
import com.zlw.superbroker.data.trade.model.mq.AddOrdModel;
import com.zlw.superbroker.data.trade.model.mq.DelconModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignMsgModel;
import com.zlw.superbroker.data.trade.model.mq.MsgModel;

public abstract class BasePromptActivity extends BaseDataActivity {
    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set for anything that runs during the
        // parent's setup.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        super.onCreate(savedInstanceState);
    }

    //0:委托，1:成交，2:撤单
    private void playPrompt(int type){
        // Each case reads its own shake and voice flags on their own, so a setting may vibrate,
        // sound, both or neither; a type other than 0, 1 or 2 does nothing.
        switch (type) {
            case 0:
                Log.d("prompt", "委托，震动：" + SettingManager.TradeNoticeFlags.isDeputeShake() + "，声音：" + SettingManager.TradeNoticeFlags.isDeputeVoice());
                if (SettingManager.TradeNoticeFlags.isDeputeShake()) {
                    vibrate();
                }
                if (SettingManager.TradeNoticeFlags.isDeputeVoice()) {
                    playSound();
                }
                break;
            case 1:
                Log.d("prompt", "成交，震动：" + SettingManager.TradeNoticeFlags.isDealShake() + "，声音：" + SettingManager.TradeNoticeFlags.isDealVoice());
                if (SettingManager.TradeNoticeFlags.isDealShake()) {
                    vibrate();
                }
                if (SettingManager.TradeNoticeFlags.isDealVoice()) {
                    playSound();
                }
                break;
            case 2:
                Log.d("prompt", "撤单，震动：" + SettingManager.TradeNoticeFlags.isCancelShake() + "，声音：" + SettingManager.TradeNoticeFlags.isCancelVoice());
                if (SettingManager.TradeNoticeFlags.isCancelShake()) {
                    vibrate();
                }
                if (SettingManager.TradeNoticeFlags.isCancelVoice()) {
                    playSound();
                }
                break;
        }
    }

    public void showPrompt(String msg) {
        showMessage(msg);
    }

    protected void vibrate() {
        // Vibrates for 300 ms.
        vibrator.vibrate(300);
    }

    protected void playSound() {
        // Created once and reused; if a sound is still playing, a new prompt does not restart it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.prompt);
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Releasing frees the player; nulling it lets a later playSound build a new one rather
            // than touch a released instance.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void onAddOrd(AddOrdModel model) {
        // pending_notice takes four values in order: product name with instrument suffix,
        // direction text, price and volume.
        String msg = getString(R.string.pending_notice);
        String name = FormatUtils.appendSuffix(CommCache.ProductCache.getProductName(model.getPid()), model.getIid());
        String side = FormatUtils.getDirectionHint(this, model.getSide());
        // The product's decimal digit count sets how many places the price is printed with.
        int digit = CommCache.ProductCache.getFfDecimalPointDigit(model.getPid());
        String pr = PriceFormatter.formatPrice(model.getPr(), digit);
        showMessage(String.format(msg, name, side, pr, String.valueOf(model.getVol())));
        // Type 0 selects the order-placed flags.
        playPrompt(0);
    }

    public void onDelcon(DelconModel model) {
        String msg = getString(R.string.cancel_order_notice);
        // Fills the cancel notice from the cord value; type 2 selects the cancel flags.
        showMessage(String.format(msg, model.getCord()));
        playPrompt(2);
    }

    public void onAddDepute(AddDeputeModel model) {
        String msg = getString(R.string.deal_notice);
        String name = FormatUtils.appendSuffix(CommCache.ProductCache.getProductName(model.getPid()), model.getIid());
        String side = FormatUtils.getDirectionHint(this, model.getSide());
        int digit = CommCache.ProductCache.getFfDecimalPointDigit(model.getPid());
        String pr = PriceFormatter.formatPrice(model.getPr(), digit);
        showMessage(String.format(msg,
                name, side,
                pr, String.valueOf(model.getVol())));
        // Type 1 selects the deal flags.
        playPrompt(1);
    }

    public void onDelconDepute(AddDeputeModel model) {
        String msg = getString(R.string.cancel_order_notice);
        // Same cancel notice as onDelcon, filled from ord instead.
        showMessage(String.format(msg, model.getOrd()));
        playPrompt(2);
    }

    public void onDeputeNotice(AddDeputeModel model) {
        String message = getString(R.string.depute_notice);
        String pid = FormatUtils.appendSuffix(CommCache.ProductCache.getProductName(model.getPid()), model.getIid());
        String side = FormatUtils.getDirectionHint(this, model.getSide());
        int digit = CommCache.ProductCache.getFfDecimalPointDigit(model.getPid());
        String pr = PriceFormatter.formatPrice(model.getPr(), digit);
        // The status text is appended after a comma to the formatted notice.
        String status = FormatUtils.getOrderStatusText(this, model.getOrdstat());
        showToast(String.format(message,
                pid, side, pr,
                 String.valueOf(model.getVol())) + "," + status, false);
        playPrompt(0);
    }

    public void onForeignAddPosition(ForeignAddPositionModel model) {
        String sym = model.getSym();
        int side = model.getSide();
        // Only side 1 reads as buy; any other value, e.g. 2, reads as sell.
        String s = side == 1 ? getString(R.string.buy_in) : getString(R.string.sell_out);
        String opr = String.valueOf(model.getOpr());
        String vol = String.valueOf(model.getVol());
        String dt = "";
        try {
            // If the time cannot be parsed or formatted, the stack trace is printed and dt stays
            // empty, so the notice still shows with an empty last field.
            dt = FormatUtils.formatDateTime(TimeOffsetUtils.parseToLocalMillis(model.getDt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showMessage(sym + s + "," + opr + "," + vol + "," + dt);
        playPrompt(1);
    }

    public void onForeignAddTrade(ForeignAddTradeModel model) {
        String sym = model.getSym();
        String cpr = String.valueOf(model.getCpr());
        String vol = String.valueOf(model.getVol());
        String cdt = "";
        try {
            cdt = FormatUtils.formatDateTime(TimeOffsetUtils.parseToLocalMillis(model.getCdt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String prot = String.valueOf(model.getProt());
        // Fields are joined in order: symbol with close label, close price, volume, close time and
        // prot.
        showMessage(sym + "平仓" + "," + cpr + "," + vol + "," + cdt + "," + prot);
        playPrompt(1);
    }

    public void onForeignDelPending(ForeignDelPendingModel model) {
        // The order id is appended directly after the success text.
        showMessage(getString(R.string.delete_pending_order_success) + model.getOrd());
        playPrompt(2);
    }

    public void onForeignAddPending(ForeignAddPendingModel model) {
        String sym = model.getSym();
        int side = model.getTp();
        // Direction comes from tp here; tp 1 is buy and any other value sell.
        String s = side == 1 ? getString(R.string.buy_in) : getString(R.string.sell_out);
        String opr = String.valueOf(model.getOpr());
        String vol = String.valueOf(model.getVol());
        String cdt = "";
        try {
            cdt = FormatUtils.formatDateTime(TimeOffsetUtils.parseToLocalMillis(model.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other order handlers, this one plays no prompt.
        showMessage(getString(R.string.add_pending_order_success) + ", " + sym + s + "," + opr + "," + vol + "," + cdt);
    }

    public void onMessage(MessageModel model) {
        // The plain message handlers show their content as a toast with no vibration or sound.
        showToast(model.getMessage().getContent());
    }

    public void onCommMessage(CommMessageModel model) {
        showToast(model.getContent());
    }

    public void onForeignMsg(ForeignMsgModel model) {
        showToast(model.getRmk());
    }

    public void onMsg(MsgModel model) {
        showToast(model.getRmk());
    }

    public void onOptionalEvent(OptionalEvent event) {
        if (event.isOptional()) {
            showMessage(getString(R.string.add_optional_success));
        } else {
            showMessage(getString(R.string.delete_optional_success));
        }
    }
}

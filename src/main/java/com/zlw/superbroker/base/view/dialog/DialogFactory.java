/*
 * Builds the app's dialog fragments in one place: each factory method calls the matching
 * newInstance with the given texts and flags, then attaches click listeners, an RxBus or a
 * trade-password listener through setters, and returns the fragment without showing it. Listeners
 * are not among the newInstance arguments, so they exist only on the returned object.
 * SingleDialogFragment and StopProfitDialog read their listener once in onCreateDialog, so it must
 * be set before the fragment is shown. Three methods return a fragment with nothing attached.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.live.view.LiveReliefDialogFragment;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.IdCardQuestionFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;

public class DialogFactory {

    /**
     * Texts and both flags go to ChoiceDialogFragment.newInstance as arguments; the two listeners
     * are set afterwards on the returned fragment.
     */
    public static ChoiceDialogFragment createChoiceDialog(String title, String message, String positiveText,
                                                          String negativeText, View.OnClickListener positive,
                                                          View.OnClickListener negative, boolean dismiss,
                                                          boolean cancelVisible) {
        ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(title, message, positiveText,
                negativeText, dismiss, cancelVisible);
        dialog.setNegativeListener(negative);
        dialog.setPositiveListener(positive);
        return dialog;
    }

    /**
     * text2 becomes the confirm button text. cancelable decides whether back or an outside touch
     * closes the dialog.
     */
    public static SingleDialogFragment createSingleDialog(String title, String message, View.OnClickListener positive,
                                                          String text2, boolean checkVisible, boolean cancelable) {
        // newInstance takes the confirm text before the flags, so text2 moves ahead of
        // checkVisible and cancelable here; checkVisible decides whether SingleDialogFragment
        // keeps its check row.
        SingleDialogFragment dialog = SingleDialogFragment.newInstance(title, message, text2, checkVisible, cancelable);
        dialog.setPositiveListener(positive);
        return dialog;
    }

    public static CreditDialogFragment createCreditDialog(String title, String message, RxBus bus) {
        // newInstance takes only title and message, so the bus is handed over afterwards by setter
        // rather than stored with the arguments.
        CreditDialogFragment dialog = CreditDialogFragment.newInstance(title, message);
        dialog.setRxBus(bus);
        return dialog;
    }

    public static ConfirmConditionDialogFragment createConfirmConditionDialog(String title, String text2,
                                                                              String tag, String type, String cycle,
                                                                              String symbol, String state, String percent,
                                                                              View.OnClickListener positive) {
        // The seven texts go to newInstance in the order received; only the positive listener is
        // attached.
        ConfirmConditionDialogFragment dialog = ConfirmConditionDialogFragment.newInstance(title, text2, tag, type, cycle,
                symbol, state, percent);
        dialog.setPositiveListener(positive);
        return dialog;
    }

    public static ConfirmOrderDialogFragment createConfirmOrderDialog(String tag, String expectedPrice, String name, String type,
                                                                      String symbol, String vel, View.OnClickListener positive,
                                                                      View.OnClickListener negative) {
        // vel is forwarded unchanged as newInstance's last argument, and both listeners are
        // attached after construction.
        ConfirmOrderDialogFragment dialog = ConfirmOrderDialogFragment.newInstance(tag, expectedPrice, name, type, symbol, vel);
        dialog.setPositiveListener(positive);
        dialog.setNegativeListener(negative);
        return dialog;
    }

    public static StopProfitDialog createStopProfitDialog(String title, String name, String stopProfit, String stopLoss,
                                                          String vol, String productType, View.OnClickListener positive) {
        // productType is stored under the "bc" key and chooses which settings StopProfitDialog
        // updates: "fe" or "ff", with any other value updating none. Only the positive listener is
        // attached here.
        StopProfitDialog dialog = StopProfitDialog.newInstance(title, name, stopProfit, stopLoss, vol, productType);
        dialog.setPositiveListener(positive);
        return dialog;
    }

    /**
     * 身份证审核提问弹窗
     */
    public static IdCardQuestionFragment createIdCardQuestionDialog() {
        // Returns a plain new fragment with no arguments or listeners set.
        return new IdCardQuestionFragment();
    }

    /**
     * 交易密码设置弹窗
     */
    public static InputTradePwdDialogFragment createInputTradePwdDialog(InputTradePwdDialogFragment.OnTradePwdListener listener) {
        InputTradePwdDialogFragment dialog = InputTradePwdDialogFragment.newInstance();
        // The listener is attached through setDialogDismissListener on the new fragment.
        dialog.setDialogDismissListener(listener);
        return dialog;
    }

    /**
     * 交易密码设置弹窗
     */
    public static InputTradePwdDialogFragment createDefaultTradePwdDialog() {
        // Same fragment as createInputTradePwdDialog, but no listener is attached.
        InputTradePwdDialogFragment dialog = InputTradePwdDialogFragment.newInstance();
        return dialog;
    }

    public static LiveReliefDialogFragment createLiveReliefDialog(String message) {
        // The message is the only input, and no listener is attached.
        LiveReliefDialogFragment dialog = LiveReliefDialogFragment.newInstance(message);
        return dialog;
    }
}

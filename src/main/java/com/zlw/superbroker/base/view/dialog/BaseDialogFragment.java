/*
 * DialogFragment base that carries an RxBus set from outside and a click listener wrapper that
 * dismisses the dialog after the wrapped click runs.
 */
package com.zlw.superbroker.base.view.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.zlw.superbroker.data.base.event.RxBus;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Defaults to the runtime class name, so each subclass gets its own tag.
     */
    public String tag = this.getClass().getName();
    public RxBus rxBus;

    public void setRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public class DialogDismissClickListener implements View.OnClickListener{

        View.OnClickListener wrappedListener;

        public DialogDismissClickListener(View.OnClickListener wrappedListeners){
            this.wrappedListener=wrappedListeners;
        }

        @Override
        public void onClick(View v) {
            // With a null wrapped listener the click still dismisses.
            if(null!=wrappedListener) {
                wrappedListener.onClick(v);
            }
            dismiss();
        }
   }
}

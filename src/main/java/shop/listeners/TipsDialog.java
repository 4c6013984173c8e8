/*
 * Dialog that shows a given message in the dialog_tips layout and wires its OK button to an
 * ActionClickListener.
 */
package shop.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.egatee.store.R;
import com.transsion.shopnc.order.ActionClickListener;

public final class TipsDialog extends Dialog {
    public final Context context;
    public final String message;
    public TipsDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_tips, null);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        this.requestWindowFeature(1);
        this.setContentView(view);
        TextView okView = (TextView) view.findViewById(R.id.tvDialogOk);
        ((TextView) view.findViewById(R.id.tvDialogContent)).setText(this.message);
        // Action kind 6 handles the OK tap, with this dialog as its target.
        okView.setOnClickListener(new ActionClickListener(this, 6));
    }
}

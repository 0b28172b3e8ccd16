package guide.dialog;

import android.content.Context;
import android.view.View;

import prefs.AppPrefsHolder;
import web.WebPageLauncher;

/**
 * Mode 0 opens the user agreement, 1 the privacy policy, 2 accepts, and any other value declines.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;
    public final int mode;
    public final Context context;
    public AgreementClickListener(AgreementDialog dialog, int mode){
        this.mode = mode;    this.dialog = dialog; this.context = dialog.context;
    }
    /** Links outside the dialog (the Mine tab): modes 0 and 1 only. */
    public AgreementClickListener(Context context, int mode){
        this.mode = mode;    this.dialog = null; this.context = context;
    }
    @Override
    public void onClick(View v) {switch (mode){
        case 0: WebPageLauncher.open(context,"用户协议","https://tools.example/agreement/" + "app" + "/yhxy.html");
            break;
        case 1: WebPageLauncher.open(context,"隐私政策","https://tools.example/agreement/" +"app"+"/ysxy.html");break;
        case 2: dialog.dismiss();
            // The acceptance flag is stored before the callback runs.
            AppPrefsHolder.getInstance().putBoolean("is_agreement",true);
            dialog.callback.onResult(true); break;
        // Declining writes no flag; the dialog goes before its callback closes the screen under it.
        default: dialog.dismiss(); dialog.callback.onResult(false) ;
    }
    }
}

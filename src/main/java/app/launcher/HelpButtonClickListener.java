package app.launcher;

import android.view.View;

import com.pririra.launcher.visualars.VARSHelpLayout;

public class HelpButtonClickListener implements View.OnClickListener {

    public final VARSHelpLayout layout;

    @Override
    public void onClick(View view) {
        VARSHelpLayout.sendCode(layout, VARSHelpLayout.HELP_CLICK_CODE);
    }

    public HelpButtonClickListener(VARSHelpLayout layout) {
        this.layout = layout;
    }
}

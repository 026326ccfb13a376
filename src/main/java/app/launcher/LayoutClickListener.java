package app.launcher;

import android.view.View;

import com.pririra.launcher.visualars.VARSTopLayout;

// The top layout's left button.
public class LayoutClickListener implements View.OnClickListener {

    public final VARSTopLayout layout;

    @Override
    public void onClick(View view) {
        VARSTopLayout.sendCode(layout, VARSTopLayout.FIRST_BUTTON_CODE);
    }

    public LayoutClickListener(VARSTopLayout layout) {
        this.layout = layout;
    }
}

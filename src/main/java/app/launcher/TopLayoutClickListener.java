package app.launcher;

import android.view.View;

import com.pririra.launcher.visualars.VARSTopLayout;

// The top layout's right button.
public class TopLayoutClickListener implements View.OnClickListener {

    public final VARSTopLayout layout;

    @Override
    public void onClick(View view) {
        VARSTopLayout.sendCode(layout, VARSTopLayout.SECOND_BUTTON_CODE);
    }

    public TopLayoutClickListener(VARSTopLayout layout) {
        this.layout = layout;
    }
}

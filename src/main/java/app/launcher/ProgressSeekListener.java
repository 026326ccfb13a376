package app.launcher;

import android.widget.SeekBar;

import com.pririra.launcher.visualars.VARSTopLayout;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VARSTopLayout layout;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    // Sends the position as the fraction that VARSTopLayout.setProgress(float) takes.
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float progress = (float) seekBar.getProgress() / seekBar.getMax();
        VARSTopLayout.sendMessage(layout, VARSTopLayout.SEEK_CODE, progress);
    }

    public ProgressSeekListener(VARSTopLayout layout) {
        this.layout = layout;
    }
}

package app.launcher;

import android.os.CountDownTimer;

import com.pririra.util.PririraTextView;

public class RotatingTextTimer extends CountDownTimer {

    public final PririraTextView ticker;
    public final PririraTextView display;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        PririraTextView.advanceIndex(ticker);

        int index = PririraTextView.getIndex(ticker);
        index = index % PririraTextView.getItems(ticker).size();
        PririraTextView.setIndex(ticker, index);

        display.invalidate();
    }

    public RotatingTextTimer(PririraTextView ticker, long millisInFuture, long countDownInterval, PririraTextView display) {
        super(millisInFuture, countDownInterval);
        this.ticker = ticker;
        this.display = display;
    }
}

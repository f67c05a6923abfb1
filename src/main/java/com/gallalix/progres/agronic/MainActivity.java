/*
 * Shows a horizontal snack progress bar over the main layout and drives its value from three
 * places. The bar is registered under id 200 and shown until dismissed; each time it appears its
 * progress is set to 39, each button tap sets it to 20, and a 15-second timer dismisses it.
 */
package com.gallalix.progres.agronic;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;

public class MainActivity extends AppCompatActivity {

    /**
     * Created once in onCreate; the display listener, the timer and the button all reach the bar
     * through it by id.
     */
    private SnackProgressBarManager snackProgressBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snack);

        // integer ids for snackProgressBar
        final int snackProgressBarId1 = 200;

        // coordinatorLayout as parent of snackProgressBar
        View coordinatorLayout = findViewById(R.id.mainLayout);

        // Progress colour comes from R.color.dashboard_grey, and messages wrap to at most two
        // lines at 14sp.
        snackProgressBarManager = new SnackProgressBarManager(coordinatorLayout, this)
                .setProgressBarColor(R.color.dashboard_grey)
                .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                .setTextSize(14f)
                .setMessageMaxLines(2)
                .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                    @Override
                    public void onShown(SnackProgressBar snackProgressBar, int onDisplayId) {
                        // Runs on every display, so whenever the bar appears its progress is set
                        // to 39 of 100 and applied to bar 200 with updateTo.
                        snackProgressBarManager.setProgress(39);
                        snackProgressBarManager.updateTo(snackProgressBarId1);

                    }

                    @Override
                    public void onDismissed(SnackProgressBar snackProgressBar, int onDismissId) {
                    }

                    @Override
                    public void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout,
                                                 FrameLayout parent, SnackProgressBar snackProgressBar, int onInflatedId) {
                    }
                });

        final SnackProgressBar snackProgressBar1 =
                new SnackProgressBar(
                        SnackProgressBar.TYPE_HORIZONTAL, // or TYPE_CIRCULAR
                        "TYPE_HORIZONTAL - Loading...")
                        .setIsIndeterminate(false)
                        .setProgressMax(100)  // maximum progress
                        .setAllowUserInput(true)
                        .setShowProgressPercentage(true);

        // Registered under the id before show() and updateTo() refer to it.
        snackProgressBarManager.put(snackProgressBar1, snackProgressBarId1);

        // Ticks every 50 ms for 15000 ms, about 300 ticks; only onFinish touches the bar,
        // dismissing it.
        CountDownTimer timer = new CountDownTimer(15000,50){
            int counter=0;
            @Override
            public void onTick(long millisUntilFinished) {
                counter++;
            }

            @Override
            public void onFinish() {
                snackProgressBarManager.dismiss();
            }
        };
        timer.start();
        // LENGTH_INDEFINITE keeps the bar up until the timer dismisses it.
        snackProgressBarManager.show(snackProgressBarId1, SnackProgressBarManager.LENGTH_INDEFINITE);

        Button boto = findViewById(R.id.boto);
        boto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets progress to 20 and applies it to bar 200, so a tap after the 39
                // set on display lowers the bar.
                snackProgressBarManager.setProgress(20);
                snackProgressBarManager.updateTo(snackProgressBarId1);
            }
        });
    }
}

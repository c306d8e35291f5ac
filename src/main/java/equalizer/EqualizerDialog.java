/*
 * Builds its view in code in H. It creates an Equalizer at priority 0 on audioSessionId and
 * enables it. For each band it adds a frequency label and a SeekBar whose progress, from 0 to
 * highest minus lowest, maps back to a level by adding lowest. audioSessionId must be set before
 * the view is created. The colours are static, so every instance shares them.
 */
package equalizer;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * An equalizer for one audio session: a slider per band, from the band's lowest to its highest
 * level, starting flat. The colours are set by the caller before it is shown.
 */
public class EqualizerDialog extends DialogFragment {
    /**
     * Static, so setting them for one dialog changes them for all later dialogs.
     */
    public static int themeColor, textColor, titleColor;
    public int audioSessionId;
    public Equalizer equalizer;

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        equalizer = new Equalizer(0, audioSessionId);
        equalizer.setEnabled(true);
        // Band levels are in millibels; a range of -1500 to 1500 gives each slider a max of 3000.
        final short lowest = equalizer.getBandLevelRange()[0];
        short highest = equalizer.getBandLevelRange()[1];

        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(themeColor);
        TextView title = new TextView(inflater.getContext());
        title.setText("Equalizer");
        title.setTextColor(titleColor);
        layout.addView(title);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short thisBand = band;
            TextView frequency = new TextView(inflater.getContext());
            // getCenterFreq returns milliHertz, so 60000 becomes "60 Hz"; the integer division
            // drops fractions.
            frequency.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
            frequency.setTextColor(textColor);
            layout.addView(frequency);
            SeekBar level = new SeekBar(inflater.getContext());
            level.setMax(highest - lowest);
            level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 maps to lowest and the max maps to highest; with lowest -1500,
                    // progress 1800 sets 300.
                    equalizer.setBandLevel(thisBand, (short) (progress + lowest));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Each band starts flat (level 0); the listener applies it.
            level.setProgress(-lowest);
            layout.addView(level);
        }
        return layout;
    }
}

/*
 * On click, parses the link at mainActivity.adIndex in StartActivity.appLinks into a Uri and opens
 * it with an ACTION_VIEW intent. If no activity can handle the intent, a long toast is shown
 * instead.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.MainActivity;
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.StartActivity;

public class OpenPlayStoreClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public OpenPlayStoreClickListener(MainActivity mainActivity){
            this.mainActivity = mainActivity;
        }
   @Override
   public void onClick(View v) {
       // adIndex must be a valid index into StartActivity.appLinks, or get() throws.
       Uri uri = Uri.parse(StartActivity.appLinks.get(mainActivity.adIndex));
       // The intent names no package, so any installed app that handles this Uri may open it.
       Intent i = new Intent(Intent.ACTION_VIEW, uri);
       try {
           mainActivity.startActivity(i);
       } catch (ActivityNotFoundException e) {
           Toast.makeText(mainActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
       }
   }
}

package top.cylenex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by Back on the start screen; it closes every activity of the task.
 */
public class Exit extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishes this activity and those below it in the task that share its affinity.
		finishAffinity();
	}
}

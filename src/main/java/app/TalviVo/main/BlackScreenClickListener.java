/*
 * Turns a click into a press and release of the "VK_B" key, sent as two separate messages through
 * the presentation activity's connection.
 */
package app.TalviVo.main;

import android.view.View;

final class BlackScreenClickListener implements View.OnClickListener {
	final RemotePPTShowActivity activity;
	
    BlackScreenClickListener(RemotePPTShowActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final void onClick(View v) {
		// The press message goes first and the release second; each one uses the same
		// semicolon-separated fields with the two "0" values fixed.
		this.activity.connection.send("<DHCC_SIMPLE>" + "VK_B" + ";" + "PRESSDOWN" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
		this.activity.connection.send("<DHCC_SIMPLE>" + "VK_B" + ";" + "PRESSUP" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
	}
}

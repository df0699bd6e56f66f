/*
 * Shows one of three help texts in the help layout and hides the other two, picking it by a byte
 * extra under Utils.HELP_KEY. When the extra is missing it falls back to Utils.HELP_TAB_1.
 */
package com.valsalia.app.incometax.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.help);
		
        byte type = getIntent().getByteExtra(Utils.HELP_KEY, Utils.HELP_TAB_1);
        
        TextView help_1 = (TextView) findViewById(R.id.help_1);
        TextView help_2 = (TextView)findViewById(R.id.help_2);
        TextView help_3 = (TextView)findViewById(R.id.help_3);
        
        // Only the values 2 and 3 pick their own text; any other byte, 1 included, lands in the
        // final branch and shows help_1.
        if(type == Utils.HELP_TAB_2){
        	help_1.setVisibility(View.GONE);
        	help_2.setVisibility(View.VISIBLE);
        	help_3.setVisibility(View.GONE);
        }else if(type == Utils.HELP_TAB_3){
        	help_1.setVisibility(View.GONE);
        	help_2.setVisibility(View.GONE);
        	help_3.setVisibility(View.VISIBLE);
        }else{
        	help_1.setVisibility(View.VISIBLE);
        	help_2.setVisibility(View.GONE);
        	help_3.setVisibility(View.GONE);
        }
	}

}

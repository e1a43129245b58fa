package com.oblania.blstest01;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the result of the 30-question test from the "score" and "AnsweredQ" int extras that
 * ActTest sends.
 */
public class ActResult extends Activity 
{
	
	 private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resulypage);
		// Gets the ad view defined in the layout.
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
		
		//Get views of the activity layout
		TextView tvResult = (TextView)findViewById(R.id.tvResult);
		TextView tvCorret = (TextView)findViewById(R.id.tvCorret);
		TextView tvWrong = (TextView)findViewById(R.id.tvWrong);
		TextView tvPercent = (TextView)findViewById(R.id.tvPercent);
		TextView tvMissed = (TextView)findViewById(R.id.tvMissed);
		TextView tvScore = (TextView)findViewById(R.id.tvScore);
		
		Button btnShareResult = (Button)findViewById(R.id.btnShareResult);
	
		
		//get the result extra
		Intent intent = getIntent();
		// The int extras are widened to float so the divisions below are floating point rather
		// than integer division.
		final float aResult = intent.getIntExtra("score", 100);
		final float AnsweredQ = intent.getIntExtra("AnsweredQ", 100);
		
		// score over all 30 questions, and over the answered ones only
        final float fScore = (aResult/30)*100;
		// For example, 21 correct out of 24 answered gives 21/24*100 = 87.5; none answered gives 0.
		final float fResult =  AnsweredQ == 0 ? 0 : (aResult/AnsweredQ)*100;
				
		tvResult.setText("You have answered " + roundToDigits(AnsweredQ, 0) + " Question(s) out of 30.\n");
		tvCorret.setText(roundToDigits(aResult, 0));
		// Wrong is answered minus correct, and missed is 30 minus answered. With 21 correct of 24
		// answered, that is 3 wrong and 6 missed.
		tvWrong.setText(roundToDigits(AnsweredQ-aResult, 0));
		tvMissed.setText(roundToDigits((30-AnsweredQ), 0));
		
		tvScore.setText(roundToDigits(fScore, 1) + "%");
		tvPercent.setText(roundToDigits(fResult, 1) + "%");
		
		btnShareResult.setOnClickListener(new View.OnClickListener() 
		{
		           
		            public void onClick(View v) 
		            {
		        String aMessage= "today I have scored " + roundToDigits(fResult, 1) + " % in BLS test for android http://goo.gl/EVgFx , try it yourself";
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, aMessage);
				startActivity(Intent.createChooser(shareIntent, "Share with"));
		                
		            }

					
		        });

		
	}
	
	


/**
 * Builds a pattern such as "%.1f" from decimalPlaces. 0 gives whole numbers, and 87.5 with 1 gives
 * "87.5". String.format uses the default locale, so the decimal separator may be a comma.
 */
public static  String roundToDigits(float value,int decimalPlaces){
	StringBuilder sb   = new StringBuilder();
	sb.append("%.").append(decimalPlaces).append("f");
    return String.format(sb.toString(), value);
}// formats the value with the given number of decimal places

	@Override
	    protected void onResume() {
	        super.onResume();
	        // mAdView is assigned in onCreate, which always runs before onResume and onDestroy.
	        mAdView.resume();
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        mAdView.destroy();
	    }
}

package com.oblania.blstest01;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * A 30-question quiz. The user's choice for each question is kept in answers by question index 0
 * to 29.
 */
public class ActTest extends Activity {
	private int QustionNo = 0;
	/**
	 * 5 means "not answered". setBGColor then leaves every option unchecked, and the result count
	 * skips it.
	 */
	public int[] answers = { 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
			5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.blstest);

		// get the answer key as an array
		final String[] answerKey = getResources().getStringArray(R.array.ak);

		final RadioButton option1 = (RadioButton) findViewById(R.id.option1);
		final RadioButton option2 = (RadioButton) findViewById(R.id.option2);
		final RadioButton option3 = (RadioButton) findViewById(R.id.option3);
		final RadioButton option4 = (RadioButton) findViewById(R.id.option4);
		Button btnNext = (Button) findViewById(R.id.btnNext);
		Button btnBack = (Button) findViewById(R.id.btnBack);
		Button btnResult = (Button) findViewById(R.id.btnResult);

		// call the method that will load the first question
		NavQuestion(QustionNo);

		// following 4 listener will save the user selected answer in the
		// answers[] array
		option1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// setBGColor runs first so the other options are unchecked and only this one is
				// highlighted.
				setBGColor(1);
				// QustionNo is read at click time, so the answer is stored for the question now on
				// screen.
				answers[QustionNo] = 1; // save the answer
				VibratIfWrong(1); // call vibrate if wrong answer
			}

		});

		option2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				setBGColor(2);
				answers[QustionNo] = 2; // save the answer
				VibratIfWrong(2); // call vibrate if wrong answer
			}
		});

		option3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				setBGColor(3);
				answers[QustionNo] = 3; // save the answer
				VibratIfWrong(3); // call vibrate if wrong answer
			}
		});

		option4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				setBGColor(4);
				answers[QustionNo] = 4; // save the answer
				VibratIfWrong(4); // call vibrate if wrong answer
			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {

			// Only changes the question; the answer is saved by the
			// option listeners above
			public void onClick(View v) {
				// stay on the last question when already there

				if (QustionNo >= 29) {
					QustionNo = 29;
				} else {
					QustionNo += 1;
				}

				// Call the method with QustionNo
				NavQuestion(QustionNo);
			}

		});

		btnBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (QustionNo <= 0) {
					QustionNo = 0;
				} else {
					QustionNo -= 1;
				}

				// Call the method with QustionNo
				NavQuestion(QustionNo);

			}
		});

		btnResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				int aResult = 0;
				int AnsweredQ = 0;
				// Each key entry is parsed as an int, so a non-numeric entry throws
				// NumberFormatException. Every stored value other than 5 counts as answered.
				for (int i = 0; i < answerKey.length; i++) {
					if (answers[i] == Integer.parseInt(answerKey[i])) {
						aResult++;
					}
					if (!(answers[i] == 5)) {
						AnsweredQ++;
					}
				}

				Intent intent = new Intent(getApplicationContext(),
						ActResult.class);
				intent.putExtra("score", aResult);
				intent.putExtra("AnsweredQ", AnsweredQ);
				startActivity(intent);

			}
		});

	}// end onCreate

	// this method will vibrate if the answer is wrong
	public void VibratIfWrong(int answer) {
		final String[] answerKey = getResources().getStringArray(R.array.ak);

		Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Compared as text, so a key entry must be exactly the digit "1" to "4" to match.
		if (!(answerKey[QustionNo].equals(String.valueOf(answer)))) {
			vibe.vibrate(50);
		}

	} // end method

	/**
	 * The range check and lookups use the field QustionNo, while QNo only sets the displayed
	 * number, so callers pass QustionNo.
	 */
	public void NavQuestion(int QNo) {

		// only load the question when the index is in range
		if (QustionNo > 29 || QustionNo < 0) {
		} else {
			// create variable for arrays as arrays will be read from the arrays
			String[] Questions = getResources().getStringArray(R.array.questions);
			// These arrays are indexed in parallel with the questions array and the answer key.
			String[] options1 = getResources().getStringArray(R.array.options1);
			String[] options2 = getResources().getStringArray(R.array.options2);
			String[] options3 = getResources().getStringArray(R.array.options3);
			String[] options4 = getResources().getStringArray(R.array.options4);

			TextView tvQNo = (TextView) findViewById(R.id.tvQNo);
			TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
			RadioButton option1 = (RadioButton) findViewById(R.id.option1);
			RadioButton option2 = (RadioButton) findViewById(R.id.option2);
			RadioButton option3 = (RadioButton) findViewById(R.id.option3);
			RadioButton option4 = (RadioButton) findViewById(R.id.option4);

			// The display is 1-based, so index 0 shows "Question no. 1".
			tvQNo.setText("Question no. " + (QNo + 1));
			tvQuestion.setText("   " + Questions[QustionNo]);
			option1.setText(options1[QustionNo]);
			option2.setText(options2[QustionNo]);
			option3.setText(options3[QustionNo]);
			option4.setText(options4[QustionNo]);
			// Restores the saved choice when revisiting a question. A value of 5 leaves all
			// options unchecked.
			setBGColor(answers[QustionNo]);
		}

	}

		// method to be called to set background color of radioButtons
		public void setBGColor(int aOption) {
			final RadioButton option1 = (RadioButton) findViewById(R.id.option1);
			final RadioButton option2 = (RadioButton) findViewById(R.id.option2);
			final RadioButton option3 = (RadioButton) findViewById(R.id.option3);
			final RadioButton option4 = (RadioButton) findViewById(R.id.option4);
			
			//first set Default background Color to all options
			option1.setBackgroundColor(80000000); //set option default color
			option2.setBackgroundColor(80000000); //set option default color
			option3.setBackgroundColor(80000000); //set option default color
			option4.setBackgroundColor(80000000); //set option default color
			
			// Every option except aOption is unchecked. With 5, all four are unchecked.
			if(aOption !=1)
			{
				option1.setChecked(false);
			}//end if
			
			if(aOption !=2)
			{
				option2.setChecked(false);
			}//end if
			
			if(aOption !=3)
			{
				option3.setChecked(false);
			}//end if
			
			if(aOption !=4)
			{
				option4.setChecked(false);
			}//end if

			int ancolor = getResources().getColor(R.color.Red);

			switch (aOption) {
			case 1:
				option1.setBackgroundColor(ancolor);
				option1.setChecked(true);
				break;

			case 2:
				option2.setBackgroundColor(ancolor);
				option2.setChecked(true);
				break;

			case 3:
				option3.setBackgroundColor(ancolor);
				option3.setChecked(true);
				break;

			case 4:
				option4.setBackgroundColor(ancolor);
				option4.setChecked(true);
				break;

			// Any value outside 1 to 4, such as 5, leaves no option highlighted or checked.
			default:
				break;

			}

		}// end of SetBGColor method
}// end class

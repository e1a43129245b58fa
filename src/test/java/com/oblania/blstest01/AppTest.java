/*
 * Robolectric tests that drive the quiz from its launcher activity, which must be ActTest, by
 * clicking views by id and reading their text, then check the ActResult screen started by the
 * Result button. launch() builds a new activity for each test, so no answers carry over between
 * tests. Expected texts come from the app's own string arrays (questions, the four option arrays
 * and the key ak), all indexed by question. resultIntent() is shared by the three result tests,
 * which depend on its fixed mix of 23 right, 2 wrong and 5 unanswered questions.
 */
package com.oblania.blstest01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Option number n (1 to 4) is at index n - 1, so OPTIONS[right % 4] is always a wrong option:
     * right 4 gives option 1 and right 2 gives option 3.
     */
    private static final int[] OPTIONS = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One entry per question, parsed as the number (1 to 4) of the right option.
     */
    private final String[] key = app.getResources().getStringArray(R.array.ak);

    /** Starts the app as a launcher does: its MAIN/LAUNCHER entry, resolved from the manifest. */
    static ActTest launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // The cast fails if the launcher entry is not ActTest; setup() runs the activity through
        // create, start and resume before the test sees it.
        return (ActTest) Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * checked is the 1-based option expected to be selected, or 0 for none; the selected option
     * alone must be checked and have the Red background, and every background must be a
     * ColorDrawable or the cast throws.
     */
    private void assertQuestion(Activity a, int index, int checked) {
        assertEquals("Question no. " + (index + 1), text(a, R.id.tvQNo));
        assertEquals("   " + app.getResources().getStringArray(R.array.questions)[index], text(a, R.id.tvQuestion));
        int[] arrays = { R.array.options1, R.array.options2, R.array.options3, R.array.options4 };
        for (int n = 0; n < 4; n++) {
            RadioButton option = a.findViewById(OPTIONS[n]);
            assertEquals(app.getResources().getStringArray(arrays[n])[index], option.getText().toString());
            assertEquals(n + 1 == checked, option.isChecked());
            int color = ((ColorDrawable) option.getBackground()).getColor();
            assertEquals(n + 1 == checked, color == app.getColor(R.color.Red));
        }
    }

    @Test
    public void startsOnQuestionOneWithNothingChecked() throws Exception {
        assertQuestion(launch(), 0, 0);
    }

    @Test
    public void answerChecksColoursAndStoresTheOption() throws Exception {
        ActTest a = launch();
        click(a, R.id.option1);
        // The later click replaces the earlier one, so only option 3 stays checked, and answers
        // stores the 1-based number 3.
        click(a, R.id.option3);
        assertQuestion(a, 0, 3);
        assertEquals(3, a.answers[0]);
    }

    @Test
    public void vibratesOnlyOnAWrongAnswer() throws Exception {
        ActTest a = launch();
        int right = Integer.parseInt(key[0]);
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        click(a, OPTIONS[right - 1]);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // The shadow records the last vibration length: 0 after a right answer, 50 ms after a
        // wrong one.
        click(a, OPTIONS[right % 4]);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void nextAndBackMoveWithinOneToThirtyAndKeepAnswers() throws Exception {
        ActTest a = launch();
        // Back on question 1 stays on question 1.
        click(a, R.id.btnBack);
        assertQuestion(a, 0, 0);
        click(a, R.id.option2);
        click(a, R.id.btnNext);
        assertQuestion(a, 1, 0);
        click(a, R.id.btnBack);
        assertQuestion(a, 0, 2);
        // 28 presses would reach question 30 from question 2, so the extra presses check that Next
        // stops there.
        for (int i = 0; i < 30; i++) {
            click(a, R.id.btnNext);
        }
        assertQuestion(a, 29, 0);
        click(a, R.id.option1);
        assertQuestion(a, 29, 1);
    }

    /** Answers questions 6 to 30, all right but questions 6 and 7, and presses Result. */
    private Intent resultIntent() throws Exception {
        ActTest a = launch();
        for (int i = 0; i < 30; i++) {
            int right = Integer.parseInt(key[i]);
            // Questions 1 to 5 stay unanswered, 6 and 7 get a wrong option, and 8 to 30 get the
            // right one.
            if (i >= 5) {
                click(a, OPTIONS[i < 7 ? right % 4 : right - 1]);
            }
            click(a, R.id.btnNext);
        }
        click(a, R.id.btnResult);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void resultButtonCountsAllThirtyQuestions() throws Exception {
        Intent intent = resultIntent();
        assertEquals(ActResult.class.getName(), intent.getComponent().getClassName());
        // 23 right out of 25 answered; the 5 skipped questions count as missed.
        assertEquals(23, intent.getIntExtra("score", -1));
        assertEquals(25, intent.getIntExtra("AnsweredQ", -1));
    }

    @Test
    public void resultPageShowsTheScoreAndServesTheBanner() throws Exception {
        ActivityController<ActResult> page = Robolectric.buildActivity(ActResult.class, resultIntent()).setup();
        ActResult a = page.get();
        assertEquals("You have answered 25 Question(s) out of 30.\n", text(a, R.id.tvResult));
        // 23 / 30 = 76.7% of all questions, and 23 / 25 = 92.0% of those answered.
        assertEquals(Arrays.asList("23", "2", "5", "76.7%", "92.0%"), Arrays.asList(text(a, R.id.tvCorret),
                text(a, R.id.tvWrong), text(a, R.id.tvMissed), text(a, R.id.tvScore), text(a, R.id.tvPercent)));
        AdView ad = a.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Tearing the page down must lead to one destroy on the banner, after the single loadAd
        // and resume from setup.
        page.pause().stop().destroy();
        assertEquals(Arrays.asList("loadAd", "resume", "destroy"), ad.calls);
    }

    @Test
    public void shareSendsThePercentThroughAChooser() throws Exception {
        ActResult a = Robolectric.buildActivity(ActResult.class, resultIntent()).setup().get();
        click(a, R.id.btnShareResult);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text carries the answered percentage, written with a space before the % sign.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(" 92.0 %"));
    }
}

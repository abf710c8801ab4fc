/*
 * Robolectric tests of moving between screens. Each tap is checked against the next intent the
 * shadow activity recorded, and some tests then build the target from that intent to show it
 * really opens. The QuizTest helpers and device id are reused.
 */
package dev.company.android.darawan.biology12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        QuizTest.giveDeviceAnId();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see starts in
     * order. If nothing was started it returns null and the next line throws.
     */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static ListView list(Activity activity) {
        // Works only for screens whose sole content view is a ListView, as Home and Score set.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void tappingATitleOnHomeOpensItsQuiz() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ListView list = list(home);
        // Ten chapter titles plus the two after them.
        assertEquals(12, list.getCount());
        list.performItemClick(null, 1, 1);
        Intent intent = started(home, Quiz.class);
        assertEquals(QuizTest.CHAPTER_2, intent.getStringExtra("title"));
        // A non-empty question shows the title sent by Home is one Quiz can load.
        assertTrue(Robolectric.buildActivity(Quiz.class, intent).setup().get().prsyar.getText().length() > 0);
    }

    @Test
    public void theBottomNavigationOpensEachScreen() {
        Quiz quiz = QuizTest.launch(QuizTest.CHAPTER_2);
        BottomNavigationView navigation = quiz.findViewById(R.id.bottom_navigation);
        // Selecting an item fires the navigation listener as a tap would; each selection must
        // start exactly the screen checked next.
        navigation.setSelectedItemId(R.id.home);
        started(quiz, Home.class);
        navigation.setSelectedItemId(R.id.ten);
        started(quiz, Score.class);
        navigation.setSelectedItemId(R.id.question);
        started(quiz, Questions.class);
    }

    @Test
    public void theResultPanelOpensHomeTheSameTitleAndTheNextOne() {
        Quiz quiz = QuizTest.launch(QuizTest.CHAPTER_2);
        // The result panel is hidden at this point, but performClick calls the listener whatever
        // the visibility.
        quiz.findViewById(R.id.home_button).performClick();
        started(quiz, Home.class);
        quiz.findViewById(R.id.again).performClick();
        assertEquals(QuizTest.CHAPTER_2, started(quiz, Quiz.class).getStringExtra("title"));
        quiz.findViewById(R.id.nxtt).performClick();
        // The next title is the third entry in Home's order, the one after CHAPTER_2.
        assertEquals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0663", started(quiz, Quiz.class).getStringExtra("title"));
    }

    @Test
    public void questionsOpensTheWholeBankAndItsNextTitleIsItself() {
        Activity questions = Robolectric.buildActivity(Questions.class).setup().get();
        Intent intent = started(questions, Quiz.class);
        assertEquals("taqikrdnawa", intent.getStringExtra("title"));
        // True because Questions calls finish in onCreate.
        assertTrue(questions.isFinishing());
        Quiz quiz = Robolectric.buildActivity(Quiz.class, intent).setup().get();
        // Called directly with a null view. For the whole-bank title the next title must be the
        // same one.
        quiz.nxtt(null);
        Intent next = started(quiz, Quiz.class);
        assertEquals("taqikrdnawa", next.getStringExtra("title"));
        assertTrue(Robolectric.buildActivity(Quiz.class, next).setup().get().prsyar.getText().length() > 0);
    }

    @Test
    public void scoreListsTheRecordsThatQuizWrote() {
        Quiz quiz = QuizTest.launch(QuizTest.CHAPTER_2);
        quiz.edtName.setText("Shilan");
        quiz.btnAdd.performClick();
        Score score = Robolectric.buildActivity(Score.class).setup().get();
        ListView list = list(score);
        boolean shown = false;
        for (int i = 0; i < list.getCount(); i++) {
            // Every row is searched, since the shared tree may hold records from other launches.
            shown |= list.getItemAtPosition(i).equals("Shilan  0");
        }
        assertTrue(shown);
    }
}

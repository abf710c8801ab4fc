/*
 * Robolectric tests that drive Quiz through its "title" extra, its package-visible fields (the
 * four buttons, random_r, key, nmraupdate, edtName, btnAdd) and next(null). The local table is
 * read back through SQLController and the remote "user" tree through FirebaseDatabase. Each test
 * first gives the device a fresh random ANDROID_ID, which assertRecord compares with the stored
 * serial. Reads of the tree return at once because the in-memory FirebaseDatabase calls listeners
 * synchronously.
 */
package dev.company.android.darawan.biology12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Same escape sequence as Home.TITLES[1]; ScreensTest relies on the two being equal.
     */
    static final String CHAPTER_2 = "\u0628\u0647\u200c\u0646\u062f\u06cc \u0662";
    String device;

    @Before
    public void setUp() {
        device = giveDeviceAnId();
    }

    /** A phone always has an ANDROID_ID; Robolectric's device has none until given one. */
    static String giveDeviceAnId() {
        String id = UUID.randomUUID().toString();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
        return id;
    }

    static Quiz launch(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quiz.class);
        intent.putExtra("title", title);
        // setup() runs the create, start and resume steps, so Quiz has built its views and drawn
        // its first question before the test reads them.
        return Robolectric.buildActivity(Quiz.class, intent).setup().get();
    }

    /**
     * Returns a value only because this FirebaseDatabase calls the listener inside
     * addValueEventListener. A client that delivers later would leave found[0] null. With no
     * record at that key, store is null and assertRecord fails with a NullPointerException.
     */
    static Store record(String key) {
        final Store[] found = new Store[1];
        FirebaseDatabase.getInstance().getReference("user").child(key)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        found[0] = snapshot.getValue(Store.class);
                    }
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        return found[0];
    }

    void assertRecord(String key, String name, String score) {
        Store store = record(key);
        assertEquals(device, store.serial);
        assertEquals(name, store.name);
        assertEquals(score, store.score);
    }

    static String text(Quiz quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static void answer(Quiz quiz, boolean right) {
        RadioButton[] buttons = {quiz.r1, quiz.r2, quiz.r3, quiz.r4};
        // random_r is the index of the button showing the right answer. A wrong tap takes the next
        // button round: with random_r 3 that is (3+1)%4 = 0, r1.
        buttons[right ? quiz.random_r : (quiz.random_r + 1) % 4].performClick();
    }

    /**
     * The first launch must insert exactly one local row (device id, "user") and show the name
     * panel. A second launch must keep one row, show the stored name and hide the panel.
     */
    @Test
    public void firstLaunchStoresTheDeviceAndAsksForAName() {
        Quiz quiz = launch(CHAPTER_2);
        SQLController db = new SQLController(quiz).open();
        assertEquals(1, db.selectlength());
        Cursor row = db.selectData();
        assertEquals(device, row.getString(0));
        assertEquals("user", row.getString(1));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.activity_main).getVisibility());

        Quiz second = launch(CHAPTER_2);
        assertEquals(1, db.selectlength());
        assertEquals("user", text(second, R.id.nname));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.activity_main).getVisibility());
    }

    /**
     * For this title every question must come from ids 120..217. The answers must rotate: reply k
     * sits on button (random_r+k)%4, so with random_r 2 "Right" is on r3 and "Wrong C" on r2.
     */
    @Test
    public void questionsComeFromTheTitleRangeWithRotatedAnswers() {
        Quiz quiz = launch(CHAPTER_2);
        Pattern question = Pattern.compile("Question (\\d+)");
        for (int i = 0; i < 10; i++) {
            Matcher m = question.matcher(text(quiz, R.id.prsyar));
            assertTrue(m.matches());
            int id = Integer.parseInt(m.group(1));
            assertTrue(id + " out of 120..217", id >= 120 && id <= 217);
            String[] replies = {"Right " + id, "Wrong A " + id, "Wrong B " + id, "Wrong C " + id};
            int[] buttons = {R.id.r1, R.id.r2, R.id.r3, R.id.r4};
            for (int reply = 0; reply < 4; reply++) {
                assertEquals(replies[reply], text(quiz, buttons[(quiz.random_r + reply) % 4]));
            }
            quiz.next(null);
        }
    }

    /**
     * Covers all 16 pairs of right and tapped button. next(null) first clears the previous lock.
     * random_r is then overwritten, so the click is judged by the field and not by the drawn
     * rotation. Only taps on the right button add 10, giving 40 after the four diagonal hits.
     */
    @Test
    public void eachAnswerScoresColoursAndLocksByTheRotation() {
        Quiz quiz = launch(CHAPTER_2);
        RadioButton[] buttons = {quiz.r1, quiz.r2, quiz.r3, quiz.r4};
        int rast = 0;
        for (int right = 0; right < 4; right++) {
            for (int tapped = 0; tapped < 4; tapped++) {
                quiz.next(null);
                quiz.random_r = right;
                buttons[tapped].performClick();
                if (tapped == right) {
                    rast += 10;
                } else {
                    assertEquals(Color.RED, background(buttons[tapped]));
                }
                assertEquals(Color.GREEN, background(buttons[right]));
                assertEquals("" + rast, text(quiz, R.id.nmra));
                for (RadioButton button : buttons) {
                    assertFalse(button.isEnabled());
                }
            }
        }
    }

    /**
     * The first answer is right, then i 1..6 are right and 7..9 wrong: 7 of 10 right gives "% 70".
     * After each next the counter advances and the buttons come back enabled and white. The next
     * button's label changes on the tenth question, and only the following next shows the result
     * panel.
     */
    @Test
    public void tenQuestionsEndWithThePercentScore() {
        Quiz quiz = launch(CHAPTER_2);
        answer(quiz, true);
        for (int i = 1; i < 10; i++) {
            quiz.next(null);
            assertEquals("" + (i + 1), text(quiz, R.id.p_num));
            assertTrue(quiz.r1.isEnabled() && quiz.r4.isEnabled());
            assertEquals(Color.WHITE, background(quiz.r1));
            answer(quiz, i < 7);
        }
        assertEquals("\u0626\u0647\u200c\u0646\u062c\u0627\u0645", text(quiz, R.id.nxt));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.result).getVisibility());
        quiz.next(null);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.result).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.p_scrool).getVisibility());
        assertEquals("% 70", text(quiz, R.id.nmrarsult1));
    }

    @Test
    public void aNewDeviceGetsARecordWithScoreZero() {
        Quiz quiz = launch(CHAPTER_2);
        assertRecord(quiz.key, "", "0");
    }

    /**
     * The record is written while the activity is stopped. nmraupdate must stay "0" until start(),
     * which must hear the current value again: here that happens during start(), since a listener
     * added to this FirebaseDatabase hears the data at once.
     */
    @Test
    public void aStoppedQuizHearsItsRecordAgainOnlyOnceStarted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quiz.class);
        ActivityController<Quiz> controller = Robolectric.buildActivity(Quiz.class,
                intent.putExtra("title", CHAPTER_2)).setup().pause().stop();
        Quiz quiz = controller.get();
        FirebaseDatabase.getInstance().getReference("user").child(quiz.key)
                .setValue(new Store("id", device, "", "50"));
        assertEquals("0", quiz.nmraupdate);
        controller.start();
        assertEquals("50", quiz.nmraupdate);
    }

    /**
     * Seeds the device's record with score 40, then launches twice so the second launch finds the
     * local row and must choose the key "k"+device. The extra "other" row checks that saving
     * renames every local row. The do-while assumes selectData returns a cursor already on its
     * first row, as at 341. The remote name must change while the score 40 is kept.
     */
    @Test
    public void savingANameWritesLocallyAndToTheDevicesOwnRecord() {
        FirebaseDatabase.getInstance().getReference("user").child("k" + device)
                .setValue(new Store("id", device, "old", "40"));
        launch(CHAPTER_2);
        Quiz quiz = launch(CHAPTER_2);
        assertEquals("k" + device, quiz.key);
        quiz.findViewById(R.id.nname).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.activity_main).getVisibility());
        SQLController db = new SQLController(quiz).open();
        db.insertData("other", "user");
        quiz.edtName.setText("Dara");
        quiz.btnAdd.performClick();

        assertEquals("Dara", text(quiz, R.id.nname));
        assertEquals("", quiz.edtName.getText().toString());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.activity_main).getVisibility());
        Cursor rows = db.selectData();
        do {
            assertEquals("Dara", rows.getString(1));
        } while (rows.moveToNext());
        assertRecord(quiz.key, "Dara", "40");
    }

    /**
     * The chapter launch first creates the local row. Under the whole-bank title each next must
     * write the running score, 10 then 20, and a later name change reaches the record on the next
     * next without adding points.
     */
    @Test
    public void wholeBankModeWritesTheRunningScoreAfterEachNext() {
        launch(CHAPTER_2);
        Quiz quiz = launch("taqikrdnawa");
        answer(quiz, true);
        quiz.next(null);
        assertRecord(quiz.key, "user", "10");
        answer(quiz, true);
        quiz.next(null);
        assertRecord(quiz.key, "user", "20");
        quiz.edtName.setText("Dara");
        quiz.btnAdd.performClick();
        quiz.next(null);
        assertRecord(quiz.key, "Dara", "20");
    }
}

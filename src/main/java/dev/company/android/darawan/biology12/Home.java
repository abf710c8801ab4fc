/*
 * Builds its screen in code: one ListView with no layout file, backed by TITLES in array order. A
 * tap turns the row position back into the TITLES entry and sends that string, not the index, to
 * Quiz. The list is the only content view, and ScreensTest and Start find it as child 0 of the
 * content frame.
 */
package dev.company.android.darawan.biology12;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the titles that Quiz knows, chapters 1 to 10 and the two after them, and
 * opens Quiz with the tapped one.
 */
public class Home extends AppCompatActivity {
    /**
     * Quiz gets these exact strings as its title extra, so editing an entry changes what Quiz is
     * asked to open. QuizTest.CHAPTER_2 repeats the second entry, and ScreensTest expects the
     * third as the title after it.
     */
    static final String[] TITLES = {
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0661",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0662",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0663",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0664",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0665",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0666",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0667",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0668",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0669",
            "\u0628\u0647\u200c\u0646\u062f\u06cc \u0661\u0660",
            "\u06af\u0634\u062a\u06cc",
            "\u0648\u0632\u0627\u0631\u06cc"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Home.this, Quiz.class);
                // The adapter shows TITLES in order, so position equals array index: tapping the
                // second row (position 1) sends TITLES[1], which ScreensTest compares with
                // CHAPTER_2.
                intent.putExtra("title", TITLES[position]);
                startActivity(intent);
            }
        });
        // The list is set as content only after its listener is attached, so it is complete before
        // the screen exists.
        setContentView(list);
    }
}

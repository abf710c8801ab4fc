/*
 * Only redirects: it starts Quiz with the fixed title and finishes in onCreate, so going back from
 * that Quiz skips this screen.
 */
package dev.company.android.darawan.biology12;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens Quiz over the whole question bank, title "taqikrdnawa".
 */
public class Questions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, Quiz.class);
        intent.putExtra("title", "taqikrdnawa");
        startActivity(intent);
        finish();
    }
}

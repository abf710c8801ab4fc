/*
 * Fills a plain in-code list from a listener on the remote "user" node. Each change clears the
 * adapter and adds one line per child, so the list mirrors the node rather than piling up. The
 * listener is kept so onDestroy can detach it.
 */
package dev.company.android.darawan.biology12;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists each remote record under "user": its name and its score.
 */
public class Score extends AppCompatActivity {
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayAdapter<String> records = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(records);
        setContentView(list);
        listener = FirebaseDatabase.getInstance().getReference("user").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                records.clear();
                for (DataSnapshot dsp : snapshot.getChildren()) {
                    Store store = dsp.getValue(Store.class);
                    // Two spaces separate name and score, and ScreensTest matches "Shilan  0"
                    // exactly. A record without a name shows as "null".
                    records.add(store.name + "  " + store.score);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed through the same path it was added on; otherwise later writes would keep filling
        // the adapter of a destroyed activity.
        FirebaseDatabase.getInstance().getReference("user").removeEventListener(listener);
    }
}

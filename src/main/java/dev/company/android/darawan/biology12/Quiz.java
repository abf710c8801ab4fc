/*
 * Runs a ten-question multiple-choice quiz screen whose question block is picked by the "title"
 * extra, reading questions through DatabaseHelper and keeping the player's name in a local tblbaio
 * row through SQLController. onCreate wires the views, registers the device on first launch and
 * works out the follow-on title. showData then loads a random question and rotates its four
 * answers, the answer handlers grade one press and lock the buttons, and next resets them and
 * advances the count. Between onStart and onStop a Firebase listener on "user" finds this device's
 * record, and the name panel and the "taqikrdnawa" mode reuse its key when writing.
 */
package dev.company.android.darawan.biology12;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class Quiz extends AppCompatActivity {
    TextView prsyar;
    RadioButton r1,r2,r3,r4;
    TextView nmra,p_num;
    String s;
    Button nxt;
    ScrollView p_scrool;
    /**
     * Running score: each correct answer adds 10, so ten questions give at most 100, shown as a
     * percentage at the end.
     */
    int rast=0;
    /**
     * Question id passed to dbHelper.getEmployees; its range depends on title, as set in showData.
     */
    int random;
    Random rand;
    Button btnAdd;
    DatabaseReference dbref;
    DatabaseReference dbrefu;
    RelativeLayout info,result,rr;
    String title,title1;
    TextView nname,nndb;
    String name1;
    ImageView imageView;
    TextView nmrarsult1;
    /**
     * Opened and closed around each use rather than kept open for the activity's life.
     */
    SQLController db =null;
    String address;
    EditText edtName;
    int sizedata;
    /**
     * Number of the question on screen, starting at 1; next raises it and ends the round once it
     * reaches 11.
     */
    int number=1;
    // rotation of the answers: the correct one (reply1) lands on button random_r + 1
    int random_r;
    /**
     * Last record read by onStart's listener.
     */
    Store store;
    /**
     * "88" means no remote record matching this device has been found yet. onStart replaces it
     * with the matching child key, and both remote writes go to user/key. Until then each goes
     * under its own new push id.
     */
    String key="88";

    /**
     * reply1 is always the correct answer; reply2 to reply4 fill the other buttons in the same
     * rotation.
     */
    String reply1;
    String reply2;
    String reply3;
    String reply4;
    String label;
    /**
     * Score of the remote record matched to this device by onStart; btnAdd writes it back with the
     * new name. Null until a match is found.
     */
    String nmraupdate;
    Query chatQuery;
    /**
     * Handle returned by addValueEventListener, kept so onStop can remove the same listener.
     */
    ValueEventListener listener;

    /**
     * Question source, built in onCreate over the app's private files directory.
     */
    DatabaseHelper dbHelper = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        nxt = findViewById(R.id.nxt);
        p_scrool = findViewById(R.id.p_scrool);
        info = findViewById(R.id.info);
        prsyar = findViewById(R.id.prsyar);
        nmra = findViewById(R.id.nmra);
        p_num = findViewById(R.id.p_num);
        nname = findViewById(R.id.nname);
        nndb = findViewById(R.id.nndb);
        nmrarsult1 = findViewById(R.id.nmrarsult1);

        r1 = findViewById(R.id.r1);
        r2 = findViewById(R.id.r2);
        r3 = findViewById(R.id.r3);
        r4 = findViewById(R.id.r4);

        // Built before showData runs, since showData reads every question from it.
        dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        rr = findViewById(R.id.activity_main);

        dbref= FirebaseDatabase.getInstance().getReference("user");
        // init must run before btnAdd's listener is set below, or btnAdd would still be null.
        init();
        // ANDROID_ID identifies this device; onStart matches it against each remote record's
        // serial.
        address = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        db = new SQLController(this);
        db.open();
        // An empty tblbaio marks the first launch on this device.
        sizedata = db.selectlength();
        if (sizedata == 0) {
            // First launch: stores the device id with a placeholder name and shows the name panel
            // rr so the player can enter one. The question database is prepared afterwards, and an
            // IOException there is swallowed.
            db.insertData(address, "user");

            rr.setVisibility(View.VISIBLE);
            db.close();
            try {
                dbHelper.prepareDatabase();
            } catch (IOException ignored) {

            }
        } else {
            // selectData has already moved to the first row, so the name is read from it directly.
            Cursor cursor = db.selectData();
            name1 = cursor.getString(cursor.getColumnIndex("name"));
            cursor.close();
            db.close();
            nname.setText(name1);
        }

        result = findViewById(R.id.result);

        // The caller must pass a "title" extra; every branch below and in showData compares
        // against it.
        title = getIntent().getExtras().getString("title");

        // Maps the current title to title1, which nxtt opens next. The last two titles and
        // "taqikrdnawa" map to themselves.
        if (title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0661")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0662";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0662")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0663";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0663")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0664";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0664")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0665";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0665")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0666";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0666")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0667";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0667")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0668";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0668")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0669";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0669")){
            title1="\u0628\u0647\u200c\u0646\u062f\u06cc \u0661\u0660";
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0661\u0660")){
            title1="\u06af\u0634\u062a\u06cc";
        }
        else if(title.equals("\u06af\u0634\u062a\u06cc")){
            title1="\u06af\u0634\u062a\u06cc";
        }
        else if(title.equals("\u0648\u0632\u0627\u0631\u06cc")){
            title1="\u0648\u0632\u0627\u0631\u06cc";
        }
        else if(title.equals("taqikrdnawa")){
            title1="taqikrdnawa";
        }

// Saves the typed name locally, in every tblbaio row, and remotely, then hides the name panel. rr
// is hidden even when a step throws, because that line sits outside the try.
btnAdd.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        try {
        db = new SQLController(getApplication());
        db.open();
        db.updatename(edtName.getText().toString());
        db.close();
        DatabaseReference dbref= FirebaseDatabase.getInstance().getReference();
        // This generated id is stored inside the Store value. The record path uses key, or this id
        // while onStart's listener has not matched this device yet (key still "88").
        String id=dbref.push().getKey();

            // Carries nmraupdate so the remote score is kept; it is null if onStart's listener has
            // not matched this device yet.
            Store store = new Store(id,address, edtName.getText().toString(),nmraupdate);
            dbref.child("user").child(key.equals("88") ? id : key).setValue(store);

        Toast.makeText(getApplicationContext(), "\u06af\u06c6\u0695\u06cc\u0646 \u0633\u0647\u200c\u0631\u0643\u0647\u200c\u0648\u062a\u0648\u0648\u0628\u0648\u0648 !", Toast.LENGTH_SHORT).show();
        nname.setText(edtName.getText().toString());
        edtName.setText("");

            }catch (Exception e){
            e.printStackTrace();
        }
        rr.setVisibility(View.INVISIBLE);

    }
});


        BottomNavigationView bottomNavigationView=findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.home:
                                Intent intent = new Intent(getApplicationContext(), Home.class);
                                startActivity(intent);
                                break;
                            case R.id.ten:
                                Intent intent2 = new Intent(getApplicationContext(), Score.class);
                                startActivity(intent2);
                                break;
                            case R.id.question:
                                Intent intent1 = new Intent(getApplicationContext(), Questions.class);
                                startActivity(intent1);
                                break;
                        }
                        // Returning false leaves the tapped item unselected in the bar; each case
                        // only starts another activity.
                        return false;

                    }
                });

        // Loads the first question, once title is known.
        showData();

    }



    /**
     * Picks a question id from the block assigned to title, rolls random_r and fills prsyar and
     * the four buttons. For example, for the second title rand.nextInt(98) returns 0..97, so
     * random is 120..217, the block right after the first title's 1..119. "taqikrdnawa" draws from
     * 1..1138. Each call makes a new Random.
     */
    private void showData(){
        rand = new Random();
        if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0661")) {
            random = rand.nextInt(119) + 1;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0662")) {
            random = rand.nextInt(98) + 120;
        }

        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0663")) {
            random = rand.nextInt(72)+ 218;
        }

        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0664")) {
            random = rand.nextInt(62)+ 290;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0665")) {
            random = rand.nextInt(62)+ 352;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0666")) {
            random = rand.nextInt(53)+ 414;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0667")) {
            random = rand.nextInt(41)+ 467;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0668")) {
            random = rand.nextInt(72)+ 508;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0669")) {
            random = rand.nextInt(31)+ 580;
        }
        else if(title.equals("\u0628\u0647\u200c\u0646\u062f\u06cc \u0661\u0660")) {
            random = rand.nextInt(40)+ 611;
        }
        else if(title.equals("\u06af\u0634\u062a\u06cc")) {
            random = rand.nextInt(283)+ 651;
        }
        else if(title.equals("\u0648\u0632\u0627\u0631\u06cc")) {
            random = rand.nextInt(200)+ 883;
        }

        else if(title.equals("taqikrdnawa")) {
            random = rand.nextInt(1138)+ 1;
        }
        random_r=rand.nextInt(4);

        // Only the last Employee in the list is used; if the list is empty, label and the replies
        // keep the previous question's values.
        List<Employee> employees = dbHelper.getEmployees(random);
        for (int i = 0; i < employees.size(); i++) {
            Employee employee = employees.get(i);
            label = employee.getP();
            reply1=employee.getR1();
            reply2=employee.getR2();
            reply3=employee.getR3();
            reply4=employee.getR4();

        }
        prsyar.setText(label);

        // Example of the rotation: random_r 2 puts reply3, reply4, reply1, reply2 on r1..r4, so r3
        // holds the correct answer. The four answer handlers rely on this same mapping.
        if(random_r==0) {
            r1.setText(""+reply1);
            r2.setText(""+reply2);
            r3.setText(""+reply3);
            r4.setText(""+reply4);
        }
        if(random_r==1) {
            r1.setText(""+reply4);
            r2.setText(""+reply1);
            r3.setText(""+reply2);
            r4.setText(""+reply3);

        }
        if(random_r==2) {

            r1.setText(""+reply3);
            r2.setText(""+reply4);
            r3.setText(""+reply1);
            r4.setText(""+reply2);
        }
        if(random_r==3) {

            r1.setText(""+reply2);
            r2.setText(""+reply3);
            r3.setText(""+reply4);
            r4.setText(""+reply1);
        }

    }


    /**
     * Reopens the name panel so btnAdd can change the stored name.
     */
    public void updt(View view) {
        rr.setVisibility(View.VISIBLE);
    }

    /**
     * Grades a press on r1. It is correct when random_r is 0: rast gains 10 and r1 turns green.
     * Otherwise r1 turns red and the button holding reply1 turns green. All four buttons are then
     * disabled, so a question is scored only once until next re-enables them.
     */
    public void r1bnt(View view) {
    if(random_r==0) {
        Toast.makeText(getApplicationContext(), " \u0695\u0627\u0633\u062a\u0647\u200c", Toast.LENGTH_SHORT).show();
        rast += 10;
        r1.setBackgroundColor(Color.GREEN);
        nmra.setText("" + rast);
        r1.setTextColor(Color.BLACK);
    }
    else if(random_r==3) {
        Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
        r1.setBackgroundColor(Color.RED);
        r1.setTextColor(Color.WHITE);
        r4.setBackgroundColor(Color.GREEN);
        r4.setTextColor(Color.BLACK);
    }
    else if(random_r==1) {
        Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
        r1.setBackgroundColor(Color.RED);
        r1.setTextColor(Color.WHITE);
        r2.setBackgroundColor(Color.GREEN);
        r2.setTextColor(Color.BLACK);
    }
    else if(random_r==2) {
        Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
        r1.setBackgroundColor(Color.RED);
        r1.setTextColor(Color.WHITE);
        r3.setBackgroundColor(Color.GREEN);
        r3.setTextColor(Color.BLACK);
    }


        r1.setEnabled(false);
        r2.setEnabled(false);
        r3.setEnabled(false);
        r4.setEnabled(false);


    }
    /**
     * Same grading for r2, correct when random_r is 1. For example, with random_r 3 the correct
     * reply sits on r4, which is marked green.
     */
    public void r2bnt(View view) {
        if(random_r==1) {
            Toast.makeText(getApplicationContext(), " \u0695\u0627\u0633\u062a\u0647\u200c", Toast.LENGTH_SHORT).show();
            rast += 10;
            r2.setBackgroundColor(Color.GREEN);
            r2.setTextColor(Color.BLACK);
            nmra.setText("" + rast);
        }
        else if(random_r==3) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r2.setBackgroundColor(Color.RED);
            r2.setTextColor(Color.WHITE);
            r4.setBackgroundColor(Color.GREEN);
            r4.setTextColor(Color.BLACK);
        }
        else if(random_r==0) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r2.setBackgroundColor(Color.RED);
            r1.setBackgroundColor(Color.GREEN);
            r2.setTextColor(Color.WHITE);
            r1.setTextColor(Color.BLACK);
        }
        else if(random_r==2) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r2.setBackgroundColor(Color.RED);
            r3.setBackgroundColor(Color.GREEN);
            r2.setTextColor(Color.WHITE);
            r3.setTextColor(Color.BLACK);
        }
        r1.setEnabled(false);
        r2.setEnabled(false);
        r3.setEnabled(false);
        r4.setEnabled(false);
    }
    /**
     * Same grading for r3, correct when random_r is 2.
     */
    public void r3bnt(View view) {
        if(random_r==2) {
            Toast.makeText(getApplicationContext(), " \u0695\u0627\u0633\u062a\u0647\u200c", Toast.LENGTH_SHORT).show();
            rast += 10;
            r3.setBackgroundColor(Color.GREEN);
            nmra.setText("" + rast);
            r3.setTextColor(Color.BLACK);
        }
        else if(random_r==3) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r3.setBackgroundColor(Color.RED);
            r4.setBackgroundColor(Color.GREEN);
            r3.setTextColor(Color.WHITE);
            r4.setTextColor(Color.BLACK);
        }
        else if(random_r==0) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r3.setBackgroundColor(Color.RED);
            r1.setBackgroundColor(Color.GREEN);
            r3.setTextColor(Color.WHITE);
            r1.setTextColor(Color.BLACK);
        }
        else if(random_r==1) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r3.setBackgroundColor(Color.RED);
            r2.setBackgroundColor(Color.GREEN);
            r3.setTextColor(Color.WHITE);
            r2.setTextColor(Color.BLACK);
        }


        r1.setEnabled(false);
        r2.setEnabled(false);
        r3.setEnabled(false);
        r4.setEnabled(false);
               }
    /**
     * Same grading for r4, correct when random_r is 3.
     */
    public void r4bnt(View view) {
        if(random_r==3) {
            Toast.makeText(getApplicationContext(), " \u0695\u0627\u0633\u062a\u0647\u200c", Toast.LENGTH_SHORT).show();
            rast += 10;
            r4.setBackgroundColor(Color.GREEN);
            nmra.setText("" + rast);
            r4.setTextColor(Color.BLACK);
        }
        else if(random_r==0) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r4.setBackgroundColor(Color.RED);
            r1.setBackgroundColor(Color.GREEN);
            r4.setTextColor(Color.WHITE);
            r1.setTextColor(Color.BLACK);
        }
        else if(random_r==1) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r4.setBackgroundColor(Color.RED);
            r2.setBackgroundColor(Color.GREEN);
            r4.setTextColor(Color.WHITE);
            r2.setTextColor(Color.BLACK);
        }
        else if(random_r==2) {
            Toast.makeText(getApplicationContext(), " \u0647\u0647\u200c\u06b5\u0647\u200c\u06cc\u0647\u200c\u200c", Toast.LENGTH_SHORT).show();
            r4.setBackgroundColor(Color.RED);
            r3.setBackgroundColor(Color.GREEN);
            r4.setTextColor(Color.WHITE);
            r3.setTextColor(Color.BLACK);
        }

        r1.setEnabled(false);
        r2.setEnabled(false);
        r3.setEnabled(false);
        r4.setEnabled(false);
    }

    /**
     * Loads the following question, advances number and restores all buttons to unchecked, white,
     * black text and enabled.
     */
    public void next(View view) {
        showData();
        number++;
        p_num.setText(""+number);
        r1.setChecked(false);
        r2.setChecked(false);
        r3.setChecked(false);
        r4.setChecked(false);

        r1.setBackgroundColor(Color.WHITE);
        r2.setBackgroundColor(Color.WHITE);
        r3.setBackgroundColor(Color.WHITE);
        r4.setBackgroundColor(Color.WHITE);
        r1.setTextColor(Color.BLACK);
        r2.setTextColor(Color.BLACK);
        r3.setTextColor(Color.BLACK);
        r4.setTextColor(Color.BLACK);
        r1.setEnabled(true);
        r2.setEnabled(true);
        r3.setEnabled(true);
        r4.setEnabled(true);
        // From question 10 the button gets a different label. Pressing it then takes number to 11,
        // which hides the quiz views and shows the result panel with rast as a percentage; for
        // example, 7 correct answers show "% 70".
        if(number>=10) {
            nxt.setText("\u0626\u0647\u200c\u0646\u062c\u0627\u0645");
        }

        if(number>=11) {

            prsyar.setVisibility(View.INVISIBLE);
            p_scrool.setVisibility(View.INVISIBLE);
            info.setVisibility(View.INVISIBLE);
            result.setVisibility(View.VISIBLE);
            nmrarsult1.setText("% " + rast);

        }

        // In the "taqikrdnawa" mode the running score is written remotely after every press, with
        // the name shown in nname.
        if(title.equals("taqikrdnawa")) {

            DatabaseReference dbref= FirebaseDatabase.getInstance().getReference();
            String id=dbref.push().getKey();

            Store store = new Store(id,address, nname.getText().toString(),String.valueOf(rast));
            dbref.child("user").child(key.equals("88") ? id : key).setValue(store);

        }

    }

    public void home(View view) {
        Intent intent = new Intent(this,Home.class);
        startActivity(intent);}

    /**
     * Restarts the quiz with the same title in a new Quiz activity; score and count start over
     * because they are fields of the new instance.
     */
    public void again(View view) {
        Intent intent = new Intent(this,Quiz.class);
        intent.putExtra("title", title);
        startActivity(intent);    }

    /**
     * Opens the title chosen by the chain in onCreate.
     */
    public void nxtt(View view) {
        Intent intent = new Intent(this,Quiz.class);
        intent.putExtra("title",title1);
        startActivity(intent);    }

    /**
     * Listens on dbref until onStop and rescans every child on each change. The last child whose
     * serial equals this device's ANDROID_ID sets key and nmraupdate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        listener = dbref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every child is checked, so when several carry this serial the last one wins.
                for(DataSnapshot dsp : snapshot.getChildren()) {
                    store = dsp.getValue(Store.class);
                    if (address.equals(store.serial)){
                        key=dsp.getKey();
                        nmraupdate=store.score;
                    }
                }
                // When the scan finds no match, a record with score "0" and the shown name is
                // created under a new push id. That write changes the data under dbref, so the
                // listener fires again and can then pick up the new key.
                if (key.equals("88")){
                    dbrefu= FirebaseDatabase.getInstance().getReference();
                    String id2=dbrefu.push().getKey();

                    Store store2 = new Store(id2,address, nname.getText().toString(),"0");
                    dbrefu.child("user").child(id2).setValue(store2);

                }
            }
            // Errors are ignored, leaving key and nmraupdate as they were.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the listener added in onStart so it stops firing, and so onStart can add a fresh
        // one when the screen returns.
        dbref.removeEventListener(listener);
    }

    /**
     * Looks up the name-panel views; onCreate calls it before using btnAdd.
     */
    private void init() {
        edtName = findViewById(R.id.edtName);
        btnAdd = findViewById(R.id.btnAdd);
        imageView = findViewById(R.id.imageView);

    }
}

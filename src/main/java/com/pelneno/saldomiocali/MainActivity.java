/*
 * Runs the single screen that lists saved transit cards, lets the user add, edit or delete them
 * through dialogs, and refreshes every balance from the remote service. Cards live in a Room
 * database queried on the main thread; loadCards rereads all rows into globalCards and rebuilds
 * the adapter after each change. The update button waits DELAY_MILLIS, then sends one Volley
 * request per card. Every response or failure calls back once, so a per-run counter can tell when
 * all cards are done, hide the progress bar and show an interstitial ad. Banner and interstitial
 * ads, a review prompt and a Play immediate-update check start from onCreate and onResume.
 */
package com.pelneno.saldomiocali;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.pelneno.saldomiocali.entities.Card;
import com.pelneno.saldomiocali.helpers.CardNumberDecoder;
import com.pelneno.saldomiocali.helpers.TimeFormatter;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity {
    // variable decleration
    private AdView mAdView;
    /**
     * Must be assigned before the first loadCards, which sets its adapter on every reload.
     */
    private ListView listView;
    /**
     * Built in onCreate with main-thread queries allowed, so each DAO call here runs synchronously
     * on the UI thread and its result is ready on the next line.
     */
    AppDatabase      db;
    /**
     * Created in initiateReviewFlow; startReview uses it only after reviewInfo has been set.
     */
    ReviewManager manager;
    // InAppUpdate update check
    private AppUpdateManager appUpdateManager;
    /**
     * Called once each request has ended: after its balance is stored, or after an error response
     * or malformed data has shown the error toast, so the completion count reaches the card count.
     */
    public interface VolleyCallBack{
        void onSuccess(int requestNumber);
    } // For letting know the volley request ending before switching to next card number
    /**
     * Stays null until the first loadCards. After that it holds the list last read from the DAO,
     * and the row click handler, the add limit and the update run all read it.
     */
    List<Card> globalCards = null;
    /**
     * Set only when requestReviewFlow succeeds; while it is null, startReview does nothing.
     */
    ReviewInfo reviewInfo;
    /**
     * Counts finished balance requests in the current run. It is reset to 0 on each press of the
     * update button.
     */
    private int onSuccessCount;
    /** Numbers the runs of the update button; callbacks of an earlier run are not counted. */
    private int updateRun;
    /**
     * Null until a load succeeds, and set back to null when a load fails. loadAd runs in onCreate
     * and again in every onResume.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion listener is empty, and the banner and interstitial loads below start
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create instance of ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Starts the asynchronous interstitial load so an ad may be ready by the time a balance
        // run ends.
        loadAd();

        // Check for updates
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);
        // The blocking update flow starts only when all three checks pass: an update is available,
        // its priority is 4 or more, and the IMMEDIATE type is allowed. Any lower priority is
        // ignored here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.updatePriority() >= 4 /* high priority */
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    // Request code 300 is the same one onResume passes when it reopens an update
                    // in progress. A failure to send the intent is only printed.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 300);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });


        // Asks Play for review info. On success the prompt launches at once, and the review text
        // view can launch it again later.
        initiateReviewFlow(); // Init and call review flow from google.



        // Interface assigment.
        Button addButton = findViewById(R.id.btn_main_add);
        // This lookup must happen before loadCards below, because loadCards calls setAdapter on
        // this view.
        listView = findViewById(R.id.lv_main_items);
        Button updateBalance = findViewById(R.id.btn_main_updatebalance);
        ProgressBar pgb_main = findViewById(R.id.pgb_main);
        TextView privacyPolicyTxtView = findViewById(R.id.main_tv_privacy);
        TextView reviewTxtView = findViewById(R.id.main_tv_review);

        pgb_main.setVisibility(View.GONE);    // Hide pgbar


        // Setup local database
        db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class,
                "cardsDB")
                .allowMainThreadQueries()
                .build();
        // Must follow both the database build and the listView lookup, since loadCards needs both.
        loadCards(); // Road cards from DB

        // Add button: show dialog to add a new card.
        addButton.setOnClickListener(v -> {
            showAddDialog();
        });
        // List view onclick item
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The rows and globalCards come from the same loadCards call, so position picks the
            // card shown in the tapped row.
            if (globalCards != null){
                showUpdateDialog(globalCards.get(position));
            }});

        Intent intent = getIntent();
        if (intent != null){
            String action = intent.getAction();
            if (action != null){
                // The user-action request is sent only when the action string is exactly
                // MAIN_ACTIVITY. A null or any other action skips it.
                if ( action.equals("MAIN_ACTIVITY")) {

                    // API call to add update user actions

                    RequestQueue queue = Volley.newRequestQueue(MainActivity.this);

                    // Fire-and-forget GET: both listeners are empty, so neither the response body
                    // nor an error has any effect on the screen.
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.API_URL_ADD_USER_ACTION,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                    queue.add(stringRequest);

                }
            }
        }

        // ON CLICK UPDATE ALL CARDS BALANCE.
        updateBalance.setOnClickListener(v -> {
            // Each press resets the counter and bumps updateRun. Callbacks left over from an
            // earlier press then see a different run number and are not counted toward this run.
            if (globalCards!=null) {
                pgb_main.setVisibility(View.VISIBLE);
                onSuccessCount = 0;
                // Captured by every callback of this press. For example, two quick presses give
                // run 1 and then run 2, and late callbacks carrying 1 return before touching
                // onSuccessCount.
                final int run = ++updateRun;
                Handler handler = new Handler(Looper.getMainLooper());
                // Requests start DELAY_MILLIS (3000 ms) after the press, posted on the main
                // looper. The loop, the Volley callbacks and the counter therefore share the UI
                // thread, and no callback runs until every request has been queued.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("LooperpostDelayed", "Dentro");
                        // Numbers the cards 1..n in the order they are sent. The field
                        // onSuccessCount counts the ones that completed.
                        int requestNumber = 0;
                        for (Card card : globalCards) {

                            // The decoder splits the stored number; its middle number and type
                            // become query parameters in updateBalance.
                            CardNumberDecoder decoder = new CardNumberDecoder(card.getCardNumber());
                            decoder.decodeCardNumber();
                            // Numbering is 1-based, so three cards are sent as requests 1, 2 and
                            // 3.
                            requestNumber = requestNumber + 1;
                            updateBalance(decoder.getCardMiddleNumber(), decoder.getCardNumberType(),
                                    card.uid, requestNumber, new VolleyCallBack() {
                                        @Override
                                        public void onSuccess(int requestNumber) {
                                            // The list is reread after every finished request,
                                            // even one from an earlier run, so each new balance
                                            // appears as soon as it is stored.
                                            loadCards();
                                            if (run != updateRun) return;
                                            MainActivity.this.onSuccessCount = MainActivity.this.onSuccessCount + 1;

                                            // The ad appears only when finished requests equal the
                                            // card count, for example 3 callbacks for 3 cards.
                                            if (MainActivity.this.onSuccessCount == globalCards.size()) {
                                                Log.d("TAGMAIN", "onCreate: " + MainActivity.this.onSuccessCount);
                                                // Hidden only when the count matches the size of the
                                                // list just reread by loadCards. A run replaced by a
                                                // newer press never hides it itself; the newer run
                                                // does.
                                                pgb_main.setVisibility(View.GONE);
                                                // Show the AdMob interstitial if it is loaded

                                                if (mInterstitialAd != null) {
                                                    // No new ad is requested here. The next one comes
                                                    // from loadAd in onResume, which replaces
                                                    // mInterstitialAd when it loads.
                                                    mInterstitialAd.show(MainActivity.this);
                                                } else {
                                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                                }

                                            }
                                        }
                                    });

                        }
                    }
                }, Config.DELAY_MILLIS);
            }
        });


        // Relaunches the review prompt with the reviewInfo obtained at start. Nothing happens if
        // that request failed.
        reviewTxtView.setOnClickListener(view -> startReview());

        privacyPolicyTxtView.setOnClickListener(view -> {
                    openPrivacyPolicy();
                }

        );

    }

    /**
     * The load is asynchronous and mInterstitialAd changes only inside these callbacks. A balance
     * run that finishes before the load completes finds null and skips the ad.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,Config.INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * The request completes asynchronously. Only a successful task stores reviewInfo and triggers
     * the first launch.
     */
    private void initiateReviewFlow() {
        manager = ReviewManagerFactory.create(MainActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
                startReview();
            }
        });
    }


    /**
     * The empty listener lets the app go on the same way whether or not the prompt was shown.
     */
    private void startReview() {
        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            });
        }
    }

    /**
     * Reads every row synchronously and builds a new adapter over that same list. After each call,
     * the field and the list view refer to the same list object.
     */
    private void loadCards(){
        globalCards = db.cardDao().getAll();
        CardAdapter cardAdapter = new CardAdapter(MainActivity.this, globalCards); // Adpapter sanitize db data for actual view.
        listView.setAdapter(cardAdapter);
    }


    // BUILD ADD DIALOG VIEW
    void showAddDialog(){

        // The limit is MAX_SIMULTANEOUS_CARD_ALLOWED (5). With five cards saved, a toast that puts
        // the number between two string resources replaces the dialog.
        if (globalCards.size() >=Config.MAX_SIMULTANEOUS_CARD_ALLOWED){
            Toast.makeText(MainActivity.this, getString(R.string.main_add_max_1)+Config.MAX_SIMULTANEOUS_CARD_ALLOWED + getString(R.string.main_add_max_2) , Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.add_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so only the Add or Cancel button closes it, not a back press or a
            // tap outside.
            dialog.setCancelable(false);
            Button btn_add_dialog_add = dialog.findViewById(R.id.btn_add_dialog_add);
            Button btn_add_dialog_cancel = dialog.findViewById(R.id.btn_add_dialog_cancel);

            EditText et_name = dialog.findViewById(R.id.et_add_dialog_name);
            EditText et_number1 = dialog.findViewById(R.id.et_add_dialog_number1);
            EditText et_number2 = dialog.findViewById(R.id.et_add_dialog_number2);
            EditText et_number3 = dialog.findViewById(R.id.et_add_dialog_number3);
            EditText et_number4 = dialog.findViewById(R.id.et_add_dialog_number4);

            // Automatic feel fields by next
            et_number1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only an exact length of 2 moves focus. Text that jumps past that length in
                    // one change leaves focus where it is.
                    if (s.toString().length() == 2 ){
                        et_number2.requestFocus();
                    }
                }
            });
            et_number2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 2 ){
                        et_number3.requestFocus();
                    }
                }
            });
            et_number3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 8 ){
                        et_number4.requestFocus();
                    }
                }
            });
            // Checks run in field order and stop at the first field that is too short, each with
            // the same toast. The name is checked last and has its own message.
            btn_add_dialog_add.setOnClickListener((v) ->{

                // Check entry data
                if (et_number1.getText().length() < 2 ){

                    Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                } else {
                    if (et_number2.getText().length() <2 ){
                        Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                    } else {if (et_number3.getText().length() <8){
                        Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                    } else { if (et_number4.getText().length() <1 ){
                        Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                    } else { if (et_name.getText().length()<1){
                        Toast.makeText(MainActivity.this, R.string.add_dialog_toast_empty_name , Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds the stored form with "." and "-" separators. For example, 12, 34,
                        // 56789012 and 7 give 12.34-56789012-7, the string later given to
                        // CardNumberDecoder.
                        String cardNumber = et_number1.getText()+"."+et_number2.getText()+"-"+et_number3.getText()+"-"+et_number4.getText();
                        String cardName = et_name.getText().toString();

                        Card card = new Card();

                        card.setCardName(cardName);
                        card.setCardNumber(cardNumber);
                        // A new card starts with balance 0 and an empty update time until a
                        // balance request stores both.
                        card.setCardAmount("0");
                        card.setCardUpdated("");

                        // The insert is synchronous, so the loadCards call below already sees the
                        // new row.
                        db.cardDao().insertAll(card); // Adding to local SQLite
                        dialog.dismiss();
                        Toast.makeText(MainActivity.this, R.string.add_dialog_toast_card_ok , Toast.LENGTH_SHORT).show();

                        loadCards(); // Reloading cards once added to db.

                    }
                    }
                    }
                    }

                }


            });

            btn_add_dialog_cancel.setOnClickListener((v) ->{
                            dialog.dismiss();
                    }

            );

        dialog.show();

        }

    }


    // BUILD UPDATE DIALOG VIEW
    void showUpdateDialog(Card card){
        // Dialog base configuration
        final Dialog dialog = new Dialog(this);
        // Same layout setup as the add dialog, but it also shows a delete button and is filled
        // from the tapped card.
        dialog.setContentView(R.layout.update_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        // Interfaces assigment
        Button btn_update_dialog_update = dialog.findViewById(R.id.btn_update_dialog_update);
        Button btn_update_dialog_cancel = dialog.findViewById(R.id.btn_update_dialog_cancel);
        Button btn_update_dialog_delete = dialog.findViewById(R.id.btn_update_dialog_delete);
        EditText et_name = dialog.findViewById(R.id.et_update_dialog_name);
        EditText et_number1 = dialog.findViewById(R.id.et_update_dialog_number1);
        EditText et_number2 = dialog.findViewById(R.id.et_update_dialog_number2);
        EditText et_number3 = dialog.findViewById(R.id.et_update_dialog_number3);
        EditText et_number4 = dialog.findViewById(R.id.et_update_dialog_number4);

        // Set the variables for the card saved into database
        CardNumberDecoder decoder = new CardNumberDecoder(card.getCardNumber());

        et_name.setText(card.getCardName());

        // The fields are filled only when decodeCardNumber returns 0. Otherwise they stay empty
        // and every part must be typed again before the update passes the checks.
        if (decoder.decodeCardNumber()==0){
            et_number1.setText(decoder.getPart1());
            et_number2.setText(decoder.getPart2());
            et_number3.setText(decoder.getPart3());
            et_number4.setText(decoder.getPart4());
        }
        // Validation matches the add dialog: the lengths 2, 2, 8 and 1 are checked in order, then
        // the name.
        btn_update_dialog_update.setOnClickListener((v) ->{
            // Check entry data
            if (et_number1.getText().length() < 2 ){

                Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
            } else {
                if (et_number2.getText().length() <2 ){
                    Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                } else {if (et_number3.getText().length() <8){
                    Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                } else { if (et_number4.getText().length() <1 ){
                    Toast.makeText(MainActivity.this, R.string.add_dialog_toast_check , Toast.LENGTH_SHORT).show();
                } else { if (et_name.getText().length()<1){
                    Toast.makeText(MainActivity.this, R.string.add_dialog_toast_empty_name , Toast.LENGTH_SHORT).show();
                } else {
                    String cardNumber = et_number1.getText()+"."+et_number2.getText()+"-"+et_number3.getText()+"-"+et_number4.getText();
                    String cardName = et_name.getText().toString();

                    // Only the name and number change; the stored balance and update time stay,
                    // and the row is chosen by the card's uid.
                    db.cardDao().updateCard(cardName,cardNumber,card.getUid()); // Update SQLite

                    dialog.dismiss();
                    Toast.makeText(MainActivity.this, R.string.update_dialog_toast_updated , Toast.LENGTH_SHORT).show();

                    loadCards(); // Reloading cards once updated to db.
                }
                }
                }
                }

            }


        });


        btn_update_dialog_cancel.setOnClickListener((v) ->{
            dialog.dismiss(); } );

        // The delete listener is attached after show. This still works because clicks arrive later
        // on the same thread.
        dialog.show();

        // Delete button press
        btn_update_dialog_delete.setOnClickListener((v) -> {


            AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(this);
            alertdialogBuilder.setTitle(R.string.main_alertdialog_confirm);
            alertdialogBuilder.setMessage(R.string.main_alertdialog_message );

            // Confirming deletes the row and then closes both the edit dialog and the alert.
            // Cancelling closes only the alert, so the edit dialog stays open.
            alertdialogBuilder.setPositiveButton(R.string.main_alertdialog_btn_ok, (dialog1, which) -> {
                deleteCard(card);
                dialog.dismiss();
                dialog1.dismiss();
            });
            alertdialogBuilder.setNegativeButton(R.string.main_alertdialog_btn_cancel, (dialog1, which) -> {
                dialog1.dismiss();
            });

            AlertDialog alertDialog = alertdialogBuilder.create();
            alertDialog.show();
        } );

    }

    // DELETE FROM DB
    void deleteCard(Card card){
        // The list is reread right after the synchronous delete, so the removed row disappears at
        // once.
        db.cardDao().delete(card);
        loadCards(); // Reloading cards once deleted to db.
    }



    // GETS CARD BAL FROM API AND UPDATE TO SQLITE ALSO AND REDRAWS USER INTERFACE
    void updateBalance(String middleNumber, String type, int cardUID, int requestNumber, final VolleyCallBack callBack){

        // One timestamp serves twice: as the tt query value and as the update time stored for this
        // card.
        String timeStamp = TimeFormatter.formatTime(new Date());

        // The middle number and type are appended after the endpoint's card parameter, then type
        // and tt are added as extra query parameters.
        String apiURL = Config.MIO_CALI_API_END_POINT + middleNumber + "&type="+ type + "&tt="+ timeStamp; // URL to Mio central for fetching data
        // A new queue is created on each call, so each card's request runs in its own queue, which
        // is stopped once the request has ended.
        RequestQueue queue = Volley.newRequestQueue(this);

        // Success, a parse failure and an error each stop the queue and call back exactly once.
        // That keeps one count per request toward the run total.
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, apiURL, null, response -> {
            queue.stop();
            try {
                // Set variables for JASON results
                String cardBalance = response.getString("balance"); // Get balance

                // Only the balance field is read from the response. The stored update time is the
                // timestamp sent with the request, not a value from the server.
                db.cardDao().updateAmount(cardBalance, cardUID, timeStamp); // Update on bd the values obtained

                callBack.onSuccess(requestNumber);

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(MainActivity.this, R.string.main_toast_error_msg, Toast.LENGTH_LONG).show();
                callBack.onSuccess(requestNumber);
            }
        }, error -> {
            queue.stop();
            // After a failure the stored balance is left unchanged. The callback still runs so the
            // run can reach its total.
            Toast.makeText(MainActivity.this, R.string.main_toast_error_msg, Toast.LENGTH_LONG).show(); // Toast for error response mio service
            callBack.onSuccess(requestNumber);
        });

        // Set the costumeed timeout
        request_json.setRetryPolicy(new DefaultRetryPolicy(Config.REQUEST_TIMEOUT_WAIT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request_json); // Addition to volley queue

    }

    void openPrivacyPolicy(){

        // Opens the policy page in whatever app handles ACTION_VIEW for that URL.
        Intent openPrivacyPolicy=new Intent(Intent.ACTION_VIEW, Uri.parse(Config.PRIVACY_POLICY_URL));
        startActivity(openPrivacyPolicy);

    }

    @Override
    protected void onResume() { // Resume an in-progress update

        // Runs after onCreate and on every return to the screen. It reloads the interstitial and,
        // if an immediate update started earlier is still in progress, reopens its flow with the
        // same request code 300.
        super.onResume();
        loadAd();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 300);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
        }}
        );


    }
}

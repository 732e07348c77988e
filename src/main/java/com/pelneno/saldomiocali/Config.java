package com.pelneno.saldomiocali;

/**
 * MAX_SIMULTANEOUS_CARD_ALLOWED is checked before the add dialog opens. REQUEST_TIMEOUT_WAIT is
 * Volley's initial per-attempt timeout in milliseconds (15000 = 15 s). DELAY_MILLIS (3000 = 3 s)
 * is the wait before balance requests start. The balance endpoint ends in "card=", so the encoded
 * number is appended directly.
 */
public class Config {
    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    //&&&&& This class contains all the variables used in the application.
    //&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&

    // Maximim simultnanus card allowed to add to the list.
    public static final int MAX_SIMULTANEOUS_CARD_ALLOWED = 5;
    // Official API end point.
    public static final String MIO_CALI_API_END_POINT =onServer("https://servicios.siur.com.co/saldo/js/cliete.php?card=");
    // Volley request timeout wait before throwing an error.
    public static final int REQUEST_TIMEOUT_WAIT=15000;
    // Delay before the balance update requests are started.
    public static final int DELAY_MILLIS=3000;
    // AdMob add id to obtain Interstitial Add, comming after updated it will show up after all cards has been updated.
    public static final String INTERSTITIAL_AD_ID = "ca-app-pub-0000000000000000/0000000000";

    // API url to insert message token to database.
    public static final String API_URL_ADD_TOKEN = "http://api.saldo-service.example/saldo_mio/add_token.php?secure=ok&";

    // API to add user action.
    public static final String API_URL_ADD_USER_ACTION = onServer("http://api.saldo-service.example/saldo_mio/add_user_action.php?secure=ok");
    // Privacy policy url.
    public static final String PRIVACY_POLICY_URL =  "http://api.saldo-service.example/privacy_police/privacy_policy_mio_cali_es.html";

    // The system property saldo.server (for example http://127.0.0.1:8080) points the balance
    // service and the user-action API at another server, on the same paths; unset, the URLs stay.
    private static String onServer(String url) {
        String server = System.getProperty("saldo.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}

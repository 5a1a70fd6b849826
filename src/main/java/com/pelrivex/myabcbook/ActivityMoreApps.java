/*
 * Shows a grid of apps loaded from a server and opens the tapped entry's playstore URL. onCreate
 * decrypts encryptedUrl into apiUrl, binds the adapter to the apps list, and only then calls
 * fetchApps, because fetchApps posts to apiUrl. The Volley response is parsed into AppItem objects
 * appended to apps, the same list the adapter reads, and refreshList then redraws the grid.
 * Without a connection a dialog appears instead, and dismissing it closes the activity.
 */
package com.pelrivex.myabcbook;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMoreApps extends androidx.appcompat.app.AppCompatActivity  implements AdapterView.OnItemClickListener {

    /**
     * Set as the tag on every request this activity queues, so they can be told apart within the
     * shared queue.
     */
    public static final String TAG = ActivityMoreApps.class.getSimpleName();
    private ProgressDialog progressDialog;
    ConnectionChecker connectionChecker;
    private GridView gridView;
    private ImageListAdapter adapter;
    private static RequestQueue requestQueue;
    /**
     * Base64 ciphertext; onCreate turns it into apiUrl through AesDecryptor.
     */
    String encryptedUrl = "0VMdCOMwbi4jcVX14R2HKb6djjFSqvq7VLlZC7R/yj4cy8AcP1PmmDMtn7J+OpNQ";
    String apiUrl = "";
    /**
     * With DefaultRetryPolicy the timeout grows by timeout × multiplier on each retry. A
     * multiplier of 1 doubles it, so the attempts wait 20000, 40000 and then 80000 ms: one try
     * plus two retries.
     */
    int timeoutMs = 20000;
    int maxRetries = 2;
    float backoffMultiplier = 1f;
    private List<AppItem> apps = new ArrayList<AppItem>();

    //load the app list from the server
    private void fetchApps() {
        // The return after the dialog means no request is built while offline. The only way out of
        // the dialog closes the screen.
        if (!connectionChecker.isConnected()) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ActivityMoreApps.this).create();
            alertDialog.setTitle("No Internet");
            alertDialog.setMessage("Please check your internet connection...");
            alertDialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityMoreApps.this.finish();
                        }
                    });
            alertDialog.show();
            return;
        }

        //show progress dialog
        progressDialog.setMessage("Please wait...");
        // The dialog was made non-cancelable in onCreate, so it stays up until the response or
        // error listener hides it.
        progressDialog.show();
        // Volley delivers both listeners on the main thread, so they can touch the list, adapter
        // and dialog directly.
        ImmediateStringRequest req = new ImmediateStringRequest(Request.Method.POST, apiUrl,
             new Response.Listener<String>() {
                 @Override
                 public void onResponse(String response) {
                     //invokes when data received from server
                     //parse response json array
                     try {
                         // The expected body is an array of objects, each with string fields img,
                         // title and playstore. A missing field throws JSONException, which ends
                         // the loop, but items added before it remain in apps.
                         JSONArray arr = new JSONArray(response);
                         for (int i = 0; i < arr.length(); i++) {
                             AppItem app = new AppItem();
                             JSONObject json = arr.getJSONObject(i);
                             // Strips every backslash, so an escaped path such as a\/b becomes a/b
                             // before it is used as an image URL.
                             app.setImageUrl(json.getString("img").replace("\\",""));
                             app.setTitle(json.getString("title"));
                             app.setPlayStoreUrl(json.getString("playstore"));
                             apps.add(app);
                         }
                     } catch (JSONException ex) {
                         ex.printStackTrace();
                     }
                     // Runs after a parse failure too, so the grid shows whatever was parsed
                     // before the failure.
                     refreshList(); //refresh image list
                     progressDialog.hide();
                 }
             }, new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError volleyError) {
                     //invokes when error occured while processing request
                     progressDialog.hide();
                 }
             });


        // Without this, Volley could answer from its cache instead of asking the server again.
        req.setShouldCache(false);
        //increase time out
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        addToRequestQueue(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    //get request que
    public RequestQueue getRequestQueue() {
        // Created once from the application context and shared by every instance of this
        // activity, so a recreated screen starts no further worker threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    //refresh grid view
    public void refreshList() {
        // The adapter is told that apps changed, and invalidateViews forces the visible cells to
        // redraw.
        adapter.notifyDataSetChanged();
        gridView.invalidateViews();
    }

    /**
     * The View parameter gives this method the signature a layout onClick handler needs.
     */
    public void closeme(View v) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps_activity_main);
        // AesDecryptor returns null if decryption throws, and apiUrl then holds that null.
        apiUrl = AesDecryptor.decrypt("YOUR_AES_KEY_16B",encryptedUrl);
        //init progreeDialog
        progressDialog = new ProgressDialog(this);
        // Both settings keep the user from dismissing the wait dialog while a request is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //create connection checker
        connectionChecker = new ConnectionChecker(this);
        gridView = findViewById(R.id.gridView);
        // The adapter is given the apps list itself, which is why appending in onResponse followed
        // by refreshList is enough to show new items.
        adapter=new ImageListAdapter(this, R.layout.moreapps_grid_item_layout, apps);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        //fetch data from server
        fetchApps();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Get the data item associated with the specified position
        // in the data set.
        AppItem myApp = (AppItem) gridView.getAdapter().getItem(position);
        // Create a new intent to view the data item in detail.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with the URI lets the system choose which installed app opens the store
        // link.
        intent.setData(Uri.parse(myApp.getPlayStoreUrl()));
        startActivity(intent);
    }
}
